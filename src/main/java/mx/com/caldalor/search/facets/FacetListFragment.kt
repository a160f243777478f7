/*
 * Hosts the facet tag list. On creation it starts collecting the view model's UI state. Each
 * Success state hands its facets to the adapter, which is created on first use and has its list
 * replaced after that. None, Error and Loading states leave the shown list unchanged.
 */
package mx.com.caldalor.search.facets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.core.model.search.FacetItem
import mx.com.caldalor.databinding.FragmentFacetListBinding

@AndroidEntryPoint
class FacetListFragment : Hilt_FacetListFragment() {
    /**
     * Set in onCreateView, so code that runs before then sees null and skips binding.
     */
    private var binding: FragmentFacetListBinding? = null
    internal val viewModel: FacetListViewModel by viewModels()
    private var onFacetSelected: (FacetItem) -> Unit = {}
    private var onFacetToClean: (FacetItem) -> Unit = {}

    /**
     * If the binding is still null, setupAdapter returns early and these facets are not shown.
     */
    internal fun bindFacets(facets: List<FacetItem>) {
        val facetList = binding?.facetList
        val adapter = facetList?.adapter

        if (adapter == null) {
            setupAdapter(facets)
        } else {
            (adapter as FacetAdapter).submitList(facets)
        }
    }

    private fun setupAdapter(facets: List<FacetItem>) {
        val facetList = binding?.facetList ?: return
        // The lambdas read the callback fields at tap time, so later calls to setOnClick or
        // setOnFacetToClean still take effect.
        facetList.adapter = FacetAdapter(
            facets.toMutableList(),
            { facetSelected -> onFacetSelected(facetSelected) },
            { facetToDelete ->
                onFacetToClean(facetToDelete)
            }
        )
    }

    /**
     * Collection runs only while the fragment is at least STARTED, which comes after onCreateView.
     * StateFlow replays the latest state, so a recreated view gets its list rebound.
     */
    private fun setupObservers() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiState.collect { state ->
                when (state) {
                    FacetsUIState.None, FacetsUIState.Error, FacetsUIState.Loading -> {}
                    is FacetsUIState.Success -> bindFacets(state.facets)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFacetListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    fun setOnClick(onFacetSelected: (FacetItem) -> Unit) {
        this.onFacetSelected = onFacetSelected
    }

    fun setOnFacetToClean(onFacetToClean: (FacetItem) -> Unit) {
        this.onFacetToClean = onFacetToClean
    }
}
