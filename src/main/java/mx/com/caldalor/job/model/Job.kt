/*
 * Holds one job posting parsed from JSON by Gson, with each property bound to its JSON key through
 * @SerializedName. It implements Serializable so a whole instance can go through Java
 * serialization. Every property has a default, so the class gets a no-argument constructor. Gson
 * uses that constructor, so any key missing from the JSON keeps its default: -1 or 0 for numbers,
 * an empty string for text, false or true for flags, and null for nested objects.
 */
package mx.com.caldalor.job.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import mx.com.caldalor.core.model.jobadslegacy.JobBullets
import mx.com.caldalor.core.model.jobadslegacy.Tags

class Job : Serializable {
    @SerializedName("id")
    var id = -1

    @SerializedName("title")
    var title = ""

    @SerializedName("description")
    var description = ""

    @SerializedName("countryname")
    var countryName = ""

    @SerializedName("cityname")
    var cityName = ""

    @SerializedName("statename")
    var stateName = ""

    @SerializedName("companyname")
    var companyName = ""

    @SerializedName("datepublish")
    var datePublish = ""

    @SerializedName("date_expires")
    var dateExpires = ""

    @SerializedName("contactname")
    var contactName = ""

    @SerializedName("contactemailaddress")
    var contactEmailAddress = ""

    @SerializedName("contactphonenumber")
    var contactPhoneNumber = ""

    /**
     * Salary bounds are kept as the strings sent in JSON, so any numeric comparison needs parsing
     * first.
     */
    @SerializedName("salaryfrom")
    var salaryFrom = ""

    @SerializedName("salaryto")
    var salaryTo = ""

    @SerializedName("salarytime")
    var salaryTime = -1

    /**
     * The job-type flags are typed String, not Boolean, so Gson stores whatever string, number or
     * boolean text the JSON carries for them.
     */
    @SerializedName("jobtypefulltime")
    var jobTypeFullTime = ""

    @SerializedName("jobtypeparttime")
    var jobTypePartTime = ""

    @SerializedName("jobtypepermanent")
    var jobTypePermanent = ""

    @SerializedName("jobtypecontract")
    var jobTypeContract = ""

    @SerializedName("jobbody")
    var jobBody = ""

    @SerializedName("logourl")
    var logoUrl = ""

    /**
     * isApplied and isFavorite are Int, so a JSON true or false under these keys fails to parse.
     */
    @SerializedName("isApplied")
    var isApplied = -1

    @SerializedName("skills")
    var skills = ""

    @SerializedName("urlexterno")
    var urlExterno = ""

    @SerializedName("tags")
    var tags: Tags? = null

    @SerializedName("sec")
    var sec: String? = null

    @SerializedName("bullets")
    var bullets: MutableList<JobBullets>? = null

    @SerializedName("jobtype")
    var jobType = -1

    @SerializedName("redirecttype")
    var redirectType = 0

    @SerializedName("isredirected")
    var isredirected = false

    @SerializedName("idrecruiter")
    var companyId: String? = null

    @SerializedName("showsalary")
    var showSalary: Boolean = false

    @SerializedName("showcontactinfo")
    var showContactInfo: Boolean = false

    /**
     * Although declared val, Gson assigns it by reflection while parsing; Kotlin code can only
     * read it.
     */
    @SerializedName("autoinclusionsource")
    val autoInclusionSource: String = ""

    @SerializedName("recid")
    var recId: String? = null

    @SerializedName("occejecutivo")
    var occExecutive: Boolean = false

    @SerializedName("premium")
    var premium: Boolean = false

    @SerializedName("isFavorite")
    var isFavorite = 0

    @SerializedName("ui")
    var ui: String? = null

    @SerializedName("categorydescription")
    var categoryDescription: String = ""

    @SerializedName("workmode")
    var workMode: String = ""

    @SerializedName("contracttype")
    var contractType: String = ""

    @SerializedName("levelid")
    var levelid: String = ""

    @SerializedName("jobtypetemporary")
    var jobTypeTemporary: String = ""

    @SerializedName("educationlevel")
    var educationLevel: String = ""

    /**
     * Defaults to true, so a posting whose JSON lacks isActive counts as active.
     */
    @SerializedName("isActive")
    var isActive: Boolean = true
}
