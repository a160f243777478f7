/*
 * Runs a multi-page fraud-report flow in a ViewPager2. onCreate reads the job id and a JSON list
 * of categories from the intent, then merges categories that share a title. It builds a starting
 * ReportFraudulent from the job id, the resume phone and two context strings fetched on worker
 * threads, and shows page 0. Pages advance through next and onComplete, and a description edited
 * on the other screen comes back through onActivityResult and rebuilds the pager on page 1. Each
 * page change swaps the toolbar's navigation icon and action.
 */
package mx.com.caldalor.job.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import mx.com.caldalor.fraudulent.FraudulentJobPageAdapter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

import mx.com.caldalor.helper.BaseDetailActivity
import mx.com.caldalor.utils.SkillTagUtils
import mx.com.caldalor.helper.AppThemeSettings

import mx.com.caldalor.api.ResultListener

import mx.com.caldalor.core.model.jobad.FraudulentSubcategory
import mx.com.caldalor.core.model.jobad.FraudulentCategory
import mx.com.caldalor.core.model.jobad.ReportFraudulent

import mx.com.caldalor.helpers.ContextHelper

import java.util.concurrent.Callable
import java.util.concurrent.Executors

import kotlinx.android.synthetic.main.activity_fraudulent_job.*

import mx.com.caldalor.job.view.FraudulentCallback

import mx.com.caldalor.App
import mx.com.caldalor.R

import mx.com.caldalor.api.RequestResult




@Instrumented
class ActivityFraudulentJob: BaseDetailActivity(), FraudulentCallback, ViewPager.OnPageChangeListener {
    private lateinit var pageAdapter: FraudulentJobPageAdapter
    /**
     * Parsed with toInt in buildReport, so a non-numeric id throws NumberFormatException there.
     */
    private var jobId: String = "0"
    /**
     * Starts from the "resume_phone" preference, or "0" when it is empty, and may be replaced by
     * loadResumePhone.
     */
    private var resumePhone: String = "0"
    /**
     * Grouped categories passed to every adapter that setupPager creates.
     */
    private var fraudulentComponents: Collection<FraudulentCategory> = ArrayList<FraudulentCategory>()
    // The layout's pager is a ViewPager2; this member stands before the synthetic ViewPager one.
    private val viewPager: ViewPager2 get() = findViewById(R.id.viewPager)

