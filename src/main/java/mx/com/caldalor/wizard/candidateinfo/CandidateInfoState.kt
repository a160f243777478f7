/*
 * Results a save can report: Nonce before any result, an Error with an optional message, or the
 * Updated resume.
 */
package mx.com.caldalor.wizard.candidateinfo

import mx.com.caldalor.resume20.Resume

sealed interface CandidateInfoState {
    data object Nonce : CandidateInfoState
    data class Error(val message: String?) : CandidateInfoState
    data class Updated(val resume: Resume) : CandidateInfoState
}
