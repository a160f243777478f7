/*
 * Loads facets once, when the view model is created. It collects the repository flow in
 * viewModelScope and maps each result to a UI state, which starts as Loading.
 */
package mx.com.caldalor.search.facets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.search.facets.FacetResult
import mx.com.caldalor.core.data.search.facets.FacetsRepository

@HiltViewModel
class FacetListViewModel @Inject constructor(
    private val facetListRepository: FacetsRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow<FacetsUIState>(FacetsUIState.Loading)
    val uiState: StateFlow<FacetsUIState> get() = _uiState

    init {
        getAllFacets()
    }

    private fun getAllFacets() =
        viewModelScope.launch {
            // Only Loaded carries facets to the screen. Repository Success maps to None, which the
            // fragment ignores, and Error maps to Error.
            facetListRepository.getAllFacets().collect { facetResult ->
                when (facetResult) {
                    is FacetResult.Error -> _uiState.value = FacetsUIState.Error
                    is FacetResult.Loaded -> _uiState.value =
                        FacetsUIState.Success(facetResult.facets)

                    is FacetResult.Success -> _uiState.value = FacetsUIState.None
                }
            }
        }
}
