/*
 * Fetches jobs similar to a given job, or to a job title, and turns the JSON reply into
 * SimilarJobData lists. Both fetch paths build a query map, sign it with getSignedRequest, run it
 * through the Firebase Performance wrapper on the shared NetworkClientRedirect client, and pass
 * status and body to processResponse. processResponse parses a SearchResponse and maps each job
 * through setSimilarJob and the small convert and format helpers. Results reach callers through a
 * ModelResultCallback, a return value or a Flow, and the class is a lazily created singleton
 * reached through getInstance.
 */
package mx.com.caldalor.jobapplying.model

import android.content.Context
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.core.data.search.legacysearch.getMap
import mx.com.caldalor.core.model.jobadslegacy.JobListItem
import mx.com.caldalor.core.model.jobadslegacy.JobBullets
import mx.com.caldalor.core.model.jobadslegacy.LocationItem
import mx.com.caldalor.core.model.jobadslegacy.SearchArguments
import mx.com.caldalor.core.model.jobadslegacy.SearchResponse
import mx.com.caldalor.core.model.jobadslegacy.Tags
import mx.com.caldalor.core.network.okhttp.NetworkClientRedirect
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.dateProcessing
import mx.com.caldalor.helper.modelresult.ModelResult
import mx.com.caldalor.search.model.Search
import mx.com.caldalor.utilities.ModelResultCallback
import java.text.ParseException

class LeadsSimilarJobRepository private constructor() {

    /**
     * Runs getSimilarJobs on the IO dispatcher and emits its returned result once. The callback
     * can do nothing because the same result is also returned, and after a network exception only
     * the return value carries the error.
     */
    fun flowSimilarJob(jobId: String): Flow<ModelResult> = flow {
        emit(getSimilarJobs(App.appContext, jobId, object : ModelResultCallback {
            override fun onModelResult(result: ModelResult) {
                // The result is emitted by the flow instead
            }
        }))
    }.flowOn(Dispatchers.IO)

    /**
     * Only JsonSyntaxException is caught and turned into an empty list. A null parse result throws from !! to the
     * caller.
     */
    private fun convertBullets(jobBullets: String): List<JobBullets> {
        return try {
            val listType = object : TypeToken<List<JobBullets>>() {}.type
            Gson().fromJson(jobBullets, listType)!!
        } catch (exception: JsonSyntaxException) {
            Print.i(LeadsSimilarJobRepository::class.java.simpleName, exception.message!!)
            arrayListOf()
        }
    }

    /**
     * Parses a Tags object from JSON text. Malformed JSON is logged and falls back to Tags(""),
     * while a null parse result throws from !! to the caller.
     */
    private fun convertTags(tags: String): Tags {
        return try {
            val tagsType = object : TypeToken<Tags>() {}.type
            Gson().fromJson(tags, tagsType)!!
        } catch (exception: JsonSyntaxException) {
            Print.i(LeadsSimilarJobRepository::class.java.simpleName, exception.message!!)
            Tags("")
        }
    }

    /**
     * Reformats a timestamp in pattern yyyy-MM-dd hh:mm:ss to dd/MM/yyyy and then passes it
     * through dateProcessing with the app context. An unparseable value is logged and replaced by
     * a fixed fallback string.
     */
    private fun formatDate(date: String): String  {
        return try {
            dateProcessing(App.appContext,
                Utils.formatDate(date, "yyyy-MM-dd hh:mm:ss", "dd/MM/yyyy"))
        } catch (e: ParseException) {
            Print.e(LeadsSimilarJobRepository::class.java.name, e.message, e.cause)
            "02/10/1989"
        }
    }

    private fun formatLocation(location: LocationItem): String {
        // With cityname "A" and statename "B" this gives "A, B", and an empty cityname gives just
        // "B". Only the exact empty string is checked, so a city made only of spaces is kept as
        // is.
        return if (location.cityname == "")  location.statename else  location.cityname + ", " +  location.statename
    }

    companion object {

        private var INSTANCE: LeadsSimilarJobRepository? = null

        /**
         * Creates the instance on the first call and reuses it afterwards. The constructor is
         * private, so this is the only way to get an instance.
         */
        fun getInstance(): LeadsSimilarJobRepository {
            if (INSTANCE == null) {
                INSTANCE = LeadsSimilarJobRepository()
            }
            return INSTANCE as LeadsSimilarJobRepository
        }

    }

    //Code for get the similar jobs of one specific job in detail job
    fun getSimilarJobs(
        context: Context, jobId: String, modelResultCallback: ModelResultCallback
    ): ModelResult {
        try {
            // A LinkedHashMap keeps the four parameters in insertion order, and toMutableMap
            // copies them into the request in that same order.
            val paramMap: MutableMap<String, String> = LinkedHashMap()
            paramMap["algorithm"] = "VS"
            paramMap["channel"] = "vsapps"
            paramMap["utm_channel"] = "similars"
            paramMap["utm_origin"] = "android"
            val request = RequestDto(
                method = "GET", query = paramMap.toMutableMap(), path = "api-cronos/v3_0/job/", id = jobId
            )
            FirebasePerfOkHttpClient.execute(
                NetworkClientRedirect.instance().client()
                    .newCall(request.getSignedRequest())
            ).use { response ->
                val isSuccessful = response.isSuccessful
                // A missing body becomes "", which Gson parses to null, so a successful reply with
                // no body still yields an empty list.
                val serverMessageResponse = response.body?.string() ?: ""
                return processResponse(isSuccessful,serverMessageResponse,modelResultCallback)
            }
        } catch (e: Exception) {
            // Network and signing failures land here. Unlike the error paths in processResponse,
            // this one does not call the callback, so only the return value reports the error.
            return ModelResult.unavailableError(context, R.string.server_error_fail)
        }
    }

