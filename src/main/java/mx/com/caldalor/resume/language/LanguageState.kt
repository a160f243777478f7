/*
 * States a language-screen resume update passes through: loading, failure, or success with the
 * parsed resume.
 */
package mx.com.caldalor.resume.language

import mx.com.caldalor.resume20.Resume

sealed interface LanguageState {
    data object Loading : LanguageState

    data object ResumeUpdaterError : LanguageState

    data class ResumeUpdated(
        val resume: Resume
    ) : LanguageState
}
