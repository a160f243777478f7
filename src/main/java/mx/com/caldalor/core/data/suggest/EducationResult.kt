/*
 * The outcome of an education suggestion request: either nothing found or a list of education
 * items.
 */
package mx.com.caldalor.core.data.suggest

import mx.com.caldalor.core.model.suggest.EducationDataItem

sealed class EducationResult {
    data object NoFound : EducationResult()
    data class Success(val educations: List<EducationDataItem>) : EducationResult()
}
