package mx.com.caldalor.jobads.model

import mx.com.caldalor.core.model.jobadslegacy.JobBullets
import org.json.JSONArray
import org.json.JSONObject

/**
 * A job ad as the older lists read it from the search JSON (see ParseHelper.createList). Its
 * flags isFavorite and isApplied are 1 or 0. The set/get functions are the ones the JSON parser
 * calls; screens read the properties.
 */
class JobAds(
    var id: Int = 0,
    var title: String? = null,
    @set:JvmName("publishDateValue") var publishDate: String? = null,
    @set:JvmName("locationValue") var location: String? = null,
    var tags: Boolean? = null,
    var logoUrl: String? = null,
    @get:JvmName("showSalaryValue") var showSalary: Boolean = false,
    @get:JvmName("confidentialValue") var isConfidential: Boolean = false,
    var isVerified: Boolean = false,
    @set:JvmName("companyNameValue") var companyName: String? = null,
    var companyId: String? = null,
    var isRedirected: Boolean = false,
    @get:JvmName("jobTypeValue") @set:JvmName("jobTypeValue") var jobType: Int = 0,
    var redirectType: Int? = null,
    var urlExterno: String? = null,
    bullets: List<Any?>? = null,
    var isFavorite: Int = 0,
    var isApplied: Int = 0,
    @set:JvmName("salaryValue") var salary: String? = null
) {
    /**
     * Bullets given as plain text become bullets with that description.
     */
    @set:JvmName("bulletsValue")
    var bullets: List<JobBullets>? = bullets?.map { it as? JobBullets ?: JobBullets(0, it?.toString(), null, null) }

    @set:JvmName("rankValue")
    var rank: Int = 0
    var minSalary: String = ""
    var maxSalary: String = ""
    var profileId: String? = null
    private var isPremium: Boolean = false
    private var isOCCEjecutivo: Boolean = false

    /**
     * The fields of one ad of a search response.
     */
    constructor(job: JSONObject) : this(
        id = job.optInt("id"),
        title = job.optString("title"),
        publishDate = job.optString("datepublish"),
        location = job.optString("locationnamepretty"),
        tags = job.has("tags") && !job.isNull("tags"),
        logoUrl = job.optString("logourl"),
        showSalary = job.optBoolean("showsalary"),
        isConfidential = job.optBoolean("confidential"),
        isVerified = job.optJSONObject("tags")?.optBoolean("isVerified") ?: false,
        companyName = job.optString("companyname"),
        companyId = job.optString("companyid"),
        isRedirected = job.optBoolean("redirected"),
        jobType = job.optInt("jobtype"),
        redirectType = job.optInt("redirecttype"),
        urlExterno = job.optString("urlexterno"),
        bullets = bulletsOf(job.opt("bullets")),
        isFavorite = if (job.optBoolean("favorite")) 1 else 0,
        isApplied = if (job.optBoolean("applied")) 1 else 0
    ) {
        rank = job.optInt("rank")
        minSalary = job.optString("salaryfrom")
        maxSalary = job.optString("salaryto")
        profileId = job.optString("profileid").ifEmpty { null }
    }

    fun getJobType(): Int = jobType

    fun setJobType(jobType: Int) {
        this.jobType = jobType
    }

    fun setRank(rank: Int) {
        this.rank = rank
    }

    fun getShowSalary(): Boolean = showSalary

    fun setSalary(salary: String) {
        this.salary = salary
    }

    fun isConfidential(): Boolean = isConfidential

    fun setCompanyName(companyName: String) {
        this.companyName = companyName
    }

    fun setPublishDate(publishDate: String) {
        this.publishDate = publishDate
    }

    fun setLocation(location: String) {
        this.location = location
    }

    fun setPremium(premium: Boolean) {
        isPremium = premium
    }

    fun setOCCEjecutivo(occEjecutivo: Boolean) {
        isOCCEjecutivo = occEjecutivo
    }

    fun setProfileid(profileId: String) {
        this.profileId = profileId
    }

    fun setBullets(bullets: List<JobBullets>?) {
        this.bullets = bullets
    }

    private companion object {
        /**
         * Bullets come as a JSON array (or its text) of {id, description, icon, tooltip}.
         */
        fun bulletsOf(value: Any?): List<JobBullets>? {
            val array = when (value) {
                is JSONArray -> value
                is String -> runCatching { JSONArray(value) }.getOrNull()
                else -> null
            } ?: return null
            return (0 until array.length()).mapNotNull { i ->
                array.optJSONObject(i)?.let {
                    JobBullets(it.optInt("id"), it.optString("description"), it.optString("icon"), it.optString("tooltip"))
                }
            }
        }
    }
}
