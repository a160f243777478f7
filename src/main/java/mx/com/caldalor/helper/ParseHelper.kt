/*
 * Builds display-ready JobAds from a JSON array of job objects. createList constructs each JobAds
 * from its object, then sets type, rank, localized salary text, executive flag, company name or
 * confidential label, a reformatted publish date, a location string, premium state, an optional
 * profile id and bullets. The private helpers build strings from raw fields and Context resources.
 * The first exception stops the loop; the error is logged and the ads built so far are returned.
 */
package mx.com.caldalor.helper

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import mx.com.caldalor.R
import mx.com.caldalor.core.model.jobadslegacy.JobBullets
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.jobads.model.JobAds
import mx.com.caldalor.search.model.Search

import org.json.JSONArray
import org.json.JSONObject

class ParseHelper {
    companion object {
        private const val OCC_EJECUTIVO = "occejecutivo"
        private const val COMPANY_NAME = "companyname"
        private const val CITY_NAME = "cityname"
        private const val STATE_NAME = "statename"
        private const val COUNTRY_NAME = "countryname"
        private const val ZONE_NAME = "zonename"
        private const val JOB_TYPE = "jobtype"
        private const val RANK = "rank"
        private const val BULLETS = "bullets"
        private const val JOB_CITY = "jobcity"
        private const val STATE_ABBR = "stateabbr"
        private const val DATE_PUBLISH = "datepublish"
        private const val SALARY_FROM = "salaryfrom"
        private const val SALARY_TO = "salaryto"
        private const val PROFILE_ID = "profileid"
        private const val LOCATION = "location"

        @JvmStatic
        fun createList(context: Context, jaJobs: JSONArray, isPremium: Boolean?): ArrayList<JobAds> {
            val jobs = ArrayList<JobAds>()
            try {
                for (i in 0 until jaJobs.length()) {
                    val job = jaJobs.getJSONObject(i)
                    val jobAd = JobAds(job)
                    jobAd.setJobType(job.getInt(JOB_TYPE))
                    jobAd.setRank(job.getInt(RANK))
                    // The salary text depends on the show-salary value the ad reports after being
                    // built from job.
                    jobAd.setSalary(getSalaryString(jobAd.getShowSalary(), job,context))
                    // A missing occejecutivo key counts as false instead of throwing.
                    jobAd.setOCCEjecutivo(job.has(OCC_EJECUTIVO) && job.getBoolean(OCC_EJECUTIVO))
                    jobAd.setCompanyName(getCompanyName(jobAd.isConfidential(), job, context))
                    jobAd.setPublishDate(dateSERP(Utils.formatDate(job.getString(DATE_PUBLISH), "yyyy-MM-dd hh:mm:ss","dd/MM/yyyy"),context))
                    // Only the first location entry is used. A missing or empty array throws,
                    // which ends the whole list.
                    val location = job.getJSONArray(LOCATION).getJSONObject(0)
                    jobAd.setLocation(getLocation(location))
                    // A null isPremium throws here on the first job and is caught, so the result
                    // is empty unless jaJobs is empty.
                    jobAd.setPremium(isPremium!!)
                    // Premium ads are forced to type 2 unless they are type 3. For example, type 1
                    // becomes 2, and type 3 stays 3.
                    if (isPremium && jobAd.getJobType() != 3) {
                        jobAd.setJobType(2)
                    }
                    // Without a profileid key, the ad keeps whatever profile id its constructor
                    // set.
                    if (job.has(PROFILE_ID)) {
                        val id = job.getString(PROFILE_ID) ?: ""
                        jobAd.setProfileid(id)
                    }
                    if (job.has(BULLETS)) {
                        // The anonymous TypeToken subclass keeps the generic List<JobBullets> type
                        // so Gson can build typed elements.
                        val type = object : TypeToken<List<JobBullets>>() {}.getType()
                        // getString yields the bullets value as JSON text, which Gson parses into
                        // the list.
                        jobAd.setBullets(Gson().fromJson(job.getString(BULLETS), type))
                    }
                    jobs.add(jobAd)
                }
            } catch (e: Exception) {
                // The error is logged under the Search class name.
                Print.e(Search::class.java.simpleName, "createList: ${e.stackTraceToString()}")
            }
            return jobs
        }

        /**
         * When shown, the salary is the resource range pattern filled with salaryfrom and
         * salaryto, followed by a space and the tips label. A missing key throws into createList.
         */
        private fun getSalaryString(showSalary: Boolean, jsJob: JSONObject, context:Context): String {
            if (showSalary) {
                return Utils.formatSalary(context.getString(R.string.serp_own_salary_range),
                    jsJob.getString(SALARY_FROM),
                    jsJob.getString(SALARY_TO)) + " " + context.getString(R.string.serp_tips_label)
            } else {
                return context.getString(R.string.str_salary_undisclosed)
            }
        }

        /**
         * Non-confidential ads require companyname; a missing key throws into createList.
         */
        private fun getCompanyName(isConfidential: Boolean, jsJob: JSONObject, context: Context): String {
            if (isConfidential) {
                return context.getString(R.string.serp_own_confidential)
            } else {
                return jsJob.getString(COMPANY_NAME)
            }
        }

        /**
         * Checks go in this order: an empty statename gives countryname; otherwise, empty cityname
         * and jobcity give statename; otherwise zonename, when present, is paired with the city,
         * and when absent the city is paired with stateabbr. For example, cityname "A", empty
         * zonename and stateabbr "B" give "A, B". Each key read must exist, or getString throws.
         */
        private fun getLocation(jsLocation: JSONObject): String {

            return if (jsLocation.getString(STATE_NAME).isNullOrEmpty()) {
                jsLocation.getString(COUNTRY_NAME)
            } else if (jsLocation?.getString(CITY_NAME).isNullOrEmpty() &&
                jsLocation?.getString(JOB_CITY).isNullOrEmpty()) {
                jsLocation.getString(STATE_NAME)
            } else if (jsLocation?.getString(CITY_NAME).isNullOrEmpty()) {
                if (jsLocation?.getString(ZONE_NAME).isNullOrEmpty()) {
                    jsLocation.getString(JOB_CITY) + ", " + jsLocation.getString(STATE_ABBR)
                } else {
                    jsLocation.getString(ZONE_NAME) + ", " +
                            jsLocation.getString(JOB_CITY)
                }
            } else {
                // This branch is reached only when both statename and cityname are non-empty.
                if (jsLocation?.getString(ZONE_NAME).isNullOrEmpty()) {
                    jsLocation.getString(CITY_NAME) + ", " + jsLocation.getString(STATE_ABBR)
                } else {
                    jsLocation.getString(ZONE_NAME) + ", " +
                            jsLocation.getString(CITY_NAME)
                }
            }
        }
    }
}
