/*
 * Suspends while collecting ResumeViewModel's uiState into the fragment's state collector.
 */
package mx.com.caldalor.resume20.resumeui

internal suspend fun ResumeFragment.observeUiState() {
    resumeViewModel.uiState.collect(ResumeFragmentStartObserverCollector(this))
}
