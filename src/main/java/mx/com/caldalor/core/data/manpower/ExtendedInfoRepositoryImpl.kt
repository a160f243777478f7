/*
 * Fetches lookup catalogs and posts extended resume information, turning each HTTP outcome into an
 * ExtendedInfoResult. Both methods build a RequestDto, sign it, execute it synchronously, parse
 * the body with the client's Gson and emit a result, with exceptions becoming a default
 * ServiceError. The blocking work runs on the injected IO dispatcher through flowOn. Because the
 * flows are cold, every collection repeats the request.
 */
package mx.com.caldalor.core.data.manpower

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.lookup.LookUpResult
import mx.com.caldalor.core.model.resume.ResumeUpdaterResponse
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest
import mx.com.caldalor.core.network.utils.CatalogNames
import mx.com.caldalor.core.network.utils.Resources
import mx.com.caldalor.core.network.utils.SubResources

class ExtendedInfoRepositoryImpl @Inject constructor(
    private val localData: LocalData,
    private val network: NetworkClient,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher,
) : ExtendedInfoRepository {
    override fun getCatalog(
        catalogName: String,
        countryId: String,
        stateId: String
    ): Flow<ExtendedInfoResult> {
        return flow<ExtendedInfoResult> {
            // Resources and SubResources map the catalog name to the URL and id segments. The
            // resource gets a version prefix, so a resource of r yields lookup/v1_0/r.
            var resource = Resources.getResource(catalogName)
            var subResource = SubResources.getSubResource(catalogName)
            resource = "lookup/v1_0/$resource"
            // The city sub-resource is a template that takes the state id
            if (catalogName == CatalogNames.CITIES && stateId.isNotEmpty()) {
                // With an empty state id, or for any other catalog, the sub-resource is used as
                // returned.
                subResource = String.format(subResource, stateId)
            }
            val requestDto = RequestDto(
                method = "GET",
                url = resource,
                path = countryId,
                id = subResource
            )
            try {
                // execute() blocks until the response arrives, which is why flowOn moves this flow
                // to the IO dispatcher.
                val response = network.client().newCall(requestDto.getSignedRequest()).execute()
                val result = network.gson().fromJson(response.body?.string(), LookUpResult::class.java)
                if (response.isSuccessful) {
                    emit(ExtendedInfoResult.Success(result!!))
                } else {
                    // On a failure status, this emits the first error in the parsed body, or a
                    // default ServiceError when the list is null.
                    emit(ExtendedInfoResult.Error(result.errors?.get(0) ?: ServiceError()))
                }
            } catch (e: Exception) {
                // Network, parsing and null-result exceptions all collapse into a default
                // ServiceError.
                emit(ExtendedInfoResult.Error(ServiceError()))
            }
        }.flowOn(dispatcher)
    }

    override fun sendExtendedInfo(updater: String): Flow<ExtendedInfoResult> {
        return flow<ExtendedInfoResult> {
            // The token and resume id are read when the flow is collected, not when
            // sendExtendedInfo is called.
            val token = localData.getToken()
            val resource = "mys/v3_0/resume/"
            val data = mapOf(
                "token" to token,
                "op_type" to "extended_information",
                "updater" to updater
            )
            // The resume id becomes the path segment after mys/v3_0/resume/.
            val resumeId = localData.getResumeId().toString()
            val requestDto = RequestDto(
                method = "POST",
                form = data,
                url = resource,
                path = resumeId
            )
            try {
                val response = network.client().newCall(requestDto.getSignedRequest()).execute()
                val responseJson =
                    network.gson().fromJson(response.body?.string(), ResumeUpdaterResponse::class.java)
                if (response.isSuccessful) {
                    // Success carries no payload, because only the HTTP status decides it.
                    emit(ExtendedInfoResult.ExtendedInfoSend)
                } else {
                    emit(ExtendedInfoResult.Error(responseJson.errors?.get(0) ?: ServiceError()))
                }
            } catch (e: Exception) {
                emit(ExtendedInfoResult.Error(ServiceError()))
            }
        }.flowOn(dispatcher)
    }

}
