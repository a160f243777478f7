package mx.com.caldalor.core.data.favorite

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mx.com.caldalor.core.data.mapper.asDomain
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.database.preferences.FavoritesPreferences
import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.favorite.Favorite
import mx.com.caldalor.core.model.favorite.FavoriteJobAd
import mx.com.caldalor.core.model.favorite.FavoriteJobAdList
import mx.com.caldalor.core.model.favorite.FavoriteResult
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest

/**
 * Implementation of the [FavoriteRepository] interface for managing favorite job ad operations.
 * This class handles the retrieval, addition, and removal of favorite job listings, interacting
 * with both a local database via [FavoritesPreferences] and a remote API via [NetworkClient].
 *
 * @property localData Provides access to local user session data and tokens.
 * @property preferences Handles local storage and synchronization of favorite IDs.
 * @property network Manages HTTP communication with the service API.
 * @property dispatcher Dispatcher for executing coroutines (injected via a custom qualifier).
 */
class FavoriteJobsRepository(
    private val localData: LocalData,
    private val preferences: FavoritesPreferences,
    private val network: NetworkClient,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher,
) : FavoriteRepository {

    /**
     * Maps the raw list of [Favorite] network models to a list of domain [FavoriteJobAd] objects.
     * It performs data mapping and marks every mapped job ad as a favorite.
     *
     * @param favorites The list of favorite objects retrieved from the network.
     * @return A list of domain-level [FavoriteJobAd] objects.
     */
    private fun getFavoritesList(
        favorites: Collection<Favorite>?,
    ): List<FavoriteJobAd> = buildList {
        // A null collection yields an empty list. Every mapped job ad is flagged as favorite,
        // since the source is the favorites list.
        favorites?.forEach {
            val jobAd = it.jobAd.asDomain()
            jobAd.isFavorite = true
            add(FavoriteJobAd(false, it.active, jobAd))
        }
    }

    /**
     * Processes an error response from the API and converts it into a [FavoriteJobAdsResult.Error].
     *
     * @param response The response object containing the error details.
     * @return A [FavoriteJobAdsResult.Error] with the corresponding service error, or a default error if none exists.
     */
    private fun handleError(response: FavoriteResult): FavoriteJobAdsResult {
        // Only the first error is reported. A null or empty errors list, or a null first entry,
        // becomes a default ServiceError.
        return response.errors?.let {
            if (it.isNotEmpty()) {
                return FavoriteJobAdsResult.Error(it[0] ?: ServiceError())
            }
            return FavoriteJobAdsResult.Error(ServiceError())
        } ?: FavoriteJobAdsResult.Error(ServiceError())
    }

    /**
     * Adds a specific job ad to the user's favorites on the server and updates local storage.
     *
     * @param jobId The unique identifier of the job ad to be added.
     * @return A [Flow] emitting [FavoriteJobAdsResult.Inserted] on success or a [FavoriteJobAdsResult.Error] on failure.
     */
    override fun addFavorite(jobId: Int): Flow<FavoriteJobAdsResult> {
        // The flow is cold, so each collection repeats the request.
        return flow {
            val token = localData.getToken()
            val headers = mapOf("token" to token)

            // The job id goes as a string, giving a body like {"jobid":"123"}.
            val jobData = mapOf("jobid" to jobId.toString())
            val json = network.gson().toJson(jobData)

            val request = RequestDto(
                method = "POST",
                headers = headers,
                body = json,
                url = String.format("mys/v3/accounts/%s/favorites_jobs/", localData.getUserId())
            )
            // Any exception, including network failures, leaves local storage unchanged and emits
            // a default error.
            try {
                // execute() blocks the thread; flowOn(dispatcher) keeps that call off the
                // collector's thread.
                val response = network.client().newCall(getSignedRequest(request)).execute()
                when (response.code) {
                    // Both 201 and 200 count as a successful insert. The local set is updated only
                    // after the server accepts the change.
                    HttpURLConnection.HTTP_CREATED, HttpURLConnection.HTTP_OK -> {
                        response.close()
                        preferences.addFavorite(jobId.toLong())
                        emit(FavoriteJobAdsResult.Inserted)
                    }

                    // A 409 means the job is already a favorite on the server. It is stored
                    // locally the same way, but the flow emits JobAd(true) instead of Inserted so
                    // callers can tell the cases apart.
                    HttpURLConnection.HTTP_CONFLICT -> {
                        response.close()
                        preferences.addFavorite(jobId.toLong())
                        emit(FavoriteJobAdsResult.JobAd(true))
                    }

                    else -> {
                        // If the error body is missing or not valid JSON, the failure reaches the
                        // catch below and a default ServiceError is emitted.
                        val errorBody =
                            network.gson().fromJson(response.body?.string(), FavoriteResult::class.java)
                        emit(handleError(errorBody))
                    }
                }
            } catch (e: Exception) {
                emit(FavoriteJobAdsResult.Error(ServiceError()))
            }

        }.flowOn(dispatcher)
    }

    /**
     * Retrieves a paginated list of favorite job ads from the server and updates local storage.
     *
     * @param page The page number to retrieve.
     * @return A [Flow] emitting [FavoriteJobAdsResult.Success] with the list of job ads or a [FavoriteJobAdsResult.Error].
     */
    override fun getFavoriteList(page: Int): Flow<FavoriteJobAdsResult> {
        return flow {
            val pageNumber = page.toString()
            val token = localData.getToken()
            // The first page is requested without a page number
            val headers =
                mapOf("pagenumber" to pageNumber, "pagesize" to "20", "token" to token)
                    .let { if (page <= 1) it - "pagenumber" else it }

            val requestDto = RequestDto(
                method = "GET",
                headers = headers,
                body = "",
                url = String.format("mys/v3/accounts/%s/favorites_jobs/", localData.getUserId())
            )

            try {
                val response =
                    network.client().newCall(getSignedRequest(requestDto)).execute()
                // The body is parsed before the status check, so error responses are read with the
                // same model as successful ones.
                val favoriteResults =
                    network.gson().fromJson(response.body?.string(), FavoriteResult::class.java)
                if (!response.isSuccessful) {
                    emit(handleError(favoriteResults))
                    return@flow
                }

                // If the payload has no favoritesList, the result is an empty page with isLastPage
                // false and nextPage 0.
                val list = FavoriteJobAdList(
                    isLastPage = favoriteResults.favoritesList?.isLastPage ?: false,
                    nextPage = favoriteResults.favoritesList?.nextPage ?: 0,
                    favorites = getFavoritesList(favoriteResults.favoritesList?.favorites),
                )
                // Each fetched page is saved locally before it is emitted, so favorites seen while
                // paging are also marked locally.
                preferences.addFavoritesSR(list.favorites)
                emit(FavoriteJobAdsResult.Success(list))
            } catch (e: Exception) {
                emit(FavoriteJobAdsResult.Error(ServiceError()))
            }
        }.flowOn(dispatcher)
    }

    /**
     * Fetches the initial set of favorites from the server and inserts them into the local database.
     * Only executes if the local database is empty.
     *
     * @return A [Flow] emitting [FavoriteJobAdsResult.ListInserted] or a [FavoriteJobAdsResult.Error].
     */
    override fun getFavoritesAndInsert(): Flow<FavoriteJobAdsResult> {
        return flow {
            // A failed existence check counts as "no favorites" and triggers a server load. When
            // favorites already exist, an empty ListInserted means nothing new was inserted.
            val favoritesExist = preferences.existsFavorites().getOrNull() ?: false
            if (favoritesExist) {
                emit(FavoriteJobAdsResult.ListInserted(emptyList()))
                return@flow
            }

            val token = localData.getToken()
            // No pagenumber is sent, so only the first page of up to 50 favorites is loaded.
            val headers = mapOf("pagesize" to "50", "token" to token)

            val requestDto = RequestDto(
                method = "GET",
                headers = headers,
                body = "",
                url = String.format("mys/v3/accounts/%s/favorites_jobs/", localData.getUserId())
            )

            try {
                val response =
                    network.client().newCall(getSignedRequest(requestDto)).execute()
                if (response.isSuccessful) {
                    val favoritesResult =
                        network.gson().fromJson(response.body?.string(), FavoriteResult::class.java)
                    val favorites = getFavoritesList(favoritesResult.favoritesList?.favorites)
                    preferences.addAllFavorites(favorites)
                    emit(FavoriteJobAdsResult.ListInserted(favorites))
                } else {
                    // On an unsuccessful status no favorites are stored, but the local store is
                    // still initialized, the same as in the exception path.
                    response.close()
                    preferences.initFavorites()
                    emit(FavoriteJobAdsResult.Error(ServiceError()))
                }
            } catch (e: Exception) {
                preferences.initFavorites()
                emit(FavoriteJobAdsResult.Error(ServiceError()))
            }
        }.flowOn(dispatcher)

    }


    /**
     * Checks if a specific job ad is marked as a favorite, first verifying against
     * the local preference database and then querying the server if necessary.
     *
     * @param jobId The unique identifier of the job ad.
     * @return A [Flow] emitting [FavoriteJobAdsResult.JobAd] indicating favorite status.
     */
    override fun isFavorite(jobId: Int): Flow<FavoriteJobAdsResult> {
        return flow {
            // Without an active session the answer is always false, and neither local storage nor
            // the network is read.
            val isActiveSession = localData.isActiveSession()
            if(!isActiveSession) {
                emit(FavoriteJobAdsResult.JobAd(false))
                return@flow
            }

            // A local hit returns at once without a request. A local miss still asks the server,
            // because the local set may not hold every favorite; the initial load fetches just one
            // page of 50.
            val isFavorite = preferences.isFavorite(jobId.toLong()).getOrNull() ?: false
            if (isFavorite) {
                emit(FavoriteJobAdsResult.JobAd(true))
                return@flow
            }

            val token = localData.getToken()
            val headers = mapOf("jobid" to jobId.toString(), "token" to token)

            val request = RequestDto(
                method = "GET",
                headers = headers,
                body = "",
                url = String.format("mys/v3/accounts/%s/favorites_jobs/", localData.getUserId())
            )

            try {
                val response =
                    network.client().newCall(getSignedRequest(request)).execute()
                // Only a 200 response counts as a favorite. Any other status, or an exception,
                // yields false, and a positive answer is not written to local storage.
                response.close()
                emit(FavoriteJobAdsResult.JobAd(response.code == HttpURLConnection.HTTP_OK))
            } catch (e: Exception) {
                emit(FavoriteJobAdsResult.JobAd(false))
            }
        }.flowOn(dispatcher)
    }

    /**
     * Removes a single job ad from the user's favorites on the server and updates local storage.
     *
     * @param id The favorite ID to be removed.
     * @return A [Flow] emitting [FavoriteJobAdsResult.Deleted] or a [FavoriteJobAdsResult.Error].
     */
    override fun removeFavorite(id: Int): Flow<FavoriteJobAdsResult> {
        return flow {
            // The body has the form {"favjobid":["<id>"]}, the same shape removeFavorites uses for
            // several ids.
            val ids = JsonArray().apply { add(id.toString()) }
            val data = JsonObject().apply {
                add("favjobid", ids)
            }
            val token = localData.getToken()
            val headers = mapOf("token" to token)

            val requestDto = RequestDto(
                method = "DELETE",
                headers = headers,
                body = data.toString(),
                url = String.format("mys/v3/accounts/%s/favorites_jobs/", localData.getUserId())
            )

            try {
                val response =
                    network.client().newCall(getSignedRequest(requestDto)).execute()
                if (!response.isSuccessful) {
                    val errorBody =
                        network.gson().fromJson(response.body?.string(), FavoriteResult::class.java)
                    emit(handleError(errorBody))
                    return@flow
                }

                // The local entry is removed only after the server confirms. On any failure the
                // local set keeps the id.
                response.close()
                preferences.removeFavorite(id.toLong())
                emit(FavoriteJobAdsResult.Deleted)
            } catch (e: Exception) {
                emit(FavoriteJobAdsResult.Error(ServiceError()))
            }
        }.flowOn(dispatcher)
    }

    /**
     * Removes multiple job ads from the user's favorites on the server and updates local storage.
     *
     * @param ids An array of [FavoriteJobAd] objects to be removed.
     * @return A [Flow] emitting [FavoriteJobAdsResult.Deleted] or a [FavoriteJobAdsResult.Error].
     */
    override fun removeFavorites(ids: Array<FavoriteJobAd>): Flow<FavoriteJobAdsResult> {
        return flow {
            // The ids sent are each item's jobAd.id. An empty array sends {"favjobid":[]}.
            val idList = JsonArray().apply { ids.forEach {add(it.jobAd.id.toString())}}
            val data = JsonObject().apply {
                add("favjobid", idList)
            }
            val token = localData.getToken()
            val headers = mapOf("token" to token)

            val requestDto = RequestDto(
                method = "DELETE",
                headers = headers,
                body = data.toString(),
                url = String.format("mys/v3/accounts/%s/favorites_jobs/", localData.getUserId())
            )

            try {
                val response =
                    network.client().newCall(getSignedRequest(requestDto)).execute()
                if (!response.isSuccessful) {
                    val errorBody =
                        network.gson().fromJson(response.body?.string(), FavoriteResult::class.java)
                    emit(handleError(errorBody))
                    return@flow
                }

                // The local removal receives the same FavoriteJobAd items whose ids were sent, and
                // only after a successful response.
                response.close()
                preferences.removeMultipleFavorites(ids.toList())
                emit(FavoriteJobAdsResult.Deleted)
            } catch (e: Exception) {
                emit(FavoriteJobAdsResult.Error(ServiceError()))
            }
        }.flowOn(dispatcher)
    }


}
