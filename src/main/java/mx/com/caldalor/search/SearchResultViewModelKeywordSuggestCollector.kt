/*
 * Turns a keyword suggestion result into the keyword-suggest screen state, so the screen always
 * receives a list, which is empty on failure.
 */
package mx.com.caldalor.search

import kotlinx.coroutines.flow.FlowCollector
import mx.com.caldalor.core.data.suggest.SuggestKeywordResult

class SearchResultViewModelKeywordSuggestCollector(
    private val viewModel: SearchResultViewModel
) : FlowCollector<SuggestKeywordResult> {

    override suspend fun emit(value: SuggestKeywordResult) {
        if (value is SuggestKeywordResult.Success) {
            // If a successful result has null data, it still becomes an empty list.
            viewModel._uiState.value =
                SearchResultActivityState.KeywordSuggest(
                    value.suggests.data?.toList() ?: emptyList()
                )
        } else {
            viewModel._uiState.value =
                SearchResultActivityState.KeywordSuggest(
                    emptyList()
                )
        }
    }
}
