/*
 * Fetches a recruiter's job ads with one signed, blocking HTTP call and reports the outcome as one
 * CompanyJobAdsState emission. loadJobAds builds and signs the query and runs on the injected IO
 * dispatcher through flowOn. A successful response is parsed as a SearchResponse, and any other
 * response as an Errors body. getJobAds turns each listed job into a Vacant and drops confidential
 * ones. Any thrown exception becomes an Error with code UNV.
 */
package mx.com.caldalor.core.data.companyjobs

import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mx.com.caldalor.core.model.companyjobs.CompanyJobAdsState
import mx.com.caldalor.core.model.jobad.Vacant
import mx.com.caldalor.core.model.jobadslegacy.Errors
import mx.com.caldalor.core.model.search.SearchResponse
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest
import mx.com.caldalor.core.network.sources.Keys
import mx.com.caldalor.core.network.sources.Parameters
import mx.com.caldalor.core.network.utils.Print

class CompanyJobAdsRepositoryImp @Inject constructor(
    private val network: NetworkClient,
    @Dispatcher(AppDispatcher.IO)
    private val dispatcher: CoroutineDispatcher,
) : CompanyJobAdsRepository {

    override fun loadJobAds(recruiterId: String, parameterService: String): Flow<CompanyJobAdsState> = flow {

        try {
            // The sorted map keeps the query keys in alphabetical order whatever the insertion
            // order. parameterService names the key that carries recruiterId, and each page is
            // capped at 50 hits.
            val sortParams = sortedMapOf<String, String>(
                parameterService to recruiterId,
                "hits" to "50",
                "sort" to Keys.ORDER_BY_DATE,
                "utm_origin" to Parameters.UTM_ANDROID,
                "utm_channel" to Parameters.UTM_COMPANY
            )

            val request = RequestDto(
                query = sortParams,
                url = "jobs/v1_1/job/"
            ).getSignedRequest()

            // execute() blocks the thread, which is why flowOn moves the work to IO; use closes
            // the response even if parsing throws.
            network.client().newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    val searchResponse = network.gson().fromJson(response.body!!.string(), SearchResponse::class.java)!!
                    val jobAds = getJobAds(searchResponse)
                    emit(CompanyJobAdsState.Success(jobAds))
                } else {
                    val errors = network.gson().fromJson(response.body!!.string(), Errors::class.java)
                    // Only the first error is reported: a null list gives UNV with an empty
                    // description, while an empty list throws and is caught below.
                    val code = errors.errors?.get(0)?.code ?: "UNV"
                    val description = errors.errors?.get(0)?.description ?: ""
                    emit(CompanyJobAdsState.Error(code, description))
                }
            }
        } catch (e: Exception) {
            Print.e("CompanyJobAdsRepository", e.message.toString(), e.cause)
            emit(CompanyJobAdsState.Error("UNV", ""))
        }
    }.flowOn(dispatcher)

    private fun getJobAds(searchResponse: SearchResponse): ArrayList<Vacant> {
        val jobAds: ArrayList<Vacant> = ArrayList()
        searchResponse.response?.jobList?.let {
            for (item in it) {
                // Each item is re-parsed from its JSON into a Vacant.
                val vacant = network.gson().fromJson(network.gson().toJson(item), object : TypeToken<Vacant>() {}.type) as Vacant
                // Confidential ads are skipped, so Success can hold fewer ads than jobList; a null
                // response or jobList yields an empty list.
                if (!vacant.isConfidential) {
                    jobAds.add(vacant)
                }
            }
        }
        return jobAds
    }
}
