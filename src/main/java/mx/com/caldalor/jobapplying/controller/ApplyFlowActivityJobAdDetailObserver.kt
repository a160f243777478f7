/*
 * Starts collecting the view model's job ad detail flow through JobAdDetailCollector.
 */
package mx.com.caldalor.jobapplying.controller

internal suspend fun ApplyFlowActivity.collectJobAdDetailState() {

    viewModel.jobAdDetailState.collect(JobAdDetailCollector(this))
}
