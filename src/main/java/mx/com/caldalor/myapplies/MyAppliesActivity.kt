/*
 * Shows the user's job applications, paged from MyAppliesViewModel into a MyApplicationsAdapter.
 * onCreate wires the adapter and swipe refresh. setupObserver collects appliesState while the
 * activity is started and routes each state to onSuccess, onError or inline favorite handling.
 * Refresh and retry clear the list and empty sinceId to fetch from the start, while view more sets
 * sinceId from the last item. Card taps open the detail screen through detailLauncher, and the
 * position it returns refreshes that one row.
 */
package mx.com.caldalor.myapplies

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.component.NoResultsRecyclerAdapter
import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.databinding.ActivityMyApplicationsBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.helpers.ValidateVersion
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.jobads.adapter.JobsAdapter
import mx.com.caldalor.myapplications.adapter.MyApplicationsAdapter
import mx.com.caldalor.myapplies.viewmodel.AppliesState
import mx.com.caldalor.myapplies.viewmodel.MyAppliesViewModel

@AndroidEntryPoint
class MyAppliesActivity : Hilt_MyAppliesActivity() {
    /**
     * Assigned in onCreate before any other member reads it.
     */
    lateinit var binding: ActivityMyApplicationsBinding
    private val viewModel: MyAppliesViewModel by viewModels()
    /**
     * Nullable, so every use goes through safe calls; onError's no-results case swaps it out of
     * the recycler and onSuccess puts it back.
     */
    var mAdapter: MyApplicationsAdapter? = null

