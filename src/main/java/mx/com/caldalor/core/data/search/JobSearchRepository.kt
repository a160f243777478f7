/*
 * Fetches one page of job ads for a search from the remote jobs endpoint and reports the outcome
 * as a SearchResult flow. getJobAds builds the query from the Search's own parameters, the stored
 * facet filters and the local session and user ids. It sends a signed GET through the shared
 * network client, parses the body with that client's Gson, and maps the HTTP status to Success,
 * Sunset or Error. adList merges premium and regular ads, any Exception along the way becomes a
 * generic Error, and the blocking call runs on the injected IO dispatcher.
 */
package mx.com.caldalor.core.data.search

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import mx.com.caldalor.core.data.mapper.asDomain
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.database.dao.FacetsDao
import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.core.model.search.Search
import mx.com.caldalor.core.model.search.SearchResponse
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest
import mx.com.caldalor.core.network.sources.Parameters

class JobSearchRepository @Inject constructor(
    private val localData: LocalData,
    private val facetsDao: FacetsDao,
    private val network: NetworkClient,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher,
) :
    SearchRepository {

    override fun getJobAds(
        search: Search,
        page: Int,
    ): Flow<SearchResult> = flow {
        // Turns the stored facet list into a comma-separated filter value
        val facets = facetsDao.getSearchFacets()
            .toString()
            .replace("[", "")
            .replace("]", "")
            .replace(" ", "")

        // Values put here override same-named keys from toMap, and the finished map is sorted by
        // key before being handed to the signed request as its query.
        val searchMap = search.toMap(page.toString())
            .toMutableMap()
            .apply {
                put("f", "true")

                // An empty facet list leaves filtros out entirely rather than sending an empty
                // filter; the replacements above also strip every space, including any inside a
                // facet value.
                if (facets.isNotEmpty()) {
                    put("filtros", facets)
                }

                // sessionid is sent on every request, while userid is added only when a user id is
                // stored, so searches without one omit the key.
                put("sessionid", localData.getAndroidId())

                val userId = localData.getUserId()
                if (userId.isNotEmpty()) {
                    put("userid", userId)
                }
                put("utm_origin", Parameters.UTM_ANDROID)
                put("utm_channel", Parameters.UTM_SERP)

            }.toSortedMap()

            // with(network) exposes client() and gson(); execute() blocks the calling thread,
            // which is why the whole flow is shifted onto the dispatcher by flowOn.
            with(network) {
                val result = client().newCall(
                    RequestDto(
                        method = "GET",
                        path = "jobs/v1_1/job/",
                        query = searchMap,
                    ).getSignedRequest(),
                ).execute()

                // Peeking buffers the whole body in memory before the response is closed.
                val body = result.use { it.peekBody(Long.MAX_VALUE).string() }
                // The body is parsed before the status is checked, so error statuses read their
                // errors and summary from the same JSON; a parse failure throws and ends in the
                // generic Error from catch.
                val response = gson().fromJson(body, SearchResponse::class.java)

                // 200 yields Success, 403 yields Sunset, 404 yields an Error carrying the first
                // service error and the summary, and any other code yields an Error with a default
                // ServiceError.
                when (result.code) {
                    Companion.SUCCESS -> {
                        if (result.isSuccessful) {
                            val jobAds = adList(page, response)

                            val summary = response.response?.summary

                            val facetsList = response.response?.facets
                            emit(
                                SearchResult
                                    .Success(jobAds, summary, facetsList),
                            )
                        } else {
                            val error = response.errors?.get(0)!!
                            // A service error code of 403-1 is reported as Sunset, the same
                            // outcome as an HTTP 403.
                            if (error.code == NO_TOKEN_SUNSET) {
                                emit(SearchResult.Sunset)
                            } else {
                                emit(
                                    SearchResult.Error(
                                        response.errors?.firstOrNull() ?: ServiceError(),
                                        response.summary,
                                    ),
                                )
                            }
                        }
                    }

                    Companion.NO_TOKEN_CODE ->
                        emit(SearchResult.Sunset)

                    Companion.NOT_FOUND_CODE ->
                        emit(
                            SearchResult.Error(
                                response.errors?.firstOrNull() ?: ServiceError(),
                                response.summary,
                            ),
                        )

                    else ->
                        emit(SearchResult.Error(ServiceError()))
                }
            }
    }.catch { e ->
        if (e !is Exception) throw e
        // Only Exceptions become a generic Error; other Throwables are rethrown. This catch sits
        // upstream of flowOn, so it also covers network and parsing failures raised on the IO
        // dispatcher.
        emit(SearchResult.Error(ServiceError()))
    }.flowOn(dispatcher)

    /**
     * On page 1 premium ads come first, followed by regular ads, while later pages hold regular
     * ads only. For example, page 1 with 2 premium and 30 regular ads yields 32 items, and page 2
     * with 30 regular ads yields 30. Missing lists contribute nothing.
     */
    private fun adList(page: Int, result: SearchResponse): List<JobAd> {
        var list = emptyList<JobAd>()
        if (page == 1 && result.response?.jobPremiumList?.isNotEmpty() == true) {
            result.response?.jobPremiumList?.forEach { ad ->
                list = list + ad.asDomain()
            }
        }

        result.response?.jobList?.forEach { ad ->
            list = list + ad.asDomain()
        }
        return list
    }

    companion object {
        const val SUCCESS = 200
        const val NO_TOKEN_CODE = 403
        const val NOT_FOUND_CODE = 404
        /**
         * Evaluates to "403-1", the service error code that getJobAds compares against.
         */
        const val NO_TOKEN_SUNSET = "$NO_TOKEN_CODE-1"
    }
}
