/*
 * Describes what the search screen shows: Loading, Error, or a success list of one item kind. The
 * kinds are institutions, careers, job positions or locations, which are the types SearchComponent
 * casts a picked item to.
 */
package mx.com.caldalor.ui.component.search

import mx.com.caldalor.core.model.suggest.CoursesItem
import mx.com.caldalor.core.model.suggest.EducationDataItem
import mx.com.caldalor.core.model.suggest.SuggestedItem
import mx.com.caldalor.core.model.suggestions.LocationSuggestResult

sealed class SearchComponentState {
    data object Loading : SearchComponentState()

    data class SuccessInstitution(val list: List<EducationDataItem>) : SearchComponentState()

    data class SuccessCareer(val list: List<CoursesItem>) : SearchComponentState()

    data class SuccessJobPosition(val list: List<SuggestedItem>) : SearchComponentState()

    data class SuccessLocation(val list: List<LocationSuggestResult>) : SearchComponentState()

    /**
     * Like Loading, Error carries no data.
     */
    data object Error : SearchComponentState()
}
