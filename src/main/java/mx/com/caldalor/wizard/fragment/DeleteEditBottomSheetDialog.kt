/*
 * Shows a bottom sheet with edit and delete entries and reports the user's choice to the caller
 * through a single Int callback. Tapping either entry passes EDIT or DELETE and then dismisses the
 * sheet. The default callback ignores the choice, so a sheet built without one just closes.
 */
package mx.com.caldalor.wizard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mx.com.caldalor.databinding.ModalBottomEditDeleteBinding
import mx.com.caldalor.helper.CustomRoundBottomSheet

class DeleteEditBottomSheetDialog(private val callback: ((Int) -> Unit) = {}) :
    CustomRoundBottomSheet() {

    private var binding: ModalBottomEditDeleteBinding? = null

    companion object {
        const val EDIT = 0
        const val DELETE = 1
    }

    // Invokes the callback before dismissing, so the caller gets the choice before the sheet
    // starts closing.
    private fun setCallback(status: Int) {
        callback.invoke(status)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ModalBottomEditDeleteBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.modalDeleteText?.setOnClickListener { setCallback(DELETE) }
        binding?.modalEditText?.setOnClickListener { setCallback(EDIT) }
    }
}
