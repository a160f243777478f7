package mx.com.caldalor.search.controller

class JobSearchUiObserver(
    private val fragment: JobSearchFragment
) {

    /**
     * Suspends while collecting uiState, routing each state to JobSearchStateCollector.
     */
    suspend fun observeUiState() {
        fragment.viewModel.uiState.collect(JobSearchStateCollector(fragment))
    }
}
