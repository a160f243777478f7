/*
 * Lets the user pick a subcategory for the category already set in a ReportFraudulent, then sends
 * the report to the hosting FraudulentCallback. The report and the category list arrive as
 * arguments. updateUI looks up the report's category, fills the list adapter and restores the
 * checked row. Tapping a row writes that subcategory into the shared report and opens
 * ActivityFraudulentDescription, whose result replaces the report and reruns updateUI. The send
 * button passes the report and a "category - subcategory" label to onComplete, but only once the
 * checked option carries a comment.
 */
package mx.com.caldalor.fraudulent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R
import mx.com.caldalor.component.ToastOcc
import mx.com.caldalor.core.model.jobad.FraudulentCategory
import mx.com.caldalor.core.model.jobad.ReportFraudulent
import mx.com.caldalor.databinding.FragmentOptionFraudulentBinding
import mx.com.caldalor.fraudulent.adapters.FraudulentOptionAdapter
import mx.com.caldalor.job.view.FraudulentCallback
import mx.com.caldalor.utilities.setButtonEnabled

class FraudulentOptionFragment : Fragment() {

    private var fraudulentAdapter: FraudulentOptionAdapter? = null
    private lateinit var callback: FraudulentCallback
    private var categoryDescription = ""
    /**
     * Inflated once and kept for the fragment's life, so onCreateView hands back the same root
     * each time the view is recreated.
     */
    private val binding by lazy {
        FragmentOptionFraudulentBinding.inflate(layoutInflater)
    }
    /**
     * Read on first use from the arguments set by newInstance; the !! throws if the list was not
     * supplied.
     */
    private val categories: List<FraudulentCategory> by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelableArrayList(
                ARG_FRAUDULENT_COMPONENT,
                FraudulentCategory::class.java
            )!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelableArrayList<FraudulentCategory>(ARG_FRAUDULENT_COMPONENT)!!
        }
    }
    /**
     * Row to show as checked; it stays NO_POSITION until a report with a subcategory is shown.
     */
    private var positionChecked = RecyclerView.NO_POSITION
    /**
     * Shared report that row taps, the description screen's result and the send button all read
     * and write.
     */
    private var report = ReportFraudulent()

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires. A
     * result without RESULT_OK or without data leaves the report and the screen untouched.
     */
    private val reportDescriptionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            // A result that lacks the extra resets the report to an empty ReportFraudulent instead
            // of keeping the old one.
            report = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.data!!.getParcelableExtra("reportObject", ReportFraudulent::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.data!!.getParcelableExtra("reportObject")
            } ?: ReportFraudulent()
            updateUI(report)
        }
    }

    companion object {
        /**
         * Same key the description screen uses for its extra, so one report object travels through
         * both the arguments and the intents.
         */
        private const val ARG_CATEGORY = "reportObject"
        private const val ARG_FRAUDULENT_COMPONENT = "fraudulentComponent"

        /**
         * Create a new instance of FraudulentOptionFragment with [report] and
         * [fraudulentComponent] passed as arguments
         */
        fun newInstance(
            report: ReportFraudulent,
            fraudulentComponent: Collection<FraudulentCategory>
        ): FraudulentOptionFragment {
            return FraudulentOptionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CATEGORY, report)
                    putParcelableArrayList(ARG_FRAUDULENT_COMPONENT, ArrayList(fraudulentComponent))
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement FraudulentCallback, otherwise this cast throws when the fragment
        // attaches.
        callback = context as FraudulentCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return view ?: binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            report = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(ARG_CATEGORY, ReportFraudulent::class.java)
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelable(ARG_CATEGORY)
            } ?: ReportFraudulent()
            updateUI(report)
        }
    }

    private fun reportFraudulent() {
        val toast = ToastOcc(context)
        toast.setNotifyDuration(Toast.LENGTH_SHORT)
        // Only the adapter knows which row is checked. Null means none is checked, which shows the
        // generic error toast below.
        val option = fraudulentAdapter?.getCheckedOption()
        if (option != null) {
            val optionComment = option.comment
            // A checked option without a comment is refused, so every sent report has a non-empty
            // comment. For a category described as A and a subcategory described as B, onComplete
            // receives the label "A - B".
            if (!optionComment.isNullOrEmpty()) {
                report.run {
                    comment = option.comment ?: ""
                    reportSubcategory = option.subCategoryId
                }
                callback.onComplete(
                    report,
                    "$categoryDescription - ${option.subCategoryDescription}"
                )
            } else {
                toast.setNotifyText(R.string.field_can_not_be_empty)
                toast.show()
            }
        } else {
            toast.setNotifyText("Ha ocurrido un error")
            toast.show()
        }
    }

    private fun updateUI(report: ReportFraudulent) {
        // With duplicate category ids the last entry wins. An unknown reportCategory gives null,
        // which leaves the list empty and the button disabled.
        val category = categories.associateBy { it.categoryId }[report.reportCategory]
        binding?.sendReport?.setButtonEnabled(false)
        binding?.sendReport?.setOnClickListener { reportFraudulent() }
        if (category != null) {
            binding?.optionJobTitle?.text = category.description
            // Throws if the matching category has no categoryDescription.
            categoryDescription = category.categoryDescription!!
            // Subcategory 0 counts as none chosen, so the button stays disabled and
            // positionChecked keeps its previous value.
            if (report.reportSubcategory != 0) {
                binding?.sendReport?.setButtonEnabled(true)
                val subcategory =
                    category.subcategories.find { it.subCategoryId == report.reportSubcategory }
                subcategory?.apply { comment = report.comment }
                // indexOf returns -1 when no subcategory matches, the same value as NO_POSITION,
                // so no row is checked.
                positionChecked = category.subcategories.indexOf(subcategory)
            }
            // A new adapter is built on every updateUI call. Its click handler stores the tapped
            // option in the report before opening the description screen, whose result comes back
            // through reportDescriptionLauncher.
            fraudulentAdapter = FraudulentOptionAdapter { option ->
                report.run {
                    reportSubcategory = option.subCategoryId
                    comment = option.comment ?: ""
                }
                val fraudulentDescription =
                    Intent(context, ActivityFraudulentDescription::class.java)
                fraudulentDescription.putExtra("reportObject", report)
                reportDescriptionLauncher.launch(fraudulentDescription)
            }
            binding?.fraudulentOptions?.adapter = fraudulentAdapter
            fraudulentAdapter!!.setOptions(category.subcategories)
            fraudulentAdapter!!.updateOption(positionChecked)
        }
    }
}
