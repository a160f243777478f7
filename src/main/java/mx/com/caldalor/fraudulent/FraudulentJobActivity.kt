/*
 * Runs a multi-page job fraud report inside a ViewPager2, driven by the view model's uiState.
 * onCreate asks the view model for report categories and collects its states while the activity is
 * STARTED. On Success, the job id and phone are stamped onto the report and the pager is built.
 * Page fragments then call next, onComplete or onFinish to advance, send the report or leave.
 * Created sends an analytics event and jumps to page 2.
 */
package mx.com.caldalor.fraudulent

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.component.ToastOcc
import mx.com.caldalor.core.model.jobad.FraudulentCategory
import mx.com.caldalor.core.model.jobad.ReportFraudulent
import mx.com.caldalor.databinding.ActivityFraudulentJobBinding
import mx.com.caldalor.helper.AppThemeSettings
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.models.GMTEvent
import mx.com.caldalor.job.view.FraudulentCallback

@AndroidEntryPoint
class FraudulentJobActivity : Hilt_FraudulentJobActivity(), FraudulentCallback {

    private val binding by lazy { ActivityFraudulentJobBinding.inflate(layoutInflater) }
    private val viewModel: FraudulentJobViewModel by viewModels()
    /**
     * Defaults to -1 when the launching intent has no job id extra; read lazily on the first
     * Success.
     */
    private val jobId: Int by lazy { intent.getIntExtra(JOB_ID, -1) }
    private val fromExternal: Boolean by lazy { intent.getBooleanExtra(FROM_EXTERNAL, false) }
    /**
     * Assigned only in the Success branch, so loadViewPager must not run before categories arrive
     * or the lateinit read throws.
     */
    private lateinit var categories: List<FraudulentCategory>
    /**
     * Read once when the activity is constructed; an empty stored value becomes "0".
     */
    private val phone = Utils.getPreferenceString("resume_phone").ifEmpty { "0" }

    companion object {
        const val JOB_ID = "jobId"
        const val FROM_EXTERNAL = "fromExternal"

        object Report {
            const val REPORT_CATEGORIES = "fraudulentComponent"
            const val REPORT_OBJECT = "reportObject"
        }
    }

    /**
     * Rebuilds the adapter around the updated report before moving forward one page, so the next
     * fragment gets the new values, e.g. page 0 to 1.
     */
    override fun next(report: ReportFraudulent) {
        loadViewPager(report)
        binding.viewPager.currentItem += 1
    }

    /**
     * The outcome comes back through uiState as Created, which carries this label into the
     * analytics event.
     */
    override fun onComplete(report: ReportFraudulent, label: String) {
        viewModel.sendReport(report, label, fromExternal)
    }

    /**
     * Goes through the back dispatcher, the same path as the toolbar close button.
     */
    override fun onFinish() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Utils.setupStatusBarColor(this, R.color.whiteColor, !AppThemeSettings.checkAppTheme())
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        setupObservers()
        viewModel.getReportCategories()
    }

    /**
     * repeatOnLifecycle restarts collection each time the activity returns to STARTED, which is
     * why handled states are reset in the view model.
     */
    private fun setupObservers() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiState.collect { uiState ->
                when (uiState) {
                    FraudulentJobState.BarRequestError -> {
                        binding.progressIndicator.visibility = View.GONE
                        ToastOcc(this@FraudulentJobActivity).apply {
                            setNotifyDuration(Toast.LENGTH_SHORT)
                            setNotifyText(R.string.menu_title_enable_bar_request)
                            show()
                        }
                    }
                    FraudulentJobState.Error -> {
                        run {
                            binding.progressIndicator.visibility = View.GONE
                            Toast.makeText(this@FraudulentJobActivity, R.string.menu_error_load_categories, Toast.LENGTH_SHORT).show()
                            // Without categories the flow cannot be shown, so the activity closes.
                            this@FraudulentJobActivity.finish()
                        }
                    }
                    FraudulentJobState.Loading -> binding.progressIndicator.visibility = View.VISIBLE

                    is FraudulentJobState.Success -> {
                        binding.progressIndicator.visibility = View.GONE
                        categories = uiState.categories
                        // Set here so every page works on a report already tied to this job and
                        // phone.
                        uiState.report.jobId = jobId
                        uiState.report.phoneNumber = phone
                        loadViewPager(uiState.report)
                        binding.viewPager.currentItem = 0
                        // Clearing Success keeps a restarted collection from rebuilding the pager
                        // and sending the user back to page 0.
                        viewModel.resetState()
                    }

                    is FraudulentJobState.Created -> {
                        binding.progressIndicator.visibility = View.GONE
                        val event = GMTEvent(category = "job", action = "job_report", label = uiState.label, jobId = uiState.report.jobId.toString())
                        viewModel.sendGTMEvent(event = event)
                        // Position 2 is handled by the else branch of the page callback, which
                        // hides the toolbar.
                        binding.viewPager.currentItem = 2
                        // Created is handled once, so the event is not sent again when collection restarts.
                        viewModel.resetState()
                    }

                    else -> binding.progressIndicator.visibility = View.GONE
                }
            }
        }
    }

    internal fun loadViewPager(report: ReportFraudulent) {
        val mAdapter = FraudulentJobPageAdapter(
            manager = supportFragmentManager,
            lifecycle = lifecycle,
            report = report,
            component = categories
        )
        binding.viewPager.adapter = mAdapter
        binding.viewPager.registerOnPageChangeCallback(callback())
    }

    /**
     * The navigation icon and its click action are swapped on each page change. On page 0 the
     * close icon leaves the activity, and on page 1 the arrow returns to page 0.
     */
    private fun callback() = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            when (position) {
                0 -> {
                    binding.toolbar.setNavigationIcon(R.drawable.ic_close)
                    binding.toolbar.setNavigationOnClickListener {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
                1 -> {
                    binding.toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left)
                    binding.toolbar.setNavigationOnClickListener {
                        binding.viewPager.setCurrentItem(0)
                    }
                }
                else -> binding.toolbar.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen event is sent again after returning from the
        // background.
        viewModel.sendGTMScreen(activity = this)
    }
}
