/*
 * Holds one similar-job entry as the repository fills it. It supports Java serialization and
 * carries a Gson key name for each field.
 */
package mx.com.caldalor.jobapplying.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import mx.com.caldalor.core.model.jobadslegacy.JobBullets
import mx.com.caldalor.core.model.jobadslegacy.Tags

class SimilarJobData : Serializable {
    @SerializedName("id")
    var id = -1

    @SerializedName("jobType")
    var jobType = -1

    @SerializedName("title")
    var title = ""

    /**
     * description and isFavorite keep their defaults when LeadsSimilarJobRepository fills the
     * object, because it never sets them.
     */
    @SerializedName("description")
    var description = ""

    @SerializedName("companyName")
    var companyName = ""

    @SerializedName("datePublish")
    var datePublish = ""

    @SerializedName("dateExpires")
    var dateExpires = ""

    @SerializedName("minSalary")
    var minSalary = ""

    @SerializedName("maxSalary")
    var maxSalary = ""

    @SerializedName("location")
    var location = ""

    @SerializedName("isFavorite")
    var isFavorite = 0

    @SerializedName("logoUrl")
    var logoUrl = ""

    /**
     * -1 means not yet set, and the repository always writes 1 or 0.
     */
    @SerializedName("isApplied")
    var isApplied = -1

    @SerializedName("confidential")
    var isConfidential = false

    /**
     * Stays null unless the job has a non-empty bullets list.
     */
    @SerializedName("bullets")
    var bullets:List<JobBullets>? = null

    @SerializedName("tags")
    var tags: Tags?  = null

    @SerializedName("simval")
    var simVal = ""

    @SerializedName("showSalary")
    var isShowSalary = false

    @SerializedName("redirecttype")
    var redirectType = 0

    @SerializedName("isverified")
    var isVerified = false

    @SerializedName("isredirected")
    var isRedirected = false

    /**
     * Serialized under the key idrecruiter, but the repository fills it from job.companyid.
     */
    @SerializedName("idrecruiter")
    var companyId: String? = null
}
