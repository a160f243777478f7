/*
 * Sends a facet update built from the facet's description and an empty id. The new value goes to
 * the collector, which sets it only after a successful update.
 */
package mx.com.caldalor.search

import mx.com.caldalor.core.model.search.Facet
import mx.com.caldalor.core.model.search.FacetItem

suspend fun cleanFacetUpdate(
    viewModel: SearchResultViewModel,
    facet: Facet,
    newValue: String,
    abName: String,
    abDesc: String,
) {
    val facetToUpdate = FacetItem(facet.type, facet.description, "")

    viewModel
        .facetsRepository
        .updateFacet(facetToUpdate)
        .collect(SearchResultViewModelCleanFacetCollector(facetToUpdate, newValue, viewModel, abName, abDesc))
}
