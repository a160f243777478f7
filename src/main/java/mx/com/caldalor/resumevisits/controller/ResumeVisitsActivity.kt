/*
 * Shows a paged list of resume visits that it gets through ResumeVisitViewModel, and reacts to
 * each uiState value the model emits. A success adds rows to the list. An error can show an
 * empty-results adapter, an error screen, a terms alert, a logout or a version sunset.
 * validateConnection starts every fresh load: it checks the network, clears the adapter and asks
 * for the first page with an empty id. onViewMoreClick then asks for later pages using the last
 * row's lastId. The success and error handlers both call resetStateFlow before they touch the
 * screen. Tapping a row opens CompanyJobsActivity for that company.
 */
package mx.com.caldalor.resumevisits.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.account.logoutWithAlert
import mx.com.caldalor.account.termsconditions.TermsAlert
import mx.com.caldalor.companyjobs.view.CompanyJobsActivity
import mx.com.caldalor.component.NoResultsRecyclerAdapter
import mx.com.caldalor.core.model.resumevisits.ResumeVisit
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.databinding.ActivityResumeVisitsBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.modelresult.ModelResult
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.helpers.ValidateVersion
import mx.com.caldalor.resumevisits.ResumeVisitViewModel
import mx.com.caldalor.resumevisits.ResumeVisits
import mx.com.caldalor.resumevisits.adapter.ResumeVisitsAdapter
import mx.com.caldalor.resumevisits.adapter.ResumeVisitsAdapter.ResumeVisitsActionsCallback
import mx.com.caldalor.utilities.ErrorConvert
import mx.com.caldalor.utils.tagManager.AWSTracking

/**
 * Activity which displays the Resume Visits List
 *
 * This class implements [ResumeVisitsActionsCallback]
 */
@AndroidEntryPoint
class ResumeVisitsActivity : Hilt_ResumeVisitsActivity(), ResumeVisitsActionsCallback {

    private lateinit var binding: ActivityResumeVisitsBinding
    /**
     * Built lazily with this activity as its callback. The same instance lives through every
     * reload, and onSuccess puts it back into the recycler after an empty-results adapter has
     * replaced it.
     */
    private val adapter by lazy {
        ResumeVisitsAdapter(
            this
        )
    }
    /**
     * Stays null until onCreate sets it; validateConnection passes it to the network check.
     */
    private var mContext: Context? = null
    private val viewModel: ResumeVisitViewModel by viewModels()

    /**
     * Method that shows the obtained list
     *
     * @param items          a list containing the elements to show
     */
    private fun onSuccess(items: List<ResumeVisit>?) {
        viewModel.resetStateFlow()

        // An earlier VNF, NMRE or MYS-50 result may have swapped in NoResultsRecyclerAdapter, so
        // the list adapter is restored before rows are added.
        if (binding.resumeVisitsRecycler.adapter is NoResultsRecyclerAdapter) {
            binding.resumeVisitsRecycler.adapter = adapter
        }

        // Fewer than 20 items means there is no further page
        addItems(items!!, items.size < 20)

        binding.resumeVisitsRecycler.visibility = View.VISIBLE
        dismissProgress()
    }

    /**
     * Hides the list and fills the not-found panel with the given resources. Its button is
     * relabelled as a reload that goes back through validateConnection.
     */
    private fun showScreenError(imageResource: Int, title: Int, message: Int) {
        binding.resumeVisitsRecycler.visibility = View.GONE

        binding.resumeVisitsNofound.root.visibility = View.VISIBLE
        binding.resumeVisitsNofound.noFoundImage.setImageResource(imageResource)
        binding.resumeVisitsNofound.noFoundTitle.setText(title)
        binding.resumeVisitsNofound.noFoundText.setText(message)
        binding.resumeVisitsNofound.btnDeleteFacets.setText(R.string.reload_button)
        binding.resumeVisitsNofound.btnDeleteFacets.setOnClickListener(noConnectionButton())
    }

    private fun noConnectionButton(): View.OnClickListener = View.OnClickListener {
        // The panel is hidden before the retry; if the device is still offline, validateConnection
        // shows it again.
        binding.resumeVisitsNofound.root.visibility = View.GONE
        validateConnection()
    }

    private fun newRefreshListener(): SwipeRefreshLayout.OnRefreshListener =
        SwipeRefreshLayout.OnRefreshListener {
            // The swipe spinner stops at once because the reload shows its own progress through
            // showProgress.
            binding.resumeVisitsSwipe.isRefreshing = false
            validateConnection()
        }

    /**
     * If there is an Internet connection
     * requests the resume visits, otherwise shows the connection error screen
     */
    private fun validateConnection() {
        if (NetworkHelper.checkNetworkConnection(mContext)) {
            showProgress()
            // Clearing first keeps the fresh first page from being appended to old rows. It also
            // leaves the adapter empty, so onError passes an empty id for this request.
            adapter.clear()
            // An empty id asks for the first page; onViewMoreClick passes the last row's lastId
            // instead.
            viewModel.getResumeVisits("")
        } else {
            showScreenError(R.drawable.img_default_alert, R.string.connection_error_title, R.string.na_conexion_error)
        }
    }

