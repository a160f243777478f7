/*
 * Closed set of resume update states: Loading, then either ResumeUpdated carrying the parsed
 * Resume, or ResumeUpdaterError.
 */
package mx.com.caldalor.resume.socialmedia

import mx.com.caldalor.resume20.Resume

sealed interface SocialMediaState {

    data object Loading : SocialMediaState

    data class ResumeUpdated(
        val resume: Resume
    ) : SocialMediaState

    data object ResumeUpdaterError : SocialMediaState

}
