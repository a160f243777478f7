/*
 * Drives a search box with suggestions by turning each query change into one suggestion request
 * whose outcome lands in a single state flow. A query of three or more characters cancels the
 * previous job and launches a coroutine that picks a source by the stored search type index.
 * Location, institution and job title suggestions come from repository flows that publish Loading,
 * then a result list or Error, while career suggestions filter the courses of a preset education
 * item. setTypeSearch and setInitialEducationData must run before typing, because the dispatch
 * reads their values when each search launches.
 */
package mx.com.caldalor.ui.component.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.resume.StateLookUpResult
import mx.com.caldalor.core.data.resume.UpdaterRepository
import mx.com.caldalor.core.data.suggest.EducationRepository
import mx.com.caldalor.core.data.suggest.EducationResult
import mx.com.caldalor.core.data.suggest.RolesRepository
import mx.com.caldalor.core.data.suggest.SuggestRolesResult
import mx.com.caldalor.core.model.suggest.EducationDataItem
import mx.com.caldalor.core.model.suggest.SuggestedItem

class SearchComponentViewModel (
    private val updaterRepository: UpdaterRepository,
    private val educationRepository: EducationRepository,
    private val rolesRepository: RolesRepository
) :
    ViewModel() {

        /**
         * Used only by career search; while it is null, career queries leave the state unchanged.
         */
        private var _educationItem: EducationDataItem? = null

        /**
         * A null value means nothing to show, and an empty query resets it to null.
         */
        private val _state = MutableStateFlow<SearchComponentState?>(null)
        val state: StateFlow<SearchComponentState?> = _state

        var query by mutableStateOf("")
            private set

        /**
         * Index into TypeSearch.entries, so it must stay within that range; it starts at the first
         * entry until setTypeSearch changes it.
         */
        private var _ordinalType by mutableIntStateOf(0)

        /**
         * Holds the latest suggestion coroutine so the next query can cancel it.
         */
        private var suggestJob: Job? = null


    /**
     * Matches are case-insensitive substrings of the first campus's courses, with the typed query
     * always placed first; for example, "ing" over "Engineering" and "Law" yields "ing",
     * "Engineering".
     */
    private fun getCareerSuggest(query: String){
        _educationItem?.let {
            Thread.sleep(100L)
            val currentList = it.campus?.firstOrNull()?.courses ?: listOf()
            val list = currentList.filter { course  -> course.name.contains(query, ignoreCase = true) }
            val newListCareers = listOf(mx.com.caldalor.core.model.suggest.CoursesItem(name = query)) + list
            _state.value = SearchComponentState.SuccessCareer(newListCareers)
        }
    }

    /**
     * NoFound yields only the query as an institution, and Success puts the query entry before the
     * returned list; any other result leaves the state at Loading.
     */
    private suspend fun getInstitutionSuggest(query: String){
        educationRepository.requestSuggestions(query, "20").onStart {
            _state.value = SearchComponentState.Loading
        }.catch {
            _state.value = SearchComponentState.Error
        }.collect{
            if(it == EducationResult.NoFound) {
                val insSuggest = EducationDataItem(name= query)
                _state.value = SearchComponentState.SuccessInstitution(
                    listOf(insSuggest)
                )
            }
            else if(it is EducationResult.Success){
                val newList = listOf(EducationDataItem(name = query)) + it.educations
                _state.value = SearchComponentState.SuccessInstitution(
                    newList
                )
            }
        }
    }

    /**
     * Follows the institution pattern, but an Error result also becomes the Error state.
     */
    private suspend fun getJobPosition(query: String){
        rolesRepository.requestSuggestions(query, "20").onStart {
            _state.value = SearchComponentState.Loading
        }.catch {
            _state.value = SearchComponentState.Error
        }.collect{
            if(it is SuggestRolesResult.Error)
                _state.value = SearchComponentState.Error
            else if(it == SuggestRolesResult.NoFound) {
                val customJob = SuggestedItem(role = query)
                _state.value = SearchComponentState.SuccessJobPosition(
                    listOf(customJob)
                )
            }
            else if(it is SuggestRolesResult.Success){
                val newList = listOf(SuggestedItem(role = query)) + it.suggests
                _state.value = SearchComponentState.SuccessJobPosition(
                    newList
                )
            }
        }
    }


    /**
     * Location lists get no entry built from the query, and NoSuggestion is shown as Error.
     */
    private suspend fun getLocationSuggest(query: String) {
        updaterRepository.searchLocationData(query, true)
            .onStart {
                _state.value = SearchComponentState.Loading
            }.catch {
                _state.value = SearchComponentState.Error
            }.collect{
                if(it is StateLookUpResult.SuccessSuggestionsList){
                    _state.value =
                        SearchComponentState.SuccessLocation(
                            it.suggestResultList
                        )
                }
                else if(it == StateLookUpResult.NoSuggestion){
                    _state.value = SearchComponentState.Error
                }
            }
    }

    /**
     * Returns the launched Job so onQueryChange can cancel it when the query changes.
     */
    private fun getSuggestList(query: String) =
        viewModelScope.launch {
            when(TypeSearch.entries[_ordinalType]){
                TypeSearch.LOCATION -> getLocationSuggest(query)
                TypeSearch.EDUCATION_PLACE  -> getInstitutionSuggest(query)
                TypeSearch.EDUCATION_CAREER -> getCareerSuggest(query)
                TypeSearch.JOB_TITLE -> getJobPosition(query)
                else -> Unit
            }

    }



    /**
     * For example, "ab" keeps whatever suggestions were shown, "abc" starts a search, and ""
     * clears the state.
     */
    fun onQueryChange(value: String){
        query = value
        if(value.length >= 3) {
            // Cancelling first stops an older search from overwriting the state after a newer one
            // has started.
            suggestJob?.cancel()
            suggestJob = getSuggestList(query)
        }
        else{
            if(value.isEmpty()){
                _state.value = null
            }
        }
    }

    fun setInitialEducationData(resultItem: EducationDataItem?) {
        _educationItem = resultItem
    }

    /**
     * Takes an ordinal of TypeSearch; the next launched search uses it.
     */
    fun setTypeSearch(ordinal: Int){
        _ordinalType = ordinal
    }

}