    /** launcher for the job ad detail; refreshes the item at the returned position **/
    private val detailLauncher : ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.data != null && result.data!!.hasExtra("extra_position")) {
                // The -1 default marks a missing value, so only a position of 0 or more redraws a
                // row; for example, a returned 3 redraws the fourth card.
                val position = result.data!!.getIntExtra("extra_position", -1)
                if (position > -1) mAdapter?.notifyItemChanged(position)
            }
        }
    /**
     * Sends the share analytics event when the user
     * returns from the system share sheet.
     */
    private val shareLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()){ _ -> viewModel.sendGTMEvent("job","share","direct_applications")}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyApplicationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(this, R.string.txt_my_applications, true)
       // Collection starts only when the activity reaches STARTED, after onCreate returns, so
       // mAdapter is already assigned when states arrive.
       setupObserver()
        viewModel.sendGTMScreen(this)
        UXCam.logEvent("applications_list")
        mAdapter = MyApplicationsAdapter(this, cardActions)
        binding.myApplicationsRecycler.adapter = mAdapter
        binding.swipeMyApplications.setOnRefreshListener {
            showMessageNoConnectivity()
        }
    }

    /**
     * This is the reload path. With a connection it clears the list, empties sinceId so loading
     * starts from the first page, and calls loadApplies. Without one it stops the spinner and
     * shows the connection error screen.
     */
    private fun showMessageNoConnectivity() {
        if (NetworkHelper.checkNetworkConnection(this)) {
            showProgress()
            binding.swipeMyApplications.isRefreshing = false
            mAdapter?.clearList()
            viewModel.sinceId = ""
            viewModel.loadApplies()
        } else {
            binding.swipeMyApplications.isRefreshing = false
            showScreenError(
                R.drawable.ic_default,
                R.string.label_connection_problems_title,
                R.string.label_connection_problems_text
            )
        }
    }

    private fun showScreenError(screenImage: Int, screenTitle: Int, screenText: Int) {
        binding.myApplicationsRecycler.setVisibility(View.GONE)
        binding.myApplicationsNofound.root.setVisibility(View.VISIBLE)
        binding.myApplicationsNofound.noFoundImage.setImageResource(screenImage)
        binding.myApplicationsNofound.noFoundTitle.setText(screenTitle)
        binding.myApplicationsNofound.noFoundText.setText(screenText)
        binding.myApplicationsNofound.btnDeleteFacets.setText(R.string.txt_btn_try_again)
        // Retry hides the error view and runs the same connectivity check, so a repeated failure
        // shows this screen again.
        binding.myApplicationsNofound.btnDeleteFacets.setOnClickListener { v: View? ->
            binding.myApplicationsNofound.root.setVisibility(View.GONE)
            showMessageNoConnectivity()
        }
    }

    /**
     * Any selected menu item, not only home, closes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return super.onOptionsItemSelected(item)
    }

    private fun setupObserver() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Every handled state except Loading ends in resetState, either directly or through
            // onSuccess or onError.
            viewModel.appliesState.collect {
                when (it) {
                    is AppliesState.AppliesList -> onSuccess(it.items)
                    is AppliesState.Error -> onError(it.code)
                    is AppliesState.Favorite -> {
                        // Redraws only the toggled card, using the position passed to the favorite
                        // call in cardActions.
                        mAdapter?.notifyItemChanged(it.position)
                        dismissProgress()
                        viewModel.resetState()
                    }
                    is AppliesState.FavoriteError -> {
                        dismissProgress()
                        showMessage(binding.root, getString(R.string.txt_error_changing_status))
                        viewModel.resetState()
                    }
                    is AppliesState.Loading -> showProgress()
                    else -> {}
                }
            }
        }
    }

    private fun onSuccess(data: List<JobAd>) {
        // An earlier NFND or MYS-50 error replaced the adapter, so the list adapter is restored
        // before items are appended.
        if (binding.myApplicationsRecycler.adapter is NoResultsRecyclerAdapter){
            binding.myApplicationsRecycler.adapter = mAdapter
        }
        mAdapter?.addAll(data)
        // A page of 20 or more items keeps the view-more footer; a page of, say, 12 items hides
        // it.
        if (data.size >= 20) {
            mAdapter?.showFooter()
        } else {
            mAdapter?.hideFooter()
        }
        binding.myApplicationsRecycler.visibility = View.VISIBLE
        // The progress indicator is dismissed only when the 200 ms fade ends, while resetState
        // below runs at once.
        binding.myApplicationsRecycler.animate()
            .alpha(1.0f)
            .setDuration(200)
            .withEndAction { dismissProgress() }
        viewModel.resetState()

    }

    private fun onError(errorCode: String) {
        when (errorCode) {
            "NMRE" -> {
                mAdapter?.hideFooter()
                dismissProgress()
                // An empty sinceId means the first page failed, so the full error screen replaces
                // the list. A failed later page only loses its footer and keeps the loaded items.
                if (viewModel.sinceId.isEmpty()) {
                    showScreenError(
                        R.drawable.ic_error,
                        R.string.label_connection_error_title,
                        R.string.label_connection_error_text
                    )
                }
                viewModel.resetState()
            }
            "TKE" -> {
                dismissProgress()
                // Handled the same way as 403-1.
                ValidateVersion.sunSet(this, this)
                viewModel.resetState()
            }
            "NFND", "MYS-50" -> {
                // Shows a message adapter in place of the list; onSuccess restores mAdapter when
                // data next arrives.
                binding.myApplicationsRecycler.adapter = NoResultsRecyclerAdapter(getString(R.string.no_results))
                dismissProgress()
                viewModel.resetState()
            }
            /* 403 Error */
            "403-1" -> {
                dismissProgress()
                ValidateVersion.sunSet(this, this)
                viewModel.resetState()
            }
            else -> {
                // Any other code shows the error screen whatever sinceId is, which hides items
                // already loaded.
                dismissProgress()
                showScreenError(
                    R.drawable.ic_error,
                    R.string.label_connection_error_title,
                    R.string.label_connection_error_text
                )
                viewModel.resetState()
            }
        }
    }

    private val cardActions = object : JobsAdapter.OnActionsClickListener{
        override fun onAdClick(item: JobAd, position: Int) {
            val intent = Intent(this@MyAppliesActivity, JobAdDetailActivity::class.java)
            intent.putExtra(
                "data",
                JobAdExtraInfo(
                    item.id.toString(),
                    "applications"
                )
            )
            // Passed along so the detail screen can return it and detailLauncher can refresh this
            // row.
            intent.putExtra("extra_position", position)
            detailLauncher.launch(intent)
        }

        override fun onApplyClick(item: JobAd, position: Int) {
        }

        override fun onFavoriteClick(jobAdId: Int, isFavorite: Boolean, position: Int) {
            // Toggles by current state: a favorite is removed, otherwise it is added, and the view
            // model answers with Favorite or FavoriteError.
            if (isFavorite) viewModel.removeFavorite(jobAdId, position)
            else viewModel.setFavorite(jobAdId, position)
        }

        override fun onViewMoreClick() {
            // Pages from the last loaded item's applyId. If mAdapter or its last item is null, the
            // nullable toString gives the text null, not an empty string.
            viewModel.sinceId = (mAdapter?.getLast()?.applyId).toString()
            viewModel.loadApplies()
        }

        override fun onShareClick(item: JobAd) {
            val shareLink = "https://www.caldalor.com.mx/empleo/oferta/${item.id}/?share=mcandroid"
            val shareTitle = resources.getString(R.string.text_share_job)
            // The result of newShareIntent is asserted non-null, and shareLauncher sends its event
            // whatever the share sheet returns.
            shareLauncher.launch(
                Utils.newShareIntent(
                    this@MyAppliesActivity,
                    shareLink,
                    shareTitle
                )!!
            )
        }
    }
}
