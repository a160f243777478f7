/*
 * Starts collecting the view model's apply UI state flow through ApplyUIStateCollector.
 */
package mx.com.caldalor.jobapplying.controller

internal suspend fun ApplyFlowActivity.collectUiState() {

    viewModel.uiState.collect(ApplyUIStateCollector(this))

}
