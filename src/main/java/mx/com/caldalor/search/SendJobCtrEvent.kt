/*
 * Builds and sends a search-result impression event for one job ad, with its id, title, flags,
 * salary, rank, page, A/B test fields, an optional badge and redirect data.
 */
package mx.com.caldalor.search

import java.util.TreeMap
import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.utils.tagManager.AWSTracking

fun SearchResultViewModel.sendCTREvent(
    jobAd: JobAd,
    position: Int,
    abName: String,
    abDescription: String,
    expanded: Boolean
) {
    // The flag is set on the passed ad object itself, before the event is built.
    jobAd.isCTR = true
    val data = TreeMap<String, String>()
    data["type"] = "job"
    data["k_action"] = "serp_impression"
    data["k_label"] = "search"
    data["k_jobid"] = jobAd.id.toString()
    // A null title is sent as an empty string.
    data["k_res"] = jobAd.title ?: ""
    if (jobAd.autoInclusionSource.length > 0) {
        data["k_autoinclusionsource"] = jobAd.autoInclusionSource
    }
    addSalaryTrackingParams(data, jobAd)
    data["k_isConfidential"] = jobAd.isConfidential.toString()
    data["k_is_verify"] = jobAd.isVerified.toString()
    data["k_jobType"] = jobAd.jobType.toString()
    data["k_rank"] = position.toString()
    // position is an Int, so position / 30 is integer division and the split on "." leaves the
    // string whole. For example, positions 0 to 29 give page 1 and position 45 gives page 2.
    val page = (position / 30).toString().split(".").toTypedArray()
    data["k_page"] = (page[0].toInt() + 1).toString()
    data["s_testname"] = abName
    data["s_testdescription"] = abDescription

    // srp_badge is added only when the ad has affinity data with meta and its score is at least
    // the meta's scorer value.
    jobAd.affinity?.let { affinity ->
        affinity.meta?.let { meta ->
            if (affinity.score >= meta.scorer) {
                data["srp_badge"] = "affinity badge"
            }
        }
    }

    // A null redirectType is passed as 0.
    validateRedirectToTracking(data, jobAd.isRedirected, jobAd.redirectType ?: 0)
    // Non-extended searches still send the key, with an empty value.
    data["k_extended_search"] = if (expanded) "1" else ""
    AWSTracking.sendCTREvent(data)
}
