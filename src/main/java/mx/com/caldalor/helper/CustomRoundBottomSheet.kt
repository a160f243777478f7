package mx.com.caldalor.helper

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mx.com.caldalor.R

/**
 * Bottom sheet fragment, open for subclasses, that is built with the
 * TransparentBottomSheetDialogTheme style: getTheme supplies the style and onCreateDialog passes
 * it to a new BottomSheetDialog.
 */
open class CustomRoundBottomSheet: BottomSheetDialogFragment() {
    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialogTheme
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }
}
