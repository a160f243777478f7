/*
 * Enumerates the closed set of resume-loading states; only ResumeLoaded carries data, a parsed
 * Resume.
 */
package mx.com.caldalor.login

import mx.com.caldalor.resume20.Resume

sealed interface LegacyLoginState {
    data object Nonce : LegacyLoginState
    data object Loading : LegacyLoginState
    data class ResumeLoaded(val resume: Resume) : LegacyLoginState
    data object ResumeError : LegacyLoginState
}
