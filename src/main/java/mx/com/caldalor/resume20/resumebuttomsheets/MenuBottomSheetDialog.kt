/*
 * Shows a one-option menu sheet whose label is a string resource id taken from the fragment
 * arguments, and the same id decides whether the share icon appears. Tapping the option runs the
 * caller's callback and then dismisses the sheet.
 */
package mx.com.caldalor.resume20.resumebuttomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mx.com.caldalor.R
import mx.com.caldalor.databinding.ModalBotomSheetResumeMenuBinding
import mx.com.caldalor.helper.CustomRoundBottomSheet

class MenuBottomSheetDialog(
    text: Int = 0,
    private val callback: () -> Unit = {}
) : CustomRoundBottomSheet() {

    // Kept in the arguments, which the fragment manager hands back when it recreates the sheet.
    init {
        arguments = Bundle().apply { putInt("text", text) }
    }

    // Read from the arguments on each access, so it depends on the Bundle set in init.
    private val text: Int get() = requireArguments().getInt("text")

    private var binding: ModalBotomSheetResumeMenuBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ModalBotomSheetResumeMenuBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the R.string.resumen_menu_deactivate label shows the share icon; any other id,
        // including the default 0, hides it.
        binding?.resumeMenuShareIcon?.visibility = if (text == R.string.resumen_menu_deactivate) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding?.resumeMenuShare?.setText(text)
        binding?.optionAction?.setOnClickListener {
            // The callback runs before dismiss, so it executes while the sheet is still attached.
            callback()
            this.dismiss()
        }
    }
}
