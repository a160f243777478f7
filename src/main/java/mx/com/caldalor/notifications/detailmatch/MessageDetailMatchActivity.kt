/*
 * Shows the job matches carried in a notification and lets the user apply to, open, favorite or
 * share each one, run a further search, or delete the notification. The notification comes from
 * the "detail" intent extra, and its body is parsed into the list behind
 * MessageDetailMatchAdapter, whose card callbacks are handled by cardActions. Favorite and delete
 * requests go through DetailMatchViewModel, and their outcomes come back through uiState,
 * collected in startObserver. Results from the apply dialog and from launched activities all pass
 * through onActivityResult, which chooses by result code which rows to refresh.
 */
package mx.com.caldalor.notifications.detailmatch

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.account.logoutWithAlert
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.component.RedirectContract
import mx.com.caldalor.component.RedirectPresenterImpl
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.core.model.notifications.Notification
import mx.com.caldalor.databinding.ActivityNotNativeDetailBinding
import mx.com.caldalor.favorites.util.FavoritePersistence
import mx.com.caldalor.helper.DoubleHelper
import mx.com.caldalor.helper.ParseAbsJob
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.helpers.StringHelper
import mx.com.caldalor.helpers.ValidateVersion
import mx.com.caldalor.job.model.Job
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.jobads.model.ModelResultJobAd
import mx.com.caldalor.jobads.presenter.JobAdPresenter
import mx.com.caldalor.jobads.presenter.JobAdPresenterImpl
import mx.com.caldalor.jobads.view.JobAdView
import mx.com.caldalor.jobapplying.controller.ApplyFlowActivity
import mx.com.caldalor.notifications.detailsearch.MessageDetailAbeSearchActivity
import mx.com.caldalor.notifications.notificationlist.NotificationsDetailView
import mx.com.caldalor.search.model.Search
import mx.com.caldalor.utils.tagManager.AWSTracking

