/*
 * Shows a recruiter's or company's job ads in a swipe-to-refresh list and lets the user open,
 * apply to, share or favorite each ad. Loading runs from onCreate or a retry through
 * showMessageNoConnectivity into CompanyJobsViewModel.loadJobAds, and the outcome comes back as a
 * jobAdsState emission that companyJobAdsObserver sends to onSuccess, onError or a favorite or
 * terms branch, each of which calls resetState. The detail screen and the apply flow both return
 * through setActivityResult, which redraws the affected row and may open the redirect dialog. A
 * not-found answer to the first request triggers one more request using the "co" parameter.
 */
package mx.com.caldalor.companyjobs.view

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.account.logoutWithAlert
import mx.com.caldalor.account.termsconditions.TermsAlert
import mx.com.caldalor.companyjobs.viewmodel.CompanyJobsViewModel
import mx.com.caldalor.component.RedirectContract
import mx.com.caldalor.component.RedirectPresenterImpl
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.core.model.companyjobs.CompanyJobAdsState
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.core.model.jobad.Vacant
import mx.com.caldalor.favorites.util.FavoritePersistence
import mx.com.caldalor.helper.BaseRecyclerActivity
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.getCompanyId
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.helpers.ValidateVersion
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.jobapplying.controller.ApplyFlowActivity
import mx.com.caldalor.resumevisits.adapter.CompanyJobsAdapter
import mx.com.caldalor.resumevisits.adapter.NoResultsResumeAdapter
import mx.com.caldalor.resumevisits.view.CompanyJobsView

class CompanyJobsActivity : BaseRecyclerActivity(), CompanyJobsView {

    private val viewModel: CompanyJobsViewModel by viewModels()

    private var mSwipe: SwipeRefreshLayout? = null
    private var mNoResultsView: ConstraintLayout? = null
    private var noFoundImage: ImageView? = null
    private var noFoundTitle: TextView? = null
    private var noFoundText: TextView? = null
    private var noFoundButton: TextView? = null

    /**
     * recruiterId and parameterService together form the load request; parameterService starts as
     * "loginid" and stays "co" after the first not-found error, including for later refreshes.
     */
    private var recruiterId: String = ""
    private var companyName: String = ""
    private var parameterService = "loginid"

    var mRecycler: RecyclerView? = null
    /**
     * Lazy, so the adapter is built on first use in onCreate, after construction has initialized
     * cardActions (declared further down); an eager initializer here would receive a null
     * listener.
     */
    val adapter: CompanyJobsAdapter by lazy { CompanyJobsAdapter(cardActions) }
    private var presenter: RedirectContract.RedirectPresenter? = null
    /**
     * The redirect type and external URL from the last returned result; urlExternal keeps its old
     * value when a result carries no URL.
     */
    private var redirectType = 0
    private var emailBanner: LinearLayout? = null
    private var urlExternal = ""


