/*
 * Lists the resume view's states as a sealed hierarchy, so a when over ResumeState can cover every
 * case without an else branch; object states carry no data.
 */
package mx.com.caldalor.resume

import mx.com.caldalor.core.model.categories.SubcategoriesItem
import mx.com.caldalor.core.model.suggest.ExpertiseArea
import mx.com.caldalor.resume20.Resume

/**
 * The states that the resume view can be
 */
sealed class ResumeState {
    data object Error : ResumeState()
    data object Loading : ResumeState()
    data object Nonce : ResumeState()
    data object Sunset : ResumeState()
    data object ConfirmEmailError : ResumeState()
    data object ConfirmEmailSent : ResumeState()
    data object ResumeLoadedError : ResumeState()
    data object ResumeUpdatedError : ResumeState()
    data class ResumeLoaded(val resume: Resume) : ResumeState()
    data class ResumeUpdated(val resume: Resume) : ResumeState()
    /**
     * Success carries list data, not a resume: the subcategories plus a mutable ArrayList of
     * expertise areas.
     */
    data class Success(val subCategoriesList: List<SubcategoriesItem>, val areaList: ArrayList<ExpertiseArea>) :
        ResumeState()
}
