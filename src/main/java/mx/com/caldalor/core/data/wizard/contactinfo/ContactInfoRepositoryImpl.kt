/*
 * Exposes lookup-service catalogs (postal codes, country/state equivalences, countries, states,
 * cities) as cold flows of ContactInfoResult. Every method builds a GET RequestDto, signs it, runs
 * it synchronously through FirebasePerfOkHttpClient on the NetworkClient's OkHttp client, and
 * parses the body into LookUpResult with its Gson. Each method then emits one success or error
 * value. Nothing is sent until a flow is collected, and each collection sends a fresh request.
 */
package mx.com.caldalor.core.data.wizard.contactinfo

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.lookup.LookUpResult
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest
import mx.com.caldalor.core.network.utils.CatalogNames
import mx.com.caldalor.core.network.utils.Resources

/**
 * Keeps no mutable state of its own; each flow creates its own call and response, so nothing is
 * shared between collections.
 */
class ContactInfoRepositoryImpl(
    val network: NetworkClient,
    @Dispatcher(applicationDispatcher = AppDispatcher.IO) private val dispatcher: CoroutineDispatcher,
) : ContactInfoRepository {

    override fun getPostalCode(postalCode: String): Flow<ContactInfoResult> = flow {
        val dto = RequestDto(
            "GET",
            path = "lookup/v1_0/postalcode/$postalCode",
        )

        try {
            // execute blocks until the response arrives and throws on I/O failure, which the catch
            // turns into a generic ServiceError.
            val response = FirebasePerfOkHttpClient.execute(network.client().newCall(dto.getSignedRequest()))

            // The body is parsed before the status check because failed responses carry their
            // errors in the same LookUpResult shape. With no body, Gson gets a null string and
            // returns null, so the next property access throws into the catch.
            val result = network.gson().fromJson(response.body?.string(), LookUpResult::class.java)
            when {
                response.isSuccessful -> {
                    // Only the first entry is used: a null list emits SuccessPostalCode(null),
                    // while an empty list makes get(0) throw, so the caller receives Error
                    // instead.
                    val postalCode = result.response?.postalCode?.get(0)
                    emit(ContactInfoResult.SuccessPostalCode(postalCode))
                }
                else -> {
                    // Only the first service error is forwarded; without an errors list a default
                    // ServiceError is used, and an empty list throws into the catch with the same
                    // outcome.
                    val error = result.errors?.get(0) ?: ServiceError()
                    emit(ContactInfoResult.Error(error))
                }
            }
        } catch (ex: Exception) {
            // Any exception, parse failures included, becomes a default ServiceError, so
            // collectors see an Error value rather than an exception.
            emit(ContactInfoResult.Error(ServiceError()))
        }
    }.flowOn(dispatcher)

    override fun getPostalCodeEquivalences(countryId: String, stateId: String): Flow<ContactInfoResult> = flow {
        val dto = RequestDto(
            "GET",
            headers = mapOf("countryid" to countryId, "stateid" to stateId),
            path = "lookup/v1_0/countrystate_equivalence/",
        )

        try {
            val response = FirebasePerfOkHttpClient.execute(network.client().newCall(dto.getSignedRequest()))

            val result = network.gson().fromJson(response.body?.string(), LookUpResult::class.java)
            when {
                response.isSuccessful -> {
                    val countries = result.response?.countryStateEquivalences
                    emit(ContactInfoResult.SuccessPostalCodeEquivalences(countries))
                }
                else -> {
                    val error = result.errors?.get(0) ?: ServiceError()
                    emit(ContactInfoResult.Error(error))
                }
            }
        } catch (ex: Exception) {
            emit(ContactInfoResult.Error(ServiceError()))
        }
    }.flowOn(dispatcher)

    override fun getCountries(): Flow<ContactInfoResult> = flow {
        val dto = RequestDto(
            "GET",
            path = "lookup/v1_0/${Resources.getResource(CatalogNames.COUNTRIES)}",
        )

        try {
            val response = FirebasePerfOkHttpClient.execute(network.client().newCall(dto.getSignedRequest()))

            val result = network.gson().fromJson(response.body?.string(), LookUpResult::class.java)
            when {
                response.isSuccessful -> {
                    val countries = result.response?.countries
                    emit(ContactInfoResult.SuccessCountries(countries))
                }
                else -> {
                    val error = result.errors?.get(0) ?: ServiceError()
                    emit(ContactInfoResult.Error(error))
                }
            }
        } catch (ex: Exception) {
            emit(ContactInfoResult.Error(ServiceError()))
        }
    }.flowOn(dispatcher)

    override fun getStates(): Flow<ContactInfoResult> = flow {
        val dto = RequestDto(
            "GET",
            path = "lookup/v1_0/country/1/state/",
        )

        try {
            val response = FirebasePerfOkHttpClient.execute(network.client().newCall(dto.getSignedRequest()))

            val result = network.gson().fromJson(response.body?.string(), LookUpResult::class.java)
            when {
                response.isSuccessful -> {
                    val states = result.response?.states
                    emit(ContactInfoResult.SuccessStates(states))
                }
                else -> {
                    val error = result.errors?.get(0) ?: ServiceError()
                    emit(ContactInfoResult.Error(error))
                }
            }
        } catch (ex: Exception) {
            emit(ContactInfoResult.Error(ServiceError()))
        }
    }.flowOn(dispatcher)

    override fun getCitiesByState(stateId: String): Flow<ContactInfoResult> = flow {
        val dto = RequestDto(
            "GET",
            path = "lookup/v1_0/country/1/state/$stateId/city/",
        )

        try {
            val response = FirebasePerfOkHttpClient.execute(network.client().newCall(dto.getSignedRequest()))

            val result = network.gson().fromJson(response.body?.string(), LookUpResult::class.java)
            when {
                response.isSuccessful -> {
                    val cities = result.response?.cities
                    emit(ContactInfoResult.SuccessCities(cities))
                }
                else -> {
                    val error = result.errors?.get(0) ?: ServiceError()
                    emit(ContactInfoResult.Error(error))
                }
            }
        } catch (ex: Exception) {
            emit(ContactInfoResult.Error(ServiceError()))
        }
    }.flowOn(dispatcher)
}
