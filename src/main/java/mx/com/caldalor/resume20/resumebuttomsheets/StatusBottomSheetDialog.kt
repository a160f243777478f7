/*
 * Lets the user pick an active or inactive status in a bottom sheet and reports the choice as
 * ACTIVE, INACTIVE or CANCELED through the callback. The current status comes from the arguments
 * and decides which row is highlighted with a dark title, its icons and a check mark. Tapping a
 * row's title or description calls setCallback, which reports the choice and dismisses the sheet,
 * while cancelling the dialog reports CANCELED instead.
 */
package mx.com.caldalor.resume20.resumebuttomsheets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import mx.com.caldalor.R
import mx.com.caldalor.databinding.ModalBotomSheetResumeStatusBinding
import mx.com.caldalor.helper.CustomRoundBottomSheet

class StatusBottomSheetDialog(
    isActive: Boolean = false,
    private val callback: (Int) -> Unit = {}
) : CustomRoundBottomSheet() {

    // Kept in the arguments, which the fragment manager hands back when it recreates the sheet.
    init {
        arguments = Bundle().apply { putBoolean("isActive", isActive) }
    }

    private val isActive: Boolean get() = requireArguments().getBoolean("isActive")

    private var binding: ModalBotomSheetResumeStatusBinding? = null

    // Reports before dismissing; dismiss is a programmatic close that does not trigger onCancel,
    // so each tap yields exactly one code.
    private fun setCallback(status: Int) {
        callback(status)
        this.dismiss()
    }

    // Runs when the user cancels the dialog, for example with the back button, so the caller still
    // gets a code when no row was picked.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback(CANCELED)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ModalBotomSheetResumeStatusBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the selected row's title colour is changed; the other title keeps the colour from
        // its layout.
        if (isActive) {
            binding?.statusActiveTitle?.setTextColor(ContextCompat.getColor(view.context, R.color.text_black_53))
            binding?.statusActiveIcon?.setImageResource(R.drawable.ic_b0309)
            binding?.statusInactiveIcon?.setImageResource(R.drawable.ic_a0212)
            binding?.statusCheckActiveIcon?.visibility = View.VISIBLE
            binding?.statusCheckInactiveIcon?.visibility = View.GONE
        } else {
            binding?.statusInactiveTitle?.setTextColor(ContextCompat.getColor(view.context, R.color.text_black_53))
            binding?.statusActiveIcon?.setImageResource(R.drawable.ic_a0213)
            binding?.statusInactiveIcon?.setImageResource(R.drawable.ic_a0215)
            binding?.statusCheckActiveIcon?.visibility = View.GONE
            binding?.statusCheckInactiveIcon?.visibility = View.VISIBLE
        }

        binding?.statusActiveTitle?.setOnClickListener { setCallback(ACTIVE) }
        binding?.statusActiveDescription?.setOnClickListener { setCallback(ACTIVE) }

        binding?.statusInactiveTitle?.setOnClickListener { setCallback(INACTIVE) }
        binding?.statusInactiveDescription?.setOnClickListener { setCallback(INACTIVE) }
    }
}
