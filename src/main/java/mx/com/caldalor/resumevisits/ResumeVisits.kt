/*
 * Lists the states the resume visits screen can show; the same type carries both the outcome of
 * loading visits and the outcome of accepting terms.
 */
package mx.com.caldalor.resumevisits

import mx.com.caldalor.core.model.resumevisits.ResumeVisit

sealed class ResumeVisits {
    data object Loading : ResumeVisits()
    data class Success(val resumeVisits: List<ResumeVisit>) : ResumeVisits()
    data class Error(val error: String) : ResumeVisits()
    data object TermsAccepted : ResumeVisits()
    data object TermsError : ResumeVisits()
}
