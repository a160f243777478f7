/*
 * Sets the screen state to loading, replacing whatever state was shown.
 */
package mx.com.caldalor.search

suspend fun showLoading(viewModel: SearchResultViewModel) {
    viewModel._uiState.value = SearchResultActivityState.Loading
}
