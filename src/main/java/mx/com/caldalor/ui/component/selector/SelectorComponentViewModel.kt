/*
 * Loads one of three selectable lists into a single nullable state flow. The list is chosen by a
 * type ordinal and, for specialty areas, by an optional id. Callers set these with setTypeSearch
 * and setId, then call updateList, which launches a coroutine that collects the matching
 * repository flow. Each loader emits Loading when collection starts. It then emits a populated
 * state on success, or null on an error result or an empty list.
 */
package mx.com.caldalor.ui.component.selector

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.catalogs.AcademicLevelRepository
import mx.com.caldalor.core.data.categories.CategoriesRepository
import mx.com.caldalor.core.data.categories.CategoriesResult
import mx.com.caldalor.core.data.categories.SubCategoriesResult
import mx.com.caldalor.core.model.lookup.EducationLevelItem

class SelectorComponentViewModel(
    private val categoriesRepository: CategoriesRepository,
    private val academicLevelRepository: AcademicLevelRepository,
) : ViewModel() {

    /**
     * Null means there is no list to show. It is the initial value and also the outcome of an
     * error or empty response.
     */
    private val _state = MutableStateFlow<SelectorComponentState?>(null)
    val state: StateFlow<SelectorComponentState?> = _state

    /**
     * Index into TypeSelector.entries, so it must stay within that range because updateList
     * indexes the entries with it directly. The default 0 selects the first entry.
     */
    private var _ordinalType by mutableIntStateOf(0)
    /**
     * An empty id loads every subcategory, while a non-empty one loads only those for that id.
     */
    private var _id = ""

    /**
     * Each call starts a separate collection in viewModelScope, and nothing here cancels an
     * earlier one. The type and id are read when the coroutine runs.
     */
    fun updateList() = viewModelScope.launch {
        // Any entry other than these three falls to the else branch and leaves the state
        // untouched.
        when (TypeSelector.entries[_ordinalType]) {
            TypeSelector.EDUCATION_LEVEL -> getEducationLevelList()
            TypeSelector.SPECIALTY_WORK -> getCategoriesList()
            TypeSelector.SPECIALTY_AREA -> getSubCategoriesList()
            else -> {}
        }
    }

    private suspend fun getCategoriesList() {
        categoriesRepository.getCategories()
            .onStart {
                // Loading is published as collection begins, before the repository emits anything.
                _state.value = SelectorComponentState.Loading
            }
            .collect { response ->
                when (response) {
                    // An error clears the state back to null, the same as the initial value.
                    CategoriesResult.Error -> {
                        _state.value = null
                    }
                    is CategoriesResult.SuccessList -> {
                        _state.value =
                            SelectorComponentState.PopulateSpecialtyWorkList(
                                list = response.categoriesList
                            )
                    }
                    else -> {}
                }
            }
    }

    private suspend fun getEducationLevelList() {
        academicLevelRepository.getAcademicLevelCV()
            .onStart {
                _state.value = SelectorComponentState.Loading
            }
            .collect {
                // An empty catalog is treated like an error and yields null rather than an empty
                // populated list.
                if (it.isEmpty()) {
                    _state.value = null
                } else {
                    // Each academic level is mapped to an EducationLevelItem that keeps only its
                    // id and description.
                    _state.value =
                        SelectorComponentState.PopulateEducationList(
                            list = it.map { academicLevel ->
                                EducationLevelItem(
                                    id = academicLevel.id,
                                    description = academicLevel.description
                                )
                            }
                        )
                }
            }
    }

    private suspend fun getSubCategoriesList() {
        // Calling setId("") after setId("5") switches back to the unfiltered subcategory list on
        // the next updateList.
        if (_id.isEmpty()) {
            categoriesRepository.getSubCategories()
                .onStart {
                    _state.value = SelectorComponentState.Loading
                }
                .collect { response ->
                    when (response) {
                        SubCategoriesResult.Error -> {
                            _state.value = null
                        }
                        is SubCategoriesResult.SuccessList -> {
                            _state.value =
                                SelectorComponentState.PopulateSpecialtyAreaList(
                                    list = response.subCategoriesList
                                )
                        }
                        else -> {}
                    }
                }
        } else {
            categoriesRepository.getSubCategoriesById(_id)
                .onStart {
                    _state.value = SelectorComponentState.Loading
                }
                .collect { response ->
                    when (response) {
                        SubCategoriesResult.Error -> {
                            _state.value = null
                        }
                        is SubCategoriesResult.SuccessList -> {
                            _state.value =
                                SelectorComponentState.PopulateSpecialtyAreaList(
                                    list = response.subCategoriesList
                                )
                        }
                        else -> {}
                    }
                }
        }
    }

    fun setId(id: String) {
        _id = id
    }

    /**
     * Takes a TypeSelector ordinal, and it only takes effect on the next updateList call.
     */
    fun setTypeSearch(ordinal: Int) {
        _ordinalType = ordinal
    }
}
