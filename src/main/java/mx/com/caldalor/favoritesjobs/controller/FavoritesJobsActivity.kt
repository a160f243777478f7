/*
 * Shows the user's favorite job ads as a paged list and lets them open, share, apply to, and
 * remove them, one at a time or by multi-select. validateConnection asks the view model for page
 * nextPage. setupObserver collects uiState and routes each state to onSuccess, onError or
 * onRemoveSuccess, which update the adapter and then reset the state. mDeleteList is the selection
 * shared by the item callbacks, the contextual action bar, both confirmation dialogs and the
 * removal handler. nextPage is taken from each loaded page and goes back to 1 on refresh or after
 * a batch removal leaves few rows.
 */
package mx.com.caldalor.favoritesjobs.controller

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.account.logoutWithAlert
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.component.NoResultsRecyclerAdapter
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.core.model.favorite.FavoriteJobAd
import mx.com.caldalor.core.model.favorite.FavoriteJobAdList
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.databinding.ActivityFavoritesJobsBinding
import mx.com.caldalor.favoritesjobs.adapter.FavoritesJobsAdapter
import mx.com.caldalor.favoritesjobs.view.FavoritesActionsCallBack
import mx.com.caldalor.helper.DoubleHelper
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.helpers.ValidateVersion
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.jobapplying.controller.ApplyFlowActivity

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
class FavoritesJobsActivity : Hilt_FavoritesJobsActivity(), FavoritesActionsCallBack {
    /**
     * Non-null only while the contextual action bar is open; showMenu checks it so a second bar is
     * never started, and onDestroyActionMode sets it back to null.
     */
    internal var mActionMode: ActionMode? = null

    private val viewModel: FavoriteJobsViewModel by viewModels()
    private val mAdapter by lazy { FavoritesJobsAdapter(this) }
    /**
     * Favorites marked for removal, filled by onItemSelected or the single-remove dialog and
     * emptied by onRemoveSuccess or updateDeleteList.
     */
    private val mDeleteList = arrayListOf<FavoriteJobAd>()

    /**
     * Page number passed to getFavoritesList, overwritten by each successful page's nextPage;
     * checkNextPage treats any value above 1 as meaning a page is already on screen.
     */
    private var nextPage = 1

