/*
 * Holds the parameters of one screen view (a required screen name plus optional job, user,
 * campaign and flag fields) and renders them as JSON through toString.
 */
package mx.com.caldalor.helper

import com.google.gson.Gson

data class GTMScreenParams(
    val screenName: String,
    val jobId: String? = null,
    val userId: String = "",
    val origin: String? = null,
    val simval: String? = null,
    val jobType: String? = null,
    val companyId: String? = null,
    val utmCampaign: String? = null,
    val utmMedium: String? = null,
    val utmSource: String? = null,
    val utmContent: String? = null,
    val utmTerm: String? = null,
    var activityName: String? = null,
    val testAB: String? = null,
    val sendPixl: Boolean = false,
    val sendPiano: Boolean = false,
    var isFromBottom: Boolean? = null
) {
    /**
     * Serializes every property with a new Gson instance on each call, including the mutable
     * activityName and isFromBottom. By default Gson leaves out null fields, so unset optional
     * values do not appear in the output.
     */
    override fun toString(): String = Gson().toJson(this)
}
