/*
 * Stores recent searches through RecentSearchDao and fills each new search with the current facets
 * from FacetsDao before writing it. Every public method returns a cold flow that flowOn moves onto
 * the injected IO dispatcher, so DAO work starts only on collection and runs off the collector's
 * thread. Write methods emit a single true, or false when an exception is thrown. Loading emits
 * Success with mapped models, or Error. An insert trims stored rows, then queries for a match,
 * then writes the entity.
 */
package mx.com.caldalor.core.data.recentsearch

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mx.com.caldalor.core.data.mapper.toEntity
import mx.com.caldalor.core.data.mapper.toModel
import mx.com.caldalor.core.database.dao.FacetsDao
import mx.com.caldalor.core.database.dao.RecentSearchDao
import mx.com.caldalor.core.database.entity.RecentSearchEntity
import mx.com.caldalor.core.model.recentsearch.RecentSearch
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher

class RecentSearchRepositoryImpl @Inject constructor(
    private val recentSearchDao: RecentSearchDao,
    private val facetsDao: FacetsDao,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : RecentSearchRepository {

    // Once ten or more searches are stored, deletes every entry after the first ten.
    private fun validateLimit() {
        val recentSearchList = recentSearchDao.getRecentSearches()
        if (recentSearchList.size >= 10) {
            val idsToDelete = arrayListOf<Int>()
            // At exactly ten rows no index passes the check, so the delete receives an empty list.
            // Which rows count as the first ten follows the order that getRecentSearches returns.
            recentSearchList.forEachIndexed { index, recentSearchEntity ->
                if (index > 9) {
                    idsToDelete.add(recentSearchEntity.id)
                }
            }
            recentSearchDao.deleteRecentSearch(idsToDelete)
        }
    }

    override fun deleteRecentSearches() = flow {
        try {
            recentSearchDao.deleteAllRecentSearches()
            emit(true)
        } catch (ex: Exception) {
            emit(false)
        }
    }.flowOn(dispatcher)

    override fun deleteRecentSearchesByIds(ids: List<Int>) = flow {
        try {
            recentSearchDao.deleteRecentSearch(ids)
            emit(true)
        } catch (ex: Exception) {
            emit(false)
        }
    }.flowOn(dispatcher)

    override fun insertRecentSearch(recentSearch: RecentSearch) = flow {
        try {
            var salary = ""
            val facets = facetsDao.getSearchFacets()
            if (facets.isNotEmpty()) {
                // A list's toString gives "[a, b]", so removing the brackets stores "a, b". These
                // assignments change the caller's RecentSearch object itself.
                recentSearch.facets = facets.toString().replace("[", "").replace("]", "").trim()
                recentSearch.facetsCount = facets.size
            }
            val description = facetsDao.getFacetsDescription()
            if (description.isNotEmpty()) {
                var joinedDescriptions = ""
                for (facetDescription in description) {
                    joinedDescriptions += "$facetDescription*"
                }
                // Drops the trailing separator, so ["Salario", "Remoto"] becomes "Salario*Remoto*"
                // and then "Salario*Remoto". An empty list never reaches this line, so the length
                // never goes below zero.
                joinedDescriptions = joinedDescriptions.substring(0, joinedDescriptions.length - 1)
                recentSearch.facetsDescription = joinedDescriptions
                salary = recentSearch.facetsDescription!!.split("*")[0]
            }
            // With no descriptions, salary stays an empty string, which differs from "Salario", so
            // salaryDescription is set to the empty string.
            if (salary != "Salario") {
                recentSearch.salaryDescription = salary
            }
            validateLimit()
            // Null fields are passed as empty strings. The trimming above counted only rows stored
            // before this insert.
            recentSearchDao.getIfExistRecentSearchId(
                recentSearch.keyWord ?: "",
                recentSearch.location ?: "",
                recentSearch.placeId ?: "",
                recentSearch.latitude ?: "",
                recentSearch.longitude ?: "",
                recentSearch.ratio ?: "",
                recentSearch.facets ?: ""
            )
            recentSearchDao.insertRecentSearch(recentSearch.toEntity())
            emit(true)
        } catch (ex: Exception) {
            emit(false)
        }
    }.flowOn(dispatcher)

    override fun loadRecentSearches(): Flow<RecentSearchResult> = flow {
        try {
            // A failure in the DAO or in mapping becomes Error instead of an exception thrown to
            // the collector.
            val recentSearches = recentSearchDao.getRecentSearches().map(RecentSearchEntity::toModel)
            return@flow emit(RecentSearchResult.Success(recentSearches))
        } catch (ex: Exception) {
            return@flow emit(RecentSearchResult.Error)
        }
    }.flowOn(dispatcher)
}