    /**
     * The share event is sent whatever result code the chooser returns.
     */
    private val shareLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.sendGTMEvent("job", "share", "direct_resume_view")
    }

    /**
     * Receives the detail screen's result and hands it to the same handler the apply flow uses.
     */
    private val updateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            setActivityResult(it.resultCode, it.data)
        }

    private fun companyJobAdsObserver() = lifecycleScope.launch {
        // Collection is cancelled when the activity stops and restarted when it starts again;
        // states not matched below are ignored.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.jobAdsState.collect {
                when (it) {
                    is CompanyJobAdsState.Success -> onSuccess(it.ads)
                    is CompanyJobAdsState.Error -> onError(it.errorCode, it.errorMessage)
                    is CompanyJobAdsState.FavoriteUpdated -> {
                        // Only the row whose favorite changed is redrawn, using the position
                        // passed to setFavorite or removeFavorite.
                        adapter.notifyItemChanged(it.position)
                        dismissProgress()
                        viewModel.resetState()
                    }
                    is CompanyJobAdsState.FavoriteError -> {
                        dismissProgress()
                        showMessage(getString(R.string.error_generico))
                        viewModel.resetState()
                    }
                    is CompanyJobAdsState.TermsAccepted -> {
                        dismissProgress()
                        showMessage(mRecycler,
                            getString(R.string.terminos_condiciones_aceptados))
                        viewModel.resetState()
                    }
                    is CompanyJobAdsState.TermsError -> {
                        dismissProgress()
                        showMessage(mRecycler,
                        getString(R.string.no_acceptance_terms))
                        viewModel.resetState()
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jobs_to_company)
        // The favorites update is launched in lifecycleScope, so it is cancelled when the activity
        // is destroyed.
        FavoritePersistence(App.appContext).update(lifecycleScope)
        // The observer is registered before the first load is requested below.
        companyJobAdsObserver()
        // Missing extras give an empty recruiterId and the localized "no name" title.
        recruiterId = intent.getStringExtra("recruiterId") ?: ""
        companyName = intent.getStringExtra("companyName") ?: getString(R.string.sin_nombre)
        setTitle(this, companyName, true)
        presenter = RedirectPresenterImpl(this, this)
        mRecycler = findViewById(R.id.recycler)
        mSwipe = findViewById(R.id.swipe)
        mNoResultsView = findViewById(R.id.no_results)
        noFoundImage = findViewById(R.id.no_results_image)
        noFoundTitle = findViewById(R.id.no_results_title)
        noFoundText = findViewById(R.id.no_results_text)
        noFoundButton = findViewById(R.id.no_results_button)
        setupRecyclerView(mRecycler, adapter)
        setupSwipe(mSwipe, newRefreshListener())
        emailBanner = findViewById(R.id.emailLayout)
        // Starts the first load, or shows the offline screen.
        showMessageNoConnectivity()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow goes through the back dispatcher, and the superclass result is
        // still returned.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private val cardActions = object : CompanyJobsAdapter.OnActionsClickListener {
        override fun onAdClick(item: Vacant, position: Int) {
            jobAdClicked(item, position)
        }

        override fun onApplyClick(item: Vacant, position: Int) {
            applyClick(item, position)
        }

        // isFavorite is the card's current state, so true removes the favorite and false adds it;
        // the position travels with the request so FavoriteUpdated can redraw that row.
        override fun onFavoriteClick(jobAdId: Int, isFavorite: Boolean, position: Int) {
            if (isFavorite) {
                viewModel.removeFavorite(jobAdId, position)
            } else
                viewModel.setFavorite(jobAdId, position)
        }

        override fun onShareClick(item: Vacant) {
            shareStart(item)
        }
    }

    private fun newRefreshListener() = SwipeRefreshLayout.OnRefreshListener {
        // The swipe spinner is hidden at once because showProgress in the reload shows its own
        // indicator.
        mSwipe?.isRefreshing = false
        showMessageNoConnectivity()
    }

    private fun noConnectionButton() = View.OnClickListener {
        // The retry button hides the error panel before reloading; the panel reappears if the
        // reload fails again.
        mNoResultsView!!.visibility = View.GONE
        showMessageNoConnectivity()
    }

    private fun jobAdClicked(item: Vacant, position: Int) {
        val intent = Intent(this, JobAdDetailActivity::class.java)
        // isApplied is stored as an integer, and only the value 1 counts as applied.
        val extraInfo = JobAdExtraInfo(
            item.id.toString(),
            "resume_view",
            isApplied = item.isApplied == 1)
        intent.putExtra("data", extraInfo)
        // setActivityResult redraws a row only if the returned intent carries extra_position.
        intent.putExtra("extra_position", position)
        updateLauncher.launch(intent)
    }

    private fun applyClick(item: Vacant, position: Int) {
        val data = ApplyData()
        data.jobid = item.id
        data.jobAdTitle = item.title

        val intent = Intent(this, ApplyFlowActivity::class.java)
        intent.putExtra("origin", "direct_resume_view")
        intent.putExtra("data", data)
        intent.putExtra("extra_position", position)
        intent.putExtra("id", item.id.toString())
        intent.putExtra("is_applied", item.isApplied)
        intent.putExtra("jobType", item.jobType.toString())
        intent.putExtra("scrn", "CompanyJobs")
        intent.putExtra("redireccionada", item.redirectType)
        intent.putExtra("urlexterna", item.urlExterno)
        intent.putExtra("companyId", item.companyId)

        // The apply flow is shown through the fragment manager, not launched as an activity, and
        // reports back through applyCallback.
        val flow = ApplyFlowActivity(intent, applyCallback)
        flow.show(supportFragmentManager, "")

    }

    private fun shareStart(item: Vacant) {
        // The shared link is built from the ad id.
        val url = "https://www.jobsite.example/empleo/oferta/${item.id}/?share=mcandroid"
        val message = getString(R.string.resume_visits_share_text)
        val intent = Utils.newShareIntent(this, url, message)
        shareLauncher.launch(intent!!)
    }

    private val applyCallback = ApplyFlowActivity.ApplyActions { resultCode, data ->
        setActivityResult(resultCode, data)
    }

    /**
     * Example: a result with extra_position 3, redireccionada 2 and urlexterna set redraws row 3,
     * stores the URL and opens the redirect dialog. Without urlexterna the previous URL is reused,
     * and with no position or a position of -1 nothing happens.
     */
    override fun setActivityResult(resultCode: Int, data: Intent?) {
        if (data?.hasExtra("extra_position") == true) {
            val position = data.getIntExtra("extra_position", -1)
            if (position > -1) {
                adapter.notifyItemChanged(position)
                redirectType = data.getIntExtra("redireccionada", -1)
                urlExternal = if (data.hasExtra("urlexterna")) {
                    data.getStringExtra("urlexterna")!!
                } else {
                    urlExternal
                }
                if (redirectType == 2) {
                    presenter!!.showAlertDialog(urlExternal)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A screen analytics event is sent every time the activity resumes.
        viewModel.sendGTMScreen(this)
    }

    fun showMessage(message: String) = super.showMessage(mRecycler, message)

    internal fun onError(errorCode: String, errorMessage: String) {
        // MYS-50 with the "terms not accepted" message opens the terms alert; accepting calls
        // acceptTerms, whose outcome arrives as TermsAccepted or TermsError in the observer. Any
        // other MYS-50 message shows the connection error screen.
        if (errorCode == "MYS-50") {
            dismissProgress()
            if (errorMessage == getString(R.string.sin_aceptacion_terminos)) {
                TermsAlert.show(this) {
                    showProgress()
                    viewModel.acceptTerms(it)
                }
            } else {
                showScreenError(R.drawable.ic_fallo_conexion,
                    R.string.sin_conexion_titulo,
                    R.string.sin_conexion_mensaje)
            }
        } else
            when (errorCode) {
                "JOBSS-1", "404" -> {
                    // Retry once with the company id before showing the empty state
                    if (parameterService == "loginid") {
                        // After this switch the next not-found error takes the else branch, so
                        // only one extra request is made.
                        parameterService = "co"
                        recruiterId = getCompanyId(recruiterId)
                        viewModel.loadJobAds(getCompanyId(recruiterId), parameterService)
                    } else {
                        mRecycler?.adapter = NoResultsResumeAdapter(companyName)
                        dismissProgress()
                    }
                }
                "JNF" -> if (adapter.itemCount > 0) {
                    dismissProgress()
                    showMessage(mSwipe, getString(R.string.empleos_secciones))
                } else {
                    mRecycler?.adapter = NoResultsResumeAdapter(companyName)
                    dismissProgress()
                }
                "TKE" -> {
                    dismissProgress()
                    // A TKE code logs the user out, showing the server's message.
                    logoutWithAlert(this, errorMessage)
                }
                "403-1" -> {
                    dismissProgress()
                    // A 403-1 code hands control to the version sunset check.
                    ValidateVersion.sunSet(this, this)
                }
                else -> {
                    dismissProgress()
                    showScreenError(R.drawable.ic_fallo_conexion,
                        R.string.sin_conexion_titulo,
                        R.string.sin_conexion_mensaje)
                }
            }
        // Runs after every error branch, including the branches that start a new request.
        viewModel.resetState()
    }

    internal fun onSuccess(items: ArrayList<Vacant>) {
        // Puts the real adapter back if an earlier error had switched the list to the no-results
        // adapter.
        if (mRecycler?.adapter is NoResultsResumeAdapter) {
            mRecycler?.adapter = adapter
        }
        // Items are appended, so nothing is duplicated only because showMessageNoConnectivity
        // clears the adapter before each load.
        addItems(items)
        mRecycler?.visibility = View.VISIBLE
        dismissProgress()
        viewModel.resetState()
    }

    private fun showMessageNoConnectivity() {
        // Offline, no request is made and the offline screen is shown instead.
        if (NetworkHelper.checkNetworkConnection(applicationContext)) {
            showProgress()
            adapter.clear()
            viewModel.loadJobAds(recruiterId, parameterService)
        } else {
            showScreenError(R.drawable.ic_sin_conexion,
                R.string.sin_conexion,
                R.string.sin_conexion_mensaje_descripcion)
        }
    }

    /**
     * The no-results panel doubles as the error screen, and its button always retries the load.
     */
    private fun showScreenError(imageResource: Int, title: Int, message: Int) {
        mRecycler?.visibility = View.GONE
        mNoResultsView!!.visibility = View.VISIBLE
        noFoundImage!!.setImageResource(imageResource)
        noFoundTitle!!.setText(title)
        noFoundText!!.setText(message)
        noFoundButton!!.setText(R.string.intentar_de_nuevo)
        noFoundButton!!.setOnClickListener(noConnectionButton())
    }

    /**
     * A null list is ignored and leaves the adapter unchanged.
     */
    override fun addItems(items: ArrayList<Vacant>?) { items?.let { adapter.addAll(it) } }

}
