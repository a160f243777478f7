/*
 * Holds one job ad and passes it between screens as a Parcelable. The JSON constructor maps the
 * keys of one search result onto the primary constructor and then sets the body properties, with
 * bulletsOf in the companion turning the bullets value into JobBullets. The parcel constructor
 * reads fields back in exactly the order writeToParcel writes them, and CREATOR is the Parcelable
 * entry point that calls it. The JvmName renames on some generated accessors free their JVM names,
 * so the explicit get/set functions further down can use them without a signature clash.
 */
package mx.com.caldalor.jobads.model

import android.os.Parcel
import android.os.Parcelable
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
) : Parcelable {
    /**
     * Bullets given as plain text become bullets with that description.
     */
    @set:JvmName("bulletsValue")
    var bullets: List<JobBullets>? = bullets?.map { it as? JobBullets ?: JobBullets(0, it?.toString(), null, null) }

    /**
     * The setter is renamed so that setRank(Int) below does not clash with the generated one.
     */
    @set:JvmName("rankValue")
    var rank: Int = 0
    /**
     * These two stay "" unless they are read from salaryfrom/salaryto or restored from a parcel.
     */
    var minSalary: String = ""
    var maxSalary: String = ""
    /**
     * Null when the JSON has no profileid or an empty one.
     */
    var profileId: String? = null
    /**
     * Private flags with no getter here. They are set only through setPremium/setOCCEjecutivo or
     * the parcel, and they travel through writeToParcel.
     */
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
        // These are body properties, not constructor parameters, so they can only be set once the
        // primary constructor has run. In the arguments above, tags is true only when the key
        // exists and is not JSON null. isVerified is false unless tags is an object holding
        // isVerified. redirectType becomes 0, not null, for a missing key. salary is never set
        // from JSON.
        rank = job.optInt("rank")
        minSalary = job.optString("salaryfrom")
        maxSalary = job.optString("salaryto")
        // optString gives "" for a missing key, and ifEmpty turns that into null.
        profileId = job.optString("profileid").ifEmpty { null }
    }

    /**
     * Read back in the order [writeToParcel] writes.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        title = parcel.readString(),
        publishDate = parcel.readString(),
        location = parcel.readString(),
        tags = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        logoUrl = parcel.readString(),
        showSalary = parcel.readInt() != 0,
        isConfidential = parcel.readInt() != 0,
        isVerified = parcel.readInt() != 0,
        companyName = parcel.readString(),
        companyId = parcel.readString(),
        isRedirected = parcel.readInt() != 0,
        jobType = parcel.readInt(),
        redirectType = parcel.readValue(Int::class.java.classLoader) as Int?,
        urlExterno = parcel.readString(),
        bullets = parcel.createTypedArrayList(JobBullets.CREATOR),
        isFavorite = parcel.readInt(),
        isApplied = parcel.readInt(),
        salary = parcel.readString()
    ) {
        // The primary constructor's arguments are read first and in order, ending with salary.
        // These reads therefore continue the stream exactly where writeToParcel moves on to rank.
        rank = parcel.readInt()
        // readString may return null, and the "" fallback keeps these two properties non-null.
        minSalary = parcel.readString() ?: ""
        maxSalary = parcel.readString() ?: ""
        profileId = parcel.readString()
        isPremium = parcel.readInt() != 0
        isOCCEjecutivo = parcel.readInt() != 0
    }

    /**
     * Writes each field the parcel constructor reads, in the same order. A field added in one
     * place but not at the same position in the other shifts every later read onto the wrong
     * value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(publishDate)
        parcel.writeString(location)
        // writeValue is used for tags and redirectType so that a null survives the round trip,
        // which writeInt could not carry.
        parcel.writeValue(tags)
        parcel.writeString(logoUrl)
        // Booleans travel as 1 or 0 and are read back with != 0.
        parcel.writeInt(if (showSalary) 1 else 0)
        parcel.writeInt(if (isConfidential) 1 else 0)
        parcel.writeInt(if (isVerified) 1 else 0)
        parcel.writeString(companyName)
        parcel.writeString(companyId)
        parcel.writeInt(if (isRedirected) 1 else 0)
        parcel.writeInt(jobType)
        parcel.writeValue(redirectType)
        parcel.writeString(urlExterno)
        // A null bullets list is written as a marker, and createTypedArrayList returns null for it
        // on the way back.
        parcel.writeTypedList(bullets)
        parcel.writeInt(isFavorite)
        parcel.writeInt(isApplied)
        parcel.writeString(salary)
        parcel.writeInt(rank)
        parcel.writeString(minSalary)
        parcel.writeString(maxSalary)
        parcel.writeString(profileId)
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeInt(if (isOCCEjecutivo) 1 else 0)
    }

    /**
     * The parcel holds no file descriptors, so there are no special contents to report.
     */
    override fun describeContents(): Int = 0

    /**
     * The property accessors are renamed to jobTypeValue, which leaves getJobType/setJobType free
     * for these explicit functions.
     */
    fun getJobType(): Int = jobType

    fun setJobType(jobType: Int) {
        this.jobType = jobType
    }

    fun setRank(rank: Int) {
        this.rank = rank
    }

    /**
     * The property getter is renamed to showSalaryValue, so this explicit getter can use the plain
     * name.
     */
    fun getShowSalary(): Boolean = showSalary

    /**
     * Unlike the renamed property setter salaryValue, this one takes a non-null String.
     */
    fun setSalary(salary: String) {
        this.salary = salary
    }

    /**
     * The property getter is renamed to confidentialValue, so this function can keep the name
     * isConfidential() without clashing.
     */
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

    /**
     * This and setOCCEjecutivo are the only ways to change the two private flags from outside the
     * parcel.
     */
    fun setPremium(premium: Boolean) {
        isPremium = premium
    }

    fun setOCCEjecutivo(occEjecutivo: Boolean) {
        isOCCEjecutivo = occEjecutivo
    }

    fun setProfileid(profileId: String) {
        this.profileId = profileId
    }

    /**
     * Sets the typed list directly; the plain-text mapping of the initializer does not run again.
     */
    fun setBullets(bullets: List<JobBullets>?) {
        this.bullets = bullets
    }

    /**
     * A companion object named CREATOR gives JobAds the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<JobAds> {
        override fun createFromParcel(parcel: Parcel): JobAds = JobAds(parcel)

        /**
         * Returns an array of nulls of the asked size, as Parcel fills it entry by entry.
         */
        override fun newArray(size: Int): Array<JobAds?> = arrayOfNulls(size)

        /**
         * Bullets come as a JSON array (or its text) of {id, description, icon, tooltip}.
         */
        private fun bulletsOf(value: Any?): List<JobBullets>? {
            // Accepts either a JSONArray or a string that parses as one. A string that does not
            // parse, a missing value or any other type gives null, not an empty list.
            val array = when (value) {
                is JSONArray -> value
                is String -> runCatching { JSONArray(value) }.getOrNull()
                else -> null
            } ?: return null
            // Entries that are not objects are dropped, and missing keys fall back to 0 or "". For
            // example, [{"id":3,"description":"Remoto"}, "x"] gives one bullet with id 3 and empty
            // icon and tooltip, while [] gives an empty list.
            return (0 until array.length()).mapNotNull { i ->
                array.optJSONObject(i)?.let {
                    JobBullets(it.optInt("id"), it.optString("description"), it.optString("icon"), it.optString("tooltip"))
                }
            }
        }
    }
}
