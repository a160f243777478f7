/*
 * Turns a JSON response string into a list of Job models. jsonToJob reads the top-level "jobs"
 * array and passes each object to parseJob. parseJob lets Gson fill a Job from the object's own
 * fields, then overwrites the logo, location, salary bounds and salary-visibility flag from
 * specific keys. jsonToJob then tags each job with a fixed UI marker. A parse failure is logged,
 * and the jobs built before it are returned.
 */
package mx.com.caldalor.helper

import android.util.Log

import com.google.gson.Gson

import java.util.ArrayList

import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.job.model.Job

import org.json.JSONObject
import org.json.JSONTokener

object ParseAbsJob {
    private val LOG_TAG = "** " + ParseAbsJob::class.java.simpleName

    private val KEY_CODE_JOBS = "jobs"
    private val KEY_CODE_LOGO = "logo"
    private val KEY_CODE_M_NOT = "m.not"
    private val KEY_CODE_SALARY_MIN = "salaryMin"
    private val KEY_CODE_SALARY_MAX = "salaryMax"
    private val KEY_CODE_SHOW_SALARY = "showsalary"
    private val KEY_CODE_LOCATION = "location"

    @JvmStatic
    fun jsonToJob(job: String): List<Job> {
        val jobList: MutableList<Job> = ArrayList()
        try {
            // A top level that is not a JSON object causes a ClassCastException here, which the
            // catch below turns into an empty list.
            val result = JSONTokener(job).nextValue() as JSONObject
            val jsonJobs = result.getJSONArray(KEY_CODE_JOBS)
            for (i in 0 until jsonJobs.length()) {
                val jsonJob = jsonJobs.getJSONObject(i)
                val modelJob = parseJob(jsonJob)
                jobList.add(modelJob)
                // jobList[i] is the job just added, because exactly one job is appended per
                // iteration.
                jobList[i].ui = KEY_CODE_M_NOT
            }
        } catch (e: Exception) {
            // A failure partway through the array keeps the jobs already added; a failure before
            // the loop leaves the list empty.
            Print.d(LOG_TAG, Log.getStackTraceString(e))
        }

        return jobList
    }

    fun parseJob(jsonJob: JSONObject): Job {
        var showSalary = true
        // A missing salary key becomes a single space rather than an empty string.
        val salaryRange = if (jsonJob.has(KEY_CODE_SALARY_MAX)) jsonJob.getString(KEY_CODE_SALARY_MAX) else " "
        val salaryTo = if (jsonJob.has(KEY_CODE_SALARY_MAX)) jsonJob.getString(KEY_CODE_SALARY_MAX) else " "
        val salaryFrom = if (jsonJob.has(KEY_CODE_SALARY_MIN)) jsonJob.getString(KEY_CODE_SALARY_MIN) else " "
        if (jsonJob.has(KEY_CODE_SHOW_SALARY)) {
            showSalary = jsonJob.getBoolean(KEY_CODE_SHOW_SALARY)
        }
        // Only an explicitly empty salaryMax hides the salary. A missing key gives " ", so
        // showSalary keeps the value from showsalary, or true if that is absent.
        if (salaryRange == "") {
            showSalary = false
        }

        // The assignments below replace whatever Gson mapped into these five properties.
        val model = Gson().fromJson(jsonJob.toString(), Job::class.java)
        var urlLogo = if (jsonJob.has(KEY_CODE_LOGO)) jsonJob.getString(KEY_CODE_LOGO) else ""
        var locationName = if (jsonJob.has(KEY_CODE_LOCATION)) jsonJob.getString(KEY_CODE_LOCATION) else ""

        model.logoUrl = urlLogo
        model.stateName = locationName
        model.showSalary = showSalary
        model.salaryTo = salaryTo
        model.salaryFrom = salaryFrom

        return model
    }


}
