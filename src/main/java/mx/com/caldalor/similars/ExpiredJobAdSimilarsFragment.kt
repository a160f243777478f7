/*
 * Shows a list of similar job ads under an expired or regular job ad and handles favorite toggles
 * on those ads. The host calls loadExpiredJobAdSimilars or loadJobAdSimilars, and the view model
 * publishes the outcome through similarsState. That flow is collected only while the fragment is
 * at least STARTED. Each handled state updates the view and then calls resetState. Favorite clicks
 * go from the adapter through expiredSimilarActions to the view model. The view model answers with
 * a state that carries the row position to refresh.
 */
package mx.com.caldalor.similars

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.App
import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.databinding.FragmentExpiredJobAdSimilarsBinding
import mx.com.caldalor.favorites.util.FavoritePersistence
import mx.com.caldalor.helper.BaseActivity
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.jobads.adapter.JobsAdapter
import mx.com.caldalor.jobapplying.adapter.JobsAdapter as ApplyJobsAdapter

@AndroidEntryPoint
class ExpiredJobAdSimilarsFragment : Hilt_ExpiredJobAdSimilarsFragment() {
    /**
     * Assigned in onCreateView. The collector reads it only while STARTED, which comes after the
     * view exists.
     */
    lateinit var binding: FragmentExpiredJobAdSimilarsBinding
    private val viewModel: ExpiredJobAdSimilarsViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance() = ExpiredJobAdSimilarsFragment()
    }

    private fun setupObservers() {
        FavoritePersistence(App.appContext).update(lifecycleScope)
        lifecycleScope.launch {
            // Collection is suspended when the fragment stops and starts again from the current
            // state on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.similarsState.collect { state ->

                    when (state) {
                        is ExpiredJobAdSimilarsState.Success -> {
                            binding.root.visibility = View.VISIBLE
                            // A new adapter is built on every Success. It gets
                            // expiredSimilarActions, so favorite clicks on these rows reach this
                            // fragment's view model.
                            binding.recyclerExpiredSimilar.adapter = ApplyJobsAdapter(activity as BaseActivity, state.jobAds, null, actionsCallback = expiredSimilarActions)
                            viewModel.resetState()
                        }
                        is ExpiredJobAdSimilarsState.Error -> {
                            binding.root.visibility = View.GONE
                            viewModel.resetState()
                        }
                        is ExpiredJobAdSimilarsState.FavoriteInserted -> {
                            viewModel.sendGTMEvent("job", "set_favorite", "direct_similars_job_detail")
                            // This uses a safe call because the adapter stays null until the first
                            // Success. The position is the one passed into onFavoriteClick.
                            binding.recyclerExpiredSimilar.adapter?.notifyItemChanged(state.position)
                            viewModel.resetState()
                        }
                        is ExpiredJobAdSimilarsState.FavoriteRemoved -> {
                            binding.recyclerExpiredSimilar.adapter?.notifyItemChanged(state.position)
                            viewModel.resetState()
                        }

                        is ExpiredJobAdSimilarsState.FavoriteError -> {
                            Utils.createSnackbar(binding.root, state.msg, Snackbar.LENGTH_SHORT)
                            viewModel.resetState()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    fun loadExpiredJobAdSimilars(jobTitle: String) {
        viewModel.getExpiredJobAdSimilars(jobTitle)
    }

    fun loadJobAdSimilars(mOrigin: String, jobId: String) {
        // For the four listed origins nothing is loaded and the root stays hidden. For example,
        // "similars" returns at once, while any other origin such as "search" fetches similars for
        // jobId.
        when (mOrigin) {
            "similars_job_detail", "direct_similars_job_detail", "similars", "direct_similars" -> {
                return
            }
            else -> {
                viewModel.getJobAdSimilars(jobId)
            }
        }
    }

    val expiredSimilarActions = object : JobsAdapter.OnActionsClickListener {
        override fun onAdClick(item: JobAd, position: Int) {
        }

        override fun onApplyClick(item: JobAd, position: Int) {
        }

        // When isFavorite is true the ad is removed from favorites, and when it is false the ad is
        // added. The position is passed along so the resulting state can refresh that one row.
        override fun onFavoriteClick(jobAdId: Int, isFavorite: Boolean, position: Int) {
            if (isFavorite) {
                viewModel.removeFavorite(jobAdId, position)
            } else
                viewModel.addFavorite(jobAdId, position)
        }

        override fun onShareClick(item: JobAd) {
        }

        override fun onViewMoreClick() {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The collector is registered here, before any view exists. repeatOnLifecycle only starts
        // collecting at STARTED, after onCreateView has assigned binding.
        setupObservers()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentExpiredJobAdSimilarsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root stays hidden until a Success makes it visible. An Error hides it again.
        binding.root.visibility = View.GONE
    }
}
