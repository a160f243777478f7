/*
 * Collects the fragment view model's non-null UI states with a JobSearchStateCollector, suspending
 * while collection runs.
 */
package mx.com.caldalor.search.controller

import kotlinx.coroutines.flow.filterNotNull

class JobSearchUiObserver(
    private val fragment: JobSearchFragment
) {

    suspend fun observeUiState() {
        fragment.viewModel.uiState.filterNotNull().collect(JobSearchStateCollector(fragment))
    }
}
