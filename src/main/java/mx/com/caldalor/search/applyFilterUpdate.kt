/*
 * Builds a facet item from the chosen facet type and element, sends it to the facets repository,
 * and lets the apply-filter collector handle each result.
 */
package mx.com.caldalor.search

import mx.com.caldalor.core.model.search.Element
import mx.com.caldalor.core.model.search.Facet
import mx.com.caldalor.core.model.search.FacetItem

suspend fun applyFilterUpdate(
    viewModel: SearchResultViewModel,
    facet: Facet,
    element: Element,
    abName: String,
    abDesc: String,
) {
    // This keeps the element's id, whereas cleaning a facet sends an empty id.
    val facetToUpdate =
        FacetItem(facet.type, element.value, element.id)
    viewModel
        .facetsRepository
        .updateFacet(facetToUpdate)
        .collect(
            SearchResultViewModelApplyFilterCollector(
                viewModel,
                facetToUpdate,
                abName,
                abDesc
            )
        )
}
