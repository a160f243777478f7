/*
 * States of the selector screen: Loading, then one Populate variant per selector kind, each
 * carrying the list to show.
 */
package mx.com.caldalor.ui.component.selector

import mx.com.caldalor.core.model.categories.CategoriesItem
import mx.com.caldalor.core.model.categories.SubcategoriesItem
import mx.com.caldalor.core.model.lookup.EducationLevelItem

sealed class SelectorComponentState {

    data object Loading : SelectorComponentState()

    data class PopulateEducationList(val list: List<EducationLevelItem>) : SelectorComponentState()

    data class PopulateSpecialtyWorkList(val list: List<CategoriesItem>) : SelectorComponentState()

    data class PopulateSpecialtyAreaList(val list: List<SubcategoriesItem>) : SelectorComponentState()
}
