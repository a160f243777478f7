/*
 * Turns a location suggestion result into the location-suggest screen state. Any result other than
 * a success shows an empty list.
 */
package mx.com.caldalor.search

import kotlinx.coroutines.flow.FlowCollector
import mx.com.caldalor.core.data.suggest.SuggestLocationResult

class SearchResultViewModelLocationSuggestCollector(
    private val viewModel: SearchResultViewModel
) : FlowCollector<SuggestLocationResult> {

    override suspend fun emit(value: SuggestLocationResult) {
        if (value is SuggestLocationResult.Success) {
            // Unlike keyword suggestions, the successful list is passed straight through, with no
            // null check or toList call.
            viewModel._uiState.value =
                SearchResultActivityState.OnLocationSuggest(
                    value.suggests
                )
        } else {
            viewModel._uiState.value =
                SearchResultActivityState.OnLocationSuggest(
                    emptyList()
                )
        }
    }
}
