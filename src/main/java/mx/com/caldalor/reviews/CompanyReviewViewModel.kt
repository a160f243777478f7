/*
 * Turns repository answers into one-time ReviewEvent values that the screen reads from eventFlow.
 * loadCompany maps a missing summary to Error, a summary with no reviews to Hide, and any other
 * summary to Summary. onReviewClicked maps the profile to OpenProfile or Error, and sendEvent
 * passes any event from the screen through unchanged. Each call launches its own coroutine, so
 * events come out in the order the calls finish, not the order they were made. The factory builds
 * the view model with a default repository when none is given.
 */
package mx.com.caldalor.reviews

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Loads a company's review summary (hidden when the company has no reviews) and, on a tap, its
 * profile. Each event is delivered once.
 */
class CompanyReviewViewModel(
    private val repository: CompanyReviewRepository
) : ViewModel() {

    /**
     * With BUFFERED capacity, send does not wait while nobody collects, until the buffer fills.
     * Events sent in that time wait, and receiveAsFlow hands each one to a single collector only.
     */
    private val events = Channel<ReviewEvent>(Channel.BUFFERED)
    val eventFlow: Flow<ReviewEvent> = events.receiveAsFlow()

    fun sendEvent(event: ReviewEvent) {
        viewModelScope.launch { events.send(event) }
    }

    fun loadCompany(companyId: Int) {
        viewModelScope.launch {
            val summary = repository.getSummary(companyId)
            events.send(
                when {
                    summary == null -> ReviewEvent.Error
                    // For example, reviewCount 0 hides the block instead of showing a zero-review
                    // summary.
                    summary.reviewCount <= 0 -> ReviewEvent.Hide
                    else -> ReviewEvent.Summary(summary)
                }
            )
        }
    }

    fun onReviewClicked(companyId: Int) {
        viewModelScope.launch {
            val profile = repository.getProfile(companyId)
            events.send(if (profile != null) ReviewEvent.OpenProfile(profile) else ReviewEvent.Error)
        }
    }

    companion object {
        fun factory(repository: CompanyReviewRepository = CompanyReviewRepository()): ViewModelProvider.Factory =
            viewModelFactory { initializer { CompanyReviewViewModel(repository) } }
    }
}
