/*
 * Sends signed OkHttp requests to the resume and location-suggestion backend and turns each reply
 * into a sealed result that a cold Flow emits. Each method builds a RequestDto from values read
 * out of LocalData, such as the token, resume id, android id and user id. It signs the request,
 * executes it synchronously and parses the body with the NetworkClient's Gson. It then emits a
 * success variant, the first server error, or a default ServiceError. Exceptions inside the try
 * blocks become result values, not thrown errors. Every flow is moved onto the injected IO
 * dispatcher with flowOn, so the blocking call runs off the collector's context.
 */
package mx.com.caldalor.core.data.resume

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mx.com.caldalor.core.data.mapper.asDomain
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.resume.Resume
import mx.com.caldalor.core.model.resume.ResumeUpdaterResponse
import mx.com.caldalor.core.model.suggestions.LocationSuggest
import mx.com.caldalor.core.model.suggestions.LocationSuggestResponse
import mx.com.caldalor.core.model.suggestions.LocationSuggestResult
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest

/**
 * Holds no mutable state of its own; localData and network are internal, so code in the same
 * module can reach them.
 */
class ResumeUpdaterRepository(
    internal val localData: LocalData,
    internal val network: NetworkClient,
    @Dispatcher(applicationDispatcher = AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : UpdaterRepository {

    /**
     * Asks the NetworkClient for its Gson on every access; nothing is cached here.
     */
    override val gson: Gson
        get() = network.gson()

    override fun getPostalCodeData(postalCode: String): Flow<StateLookUpResult> = flow {
        // Passes this FlowCollector to getPostalCodeDataFlow, which does the emitting; flowOn
        // still applies because the call runs inside the flow builder.
        getPostalCodeDataFlow(postalCode, this)
    }.flowOn(dispatcher)

    // Groups the suggestions into states and cities, each list preceded by a header entry
    private fun handleSearchSuggestions(suggestions: List<LocationSuggest>): StateLookUpResult {
        // States always come before cities, and entries of any other type are dropped. For input
        // [CI Monterrey, ST Nuevo León, CI Guadalupe] the result is [HE ESTADOS, Nuevo León, HE
        // CIUDADES, Monterrey, Guadalupe].
        val suggestionsList = mutableListOf<LocationSuggestResult>()
        val states = suggestions.filter { it.type == "ST" }.asDomain()
        if (states.isNotEmpty()) {
            suggestionsList.add(LocationSuggestResult(type = "HE", label = "ESTADOS"))
            suggestionsList.addAll(states)
        }

        val cities = suggestions.filter { it.type == "CI" }.asDomain()
        if (cities.isNotEmpty()) {
            suggestionsList.add(LocationSuggestResult(type = "HE", label = "CIUDADES"))
            suggestionsList.addAll(cities)
        }

        // An empty list occurs only when no entry had type "ST" or "CI", and it is reported as
        // NoSuggestion rather than as an empty list.
        return if (suggestionsList.isNotEmpty()) {
            StateLookUpResult.SuccessSuggestionsList(suggestionsList)
        } else {
            StateLookUpResult.NoSuggestion
        }
    }

    /**
     * The isSearch flag picks the shape of the answer: true returns the whole header-grouped list,
     * false returns one best match. Every failure in this method yields NoSuggestion; it never
     * emits the Error variant.
     */
    override fun searchLocationData(city: String, isSearch: Boolean): Flow<StateLookUpResult> = flow {
        val androidId = localData.getAndroidId()
        val userId = localData.getUserId()
        // The device id is sent as the session id next to the stored user id, and job offers are
        // switched off in the query.
        val params = mapOf(
            "compatibility" to "locations,locations_state",
            "loc" to city,
            "sessionid" to androidId,
            "showjoboffers" to "false",
            "userid" to userId
        )

        try {
            val request = RequestDto("GET", params,
                url = "orus/v1_0/suggests/"
                    ).getSignedRequest()

            // Running the call through FirebasePerfOkHttpClient lets Firebase Performance time it;
            // the call blocks, which is why the flow runs on the IO dispatcher.
            val response = FirebasePerfOkHttpClient.execute(network.client().newCall(request))

            // The body can be read only once, so it is kept as a string. A non-2xx status and a
            // missing or empty body are both treated as no result.
            val bodyString = response.body?.string()
            if (!response.isSuccessful || bodyString.isNullOrEmpty()) {
                emit(StateLookUpResult.NoSuggestion)
                return@flow
            }

            // Malformed JSON throws here and ends in the catch below as NoSuggestion.
            val locationSuggestResponse = network.gson().fromJson(bodyString, LocationSuggestResponse::class.java)

            // Zone suggestions are not offered
            val filtered = locationSuggestResponse.suggestions
                ?.filter { it.type != "ZO" } ?: emptyList()

            // A null suggestions list becomes empty at the filter above, so it also lands here.
            if (filtered.isEmpty()) {
                emit(StateLookUpResult.NoSuggestion)
                return@flow
            }

            if (isSearch) {
                emit(handleSearchSuggestions(filtered))
                return@flow
            }

            // Prefer a city, fall back to a state
            val selectedSuggest = filtered.firstOrNull { it.type == "CI" }
                ?: filtered.firstOrNull { it.type == "ST" }

            // With [ST Jalisco, CI Guadalajara] the city Guadalajara is chosen. If the filtered
            // list holds neither "CI" nor "ST" entries, selectedSuggest is null and
            // SuccessSuggestions(null) is emitted.
            emit(StateLookUpResult.SuccessSuggestions(selectedSuggest))

        } catch (e: Exception) {
            // Network, signing and parsing exceptions are all collapsed into NoSuggestion.
            emit(StateLookUpResult.NoSuggestion)
        }
    }


    /**
     * Fetches the stored resume by its id with a GET. On success it copies the photo URL into the
     * resume; on failure it separates the "403-1" sunset case from other server errors.
     */
    override fun getResume(): Flow<CandidateResumeResult> =
        flow {
            // Local helper shared by the fallback branch and the catch, emitting an Error with a
            // default ServiceError.
            suspend fun getError() = emit(CandidateResumeResult.Error(ServiceError()))
            val request = RequestDto(
                url = "mys/v3_0/resume/",
                method = "GET",
                query = mapOf("token" to localData.getToken()),
                id = localData.getResumeId().toString()
            )
            try {
                // use closes the response after the block, even when parsing or emitting throws.
                network.client().newCall(request.getSignedRequest()).execute().use {
                    // peekBody(Long.MAX_VALUE) copies the whole response body into memory without
                    // consuming it, so the body stays readable until the response is closed.
                    val jsonBody = it.peekBody(Long.MAX_VALUE).string()
                    network.gson().fromJson(
                        jsonBody,
                        ResumeUpdaterResponse::class.java
                    ).also { responseData ->
                        if (it.isSuccessful) {
                            // This mutates the parsed object before it is emitted. The safe calls
                            // mean nothing is written when resume or photo is null, and an absent
                            // photoUrl writes an empty string.
                            responseData.response?.resume?.photo?.url = responseData.response?.userData?.photoUrl ?: ""
                            emit(CandidateResumeResult.Success(responseData.response))
                        } else {
                            // Error code 403-1 signals the sunset state
                            if (responseData.errors!![0].code == "403-1") {
                                emit(CandidateResumeResult.Sunset)
                            } else {
                                // Only reached when the first error code is not "403-1"; any later
                                // entries in the errors list are ignored.
                                val serviceError = responseData.errors?.getOrNull(0)
                                if (serviceError != null) {
                                    emit(CandidateResumeResult.Error(serviceError))
                                } else {
                                    getError()
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from the call, the parse or reading the errors list arrives here
                // and becomes the generic Error.
                getError()
            }
        }.flowOn(dispatcher)

    /**
     * Creates a resume with a POST that has doctype=resume and no id. On success the response is
     * emitted unchanged, with no photo URL copy.
     */
    override fun createCandidateResume(): Flow<CandidateResumeResult> =
        flow {
            suspend fun getError() = emit(CandidateResumeResult.Error(ServiceError()))
            val request = RequestDto(
                url = "mys/v3_0/resume/",
                method = "POST",
                query = mapOf(
                    "token" to localData.getToken(),
                    "doctype" to "resume"),
            )
            try {
                // run makes the Response the receiver, so body and isSuccessful below refer to it.
                network.client().newCall(request.getSignedRequest()).execute().run {
                    network.gson().fromJson(
                        body?.string(),
                        ResumeUpdaterResponse::class.java
                    ).also { responseData ->
                        if (isSuccessful) {
                            emit(CandidateResumeResult.Success(responseData.response))
                        } else {
                            val serviceError = responseData.errors?.getOrNull(0)
                            if (serviceError != null) {
                                emit(CandidateResumeResult.Error(serviceError))
                            } else {
                                getError()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                getError()
            }
        }.flowOn(dispatcher)

    /**
     * Posts the updater text against the stored resume id and emits Updated. Unlike getResume it
     * has no sunset check.
     */
    override fun updateCandidateResume(
        updater: String
    ): Flow<CandidateResumeResult> =
        flow {
            suspend fun getError() = emit(CandidateResumeResult.Error(ServiceError()))
            val request = RequestDto(
                url = "mys/v3_0/resume/",
                method = "POST",
                query = mapOf(
                    "token" to localData.getToken(),
                    "updater" to updater),
                id = localData.getResumeId().toString()
            )
            try {
                network.client().newCall(request.getSignedRequest()).execute().use {
                    val jsonBody = it.peekBody(Long.MAX_VALUE).string()
                    network.gson().fromJson(
                        jsonBody,
                        ResumeUpdaterResponse::class.java
                    ).also { responseData ->
                        if (it.isSuccessful) {
                            // Same photo URL copy as getResume: nothing is written when resume or
                            // photo is null.
                            responseData.response?.resume?.photo?.url = responseData.response?.userData?.photoUrl ?: ""
                            // The state field is overwritten with stateId, so a stateId of "19"
                            // leaves state as "19", and a missing stateId leaves it empty.
                            responseData.response?.resume?.personalInformation?.state = responseData.response?.resume?.personalInformation?.stateId ?: ""
                            emit(CandidateResumeResult.Updated(responseData.response))
                        } else {
                            val serviceError = responseData.errors?.getOrNull(0)
                            if (serviceError != null) {
                                emit(CandidateResumeResult.Error(serviceError))
                            } else {
                                getError()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                getError()
            }
        }.flowOn(dispatcher)

    /**
     * Builds exactly the same request as updateCandidateResume and addCandidateResume, so the
     * updater text alone decides what is sent. Only the result variant differs: success is wrapped
     * in Deleted.
     */
    override fun deleteCandidateResume(
        updater: String
    ): Flow<CandidateResumeResult> =
        flow {
            suspend fun getError() = emit(CandidateResumeResult.Error(ServiceError()))
            val request = RequestDto(
                url = "mys/v3_0/resume/",
                method = "POST",
                query = mapOf(
                    "token" to localData.getToken(),
                    "updater" to updater),
                id = localData.getResumeId().toString()
            )
            try {
                network.client().newCall(request.getSignedRequest()).execute().run {
                    network.gson().fromJson(
                        body?.string(),
                        ResumeUpdaterResponse::class.java
                    ).also { responseData ->
                        if (isSuccessful) {
                            emit(CandidateResumeResult.Deleted(responseData.response))
                        } else {
                            val serviceError = responseData.errors?.getOrNull(0)
                            if (serviceError != null) {
                                emit(CandidateResumeResult.Error(serviceError))
                            } else {
                                getError()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                getError()
            }
        }.flowOn(dispatcher)

    override fun addPersonalInformation(
        updater: Array<String>
    ): Flow<ResumeResult> =
        flow {
            // The collector goes to addPersonalInformationFlow, which emits the ResumeResult
            // values itself.
            addPersonalInformationFlow(updater, this)
        }.flowOn(dispatcher)

    /**
     * Same request as deleteCandidateResume, but success is emitted as Success with the response
     * untouched.
     */
    override fun addCandidateResume(updater: String): Flow<CandidateResumeResult> =
        flow {
            suspend fun getError() = emit(CandidateResumeResult.Error(ServiceError()))
            val request = RequestDto(
                url = "mys/v3_0/resume/",
                method = "POST",
                query = mapOf(
                    "token" to localData.getToken(),
                    "updater" to updater),
                id = localData.getResumeId().toString()
            )
            try {
                network.client().newCall(request.getSignedRequest()).execute().run {
                    network.gson().fromJson(
                        body?.string(),
                        ResumeUpdaterResponse::class.java
                    ).also { responseData ->
                        if (isSuccessful) {
                            emit(CandidateResumeResult.Success(responseData.response))
                        } else {
                            val serviceError = responseData.errors?.getOrNull(0)
                            if (serviceError != null) {
                                emit(CandidateResumeResult.Error(serviceError))
                            } else {
                                getError()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                getError()
            }
        }.flowOn(dispatcher)

    override fun changeResumeStatus(status: Int): Flow<CandidateResumeResult> =
        flow {
            // The status and collector are handed to changeResumeStatusFlow, which does the
            // emitting.
            changeResumeStatusFlow(status, this)
        }.flowOn(dispatcher)

    /**
     * Uses the candidate_data endpoint instead of the resume one and emits ResumeResult rather
     * than CandidateResumeResult.
     */
    override fun updatePersonalInformation(
        updater: String
    ): Flow<ResumeResult> =
        flow {
            suspend fun getError() = emit(ResumeResult.Error(ServiceError()))
            val request = RequestDto(
                url = "mys/v2_0/candidate_data/",
                method = "POST",
                query = mapOf(
                    "token" to localData.getToken(),
                    "updater" to updater),
                id = localData.getResumeId().toString()
            )
            try {
                network.client().newCall(request.getSignedRequest()).execute().run {
                    network.gson().fromJson(
                        body?.string(),
                        ResumeUpdaterResponse::class.java
                    ).also { responseData ->
                        if (isSuccessful) {
                            // A success without a resume still emits Updated, carrying an empty
                            // Resume() instead of null.
                            val resume = responseData.response?.resume ?: Resume()
                            emit(ResumeResult.Updated(resume))
                        } else {
                            val serviceError = responseData.errors?.getOrNull(0)
                            if (serviceError != null) {
                                emit(ResumeResult.Error(serviceError))
                            } else {
                                getError()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                getError()
            }
        }.flowOn(dispatcher)
}
