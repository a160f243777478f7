/*
 * Shows one company's job listings in a pull-to-refresh list, and swaps in an image-and-text panel
 * when there is no connection or the service fails. onCreate reads the recruiter id and company
 * name from the launching intent, binds the views, then calls loadJobs. loadJobs asks
 * JobsPresenter to fetch, and the presenter answers through the JobsView callbacks onJobsLoaded or
 * onError. onError reads the error code to decide what happens next: a second lookup with another
 * search key, the company's empty state (CompanyAdapter), a toast, session expiry, or the error
 * panel.
 */
package mx.com.caldalor.resumeVisits.controller

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ed.Analytics
import jd.Job
import lg.CompanyAdapter
import lg.JobsAdapter
import mx.com.caldalor.R
import og.JobsPresenter
import og.JobsView
import rb.SessionTasks
import vc.BaseActivity
import vc.Codec
import vc.Utils

class CompanyJobsActivity : BaseActivity(), JobsView {
    
    private lateinit var presenter: JobsPresenter
    private lateinit var adapter: JobsAdapter
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var jobs: ArrayList<Job>
    private lateinit var noFoundLayout: ConstraintLayout
    private lateinit var noFoundImage: ImageView
    private lateinit var noFoundTitle: TextView
    private lateinit var noFoundText: TextView
    private lateinit var retryButton: TextView
    private lateinit var bannerCard: LinearLayout
    
