/*
 * Suspends while collecting the view model's UI state through a StateCollector.
 */
package mx.com.caldalor.search

internal suspend fun JobAdsResultActivity.observeUiState() {
    viewModel.uiState.collect(StateCollector(this))
}
