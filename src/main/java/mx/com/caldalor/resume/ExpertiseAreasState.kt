/*
 * Outcomes of loading categories and subcategories and of updating a Resume. Each success carries
 * its data, and errors from the resume update are kept apart from other errors.
 */
package mx.com.caldalor.resume

import mx.com.caldalor.core.model.categories.CategoriesItem
import mx.com.caldalor.core.model.categories.SubcategoriesItem
import mx.com.caldalor.resume20.Resume

/**
 * Being sealed, a when over these states can be exhaustive without an else branch.
 */
sealed class ExpertiseAreasState {

    data object Loading: ExpertiseAreasState()

    data class SuccessCategories(val categoriesList: List<CategoriesItem>) : ExpertiseAreasState()

    data class SuccessSubCategories(val subCategoriesList: List<SubcategoriesItem>) : ExpertiseAreasState()

    data class ResumeUpdated(val resume: Resume) : ExpertiseAreasState()

    data object ResumeUpdatedError : ExpertiseAreasState()

    data object Error: ExpertiseAreasState()

}
