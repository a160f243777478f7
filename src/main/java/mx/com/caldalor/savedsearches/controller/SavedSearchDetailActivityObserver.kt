/*
 * Collects the detail view model's UI state and routes each state to the activity. Category and
 * subcategory lists fill their spinners behind a hint item. Location results call
 * selectedLocation, and keyword suggestions go to onKeywordSuggest. Add, delete and error outcomes
 * go to onSuccess or onError, and other states are ignored.
 */
package mx.com.caldalor.savedsearches.controller

import mx.com.caldalor.R
import mx.com.caldalor.component.CustomCategorySpinnerAdapter
import mx.com.caldalor.component.CustomSubcategorySpinnerAdapter
import mx.com.caldalor.core.model.categories.CategoriesItem
import mx.com.caldalor.core.model.categories.SubcategoriesItem
import mx.com.caldalor.savedsearch.SavedSearchDetailState

/**
 * collect does not return while the flow keeps emitting, so code after this call in the same
 * coroutine waits.
 */
internal suspend fun SavedSearchDetailActivity.observeUiState(){
    viewModel.uiState.collect { state ->
        when (state) {
            is SavedSearchDetailState.SuccessCategories -> {
                if (state.categoriesList.isNotEmpty()) {
                    val list = state.categoriesList.toMutableList()
                    val categoryHint = getString(R.string.all_categories)
                    // The hint item at position 0 shifts every real category down by one; an empty
                    // list from the state leaves the spinner untouched.
                    list.add(0, CategoriesItem(categoryHint, ""))
                    val adapter = CustomCategorySpinnerAdapter(this, list)
                    val categoryItemSelectedListener = categoriesListener(getData())
                    binding.spinnerCategoriaABE.adapter = adapter
                    // Preselects the saved search's category by matching its id; state.data must
                    // be non-null here or the !! throws.
                    binding.spinnerCategoriaABE.setSelection(adapter.getItemPosition((state.data!!.categoryId.toString())))
                    binding.spinnerCategoriaABE.onItemSelectedListener = categoryItemSelectedListener
                }
            }
            is SavedSearchDetailState.SuccessSubCategories -> {
                if (state.subCategoriesList.isNotEmpty()) {
                    val list = state.subCategoriesList.toMutableList()
                    val subCategoryHint = getString(R.string.all_subcategories)
                    // Same hint-at-position-0 layout as the categories, built with the subcategory
                    // item's three fields.
                    list.add(0, SubcategoriesItem("", subCategoryHint, ""))
                    val adapter = CustomSubcategorySpinnerAdapter(this, list)
                    binding.spinnerSubcategoriaABE.adapter = adapter
                    binding.spinnerSubcategoriaABE.onItemSelectedListener = newItemSelectedListener(binding.tvAgentSubCategoryABE)
                    binding.spinnerSubcategoriaABE.setSelection(adapter.getItemPosition((state.data!!.subcategoryId.toString())))
                }
            }
            is SavedSearchDetailState.LocationSuggestions -> {
                onLocationSuggest(state.suggests)
            }
            is SavedSearchDetailState.LocationError -> {
                // On failure the location keeps its own id and description, with "--" standing in
                // for the compatibility locations.
                selectedLocation(
                    state.location.id,
                    "--",
                    state.location.description
                )
            }
            is SavedSearchDetailState.LocationSuccess -> {
                // Only the first resolved location is used, so an empty locations list would throw
                // an index error.
                selectedLocation(
                    state.locations[0].id,
                    state.locations[0].compatibility.locations,
                    state.location.description
                )
            }
            is SavedSearchDetailState.KeywordSuggestion -> {
                onKeywordSuggest(state.suggests)
            }
            is SavedSearchDetailState.Added -> {
                // true marks an add and false a delete, so onSuccess can tell the two outcomes
                // apart.
                onSuccess(true)
            }
            is SavedSearchDetailState.Deleted -> {
                onSuccess(false)
            }
            is SavedSearchDetailState.SearchError -> {
                onError(state.code, state.msg)
            }

            else -> {}
        }
    }
}
