package mx.com.caldalor.core.data.search.facets

import mx.com.caldalor.core.model.search.FacetItem

/**
 * Sealed interface representing the result of facet operations.
 */
sealed interface FacetResult {
    /**
     * Represents a loaded list of facets.
     *
     * @property facets The list of [FacetItem] objects.
     */
    data class Loaded(val facets: List<FacetItem>) : FacetResult

    /**
     * Indicates that the facet operation was successful.
     */
    data object Success : FacetResult

    /**
     * Indicates that an error occurred during the facet operation.
     */
    data object Error : FacetResult
}
