/*
 * Wraps the saved-search and job-alert HTTP calls behind a repository, building a RequestDto for
 * each operation, signing it with getSignedRequest and running it synchronously on the
 * NetworkClient's OkHttp client. The public operations return cold Flows moved onto the injected
 * IO dispatcher, and each emits either a Boolean or a SavedSearchResult built from the response
 * body or its first server error. saveSearch chains the internal helpers: createJobAlert turns the
 * person's alert into an updater string, that string is posted with the stored token, and only on
 * success deleteNotify removes the alert record. The token from LocalData and the network client
 * are the only shared collaborators.
 */
package mx.com.caldalor.core.data.savedsearch

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.error.ErrorDetail
import mx.com.caldalor.core.model.error.ServerResponse
import mx.com.caldalor.core.model.savedsearch.ResponseAlert
import mx.com.caldalor.core.model.savedsearch.ResponseSavedSearch
import mx.com.caldalor.core.model.savedsearch.SavedSearch
import mx.com.caldalor.core.model.savedsearch.SavedSearchResult
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest
import mx.com.caldalor.core.network.utils.Print
import okhttp3.Response
import java.util.TreeMap

/**
 * Repository implementation for the "Saved Searches" functionality
 */
class SavedSearchRepositoryImpl(
    private val localData: LocalData,
    private val network: NetworkClient,
    @Dispatcher(applicationDispatcher = AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : SavedSearchRepository {

    /**
     * Holds the log tag used by deleteNotify's success and failure messages.
     */
    companion object {
        private const val TAG = "SavedSearchRepositoryImpl"
    }

    /**
     * Blocking GET by login id that returns SavedSearch.toUpdater() built from the alert item, or
     * "" when the status fails, the body has no "Item" text, or the JSON is malformed. saveSearch
     * treats "" as nothing to save.
     */
    internal fun createJobAlert(loginId: String): String {

        val dto = RequestDto(
            method = "GET",
            query = mapOf("id" to loginId),
            url = "https://notifications-api.example/prod/person"
        )

        // execute blocks the current thread, and an IOException from it is not caught here, so it
        // reaches the caller.
        val response = network.client().newCall(getSignedRequest(dto)).execute()

        //Validate status code and that the body contains an item.
        if (validateResponse(response)) {
            try {
                // body!! holds because validateResponse already checked for a body, and only
                // peeked it, so the full body is still readable here.
                val alert = network.gson().fromJson(response.body!!.string(), ResponseAlert::class.java)

                with(SavedSearch()) {
                    // Salary is the only optional field; when it is absent, minSalary keeps the
                    // SavedSearch default.
                    alert.item.salary?.let { minSalary = it.s }
                    locationId = alert.item.locationId.n
                    keyword = alert.item.keyword.s

                    // Returning from inside with leaves createJobAlert directly, skipping the
                    // empty-result path below.
                    return toUpdater()
                }
            } catch (e: JsonSyntaxException) {
                // Malformed alert: fall through to the empty result
            }
        }

        // Reached only for an invalid response or a parse failure.
        response.close()
        return ""
    }

    /**
     * Switches to the IO dispatcher and sends a DELETE keyed by the login id; the outcome is only
     * logged, so a non-2xx status is neither returned nor thrown.
     */
    internal suspend fun deleteNotify(loginId: String) {
        withContext(dispatcher) {
            val query = TreeMap<String, Any>().apply {
                put("delete", loginId)
            }

            val headers = TreeMap<String, String>().apply {
                put("Content-Type", "application/json")
            }

            val dto = RequestDto(
                method = "DELETE",
                query = query,
                url = "https://notifications-api.example/prod/person",
                headers = headers
            )

            val response = network.client().newCall(getSignedRequest(dto)).execute()
            // The status code lives on the Response object, so checking isSuccessful after close
            // still works; the body is never needed.
            response.close()

            if (response.isSuccessful) {
                Print.d(TAG, "deleteNotify: success")
            } else {
                Print.d(TAG, "deleteNotify: failed")
            }
        }
    }

    /**
     * peekBody(Long.MAX_VALUE) buffers the whole body in memory. The check is a case-sensitive
     * substring match, so a body containing "Items" also passes.
     */
    private fun validateResponse(response: Response): Boolean {
        //Validate status code and that the body contains an item.
        // The body is peeked so it can still be read by the caller.
        if (response.isSuccessful && response.body != null && response.peekBody(Long.MAX_VALUE).string().contains("Item")) {
            return true
        }
        return false
    }

    /**
     * An empty alert emits false without any network call; otherwise the alert is POSTed with the
     * token as a query parameter. Exactly one value is emitted.
     */
    override fun addAlertSearch(alert: String): Flow<Boolean> = flow {

        if(alert.isNotEmpty()) {

            val token = localData.getToken()
            val query = mapOf("token" to token)

            val dto = RequestDto(
                method = "POST",
                query = query,
                body = alert,
                url = "mys/v2_0/job_seeker_agent/"
            )
            val response = network.client().newCall(getSignedRequest(dto)).execute()
            response.close()
            when {
                response.isSuccessful -> emit(true)
                else -> emit(false)
            }
        } else emit(false)
    }.flowOn(dispatcher)

    /**
     * Sends a DELETE with searchId as the path. Success carries an empty list plus the raw body;
     * failure carries the first server error, or a default ErrorDetail when errors is null.
     */
    override fun deleteSearch(searchId: String): Flow<SavedSearchResult> = flow{

        try {
            val query = TreeMap<String, Any>().apply {
                put("token", localData.getToken())
            }

            val dto = RequestDto(
                method = "DELETE",
                query = query,
                url = "mys/v2_0/job_seeker_agent/",
                path = searchId
            )

            // use closes the response even when parsing or emit throws.
            network.client().newCall(getSignedRequest(dto)).execute().use { response ->
                if (response.isSuccessful) {
                    emit(SavedSearchResult.Success(emptyList(), response.body?.string() ?: ""))
                } else {
                    // An empty error body makes Gson return null, and an empty errors list makes
                    // get(0) throw; both end in the catch below as a default error.
                    val result = Gson().fromJson(
                        response.body?.string() ?: "",
                        ServerResponse::class.java
                    )
                    emit(SavedSearchResult.Error(result.errors?.get(0) ?: ErrorDetail()))
                }
            }
        } catch (e: Exception) {
            emit(SavedSearchResult.Error(errors = ErrorDetail()))
        }
    }.flowOn(dispatcher)

    /**
     * Only the token query and the URL are set, so the HTTP method comes from RequestDto's
     * default.
     */
    override fun loadSavedSearch() : Flow<SavedSearchResult> = flow{

        try {
            val query = TreeMap<String, Any>().apply {
                put("token", localData.getToken())
            }

            val dto = RequestDto(
                query = query,
                url = "mys/v2_0/job_seeker_agent/"
            )

            network.client().newCall(getSignedRequest(dto)).execute().use { response ->
                if (response.isSuccessful) {
                    // The one-shot body is read once into result, so the same string can be both
                    // parsed and passed on as raw JSON.
                    val result = response.body?.string() ?: ""
                    val allSearch = network.gson()
                        .fromJson(result, ResponseSavedSearch::class.java)
                    emit(SavedSearchResult.Success(allSearch.response.list, result))
                } else {
                    val resp = Gson().fromJson(
                        response.body?.string() ?: "",
                        ServerResponse::class.java
                    )
                    emit(SavedSearchResult.Error(resp.errors?.get(0) ?: ErrorDetail()))
                }
            }
        } catch (e: Exception) {
            emit(SavedSearchResult.Error(errors = ErrorDetail()))
        }
    }.flowOn(dispatcher)

    /**
     * Each empty input or failed step emits false. deleteNotify runs before true is emitted, so
     * collectors see true only after the delete attempt, whatever that attempt's outcome.
     */
    override fun saveSearch(loginId: String): Flow<Boolean> = flow {

        if(loginId.isNotEmpty()) {
            val alert = createJobAlert(loginId)

            if (alert.isNotEmpty()) {

                val token = localData.getToken()
                val query = mapOf("token" to token)

                val dto = RequestDto(
                    method = "POST",
                    query = query,
                    body = alert,
                    url = "mys/v2_0/job_seeker_agent/"
                )
                val response = network.client().newCall(getSignedRequest(dto)).execute()
                response.close()
                when {
                    response.isSuccessful -> {
                        deleteNotify(loginId)
                        emit(true)
                    }
                    else -> emit(false)
                }
            } else emit(false)
        } else  emit(false)
    }.flowOn(dispatcher)

    /**
     * POSTs the search body as-is, with no token query, and emits whether the status was
     * successful.
     */
    override fun saveSearchWizard(search: String): Flow<Boolean> = flow{

        val dto = RequestDto(
            method = "POST",
            body = search,
            url = "https://notifications-api.example/prod/person"
        )

        val response = network.client().newCall(getSignedRequest(dto)).execute()
        response.close()
        if (response.isSuccessful) {
            emit(true)
        } else {
            emit(false)
        }
    }.flowOn(dispatcher)

    /**
     * POSTs the updater to the searchId path and maps the response exactly as deleteSearch does.
     */
    override fun setSearch(searchId: String, updater: String): Flow<SavedSearchResult> = flow {
        try {
            val query = TreeMap<String, Any>().apply {
                put("token", localData.getToken())
            }

            val dto = RequestDto(
                method = "POST",
                query = query,
                body = updater,
                url = "mys/v2_0/job_seeker_agent/",
                path = searchId
            )
            network.client().newCall(getSignedRequest(dto)).execute().use { response ->
                if (response.isSuccessful) {
                    emit(SavedSearchResult.Success(emptyList(), response.body?.string() ?: ""))
                } else {
                    val result = Gson().fromJson(
                        response.body?.string() ?: "",
                        ServerResponse::class.java
                    )
                    emit(SavedSearchResult.Error(result.errors?.get(0) ?: ErrorDetail()))
                }
            }
        } catch (e: Exception) {
            emit(SavedSearchResult.Error(errors = ErrorDetail()))
        }
    }.flowOn(dispatcher)
}
