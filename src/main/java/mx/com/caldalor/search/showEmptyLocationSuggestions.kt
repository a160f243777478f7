/*
 * Clears the location suggestions on screen by publishing an empty list.
 */
package mx.com.caldalor.search

suspend fun showEmptyLocationSuggestions(viewModel: SearchResultViewModel) {
    viewModel._uiState.value =
        SearchResultActivityState.OnLocationSuggest(
            listOf()
        )
}
