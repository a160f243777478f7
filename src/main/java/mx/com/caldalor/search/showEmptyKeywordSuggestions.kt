/*
 * Clears the keyword suggestions on screen by publishing an empty suggestion list.
 */
package mx.com.caldalor.search

suspend fun showEmptyKeywordSuggestions(viewModel: SearchResultViewModel) {
    viewModel._uiState.value =
        SearchResultActivityState.KeywordSuggest(
            emptyList()
        )
}
