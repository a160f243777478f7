package mx.com.caldalor.reviews

import mx.com.caldalor.profiles.CompanyProfile

/**
 * What the review summary shows or does next.
 */
sealed class ReviewEvent {
    data class Summary(val summary: ReviewSummary) : ReviewEvent()
    data object Error : ReviewEvent()
    data object Hide : ReviewEvent()
    data class OpenProfile(val profile: CompanyProfile?) : ReviewEvent()
    data object Clicked : ReviewEvent()
}