    /**
     * The share sheet's result is ignored; any return from it sends the share analytics event.
     */
    private val launcherActionShare = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.sendGTMEvent("job", "share", "direct_favorites")
    }

    /**
     * The detail screen can hand back the position that onAdClick put in the intent; a missing
     * extra or a position of -1 skips the check, and a missing JobAdExtraInfo passes a null id.
     */
    private val launcherJobDetail = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.also {
            if (it.hasExtra("extra_position")) {
                val position = DoubleHelper.resolveDataInt("extra_position", it)
                if (position > -1) {
                    // Android 13 and later use the typed getParcelableExtra overload, and older
                    // versions fall back to the deprecated generic one.
                    val extraInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelableExtra("data", JobAdExtraInfo::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelableExtra<JobAdExtraInfo>("data")
                    }
                    viewModel.check(extraInfo?.jobAdId?.toInt(), position)
                }
            }
        }
    }

    private val binding: ActivityFavoritesJobsBinding by lazy { ActivityFavoritesJobsBinding.inflate(layoutInflater) }

    /**
     * Created once on first use and reused by every startActionMode call in showMenu.
     */
    private val actionModeCallback by lazy {
        object : ActionMode.Callback {
            /**
             * Returning false reports that the menu is left unchanged on prepare.
             */
            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                menuInflater.inflate(R.menu.menu_item_selection, menu)
                return true
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return when (item.itemId) {
                    R.id.action_delete -> showAlertDialog(mode)
                    else -> false
                }
            }

            /**
             * However the bar closes (back, Cancel or finish), the selection flags are cleared,
             * selection mode is turned off on the adapter's shared flag, and the reference is
             * dropped so the next selection starts a new bar.
             */
            override fun onDestroyActionMode(mode: ActionMode) {
                updateDeleteList()
                FavoritesJobsAdapter.enableSelection = false
                mActionMode = null
            }
        }
    }

    /**
     * Confirms a batch removal of everything in mDeleteList, passing position -1 so that
     * onRemoveSuccess takes its batch path. The request is sent only when isConnected returns
     * true. Cancel finishes the action mode, and onDestroyActionMode then unmarks the rows.
     * Returns true so the delete menu click counts as handled.
     */
    internal fun showAlertDialog(mode: ActionMode): Boolean {
        val alert = AlertOcc(
            this,
            getString(R.string.are_you_sure),
            getString(R.string.remove_favorite_text),
            AlertOcc.Buttons.YES_NO
        )
        alert.setPositiveButton { dialog, _ ->
            dialog.dismiss()
            if (isConnected(binding.swipeFavoritesJobs, this)) {
                viewModel.batchRemoveFavorites(mDeleteList.toTypedArray(), -1)
            }
        }
        alert.setNegativeButton { dialog, _ ->
            dialog.dismiss()
            mode.finish()
        }
        alert.create()
        alert.show()

        return true
    }

    /**
     * Confirms removal of one favorite from its heart button, sending that row's adapter position
     * so that only this row is removed on success.
     */
    private fun showAlertDialog(favorite: FavoriteJobAd, position: Int) {
        val alert = AlertOcc(
            this,
            getString(R.string.are_you_sure),
            getString(R.string.remove_favorite_text),
            AlertOcc.Buttons.YES_NO
        )
        alert.setPositiveButton { dialog, _ ->
            dialog.dismiss()
            if (isConnected(binding.swipeFavoritesJobs, this)) {
                // Added here as well so that onRemoveSuccess clears the same list on both paths.
                mDeleteList.add(favorite)
                viewModel.batchRemoveFavorites(arrayOf(favorite), position)
            }
        }
        alert.setNegativeButton { dialog, _ ->
            dialog.dismiss()
        }
        alert.create()
        alert.show()
    }

    /**
     * The observer is set up before the first load so the states from getFavoritesList reach the
     * screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(this, R.string.title_favorites_jobs, true)
        setupObserver()

        binding.favoritesJobsRecyclerView.apply {
            setHasFixedSize(true)
            mAdapter.onAttachedToRecyclerView(binding.favoritesJobsRecyclerView)
            setupRecyclerView(binding.favoritesJobsRecyclerView, mAdapter)
        }

        setupSwipe(binding.swipeFavoritesJobs, newRefreshListener())
        validateConnection()
    }

    /**
     * Appends a page and keeps the footer visible while the page says more remain.
     */
    private fun addItems(items: List<FavoriteJobAd>, isLastPage: Boolean) {
        mAdapter.addAll(items)
        if (isLastPage) {
            mAdapter.hideFooter()
        } else {
            mAdapter.showFooter()
        }
    }

    // Only runs the error handling for the first page; later pages just hide the footer
    private fun checkNextPage(call: () -> Unit) {
        if (nextPage > 1) {
            mAdapter.hideFooter()
            return
        }
        call.invoke()
    }

    /**
     * Dismisses the progress first, then branches on the code: "TKE" logs out with the message and
     * "403-1" runs the version sunset. "NOFJ" swaps in a no-results adapter, and any other code
     * shows the server error screen. These last two apply only when no later page has been loaded;
     * otherwise the list stays and only the footer is hidden.
     */
    internal fun onError(errorCode: String, errorMessage: String) {
        dismissProgress()
        when (errorCode) {
            "TKE" -> logoutWithAlert(this, errorMessage)
            "403-1" -> ValidateVersion.sunSet(this, this)
            "NOFJ" -> checkNextPage {
                binding.favoritesJobsRecyclerView.adapter = NoResultsRecyclerAdapter(errorMessage)
            }
            else -> checkNextPage { showScreenError(R.drawable.ic_no_result_search, R.string.server_error_title, R.string.server_error_text) }
        }
    }

    /**
     * A position above -1 removes that single row. -1 removes every selected favorite by equality,
     * then showMenu(false) finishes the bar because the list is now empty. If fewer than 20 rows
     * remain after a batch, the list reloads from page 1; for example, 25 loaded minus 10 removed
     * leaves 15, so the adapter is cleared and page 1 is fetched again.
     */
    internal fun onRemoveSuccess(position: Int) {
        dismissProgress()
        if (position > -1) {
            mAdapter.list.removeAt(position)
            mAdapter.notifyItemRemoved(position)
            mDeleteList.clear()
        } else {
            mAdapter.list.removeAll(mDeleteList.toList())
            mAdapter.notifyDataSetChanged()
            mDeleteList.clear()
            showMenu(false)

            if (mAdapter.list.size < 20) {
                nextPage = 1
                mAdapter.clear()
                validateConnection()
            }
        }
        // Reset before any further request, so a restarted collection does not process the Deleted
        // state a second time.
        viewModel.resetState()

        // An adapter emptied by a single removal triggers a fresh request for page 1; otherwise the
        // remaining rows are redrawn.
        if (mAdapter.list.isEmpty() && position > -1) {
            viewModel.getFavoritesList(1)
        } else {
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * nextPage is saved before the empty check, so an empty page still moves paging on. When items
     * arrive after a no-results screen, the real adapter is put back before they are added.
     */
    internal fun onSuccess(favoritesList: FavoriteJobAdList) {
        nextPage = favoritesList.nextPage
        binding.run {
            if (favoritesList.favorites.isNotEmpty()) {
                if (favoritesJobsRecyclerView.adapter is NoResultsRecyclerAdapter) {
                    favoritesJobsRecyclerView.adapter = mAdapter
                }
                addItems(favoritesList.favorites, favoritesList.isLastPage)
            }
            favoritesJobsRecyclerView.visibility = View.VISIBLE
            dismissProgress()
        }
        // Cleared once the page is added, so a restarted collection does not add it again.
        viewModel.resetState()
    }

    /**
     * Collection runs only while the activity is at least STARTED and begins again on each
     * restart, which is why the handlers reset the state after acting on it.
     */
    private fun setupObserver() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiState.collect { state ->
                when (state) {
                    is FavoriteJobsState.Loading -> showProgress()
                    is FavoriteJobsState.None -> dismissProgress()
                    is FavoriteJobsState.Success -> onSuccess(state.favoritesList)
                    is FavoriteJobsState.Error -> onError(state.error.resultCode, state.error.resultMessage)
                    is FavoriteJobsState.Deleted -> onRemoveSuccess(state.position)
                }
            }
        }
    }

    /**
     * The adapter has already flipped isSelected. Selecting starts the bar if none is open, and
     * deselecting closes it only once nothing is left selected. The title shows the current count,
     * for example 3 selected.
     */
    override fun onItemSelected(favorite: FavoriteJobAd) {
        if (favorite.isSelected) {
            mDeleteList.add(favorite)
        } else {
            mDeleteList.remove(favorite)
        }

        showMenu(favorite.isSelected)
        mActionMode?.title = getString(R.string.job_ad_action_delete_selected, mDeleteList.size)
    }

    private fun showMenu(show: Boolean) {
        if (show) {
            if (mActionMode == null) {
                mActionMode = startActionMode(actionModeCallback)
            }
        } else {
            if (mDeleteList.isEmpty()) {
                mActionMode?.finish()
            }
        }
    }

    /**
     * Home goes through the back dispatcher, and the result still comes from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onFavoriteClick(favorite: FavoriteJobAd, position: Int) {
        showAlertDialog(favorite, position)
    }

    /**
     * Only active ads can be shared; the link is built from the job ad id.
     */
    override fun onShareClick(favorite: FavoriteJobAd) {
        if (favorite.active) {
            val url = "https://www.jobboard.example/empleo/oferta/${favorite.jobAd.id}/?share=mcandroid"
            val title = getString(R.string.title_share_job)
            launcherActionShare.launch(Utils.newShareIntent(this, url, title))
        }
    }

    /**
     * Hides the list and reuses the no-results panel, turning its button into a retry that
     * reloads.
     */
    private fun showScreenError(imageRes: Int, titleRes: Int, textRes: Int) {
        binding.apply {
            favoritesJobsRecyclerView.visibility = View.GONE
            favoritesJobsNofound.root.visibility = View.VISIBLE
            favoritesJobsNofound.noFoundImage.setImageResource(imageRes)
            favoritesJobsNofound.noFoundTitle.setText(titleRes)
            favoritesJobsNofound.noFoundText.setText(textRes)
            favoritesJobsNofound.btnDeleteFacets.apply {
                setText(R.string.retry)
                setOnClickListener(noConnectionButton())
            }
        }
    }

    /**
     * Retries with the current nextPage; the list stays hidden until onSuccess makes it visible
     * again.
     */
    private fun noConnectionButton() = View.OnClickListener {
        binding.favoritesJobsNofound.root.visibility = View.GONE
        validateConnection()
    }

    /**
     * The swipe indicator is stopped at once, since loading uses the progress dialog instead. The
     * selection and action mode are cleared, and the list reloads from page 1.
     */
    private fun newRefreshListener() = SwipeRefreshLayout.OnRefreshListener {
        binding.swipeFavoritesJobs.isRefreshing = false
        updateDeleteList(true)
        FavoritesJobsAdapter.enableSelection = false
        mActionMode = null
        nextPage = 1
        mAdapter.clear()
        validateConnection()
    }

    /**
     * Unmarks and forgets the selection. showMenu(false) runs only when asked, so the call from
     * onDestroyActionMode does not finish a bar that is already closing.
     */
    private fun updateDeleteList(showMenu: Boolean = false) {
        if (mDeleteList.isNotEmpty()) {
            mDeleteList.forEach { it.isSelected = false }
            mAdapter.notifyDataSetChanged()
            mDeleteList.clear()
            if (showMenu) {
                showMenu(false)
            }
        }
    }

    /**
     * Requests nextPage when a network is available; otherwise it shows the no-connection screen
     * without sending a request.
     */
    private fun validateConnection() {
        if (NetworkHelper.checkNetworkConnection(this)) {
            viewModel.getFavoritesList(nextPage)
        } else {
            showScreenError(R.drawable.ic_no_connection, R.string.no_connection_title, R.string.no_connection)
        }
    }

    /**
     * Loads whatever page nextPage currently points to.
     */
    override fun onViewMoreClick() {
        validateConnection()
    }

    /**
     * Only active ads open; the row position travels in the intent so launcherJobDetail can match
     * the result to the row.
     */
    override fun onAdClick(favorite: FavoriteJobAd, position: Int) {
        if (favorite.active) {
            Intent(this, JobAdDetailActivity::class.java).also { intent ->
                intent.putExtra(
                    "data",
                    JobAdExtraInfo(
                        jobAdId = favorite.jobAd.id.toString(),
                        origin = "favorites",
                        isApplied = favorite.jobAd.isApplied
                    )
                )
                intent.putExtra("extra_position", position)
                launcherJobDetail.launch(intent)
            }
        }
    }

    /**
     * Sends the screen analytics event on every resume, not just on creation.
     */
    override fun onResume() {
        super.onResume()
        viewModel.sendGTMScreen(this)
    }

    /**
     * Inactive ads are ignored. Each putExtra returns the same Intent, so the nested with blocks
     * all fill one intent. companyName is added only when it differs from the placeholder string.
     * ApplyFlowActivity is then shown through supportFragmentManager with an empty tag, reporting
     * back through applyActionCallback.
     */
    override fun onApplyClick(favorite: FavoriteJobAd, position: Int) {
        if (favorite.active) {
            val jobAd = favorite.jobAd
            ApplyData().run {
                jobid = jobAd.id
                jobAdTitle = jobAd.title
                Intent(this@FavoritesJobsActivity, ApplyFlowActivity::class.java).apply {
                    with(putExtra("origin", "direct_favorites")) {
                        with(putExtra("data", this@run)) {
                            with(putExtra("isFastApply", true)) {
                                with(putExtra("extra_position", position)) {
                                    with(putExtra("id", jobAd.id.toString())) {
                                        with(putExtra("companyId", jobAd.companyId)) {
                                            with(putExtra("is_applied", jobAd.isApplied)) {
                                                with(putExtra("jobType", jobAd.jobType.toString())) {
                                                    with(putExtra("scrn", "FavoritesJobs")) {
                                                        with(putExtra("redireccionada", jobAd.redirectType)) {
                                                            with(putExtra("urlexterna", jobAd.urlExternal)) {
                                                                if (jobAd.companyName != getString(R.string.no_company_name)) {
                                                                    putExtra("companyName", jobAd.companyName)
                                                                }
                                                                ApplyFlowActivity(this, applyActionCallback).show(supportFragmentManager, "")
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For codes 200, 201 and 210, a missing intent, a missing position or -1 redraws nothing; any
     * other code redraws the whole list.
     */
    private val applyActionCallback by lazy {
        ApplyFlowActivity.ApplyActions { resultCode, data ->
            when (resultCode) {
                // Only the applied row needs refreshing for these result codes
                200,
                201,
                210 -> {
                    data?.also {
                        if (it.hasExtra("extra_position")) {
                            val position = DoubleHelper.resolveDataInt(
                                "extra_position", it
                            )
                            if (position > -1) {
                                mAdapter.notifyItemChanged(position)
                            }
                        }
                    }
                }
                else -> mAdapter.notifyDataSetChanged()
            }
        }
    }
}