    private var recruiterId = ""
    private var companyName = ""
    /**
     * Starts as "loginid"; onError changes it to "co" after the first not-found reply and nothing
     * here sets it back, so later refreshes and retries use "co" with the already encoded
     * recruiterId.
     */
    private var searchKey = "loginid"
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_jobs)
        
        Analytics.trackScreen(this, "job_resume_views", true)
        
        // A missing extra becomes an empty id, which is still sent to the presenter.
        recruiterId = intent.getStringExtra("recruiterId") ?: ""
        companyName = intent.getStringExtra("companyName") ?: getString(R.string.tv_oferta_confidencial)
        
        setupToolbar(this, companyName, true)
        
        // Inicializar propiedades
        jobs = ArrayList()
        // The adapter is built over the jobs list created just above; that list is later changed
        // in place and followed by a notify call rather than replaced.
        adapter = JobsAdapter(this, this, jobs)
        presenter = JobsPresenter()
        
        recyclerView = findViewById(R.id.jobsByCompanyRecyclerView)
        swipeRefreshLayout = findViewById(R.id.jobsByCompanySwipeRefreshLayout)
        noFoundLayout = findViewById(R.id.company_jobs_nofound)
        noFoundImage = findViewById(R.id.noFoundImage)
        noFoundTitle = findViewById(R.id.noFoundTitle)
        noFoundText = findViewById(R.id.noFoundText)
        retryButton = findViewById(R.id.btnDeleteFacets)
        
        setupRecyclerView(recyclerView, adapter)
        
        setupSwipeRefresh(swipeRefreshLayout, createRefreshListener())
        
        bannerCard = findViewById<LinearLayout>(R.id.bannerCard)
        
        loadJobs()
    }
    
    private fun createRefreshListener() = SwipeRefreshLayout.OnRefreshListener {
        // The pull indicator is cleared at once, before loadJobs runs and shows its own loading
        // state.
        swipeRefreshLayout.isRefreshing = false
        loadJobs()
    }
    
    private fun loadJobs() {
        if (Utils.isNetworkAvailable(applicationContext)) {
            showLoading()
            // Clearing before the fetch means a successful reply replaces the old rows instead of
            // adding to them; the adapter is only notified later, in appendJobs.
            jobs.clear()
            presenter.fetchJobs(applicationContext, recruiterId, searchKey, this)
        } else {
            // Offline, no request is made and the retry button on the panel is the way to try
            // again.
            showErrorState(
                R.drawable.ic_no_conection,
                R.string.error_no_internet_title,
                R.string.error_no_internet_text
            )
        }
    }
    
    private fun showErrorState(imageRes: Int, titleRes: Int, textRes: Int) {
        recyclerView.visibility = View.GONE
        noFoundLayout.visibility = View.VISIBLE
        noFoundImage.setImageResource(imageRes)
        noFoundTitle.setText(titleRes)
        noFoundText.setText(textRes)
        retryButton.setText(R.string.btn_retry)
        // Each call sets a new listener that replaces the previous one, so the button never
        // triggers more than one reload.
        retryButton.setOnClickListener(createRetryListener())
    }
    
    private fun createRetryListener() = View.OnClickListener {
        noFoundLayout.visibility = View.GONE
        // If the device is still offline, loadJobs shows the same panel again.
        loadJobs()
    }
    
    override fun onError(errorCode: String, errorMessage: String) {
        when (errorCode) {
            "MYS-50" -> {
                hideLoading()
                // A "MYS-50" error is told apart by its message: only a message equal to the terms
                // legend string opens the terms dialog.
                if (errorMessage == getString(R.string.tv_leyenda_terminos_condiciones)) {
                    Utils.showTerms(this, this)
                } else {
                    showErrorState(
                        R.drawable.ic_no_service,
                        R.string.error_no_found_title,
                        R.string.error_no_found_text
                    )
                }
            }
            "JOBSS-1", "404" -> {
                // The first not-found reply starts a second fetch with key "co" and an encoded id,
                // and loading stays visible while it runs. A not-found reply to that second fetch
                // shows the company's empty state instead.
                if (searchKey == "loginid") {
                    searchKey = "co"
                    recruiterId = Codec.encode(recruiterId)
                    presenter.fetchJobs(applicationContext, recruiterId, searchKey, this)
                } else {
                    recyclerView.adapter = CompanyAdapter(companyName)
                    hideLoading()
                }
            }
            "JNF" -> {
                // End of results is reported only when some jobs are already listed. With an empty
                // list the company's empty state is shown.
                if (jobs.size > 0) {
                    hideLoading()
                    showSnackbar(swipeRefreshLayout, getString(R.string.msg_fin_busqueda))
                } else {
                    recyclerView.adapter = CompanyAdapter(companyName)
                    hideLoading()
                }
            }
            "TKE" -> {
                hideLoading()
                Utils.showToast(applicationContext, errorMessage)
            }
            "403-1" -> {
                hideLoading()
                // A "403-1" code starts the session expiry task after the loading state is hidden.
                SessionTasks.ExpiredTask(this, true).execute()
            }
            else -> {
                hideLoading()
                showErrorState(
                    R.drawable.ic_no_service,
                    R.string.error_no_found_title,
                    R.string.error_no_found_text
                )
            }
        }
    }
    
    override fun onJobsLoaded(newJobs: ArrayList<Job>) {
        // If the company's empty state (CompanyAdapter) is attached, the jobs adapter is put back
        // first, so the appended jobs are the ones displayed.
        if (recyclerView.adapter is CompanyAdapter) {
            recyclerView.adapter = adapter
        }
        appendJobs(newJobs)
        recyclerView.visibility = View.VISIBLE
        hideLoading()
    }
    
    override fun appendJobs(newJobs: ArrayList<Job>) {
        // Fewer than 50 held jobs means the list is replaced, and 50 or more means it grows. For
        // example, 20 held plus 10 arriving leaves 10, while 50 held plus 10 arriving leaves 60.
        if (jobs.size < 50) {
            jobs.clear()
        }
        jobs.addAll(newJobs)
        adapter.notifyDataSetChanged()
    }
    
    override fun onResult(resultCode: Int, data: Intent?) {
        // Forwarded with request code 0, so only the result-code branch below can react to these
        // results.
        onActivityResult(0, resultCode, data)
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        // Request code 2000 is only logged as a share event, and its result code is not checked.
        if (requestCode == 2000) {
            Analytics.trackEvent("job", "share", "direct_resume_view", true)
        } else if (resultCode == 210 || resultCode == 200) {
            if (data != null && data.hasExtra("extra_position")) {
                val position = data.getIntExtra("extra_position", -1)
                // A missing extra reads as -1 and refreshes nothing; a valid position redraws only
                // that row.
                if (position > -1) {
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }
    
    fun showMessage(message: String) {
        showSnackbar(recyclerView, message)
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Back is triggered, and the item is still passed to the superclass, whose result is
            // returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
