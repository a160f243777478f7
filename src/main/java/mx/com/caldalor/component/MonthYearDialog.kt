/*
 * A dialog lets the user pick a month and a year, starting at the current month and year. When OK
 * is pressed, it builds a timestamp string for the first day of that month and a readable label
 * from the localized month names. Both strings go to the Actions listener registered through
 * setListener.
 */
package mx.com.caldalor.component

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import java.util.Calendar

import mx.com.caldalor.R
import mx.com.caldalor.databinding.MonthYearPickerBinding

class MonthYearDialog : DialogFragment() {

    /**
     * setListener must be called before OK is pressed, or the selection is not
     * delivered.
     */
    private lateinit var callbacks: Actions
    private var binding: MonthYearPickerBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let { activity ->
            val builder = AlertDialog.Builder(activity, R.style.AlertDialog_Token)

            binding = MonthYearPickerBinding.inflate(layoutInflater)
            binding?.monthYearMonth?.apply {
                // The 1–12 range matches Calendar.MONTH, which counts from 0, plus 1 below.
                // NumberPicker needs displayedValues to have at least 12 entries.
                maxValue = 12
                minValue = 1
            }

            val meses = resources.getStringArray(R.array.array_meses)
            binding?.monthYearMonth?.displayedValues = meses
            binding?.monthYearMonth?.wrapSelectorWheel = false
            binding?.monthYearMonth?.value = Calendar.getInstance()[Calendar.MONTH] + 1

            val currentYear = Calendar.getInstance()[Calendar.YEAR]
            // If the current year is Y, the range is Y-100 to Y, so future years cannot be chosen.
            binding?.monthYearYear?.minValue = currentYear - 100
            binding?.monthYearYear?.maxValue = currentYear
            binding?.monthYearYear?.value = currentYear
            binding?.monthYearYear?.wrapSelectorWheel = false

            builder.setView(binding?.root)
                .setPositiveButton(R.string.txt_generic_ok) { _, _ ->
                    val month = binding?.monthYearMonth!!
                    // Zero-pads single-digit months
                    val monthParsed = if (month.value.toString().length < 2) {
                        "0" + binding?.monthYearMonth?.value
                    } else {
                        binding?.monthYearMonth?.value.toString()
                    }

                    val date = "${binding?.monthYearYear?.value}-${monthParsed}-01 00:00:00"
                    // The picker value starts at 1, so March (3) reads meses[2].
                    val dateText = "${meses[month.value - 1]} ${binding?.monthYearYear?.value}"
                    if (::callbacks.isInitialized) {
                        callbacks.onDateSelected(date, dateText)
                    }
                }
                .setNegativeButton(R.string.txt_generic_cancel) { _, _ ->
                    dialog?.cancel()
                }

            // The dialog cannot be built while the fragment has no activity.
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    fun setListener(listener: Actions) {
        callbacks = listener
    }

    interface Actions {
        fun onDateSelected(date: String, dateText: String)
    }
}
