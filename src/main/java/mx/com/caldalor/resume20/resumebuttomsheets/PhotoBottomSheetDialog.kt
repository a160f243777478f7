/*
 * Offers three photo actions in a bottom sheet and reports the chosen one to the caller as an Int
 * code, then closes itself. Each row's click listener goes through setCallback, which passes one
 * of the companion codes to the callback and dismisses the sheet.
 */
package mx.com.caldalor.resume20.resumebuttomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mx.com.caldalor.databinding.ModalBotomSheetResumePhotoBinding
import mx.com.caldalor.helper.CustomRoundBottomSheet

class PhotoBottomSheetDialog(
    private val callback: (Int) -> Unit = {}
) : CustomRoundBottomSheet() {

    private var binding: ModalBotomSheetResumePhotoBinding? = null

    // Codes handed to callback; their values 0 to 2 overlap with the status codes in
    // StatusBottomSheetDialogKt.kt, so the two sets must not be mixed.
    companion object {
        const val DELETE_PHOTO = 0
        const val TAKE_PHOTO = 1
        const val CHOOSE_PHOTO = 2
    }

    private fun setCallback(status: Int) {
        callback(status)
        this.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ModalBotomSheetResumePhotoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.containerTakePhoto?.setOnClickListener { setCallback(TAKE_PHOTO) }
        binding?.containerChoosePhoto?.setOnClickListener { setCallback(CHOOSE_PHOTO) }
        binding?.containerDeletePhoto?.setOnClickListener { setCallback(DELETE_PHOTO) }
    }
}
