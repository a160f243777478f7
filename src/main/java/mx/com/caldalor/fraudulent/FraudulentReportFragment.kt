/*
 * Shows the fraud categories passed in as arguments. When one is tapped, it stores the category's
 * id in the report and hands the report to the host's next step through FraudulentCallback.next.
 * The report and the list are read lazily from the arguments on first use, after newInstance has
 * set them.
 */
package mx.com.caldalor.fraudulent

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import mx.com.caldalor.core.model.jobad.FraudulentCategory
import mx.com.caldalor.core.model.jobad.ReportFraudulent
import mx.com.caldalor.databinding.FragmentReportFraudulentBinding
import mx.com.caldalor.fraudulent.adapters.FraudulentReportAdapter
import mx.com.caldalor.job.view.FraudulentCallback

class FraudulentReportFragment : Fragment() {
    /**
     * Inflated once, so a recreated view reuses the same root returned by onCreateView.
     */
    private val binding by lazy {
        FragmentReportFraudulentBinding.inflate(layoutInflater)
    }
    /**
     * Falls back to an empty ReportFraudulent when the arguments hold no report; the same instance
     * is reused on every tap.
     */
    private val report by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(ARG_CATEGORY, ReportFraudulent::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(ARG_CATEGORY)
        } ?: ReportFraudulent()
    }
    /**
     * The !! throws if no category list was stored in the arguments.
     */
    private val component: List<FraudulentCategory> by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelableArrayList(
                ARG_FRAUDULENT_COMPONENT,
                FraudulentCategory::class.java
            )!!
        } else {
            requireArguments().getParcelableArrayList<FraudulentCategory>(ARG_FRAUDULENT_COMPONENT)!!
        }
    }
    private lateinit var callback: FraudulentCallback

    companion object {
        private const val ARG_CATEGORY = "reportObject"
        private const val ARG_FRAUDULENT_COMPONENT = "fraudulentComponent"

        /**
         * Create a new instance of FraudulentReportFragment with [report] and
         * [categories] passed as arguments
         */
        fun newInstance(
            report: ReportFraudulent,
            categories: Collection<FraudulentCategory>
        ): FraudulentReportFragment {
            return FraudulentReportFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CATEGORY, report)
                    putParcelableArrayList(ARG_FRAUDULENT_COMPONENT, ArrayList(categories))
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement FraudulentCallback, or this cast throws on attach.
        callback = context as FraudulentCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return view ?: binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val fraudulentReportAdapter =
            FraudulentReportAdapter {
                // Tapping another category overwrites reportCategory on the same report before
                // next is called again.
                report.reportCategory = it.categoryId
                callback.next(report)
            }
        binding?.fraudulentReports?.setHasFixedSize(true)
        binding?.fraudulentReports?.adapter = fraudulentReportAdapter
        fraudulentReportAdapter.addAll(component)
    }
}
