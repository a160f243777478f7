/*
 * Fetches one page of job ads and reports the outcome to the presenter. getJobAds builds a sorted,
 * signed query from the search and executes it. A success body goes through handleResponse, which
 * builds the result, saves the search uuid and A/B test values to the "utilities" preferences and
 * sends a search tracking event. An error body with code JOBSS-1 goes through handleNoResult
 * instead, which sends a ZeroJobs event. I/O failures become the timeout error message.
 */
package mx.com.caldalor.jobads.repository

import android.content.Context
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import java.io.IOException
import java.util.TreeMap
import mx.com.caldalor.R
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.core.data.search.legacysearch.getMap
import mx.com.caldalor.core.model.jobadslegacy.ErrorResponse
import mx.com.caldalor.core.model.jobadslegacy.Response
import mx.com.caldalor.core.model.jobadslegacy.SearchArguments
import mx.com.caldalor.core.network.okhttp.NetworkClientRedirect
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.ParseHelper
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.localNotification.LocalNotificationHelper
import mx.com.caldalor.helper.modelresult.ModelResult
import mx.com.caldalor.jobads.model.JobAds
import mx.com.caldalor.jobads.model.ModelResultJobAd
import mx.com.caldalor.jobads.presenter.JobAdPresenter
import mx.com.caldalor.search.model.Search
import mx.com.caldalor.utils.tagManager.AWSTracking
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class JobAdInteractorImpl(
    private val context: Context,
    private val presenter: JobAdPresenter
) : JobAdInteractor {

    /**
     * Builds a key-sorted map of event fields and sends it to AWSTracking. s_qParams joins
     * pipe-terminated key=value parts. It starts with one place part, taken from location, else
     * placeId, else lat/lon, then adds salary, category, job type and time when set. With location
     * Monterrey and category IT it reads loc=Monterrey|category=IT|.
     */
    private fun sendSearchTracking(search: Search, taboola: String, abTestName: String?, abTestDescription: String?, action: String){
        val info: MutableMap<String, String> = TreeMap()

        info["type"] = "job"
        info["k_action"] = "search"
        info["k_label"] = action
        info["s_searchInput"] = search.keyword
        if (null != search.location && !search.location.isNullOrEmpty()) {
            info["s_qParams"] = "loc=${search.location}|"
        } else if (!search.placeId.isNullOrEmpty()) {
            info["s_qParams"] = "placeid=${search.placeId}|"
        } else if (null != search.lat && !search.lat.isNullOrEmpty()) {
            info["s_qParams"] = "lat=${search.lat}|lon=${search.lon}|"
        } else {
            info["s_qParams"] = ""
        }
        // Salary is added only when both bounds are non-empty, written as min-max.
        if (!search.minSalary.isNullOrEmpty() && !search.maxSalary.isNullOrEmpty()) {
            info["s_qParams"] = info["s_qParams"] + "salary=${search.minSalary}-${search.maxSalary}|"
        }
        if (!search.category.isNullOrEmpty()) {
            info["s_qParams"] = info["s_qParams"] + "category=${search.category}|"
        }
        if (!search.jobTypeContract.isNullOrEmpty() || !search.jobTypeFullTime.isNullOrEmpty() || !search.jobTypePartTime.isNullOrEmpty() || !search.jobTypePermanent.isNullOrEmpty()) {
            // When at least one of the four job type values is non-empty, they are joined with no
            // separator.
            info["s_qParams"] = info["s_qParams"] + "jobtype=${search.jobTypeContract}${search.jobTypeFullTime}${search.jobTypePartTime}${search.jobTypePermanent}|"
        }
        if (!search.time.isNullOrEmpty()) {
            info["s_qParams"] = info["s_qParams"] + "time=${search.time}|"
        }
        info["origin"] = taboola

        // A/B test keys are left out when empty, as happens when handleNoResult could not parse
        // them.
        if (!abTestName.isNullOrEmpty())
            info["s_testname"] = abTestName
        if (!abTestDescription.isNullOrEmpty())
            info["s_testdescription"] = abTestDescription

        AWSTracking.sendCTREvent(info)
    }

    /**
     * Turns a parsed response into a ModelResultJobAd, saving summary fields and sending the
     * tracking event along the way. A null response yields a result holding only the search, with
     * no list set, nothing stored and no event sent.
     */
    private fun handleResponse(response: Response?, pageNumber: Int, search: Search, taboola: String) : ModelResultJobAd {
        val jobAdResult = ModelResultJobAd(search)
        val items: MutableList<JobAds> = ArrayList()
        if (null != response) {
            // Premium ads are added only on page 1, ahead of the regular ads.
            if (pageNumber == 1) {
                if (!response.jobPremiumList.isNullOrEmpty()) {
                    // Each array is parsed in its own try, so a malformed premium list still
                    // leaves the regular ads in the result.
                    try {
                        val jobPremiumArray = JSONArray(response.jobPremiumList.toString())
                        items.addAll(ParseHelper.createList(context, jobPremiumArray, true))
                    } catch (e: JSONException) {
                        Print.e(JobAdInteractorImpl::class.java.name, e.message, e.cause)
                    }
                }
            }
            if (!response.jobList.isNullOrEmpty()) {
                try {
                    val jobListArray = JSONArray(response.jobList.toString())
                    items.addAll(ParseHelper.createList(context, jobListArray, false))
                } catch (e: JSONException) {
                    Print.e(JobAdInteractorImpl::class.java.name, e.message, e.cause)
                }
            }
            jobAdResult.list = items
            // The uuid and A/B test values are written here. apply stores them asynchronously, so
            // readers elsewhere may briefly see the previous search's values.
            val editor = context.getSharedPreferences("utilities", Context.MODE_PRIVATE).edit()

            jobAdResult.totalDocs = response.summary.totaldocs.toString()
            editor.putString("job_uuid", response.summary.parameters.uuid)
            editor.putString("job_test_name", response.summary.xApiAbtest)
            jobAdResult.abTestName = response.summary.xApiAbtest
            editor.putString("job_test_description", response.summary.xApiAbside)
            jobAdResult.abTestDescription = response.summary.xApiAbside
            editor.apply()
            jobAdResult.expanded = response.summary.expanded

            sendSearchTracking(search, taboola, response.summary.xApiAbtest, response.summary.xApiAbside, "search")
        }
        return jobAdResult
    }

    /**
     * Sends the ZeroJobs tracking event, taking the A/B test name and side from a summary object
     * embedded in the error description. Parsing is tried only when the text contains "summary".
     * Any failure, such as a missing key, is logged, and the event still goes out with empty test
     * fields.
     */
    private fun handleNoResult(search: Search, taboola: String, messageError: String) {
        var abTestName = ""
        var abTestDescription = ""
        if(messageError.contains("summary")) {
            try {
                val errorBody = JSONObject(messageError)
                val summary = JSONObject(errorBody["summary"].toString())
                abTestName = summary["x-api-abtest"].toString()
                abTestDescription = summary["x-api-abside"].toString()
            } catch (e: Exception) {
                Print.e(JobAdInteractorImpl::class.java.name, e.message, e.cause)
            }
        }
        sendSearchTracking(search, taboola, abTestName, abTestDescription, "ZeroJobs")
    }

    /**
     * The request runs synchronously on the calling thread, so both presenter callbacks also
     * arrive on that thread.
     */
    override fun getJobAds(search: Search, page: Int, origin: String) {
        val resultStruct = ModelResult()

        val userId = Candidates.getLoginId(context)
        val sessionId = Utils.getAndroidId(context)
        val gson = Gson()
        // The search's string form is read as JSON into SearchArguments, whose map for this page
        // number seeds the query.
        val jobsArgs = gson.fromJson(search.toString(), SearchArguments::class.java)
        val arrayQuery = TreeMap(jobsArgs!!.getMap(page.toString()))
        arrayQuery["sessionid"] = sessionId!!
        // userid is sent only when the login id is non-empty.
        if (userId!!.isNotEmpty()) {
            arrayQuery["userid"] = userId
        }
        arrayQuery["utm_origin"] = "android"
        arrayQuery["utm_channel"] = "serp"

        val request = RequestDto(
            query = arrayQuery,
            url = "jobs/v1_1/job/",)

        try {
        // use closes the response and its body once either branch finishes.
        FirebasePerfOkHttpClient.execute(
            NetworkClientRedirect.instance().client().newCall(
                getSignedRequest(request)
            )
        ).use { response ->
            if (response.isSuccessful) {
                val jsonResponse = NetworkClientRedirect.instance().gson()
                    .fromJson(response.body!!.string(), Response::class.java)

                val jobAdResult = handleResponse(jsonResponse, page, search, origin)

                resultStruct.resultMessage = Utils.findResultMessage(resultStruct.resultCode, context)
                // After each successful search, any pending local push is cancelled and then set
                // again.
                LocalNotificationHelper().let {
                    it.cancelLocalPush(context)
                    it.setLocalPush(context)
                }
                presenter.onJobAdSearch(jobAdResult)

            } else {
                // A non-success body is read as ErrorResponse. Its detail code replaces
                // resultStruct's code and selects the message passed to the view.
                val jsonError = NetworkClientRedirect.instance().gson()
                    .fromJson(response.body!!.string(), ErrorResponse::class.java)
                resultStruct.resultCode = jsonError.detail!!.code

                // Only JOBSS-1 sends the ZeroJobs event; other error codes send no search event.
                if (jsonError.detail!!.code == "JOBSS-1") {
                    val messageError = jsonError.description.orEmpty()
                    handleNoResult(search, origin, messageError)
                }

                resultStruct.resultMessage = Utils.findResultMessage(resultStruct.resultCode, context)
                presenter.onJobAdError(resultStruct.resultMessage)
            }
        }
        } catch (e: IOException) {
            Print.e(JobAdInteractorImpl::class.java.name, e.message, e.cause)
            presenter.onJobAdError(context.getString(R.string.error_request_timeout))
        }
    }

}