    /**
     * Returns nothing, unlike getSimilarJobs: the outcome, including any error, reaches the caller
     * only through modelResultCallback.
     */
    fun getSimilarBySearch(
        jobTitle: String,modelResultCallback: ModelResultCallback
    ){
        try{
            val search = Search()
            search.setKeyword(jobTitle)
            // The keyword travels through the string form of Search, is parsed back as
            // SearchArguments and is flattened by getMap. The TreeMap then orders the query keys
            // alphabetically.
            val filters = Gson().fromJson(search.toString(), SearchArguments::class.java)
            val args: MutableMap<String,String> = java.util.TreeMap(filters!!.getMap("1"))
            // A null login id makes the !! below throw, which ends in the catch as an unavailable
            // error.
            val loginId = Candidates.getLoginId(App.appContext)
            args.put("sessionid",Utils.getAndroidId(App.appContext))
            // Only logged-in candidates send their user id
            if (loginId!!.isNotEmpty()) {
                args.put("userid",loginId)
            }
            args.put("utm_origin","android")
            args.put("utm_channel","serp")

            val request = RequestDto(query = args, path = "jobs/v1_1/job/")

            FirebasePerfOkHttpClient.execute(
                NetworkClientRedirect.instance().client()
                    .newCall(request.getSignedRequest())
            ).use { response ->
                val isSuccessful = response.isSuccessful
                val serverMessageResponse = response.body?.string() ?: ""
                // The returned ModelResult is dropped here because processResponse has already
                // passed it to the callback.
                processResponse(isSuccessful,serverMessageResponse,modelResultCallback)
            }
        }
        catch (e:Exception){
            // Covers failures before or during the call, including a search string that cannot be
            // parsed or a null filter.
            modelResultCallback.onModelResult(ModelResult.unavailableError(App.appContext, R.string.server_error_fail))
        }
    }

    /**
     * A successful response gives the callback a result holding the list, which may be empty. A
     * failed response gives the callback a separate result with code NMRE. If parsing or mapping
     * throws, the callback gets an unavailable error, which is also returned.
     */
    private fun processResponse(
        isSuccessful: Boolean,
        serverMessageResponse: String,
        modelResultCallback: ModelResultCallback
    ): ModelResult {
        val result = ModelResult()
        try {
            if (isSuccessful) {
                var list = ArrayList<SimilarJobData>()
                val response = NetworkClientRedirect.instance().gson().fromJson(
                    serverMessageResponse, SearchResponse::class.java
                )

                if (response != null) {
                    // A null response, a null jobList or an empty jobList all leave the list
                    // empty, and an empty list is still reported as a success result.
                    if (response.response.jobList != null && (response.response.jobList?.isNotEmpty() == true)) {
                        list = setSimilarJob(response.response.jobList)
                    }
                }
                result.setResult(list)
                modelResultCallback.onModelResult(result)
                return result
            } else {
                val errorResult = ModelResult()
                // Any status outside 2xx maps to this code whatever the body holds.
                errorResult.resultCode = "NMRE"
                modelResultCallback.onModelResult(errorResult)
                return errorResult
            }
        } catch (e: Exception) {
            Print.d(e.printStackTrace())
            // Reached when parsing or setSimilarJob throws, so a single bad job discards the whole
            // list.
            val errorResult = ModelResult.unavailableError(App.appContext, R.string.server_error_fail)
            modelResultCallback.onModelResult(errorResult)
            return errorResult
        }
        return result
    }

    /**
     * Copies fields job by job in source order. Only the JSON helpers and formatDate catch
     * anything, so any other exception, such as one from toInt on id, propagates to
     * processResponse.
     */
    private fun setSimilarJob(jobList: List<JobListItem>): ArrayList<SimilarJobData> {
        val similarList = ArrayList<SimilarJobData>()
        for (job in jobList) {
            val data = SimilarJobData()
            data.id = job.id.toInt()
            data.jobType = job.jobtype
            data.simVal = job.simval ?: ""
            data.title = job.title
            data.companyName = job.companyname
            data.isConfidential = job.confidential
            // applied always becomes 1 or 0, so the -1 default of isApplied never survives this
            // mapping.
            data.isApplied = if(job.applied)1 else 0
            data.dateExpires = job.dateexpires
            data.isShowSalary = job.showsalary
            data.minSalary = job.salaryfrom.toString()
            data.maxSalary = job.salaryto.toString()
            data.logoUrl = job.logourl
            data.datePublish = formatDate(job.datepublish)
            data.redirectType =job.redirecttype
            data.isRedirected = job.isredirected
            data.companyId = job.companyid
             if (job.tags != null){
                 // Tags are re-parsed from the string form of job.tags, while isVerified is read
                 // from the original job.tags object.
                 data.tags = convertTags(job.tags.toString())
                 data.isVerified = job.tags?.isVerified?: false
             }

            if (job.bullets != null){
                if (job.bullets.isNotEmpty()){
                    data.bullets = convertBullets(job.bullets.toString())

                }
            }

            if (job.location != null){
                if (job.location.isNotEmpty()){
                    // Only the first location entry is used, and any later entries are ignored.
                    data.location = formatLocation(job.location[0])

                }

            }

            similarList.add(data)
        }
        return similarList
    }

}
