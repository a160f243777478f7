/*
 * Same three states as SocialMediaState, held by WebViewModel's StateFlow instead of LiveData.
 */
package mx.com.caldalor.resume.socialmedia

import mx.com.caldalor.resume20.Resume

sealed interface WebState {

    data object Loading : WebState

    data class ResumeUpdated(
        val resume: Resume
    ) : WebState

    data object ResumeUpdaterError : WebState

}
