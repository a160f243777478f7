/*
 * Models the profession step's states as a closed set covering loaded categories or subcategories,
 * suggestions, loading, errors and resume updates, so a `when` over a ProfessionState can be
 * checked for exhaustiveness.
 */
package mx.com.caldalor.wizard

import mx.com.caldalor.core.model.categories.CategoriesItem
import mx.com.caldalor.core.model.categories.SubcategoriesItem
import mx.com.caldalor.core.model.suggest.ExpertiseArea
import mx.com.caldalor.core.model.suggest.SuggestedItem
import mx.com.caldalor.resume20.Resume

sealed class ProfessionState{
    data class CategoriesLoaded(val categories: List<CategoriesItem>): ProfessionState()
    data class SubCategoriesLoaded(val subCategories: List<SubcategoriesItem>): ProfessionState()
    data object Loading: ProfessionState()
    data object Error: ProfessionState()
    data class Success(
        val subCategoriesList: List<SubcategoriesItem>,
        val area: ExpertiseArea
    ): ProfessionState()
    data class RoleSuggest(val suggests: List<SuggestedItem>): ProfessionState()
    data class TitleSuggest(val list: List<ExpertiseArea>): ProfessionState()
    /**
     * Carries the same subcategories and area as Success plus an Int index, so a consumer tells
     * the two outcomes apart by type alone.
     */
    data class SuccessFromAddExpertise(
        val subCategoriesList: List<SubcategoriesItem>,
        val area: ExpertiseArea,
        val index: Int
    ) : ProfessionState()

    data class ResumeUpdated(val resume: Resume, val newExpertise: Boolean) :ProfessionState()
    /**
     * The message is nullable, so any consumer must supply fallback text for null.
     */
    data class ResumeError(val message: String?) :ProfessionState()
}
