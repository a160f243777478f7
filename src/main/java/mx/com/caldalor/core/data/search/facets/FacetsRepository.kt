package mx.com.caldalor.core.data.search.facets

import kotlinx.coroutines.flow.Flow

import mx.com.caldalor.core.model.search.FacetItem

/**
 * Repository for managing facets.
 */
interface FacetsRepository {

    /**
     * Cleans all existing facets and returns a flow string representing the result.
     *
     * @return A [Flow] that emits a [String] representing the result of the operation.
     */
    fun cleanAllFacets(): Flow<String>

    /**
     * Cleans a specific facet by its ID and returns a flow boolean indicating success.
     *
     * @param id The ID of the facet to clean.
     * @return A [Flow] that emits a [Boolean] indicating whether the operation was successful.
     */
    fun cleanFacetById(id: String): Flow<Boolean>

    /**
     * Retrieves all facets and returns a flow of [FacetResult].
     *
     * @return A [Flow] that emits a [FacetResult] representing the list of available facets or an error.
     */
    fun getAllFacets(): Flow<FacetResult>

    /**
     * Updates a specific facet and returns a flow of [FacetResult].
     *
     * @param facet The [FacetItem] to update.
     * @return A [Flow] that emits a [FacetResult] representing the result of the update operation.
     */
    fun updateFacet(facet: FacetItem): Flow<FacetResult>

    /**
     * Updates multiple facets based on a string representation and returns a flow of [FacetResult].
     *
     * @param facets A string representing the facets to update.
     * @param facetsDescription A string description of the facets.
     * @return A [Flow] that emits a [FacetResult] representing the result of the update operation.
     */
    fun updateFacetsByString(facets: String, facetsDescription: String): Flow<FacetResult>
}