    companion object {
        // Only results with this request code are read back as an edited report.
        const val FRAUDULENT_REPORT_REQUEST = 5000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fraudulent_job)
        SkillTagUtils.applyStatusBar(this, R.color.ink_white, !AppThemeSettings.checkAppTheme())
        setupToolbar(toolbar)
        toolbar.setNavigationOnClickListener {
            onBackArrowClicked()
        }
        val phone = SkillTagUtils.getPreferenceString("resume_phone")
        resumePhone = if (phone.isNotEmpty()) {
            phone
        } else {
            "0"
        }
        loadResumePhone()
        jobId = intent.getStringExtra("jobId") ?: "0"
        // A missing extra falls back to "0", which is then parsed as JSON.
        val reportResponseJson = intent.getStringExtra("reportResponse") ?: "0"
        parseReportResponse(reportResponseJson)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // Page 0 closes the flow, page 1 goes back to page 0, and any later page hides the
        // toolbar.
        when (position) {
            0 -> {
                toolbar.setNavigationIcon(R.drawable.ic_cross_black)
                toolbar.setNavigationOnClickListener {
                    onCrossClicked()
                }
            }
            1-> {
                toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
                toolbar.setNavigationOnClickListener {
                    goToFirstPage()
                }
            }
            else -> {
                toolbar.setVisibility(View.GONE)
            }
        }
    }

    override fun onFinish() {
        onBackPressed()
    }

    override fun next(report: ReportFraudulent) {
        val pager = viewPager
        // Read before setupPager swaps in a new adapter, so the move is one step from where the
        // user was, e.g. 0 to 1.
        val currentPosition = pager.currentItem
        setupPager(report)
        pager.currentItem = currentPosition + 1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Needs all three: the matching request code, RESULT_OK and non-null data.
        if (requestCode == FRAUDULENT_REPORT_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            val report: ReportFraudulent? = data.getParcelableExtra("reportObject")
            if (report != null) {
                setupPager(report)
            }
            // Moves to page 1 even when the result carried no report, keeping the current adapter.
            viewPager.currentItem = 1
        }
    }

    override fun onComplete(report: ReportFraudulent, label: String) {
        // Page 2 makes onPageSelected hide the toolbar.
        viewPager.currentItem = 2
    }

    // Merges components that share a title into one, collecting all of their bullets.
    private fun groupComponents(components: List<FraudulentCategory>): Collection<FraudulentCategory> {
        // Keyed by nullable title, so untitled components form one group; mutableMapOf keeps
        // insertion order, e.g. A/x, B/y, A/z yields A[x, z] then B[y].
        val componentsMap = mutableMapOf<String?, FraudulentCategory>()
        for (component in components) {
            if (componentsMap.containsKey(component.categoryDescription)) {
                if (componentsMap[component.categoryDescription]?.subcategories.isNullOrEmpty()) {
                    val bullets = arrayListOf<FraudulentSubcategory>()
                    componentsMap[component.categoryDescription]?.subcategories = bullets
                }
                // Throws NullPointerException if a component has no subcategory, here and for the
                // first component of each title.
                componentsMap[component.categoryDescription]?.apply { subcategories += component.subcategory!! }
            } else {
                // The first component with a title becomes the group entry itself, and its
                // subcategories list is overwritten.
                component.subcategories = arrayListOf(component.subcategory!!)
                componentsMap[component.categoryDescription] = component
            }
        }
        return componentsMap.values
    }

    private fun setupPager(report: ReportFraudulent) {
        // Every call builds a fresh adapter from the given report and the grouped categories.
        pageAdapter = FraudulentJobPageAdapter(supportFragmentManager, lifecycle, report, fraudulentComponents)

        viewPager.apply {
            adapter = pageAdapter
            // Routes ViewPager2 page changes to the activity's onPageSelected so the toolbar
            // follows the page.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) = this@ActivityFraudulentJob.onPageSelected(position)
            })
        }
    }

    private fun onBackArrowClicked() {
        onBackPressed()
    }

    private fun onCrossClicked() {
        onBackPressed()
    }

    private fun goToFirstPage() {
        viewPager.currentItem = 0
    }

    private fun buildReport(): ReportFraudulent {
        // Two tasks run in parallel on a pool of three threads.
        val executor = Executors.newFixedThreadPool(3)

        val primaryInfoTask = executor.submit(Callable { loadPrimaryInfo() })
        val secondaryInfoTask = executor.submit(Callable { loadSecondaryInfo() })
        // shutdown lets the two submitted tasks finish but accepts no new ones.
        executor.shutdown()

        // Each get blocks the calling thread until its task finishes, and rethrows a task failure
        // wrapped in ExecutionException.
        return ReportFraudulent(
            jobId.toInt(),
            resumePhone,
            primaryInfoTask.get(),
            secondaryInfoTask.get()
        )
    }

    private fun loadPrimaryInfo(): String {
        return ContextHelper.primaryInfo(this)
    }

    private fun loadSecondaryInfo(): String {
        return ContextHelper.secondaryInfo(this)
    }

    private fun loadResumePhone() {
        val serializer = Serializer()
        serializer.request(App.appContext, ContextHelper.sessionToken(App.appContext), ContextHelper.versionName(), object : ResultListener {
            override fun onResult(result: RequestResult) {
                // resumePhone changes only for an "OK" status with a Resume payload; if this
                // arrives after buildReport, the report keeps the earlier phone.
                if ("OK" == result.status) {
                    if (result.data is Resume) {
                        resumePhone = result.data.phone
                    }
                }
            }
        })
    }

    private fun parseReportResponse(reportResponseJson: String) {
        val type = object: TypeToken<List<FraudulentCategory>>() {}.type
        // Parses the extra as a list of FraudulentCategory before grouping.
        val components: List<FraudulentCategory> = GsonInstrumentation.fromJson(Gson(), reportResponseJson, type)
        fraudulentComponents = groupComponents(components)

        // Runs buildReport and its blocking waits on the calling thread, then shows the first
        // page.
        setupPager(buildReport())
        viewPager.currentItem = 0
    }
}
