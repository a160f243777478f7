/*
 * Lists the states one screen flow can hold: loading, error, reset, and two success forms that
 * carry a nullable Resume or nullable ResumeData.
 */
package mx.com.caldalor.cveverywhere

import mx.com.caldalor.core.model.resume.Resume
import mx.com.caldalor.core.model.resume.ResumeData

sealed class CVEveryWhereState {

    data object Error : CVEveryWhereState()

    data class ResumeSuccess(
        val response: Resume?,
    ) : CVEveryWhereState()

    data object Loading : CVEveryWhereState()

    data object Reset : CVEveryWhereState()

    data class SuccessSections(
        val response: ResumeData?,
    ) : CVEveryWhereState()
}