@AndroidEntryPoint
class MessageDetailMatchActivity : Hilt_MessageDetailMatchActivity(),
    JobAdView, NotificationsDetailView, JobCallback {

    /**
     * Scoped to this activity. It runs the favorite and delete requests, whose outcomes reach the
     * screen only through uiState.
     */
    private val viewModel by viewModels<DetailMatchViewModel>()
    /**
     * Created in onCreate. onViewMore dereferences it with !!, so it must not run before onCreate.
     */
    private var jobAdPresenter: JobAdPresenter? = null
    /**
     * Used only by updateChildMATCH, to show the external redirect alert.
     */
    private var presenter: RedirectContract.RedirectPresenter? = null
    private lateinit var binding: ActivityNotNativeDetailBinding
    /**
     * onCreate and deleteNotification use !! on this, so starting the activity without a "detail"
     * extra throws.
     */
    private var notification: Notification? = null
    var matchAdapter: MessageDetailMatchAdapter? = null
    /**
     * Set by onViewMore and read by onJobAdSearch for the keyword sent as the results title.
     */
    private var abeSearch: Search? = null
    /**
     * Card index that started the last search. It is sent as "extra_fposition" so the returning
     * result can refresh that card.
     */
    private var position: Int = 0

    /**
     * The apply dialog reports back here, and the result is pushed into onActivityResult so it
     * takes the same routing as activity results.
     */
    private val applyCallback = ApplyFlowActivity.ApplyActions { resultCode, data ->
        setApplyResult(resultCode, data)
    }

    /**
     * The share event is sent whenever the chooser returns, whatever its result code.
     */
    private val shareLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        AWSTracking.sendGTMEvent(
            "job",
            "share",
            "direct_occmatch",
            true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotNativeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        presenter = RedirectPresenterImpl(this, this)
        abeSearch = null

        // From API 33 the typed getParcelableExtra is used; older versions fall back to the
        // deprecated untyped call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notification = intent.getParcelableExtra("detail", Notification::class.java)
        } else {
            @Suppress("DEPRECATION")
            notification = intent.getParcelableExtra("detail")
        }

        supportActionBar?.let {
            Utils.setSupportCustomBar(this, it, true, false,
                true, getString(R.string.profile_title))
            it.elevation = 0f
        }
        // Runs in lifecycleScope, so its work is tied to this activity's lifecycle.
        val favoritePersistence = FavoritePersistence(App.appContext)
        favoritePersistence.update(lifecycleScope)

        // Turns the notification body into the job list that the adapter shows.
        val matchList = ParseAbsJob.jsonToJob(notification!!.body)

        matchAdapter = MessageDetailMatchAdapter(matchList, cardActions)
        binding.recycleViewMatchJobs.run {
            layoutManager = LinearLayoutManager(this@MessageDetailMatchActivity)
            setHasFixedSize(true)
            adapter = matchAdapter
        }
        binding.textViewMensajeBienvenida.run {
            visibility = View.VISIBLE
            textSize = 16f
            text = getString(R.string.possible_suitable_jobads)
        }

        ViewCompat.setNestedScrollingEnabled(binding.recycleViewMatchJobs, false)
        jobAdPresenter = JobAdPresenterImpl(this, this)
        // Back returns RESULT_CANCELED, so the caller knows the notification was not deleted.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        })
        // Started last, so the state handlers find matchAdapter already set.
        startObserver()
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendGTMScreen(this)
    }

    /**
     * The progress indicator is shown first. With no connection it is dismissed and nothing is
     * stored, so abeSearch and position keep their earlier values.
     */
    override fun onViewMore(search: Search?, position: Int) {
        showProgress()
        if (!NetworkHelper.checkNetworkConnection(this)) {
            dismissProgress()
            return
        }
        abeSearch = search
        // Asks for page 1 with origin "occmatch". The results arrive in onJobAdSearch, and errors
        // arrive in onJobAdError.
        jobAdPresenter!!.getJobAds(abeSearch!!, 1, "occmatch")
        this.position = position
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_favorite_delete, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Every item other than delete, the home/up button included, acts as back.
        when (item.itemId) {
            R.id.delete_favorite -> showDeleteAlert()
            else -> onBackPressedDispatcher.onBackPressed()
        }
        return true
    }

    fun showMessage(message: String?) {
        super.showMessage(binding.recycleViewMatchJobs, message)
    }

    override fun showNotice(message: String) {
        val alertOcc = AlertOcc(this, "", message, AlertOcc.Buttons.ACCEPT_ONLY)
        alertOcc.setPositiveButton(null)
        alertOcc.create().show()
    }

    override fun onJobAdError(message: String) {
        dismissProgress()
        binding.root.rootView?.let {
            Utils.createSnackbar(it, message, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Returns the deleted notification's mongoId under "data" with RESULT_OK, so the caller can
     * drop it from its list.
     */
    override fun onNotificationDeleted() {
        val intent = Intent()
        intent.putExtra("data", notification?.mongoId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * "403-1" and "MYS-2" start the sunset flow, "TKE" logs out with an alert, and any other code
     * shows the message in a notice.
     */
    override fun onError(errorCode: String, errorMessage: String) {
        when (errorCode) {
            "403-1", "MYS-2" -> ValidateVersion.sunSet(this, this)
            "TKE" -> logoutWithAlert(this, errorMessage)
            else -> showNotice(errorMessage)
        }
    }

    /**
     * Opens the search results with request code 0. The extra_fposition sent here is what lets
     * resultCodeSuccess refresh the card that started the search.
     */
    override fun onJobAdSearch(jobAdResult: ModelResultJobAd) {
        val intent = Intent(this, MessageDetailAbeSearchActivity::class.java).apply {
            putExtra("results", jobAdResult)
            putExtra("origin", "occmatch")
            putExtra("title", abeSearch!!.keyword)
            putExtra("extra_fposition", position)
        }
        dismissProgress()
        startActivityForResult(intent, 0)
    }

    private val cardActions = object :
        MessageDetailMatchAdapter.Actions {
        // The apply flow is shown as a fragment dialog rather than started as an activity. Its
        // result therefore comes through applyCallback, not through the system result path.
        override fun onApply(jobAd: Job, position: Int) {
            val applyData = ApplyData()
            applyData.jobid = jobAd.id
            applyData.jobAdTitle = jobAd.title
            val intentApply = Intent(this@MessageDetailMatchActivity, ApplyFlowActivity::class.java).apply {
                putExtra("id", jobAd.id.toString())
                putExtra("origin", "direct_occmatch")
                putExtra("data", applyData)
                putExtra("isFastApply", true)
                putExtra("extra_position", position)
                putExtra("is_applied", jobAd.isApplied)
                putExtra("jobType", jobAd.jobType.toString())
                putExtra("scrn", "MessageDetailAbeMatch")
                putExtra("redireccionada", jobAd.redirectType)
                putExtra("urlexterna", jobAd.urlExterno)
                putExtra("companyId", jobAd.companyId)
            }
            ApplyFlowActivity(intentApply, applyCallback).show(supportFragmentManager, "")
        }

        override fun onClickDetail(job: Job, position: Int) {
            val intent = Intent(this@MessageDetailMatchActivity, JobAdDetailActivity::class.java)
            // isApplied is true only when the job's isApplied field equals 1.
            intent.putExtra("data", JobAdExtraInfo(job.id.toString(), "occmatch", jobUi = job.ui, recomId = job.recId.toString(), isApplied = job.isApplied == 1, recomSource = job.sec))
            intent.putExtra("extra_position", position)
            intent.putExtra("origin", "occmatch")
            // onActivityResult ignores request codes and routes only by result code, so the 1 used
            // here is never checked.
            startActivityForResult(intent, 1)
        }

        // isFavorite is the card's current state: true removes the favorite and false adds it. The
        // outcome comes back as FavoriteUpdate or FavoriteError, tied to the same position.
        override fun onFavorite(jobAdId: Int, isFavorite: Boolean, position: Int) {
            if (isFavorite) {
                viewModel.removeFavorite(jobAdId, position)
            } else {
                viewModel.setFavorite(jobAdId, position)
            }
        }

        override fun onShare(jobAdId: Int) {
            val sharedUrl = "https://www.jobboard.example/empleo/oferta/${jobAdId}/?share=mcandroid"
            val shareTitle = getString(R.string.share_title_job)
            val shareIntent = Utils.newShareIntent(this@MessageDetailMatchActivity, sharedUrl, shareTitle)
            shareLauncher.launch(shareIntent!!)
        }
    }

    /**
     * Collects only while the activity is at least STARTED, and collection restarts on each start.
     * Every one-shot outcome is followed by resetState, so each outcome is acted on only once.
     */
    private fun startObserver() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiState.collect {
                when (it) {
                    is DetailMatchState.Delete -> {
                        onNotificationDeleted()
                        viewModel.resetState()
                    }
                    is DetailMatchState.Error -> {
                        onError(it.error.resultCode, it.error.resultMessage)
                        viewModel.resetState()
                    }
                    is DetailMatchState.FavoriteError -> {
                        dismissProgress()
                        showMessage(getString(R.string.retry_you_operation))
                        viewModel.resetState()
                    }
                    is DetailMatchState.FavoriteUpdate -> {
                        dismissProgress()
                        // Refreshes only the card whose favorite state changed.
                        matchAdapter?.notifyItemChanged(it.position)
                        viewModel.resetState()
                    }
                    // Loading and Nonce only show or hide the progress indicator.
                    DetailMatchState.Loading -> showProgress()
                    DetailMatchState.Nonce -> dismissProgress()
                }
            }
        }
    }

    /**
     * The result comes back through uiState as Delete, which finishes the activity, or as Error.
     */
    override fun deleteNotification() {
        showProgress()
        viewModel.deleteMessages(listOf(notification!!))
    }

    private fun showDeleteAlert() {
        val alertOcc = AlertOcc(this, "", getString(R.string.notification_delete), AlertOcc.Buttons.YES_NO)
        alertOcc.setPositiveButton { dialogInterface, _ ->
            dialogInterface.dismiss()
            deleteNotification()
        }
        alertOcc.setNegativeButton(null)
        alertOcc.create().show()
    }

    /**
     * Sends apply dialog results into onActivityResult with request code 0.
     */
    fun setApplyResult(resultCode: Int, data: Intent?) {
        onActivityResult(0, resultCode, data)
    }

    /**
     * 200 finishes the activity. 201 and 210 take the success path, and every other code takes the
     * default refresh. A null data intent is ignored in both of the last two cases.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            200 ->
                finish()

            201, 210 ->
                if (data != null) {
                    resultCodeSuccess(data)
                }

            else ->
                if (data != null) {
                    resultCodeDefault(data)
                }
        }
    }

    /**
     * Example: origin "direct_occmatch" with extra_position 3 refreshes row 3, while position -1
     * refreshes nothing. Any other origin redraws the whole list.
     */
    private fun resultCodeDefault(data: Intent) {
        if (data.hasExtra("extra_position") && data.hasExtra("origin")) {
            val intPosition = data.getIntExtra("extra_position", -1)
            val origin = data.getStringExtra("origin")
            if (origin == "occmatch" || origin == "direct_occmatch") {
                if (matchAdapter != null && intPosition > -1) {
                    matchAdapter!!.notifyItemChanged(intPosition)
                }
            } else {
                matchAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * All three extras must be present. Without extra_fposition this path does nothing, even when
     * the other two exist.
     */
    private fun resultCodeSuccess(data: Intent) {
        if (validate(data)) {
            val position = DoubleHelper.resolveDataInt("extra_position", data)
            val fposition = DoubleHelper.resolveDataInt("extra_fposition", data)
            val origin = StringHelper.resolveDataString("origin", data)
            updateChildMATCH(fposition, position, origin, data)
        }
    }

    /**
     * Example: a search result with origin "occmatch", fposition 2 and position 5 refreshes row 2,
     * while an apply result with origin "direct_occmatch" and position 4 refreshes row 4. The -1
     * check is made on position even when fposition is the row used. When "redireccionada" is 2,
     * an alert for the "urlexterna" value follows.
     */
    private fun updateChildMATCH(fposition: Int, position: Int, origin: String, data: Intent) {
        if (matchAdapter != null && position > -1) {
            val index = if (origin != "occmatch") position else fposition
            matchAdapter!!.notifyItemChanged(index)
            if (DoubleHelper.resolveDataInt("redireccionada", data) == 2) {
                presenter!!.showAlertDialog(StringHelper.resolveDataString("urlexterna", data))
            }
        }
    }

    private fun validate(data: Intent): Boolean {
        return data.hasExtra("extra_position") && data.hasExtra("origin") && data.hasExtra("extra_fposition")
    }
}
