/*
 * Extension functions that turn the JobAdExtraInfo a job ad screen is opened with into other
 * shapes: the query used to load the detail, screen analytics parameters, affinity badge items,
 * and a map of view-tracking parameters. affinityList parses the affinity JSON string with Gson.
 * toViewTrackingParams reuses affinityList, so badge scores are only reported when the extras
 * belong to the detail being shown. The tracking map also reads two test values from the
 * "utilities" shared preferences.
 */
package mx.com.caldalor.jobad

import android.content.Context

import com.google.gson.Gson

import java.util.TreeMap

import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.core.model.affinity.AffinityItem
import mx.com.caldalor.core.model.affinity.ScoresItem
import mx.com.caldalor.core.model.jobad.JobAdDetail
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.core.model.jobad.QueryParameters
import mx.com.caldalor.helper.GTMScreenParams

/**
 * Returns the parsed scores with five badge items, or null with an empty list when the extras
 * belong to another ad, hold no affinity JSON, parse to null or have no meta thresholds. Each item
 * is marked as met when its score reaches the matching meta threshold, e.g. scoreSalary 0.8
 * against meta.salary 0.7 gives true, and 0.6 gives false.
 */
fun JobAdExtraInfo.affinityList(currentId: Int): Pair<ScoresItem?, List<AffinityItem>> {
    // Extras left over from a different ad must not produce badges for the current one.
    if (this.jobAdId.toInt() != currentId)
        return null to emptyList()

    val affinity = affinity ?: return null to emptyList()
    val score = Gson().fromJson(affinity, ScoresItem::class.java) ?: return null to emptyList()

    val meta = score.meta ?: return null to emptyList()
    val salary = AffinityItem(R.string.affinity_predicted_salary,
        score.scoreSalary >= meta.salary,
        R.string.content_scale_predicted_salary,
        R.string.salary_msg,
        R.drawable.ic_salary)

    val location = AffinityItem(R.string.affinity_geolocation,
        score.scoreLocation >= meta.location,
        R.string.content_scale_geolocation,
        R.string.location_msg,
        R.drawable.ic_geo)

    val education = AffinityItem(R.string.affinity_education,
        score.scoreEducation >= meta.education,
        R.string.content_scale_education,
        R.string.education_msg,
        R.drawable.ic_education)

    val category = AffinityItem(R.string.affinity_job_category,
        score.scoreCategory >= meta.category,
        R.string.content_scale_job_category,
        R.string.category_msg,
        R.drawable.ic_category)

    // Subcategory reuses the category scale text, message and icon; only its title and compared
    // score differ.
    val subcategory = AffinityItem(R.string.affinity_job_subcategory,
        score.scoreSubcategory >= meta.subcategory,
        R.string.content_scale_job_category,
        R.string.category_msg,
        R.drawable.ic_category)

    // The list order is the display order: salary, location, education, category, subcategory.
    return score to arrayListOf(salary, location, education, category, subcategory)
}

/**
 * An empty jobAdId is sent as -1 instead of being parsed, and tRank is sent as text, or null when
 * absent.
 */
fun JobAdExtraInfo.toQueryParameters() = QueryParameters(
    jobId = jobAdId.ifEmpty { "-1" }.toInt(),
    sec = recomSource,
    recId = recomId,
    ui = jobUi,
    jobType = jobType,
    rank = tRank?.toString()
)

/**
 * sendPixl and sendPiano are always true for these params.
 */
fun JobAdExtraInfo.toGTMScreenParams(screen: String, userId: String) = GTMScreenParams(
    screenName = screen,
    jobId = jobAdId,
    userId = userId,
    origin = origin,
    simval = simval,
    jobType = jobType,
    companyId = companyId,
    utmCampaign = utmCampaign,
    utmMedium = utmMedium,
    utmSource = utmSource,
    utmContent = utmContent,
    utmTerm = utmTerm,
    testAB = testAB,
    sendPixl = true,
    sendPiano = true
)

/**
 * Builds the view event parameters in a TreeMap, so keys come out in alphabetical order. Keys from
 * the first block are always present; the others depend on the extras, the preferences and the
 * detail.
 */
fun JobAdExtraInfo.toViewTrackingParams(jobAdDetail: JobAdDetail):
    TreeMap<String, String> {

    val context = App.appContext
    val utilities = context.getSharedPreferences(PREFERENCE_UTILITIES, Context.MODE_PRIVATE)

    // Missing preference keys fall back to the defaults, and the empty checks below then leave
    // those keys out.
    val jobTestName: String? = utilities.getString(PREFERENCE_JOB_TEST_NAME, "")
    val jobTestDescription: String? = utilities.getString(PREFERENCE_JOB_TEST_DESCRIPTION, "")

    return TreeMap<String, String>().apply {
        put("type", "job")
        put("k_action", "view")
        put("k_label", origin)
        put("k_jobid", jobAdId)
        put("k_isConfidential", jobAdDetail.isConfidential.toString())
        put("k_is_verify", jobAdDetail.isVerified.toString())

        // Only the ScoresItem is destructured; it is null unless the affinity JSON parses for this
        // same ad id.
        val (affinity) = affinityList(jobAdDetail.id)

        affinity?.let {
            put("srp_badge", "affinity badge")
            put("score", it.score.toString())
            put("subscore", it.subScores)
        }

        // Empty values are left out of the tracking parameters
        jobType?.takeIf { it.isNotEmpty() }?.run { put("k_jobType", this) }
        jobTestName!!.takeIf { it.isNotEmpty() }?.run { put("s_testname", this) }
        jobTestDescription!!.takeIf { it.isNotEmpty() }?.run { put("s_testdescription", this) }
        utmCampaign?.takeIf { it.isNotEmpty() }?.run { put("utm_campaign", this) }
        utmMedium?.takeIf { it.isNotEmpty() }?.run { put("utm_medium", this) }
        utmSource?.takeIf { it.isNotEmpty() }?.run { put("utm_source", this) }
        // The value is sent with a "simval=" prefix, e.g. simval "abc" becomes "simval=abc".
        if (!simval.isNullOrEmpty()) {
            put("s_label", "simval=$simval")
        }
        if (jobAdDetail.isRedirected) {
            put("k_res_job_type", "redirect")
            put("k_res_job_info", "RedirectionType: ${jobAdDetail.redirectType}")
        }
        // Always present, as "true" or "false".
        put("k_bottom", isFromBottom.toString())
    }
}
