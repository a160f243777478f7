/*
 * Keeps the stored search facets in step with a fixed default set and turns their rows into facet
 * items or status values. Each public method builds a cold flow that runs its database work on the
 * injected IO dispatcher. The defaults and getOrder together tie each known facet id to a fixed
 * order from 1 to 6. Resets write the defaults back before new values are saved. Every failure is
 * caught and emitted as a fallback value instead of being thrown to the collector.
 */
package mx.com.caldalor.core.data.search.facets

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import mx.com.caldalor.core.database.dao.FacetsDao
import mx.com.caldalor.core.database.entity.FacetsEntity
import mx.com.caldalor.core.model.search.FacetItem
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher

class FacetsRepositoryImpl @Inject constructor(
    private val facetsDao: FacetsDao,
    @Dispatcher(applicationDispatcher = AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : FacetsRepository {

    /**
     * Seven default rows: the order values here match getOrder, and RATIO takes 0.
     */
    fun getEmptyFacets(): List<FacetsEntity> = listOf(
        FacetsEntity("RATIO", "", "", 0),
        FacetsEntity("SAL", "Salario", "", 1),
        FacetsEntity("TM", "Fecha", "", 2),
        FacetsEntity("CAT", "Categoría", "", 3),
        FacetsEntity("WM", "Presencial/Desde casa", "", 4),
        FacetsEntity("JT", "Tipo de Contratación", "", 5),
        FacetsEntity("EL", "Educación", "", 6)
    )

    /**
     * Unknown ids and RATIO both map to 0, which updateFacetsByString treats as "skip".
     */
    private fun getOrder(facetId: String) = when (facetId) {
        "SAL" -> 1
        "TM" -> 2
        "CAT" -> 3
        "WM" -> 4
        "JT" -> 5
        "EL" -> 6
        else -> 0
    }

    override fun cleanAllFacets(): Flow<String> = flow {
        try {
            // The old rows are turned into a string before the reset so the caller gets the state
            // from before the wipe.
            val previousFacets = facetsDao.getSearchFacets().toString()
            facetsDao.insertAll(getEmptyFacets())
            emit(previousFacets)
        } catch (error: Exception) {
            // A failure emits an empty string instead of the previous facets.
            emit("")
        }
    }.flowOn(dispatcher)

    override fun cleanFacetById(id: String): Flow<Boolean> = flow {
        try {
            // An id with no default row writes nothing, yet true is still emitted.
            getEmptyFacets().forEach {
                if (it.id == id) {
                    facetsDao.insert(it)
                }
            }
            emit(true)
        } catch (error: Exception) {
            emit(false)
        }
    }.flowOn(dispatcher)

    override fun getAllFacets(): Flow<FacetResult> = flow {
        try {
            facetsDao.getAllFacets().collect {
                // Fewer than six stored rows causes the full default set to be written; the list
                // from this pass is still mapped and emitted.
                if (it.size < 6) {
                    facetsDao.insertAll(getEmptyFacets())
                }
                val result = it.map { facet ->
                    FacetItem(
                        facet.id,
                        facet.description,
                        facet.value
                    )
                }.toMutableList()
                // Only an item equal to a RATIO entry with empty description and value is dropped.
                result.remove(FacetItem("RATIO", "", ""))
                emit(FacetResult.Loaded(result))
            }
        } catch (error: Exception) {
            emit(FacetResult.Error)
        }
    }.flowOn(dispatcher)

    override fun updateFacet(facet: FacetItem): Flow<FacetResult> = flow {
        try {
            facetsDao.insert(
                FacetsEntity(facet.id, facet.description, facet.value, getOrder(facet.id))
            )
            emit(FacetResult.Success)
        } catch (error: Exception) {
            emit(FacetResult.Error)
        }
    }.flowOn(dispatcher)

    override fun updateFacetsByString(
        facets: String,
        facetsDescription: String
    ): Flow<FacetResult> = flow {
        try {
            // The defaults are written first, so a failure later still leaves the facets reset.
            facetsDao.insertAll(getEmptyFacets())
            val facetsList = facets.split(",")
            val descriptions = facetsDescription.split("*")
            val facetsResult = mutableListOf<FacetsEntity>()
            facetsList.forEach {
                val facet = it.split("-")
                // Tokens are id-value pairs such as "SAL-10000"; ids with order 0 are skipped.
                if (getOrder(facet[0]) == 0) return@forEach
                // Order picks the description: with "Salario*Fecha*Categoría", CAT (order 3) gets
                // descriptions[2]. Too few descriptions throws, and Error is emitted.
                facetsResult.add(
                    FacetsEntity(
                        facet[0],
                        descriptions[getOrder(facet[0]) - 1],
                        it,
                        getOrder(facet[0])
                    )
                )
            }
            facetsDao.insertAll(facetsResult)
            emit(FacetResult.Success)
        } catch (error: Exception) {
            emit(FacetResult.Error)
        }
    }.flowOn(dispatcher)
}
