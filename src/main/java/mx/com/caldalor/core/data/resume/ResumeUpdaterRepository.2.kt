package mx.com.caldalor.core.data.resume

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
import mx.com.caldalor.core.model.suggestions.LocationSuggestResult
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest

/**
 * Repository for resume and location endpoints. Every call runs a blocking OkHttp request inside a
 * flow and emits exactly one result: success, the first service error from the body, or a default
 * ServiceError.
 */
class ResumeUpdaterRepository(
    private val localData: LocalData,
    private val network: NetworkClient,
    @Dispatcher(applicationDispatcher = AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : UpdaterRepository {

    /**
     * Taken from the network client so parsing here uses the same Gson configuration as the
     * client.
     */
    override val gson: Gson
        get() = network.gson()

    override fun getPostalCodeData(postalCode: String): Flow<StateLookUpResult> = flow {
        // A local helper so that every failure branch emits the same default error. It must be
        // suspend because emit is.
        suspend fun getError() = emit(StateLookUpResult.Error(ServiceError()))
        try {
            val params = mapOf(
                "postal_code" to postalCode
            )
            val request = RequestDto(
                path = APP_PATH,
                url = POSTAL_CODE_URL,
                method = POST.method,
                query = params
            )
            // execute() blocks the thread. flowOn(dispatcher) below moves this work onto the IO
            // dispatcher instead of the collector's context.
            network.client().newCall(request.getSignedRequest()).execute().run {
                network.gson()
                    .fromJson(body?.charStream(), PostalCodeResponse::class.java).also { response ->
                        if (isSuccessful) {
                            val suggestions =
                                handleSearchSuggestions(response.response.suggestions)
                            emit(suggestions.getDomain())
                        } else {
                            // Only the first error in the body is reported. A null or empty errors
                            // list falls back to the default ServiceError.
                            val serviceError = response.errors?.getOrNull(0)
                            if (serviceError != null) {
                                emit(StateLookUpResult.Error(serviceError))
                            } else {
                                getError()
                            }
                        }
                    }
            }
        } catch (e: Exception) {
            // Any exception, whether network, JSON parsing or a missing field in the parsed
            // response, collapses into the default ServiceError.
            getError()
        }
    }.flowOn(dispatcher)

    // Groups the suggestions into states and cities, each list preceded by a header entry
    private fun handleSearchSuggestions(suggestions: List<LocationSuggest>): StateLookUpResult {
        val suggestionsList = mutableListOf<LocationSuggestResult>()
        // Suggestions with any type other than "ST" or "CI" are dropped.
        val states = suggestions.filter { it.type == "ST" }.asDomain()
        if (states.isNotEmpty()) {
            // Headers are added only when their group is non-empty, so no header ever appears
            // without entries.
            suggestionsList.add(LocationSuggestResult(label = "HE", name = "ESTADOS"))
            suggestionsList.addAll(states)
        }

        val cities = suggestions.filter { it.type == "CI" }.asDomain()
        if (cities.isNotEmpty()) {
            suggestionsList.add(LocationSuggestResult(label = "HE", name = "CIUDADES"))
            suggestionsList.addAll(cities)
        }

        // An empty combined list is reported as NoSuggestion rather than as an empty success list.
        return if (suggestionsList.isNotEmpty()) {
            StateLookUpResult.SuccessSuggestionsList(suggestionsList)
        } else {
            StateLookUpResult.NoSuggestion
        }
    }

    override fun searchLocationData(
        city: String,
        isSearch: Boolean
    ): Flow<StateLookUpResult> = flow {
        suspend fun getError() = emit(StateLookUpResult.Error(ServiceError()))
        try {
            val request = RequestDto(
                path = CET_PATH,
                url = if (isSearch) CET_CITIES else  CET_STATES_TEST,
                method = GET.method,
                query = mapOf("q" to city)
            )
            network.client().newCall(request.getSignedRequest()).execute().run {
                network.gson().fromJson(
                    body?.charStream(),
                    CandidateProfileCityResponse::class.java
                ).also { response ->
                    if (isSuccessful) {
                        // Both branches map the same response type; only the result wrapper
                        // differs.
                        when(isSearch) {
                            true -> emit(StateLookUpResult.SuccessCities(response.asDomain()))
                            false -> emit(StateLookUpResult.SuccesStates(response.asDomain()))
                        }

                    } else {
                        val serviceError = response.errors?.getOrNull(0)
                        if (serviceError != null) {
                            emit(StateLookUpResult.Error(serviceError))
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


    override fun getResume(): Flow<CandidateResumeResult> =
        flow {
            suspend fun getError() = emit(CandidateResumeResult.Error(ServiceError()))
            // The request is built before the try, so an exception from getToken or getResumeId
            // reaches the collector instead of becoming an Error result.
            val request = RequestDto(
                url = "mys/v3_0/resume/",
                method = "GET",
                query = mapOf("token" to localData.getToken()),
                id = localData.getResumeId().toString()
            )
            try {
                network.client().newCall(request.getSignedRequest()).execute().run {
                    // peekBody(Long.MAX_VALUE) copies the whole response body into memory without
                    // consuming it, so the body stays readable after the JSON is parsed from the
                    // copy.
                    val jsonBody = this.peekBody(Long.MAX_VALUE).string()
                    network.gson().fromJson(
                        jsonBody,
                        ResumeUpdaterResponse::class.java
                    ).also { responseData ->
                        if (isSuccessful) {
                            // On success the resume photo URL is replaced by the URL from
                            // userData, or by an empty string when userData has none. Nothing is
                            // set when resume or photo is null.
                            responseData.response?.resume?.photo?.url = responseData.response?.userData?.photoUrl ?: ""
                            emit(CandidateResumeResult.Success(responseData.response))
                        } else {
                            // Error code 403-1 signals the sunset state
                            if (responseData.errors!![0].code == "403-1") {
                                emit(CandidateResumeResult.Sunset)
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
                }
            } catch (e: Exception) {
                getError()
            }
        }.flowOn(dispatcher)

    override fun createCandidateResume(): Flow<CandidateResumeResult> =
        flow {
            suspend fun getError() = emit(CandidateResumeResult.Error(ServiceError()))
            // Built outside the try, like the other resume requests, so token lookup failures
            // propagate to the collector. No firstParam is sent, so this call is not tied to the
            // stored resume id.
            val request = RequestDto(
                url = "mys/v3_0/resume/",
                method = "POST",
                query = mapOf(
                    "token" to localData.getToken(),
                    "doctype" to "resume"),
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
                network.client().newCall(request.getSignedRequest()).execute().run {
                    // As in getResume, the body is peeked rather than consumed, which loads the
                    // entire response into memory as a string.
                    val jsonBody = this.peekBody(Long.MAX_VALUE).string()
                    network.gson().fromJson(
                        jsonBody,
                        ResumeUpdaterResponse::class.java
                    ).also { responseData ->
                        if (isSuccessful) {
                            responseData.response?.resume?.photo?.url = responseData.response?.userData?.photoUrl ?: ""
                            // The displayed state is overwritten with stateId, or with an empty
                            // string if stateId is null, so callers receive the id in the state
                            // field.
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
                            // The request is identical to updateCandidateResume's. Only the
                            // wrapper differs: Deleted instead of Updated.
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
            suspend fun getError() = emit(ResumeResult.Error(ServiceError()))
            try {
                // The array must hold at least two entries, name then first last name. A shorter
                // array throws and is turned into a generic Error by the catch below.
                val nameResponse: String = updater[0]
                val firstLastNameResponse:  String = updater[1]
                val request = RequestDto(
                    path = CONFORMITY_API_PATH,
                    url = UPDATE_RESUME_URL,
                    method = POST.method,
                    query = mapOf(
                        "token" to localData.getToken(),
                        "name" to nameResponse,
                        "first_last_name" to firstLastNameResponse,
                        "updater" to "Peripheral_0"),
                    id = localData.getResumeId().toString()
                )
                network.client().newCall(request.getSignedRequest()).execute().run {
                    network.gson().fromJson(
                        body?.charStream(),
                        ResumeUpdaterResponse::class.java
                    ).also { responseData ->
                        if (isSuccessful) {
                            // A successful response without a resume still emits Updated, carrying
                            // an empty Resume.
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
            suspend fun getError() = emit(CandidateResumeResult.Error(ServiceError()))
            // Unlike getResume, the request is built inside the try, so a failure reading local
            // data becomes a generic Error emission.
            try {
                val request = RequestDto(
                    path = CONFORMITY_API_PATH,
                    url = UPDATE_RESUME_URL,
                    method = POST.method,
                    query = mapOf(
                        "token" to localData.getToken(),
                        "status" to status.toString(),
                        "updater" to "Status_0"),
                    id = localData.getResumeId().toString()
                )
                network.client().newCall(request.getSignedRequest()).execute().run {
                    network.gson().fromJson(
                        body?.charStream(),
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

    override fun updatePersonalInformation(
        updater: String
    ): Flow<ResumeResult> =
        flow {
            suspend fun getError() = emit(ResumeResult.Error(ServiceError()))
            // This call goes to the v2_0 candidate_data path, while the others use v3_0 resume,
            // yet it is still keyed by the stored resume id.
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
                            // As in addPersonalInformation, a missing resume in a successful
                            // response becomes an empty Resume.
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