    /**
     * Add items to the initialized adapter
     *
     * @param items list of items to add
     */
    fun addItems(items: List<ResumeVisit>, isLastPage: Boolean) {
        adapter.addAll(items)
        // The footer, which lets the user load more, shows only when a full page came back. For
        // example, 20 items keep the footer, while 7 items hide it.
        if (isLastPage) {
            adapter.hideFooter()
        } else {
            adapter.showFooter()
        }
    }

    /**
     * Called when the Activity starts
     *
     * @param savedInstanceState Bundle object which contains the information
     * about its previous states
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResumeVisitsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Collection runs only while the activity is at least STARTED, so states are handled after
        // onCreate returns and the activity starts.
        setupObserver()
        setTitle(this, R.string.resume_views, true)
        mContext = this
        setupRecyclerView(binding.resumeVisitsRecycler, adapter)
        binding.resumeVisitsRecycler.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        setupSwipe(binding.resumeVisitsSwipe, newRefreshListener())
        validateConnection()
        UXCam.logEvent("resume_views_list")
    }

    private fun setupObserver() {
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts on each return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    when (it) {
                        is ResumeVisits.Error -> onError(it.error)
                        is ResumeVisits.Success -> onSuccess(it.resumeVisits)
                        is ResumeVisits.Loading -> Print.d("Loading")
                        is ResumeVisits.TermsAccepted -> {
                            dismissProgress()
                            // Once the terms are accepted, the list is loaded again from the first
                            // page.
                            validateConnection()
                        }
                        is ResumeVisits.TermsError -> {
                            dismissProgress()
                            showMessage(binding.root, getString(R.string.something_went_wrong))
                        }
                    }
                }
            }
        }
    }

    /**
     * If the response is an error show the alert
     * @param code the error code returned by the request
     */
    fun onError(code: String) {
        val result = ModelResult()
        // With visits listed, the error answers the next page's request, whose sinceId is the last
        // visit's id: MYS-41 then means no more visits (NMRE).
        result.resultCode = ErrorConvert.getErrorCode(code, if (adapter.isNotEmpty()) adapter.last.lastId else "")
        // The message is looked up from the raw code, while the when below branches on the
        // converted code.
        result.resultMessage = Utils.findResultMessage(code, this)
        viewModel.resetStateFlow()

        // Any code not matched below falls through to the generic error screen at the end.
        when (result.resultCode) {
            "MYS-50" -> {
                dismissProgress()
                val title = result.resultMessage
                // The terms alert appears only when the message equals the account-disabled text.
                // Accepting shows progress and calls acceptTerms, and setupObserver then handles
                // the TermsAccepted or TermsError state.
                if (title == getString(R.string.account_disable)) {
                    TermsAlert.show(this) {
                        showProgress()
                        viewModel.acceptTerms(it)
                    }
                } else {
                    binding.resumeVisitsRecycler.adapter =
                        NoResultsRecyclerAdapter(getString(R.string.empty_search))
                }
                return
            }
            "TKE" -> {
                dismissProgress()
                logoutWithAlert(this, result.resultMessage)
                return
            }
            "VNF" -> {
                binding.resumeVisitsRecycler.adapter =
                    NoResultsRecyclerAdapter(
                        getString(R.string.empty_search)
                    )
                dismissProgress()
                return
            }
            "NMRE" -> {
                // With rows already listed, NMRE marks the end of paging, so a message is shown
                // and the rows stay. With no rows, it means there are no results at all.
                if (adapter.isNotEmpty()) {
                    showMessage(binding.resumeVisitsSwipe, getString(R.string.items_end))
                    adapter.hideFooter()
                } else {
                    binding.resumeVisitsRecycler.adapter =
                        NoResultsRecyclerAdapter(getString(R.string.empty_search))
                }
                adapter.hideFooter()
                dismissProgress()
                return
            }
            "403-1" -> {
                dismissProgress()
                // Version code 403-1 is passed to ValidateVersion.sunSet with this activity as
                // both arguments.
                ValidateVersion.sunSet(this,this)
                return
            }
        }
        dismissProgress()
        showScreenError(R.drawable.img_error, R.string.error_page_title, R.string.error_page_text)
    }

    override fun onItemClick(item: ResumeVisit) {
        AWSTracking.sendGTMEvent("resume_view", "click", item.companyName, true)
        // CompanyJobsActivity reads the extras under the keys "companyName" and "recruiterId".
        startActivity(Intent(this, CompanyJobsActivity::class.java).apply {
            putExtra("companyName", item.companyName)
            putExtra("recruiterId", item.recruiterid)
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow goes through the back dispatcher; super is still called and its
        // result returned.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The screen event is sent on every resume, not only the first time the activity opens.
        viewModel.sendGTMScreen(this)
    }

    /**
     * Load more items, starting after the last one shown, if the adapter isn't empty
     */
    override fun onViewMoreClick() {
        // With no rows there is no lastId to page from, so the click is ignored. Otherwise the
        // next page arrives through uiState into onSuccess or onError, where NMRE ends paging.
        if (adapter.isNotEmpty()) {
            val nextPage = adapter.last.lastId
            showProgress()
            viewModel.getResumeVisits(nextPage)
        }
    }
}
