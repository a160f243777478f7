/*
 * Holds one job listing as read from JSON by Gson, and carries it between Android components as a
 * Parcel. Gson fills each constructor property from the JSON key named in its @SerializedName
 * annotation, and Parcelize writes and reads the same primary-constructor properties. The only
 * behaviour beyond the generated code is a fixed describeContents result and a toString that turns
 * the object back into JSON. Most properties default to an empty string, zero or false, but
 * location, skills and bullets have no default, so Kotlin callers must always pass those three
 * lists, even if only as null.
 */
package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import mx.com.caldalor.core.model.search.SkillsItem
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates writeToParcel and the CREATOR from the primary constructor alone. A property
 * added there is written to and read from the Parcel automatically, while one declared in the
 * class body is not. Every property type must be one Parcelize can write, so LocationItem,
 * SkillsItem, BulletsItem and Tags must be supported types too. As a data class, equals, hashCode
 * and copy cover all of these properties. Note that the key companyid fills the property
 * companyid, while the separate key idrecruiter fills the nullable property companyId; the two
 * differ only in letter case.
 */
@Parcelize
data class JobListItem(

    @SerializedName("hasskills")
    val hasskills: Boolean = false,

    @SerializedName("sectorid")
    val sectorid: Int = 0,

    @SerializedName("contactcountry")
    val contactcountry: String = "",

    @SerializedName("sectordescription")
    val sectordescription: String = "",

    @SerializedName("contactemailaddress")
    val contactemailaddress: String = "",

    @SerializedName("logourl")
    val logourl : String = "",

    @SerializedName("companyid")
    val companyid : String = "",

    @SerializedName("jobtypecontract")
    val jobtypecontract : Boolean = false,

    @SerializedName("friendlycompanyurl")
    val friendlycompanyurl: String = "",

    @SerializedName("occejecutivo")
    val occejecutivo : Boolean = false,

    @SerializedName("profileid")
    val profileid : String = "",

    @SerializedName("jobPremiumSlot")
    val jobPremiumSlot : Boolean = false,

    @SerializedName("salarytime")
    val salarytime : Int = 0,

    @SerializedName("jobtypefulltime")
    val jobtypefulltime : Boolean = false,

    @SerializedName("rank")
    val rank : Int = 0,

    @SerializedName("categorydescription")
    val categorydescription : String = "",

    @SerializedName("id")
    val id : String = "",

    @SerializedName("contactfaxnumber")
    val contactfaxnumber : String = "",

    @SerializedName("confidential")
    val confidential : Boolean = false,

    @SerializedName("dateactive")
    val dateactive: String = "",

    @SerializedName("longitude")
    val longitude: String = "",

    @SerializedName("loginid")
    val loginid: String = "",

    @SerializedName("redirected")
    val redirected : Boolean = false,

    @SerializedName("variablecompensation")
    val variablecompensation : Int = 0,

    @SerializedName("friendlylocationurl")
    val friendlylocationurl: String = "",

    @SerializedName("friendlysubcategoryurl")
    val friendlysubcategoryurl: String = "",

    @SerializedName("girodescription")
    val girodescription: String = "",

    @SerializedName("redirecttype")
    val redirecttype : Int = 0,

    @SerializedName("refcode")
    val refcode : String = "",

    @SerializedName("jobtype")
    val jobtype : Int = 0,

    @SerializedName("idrecruiter")
    val companyId: String? = null,

    @SerializedName("jobtypepermanent")
    val jobtypepermanent : Boolean = false,

    @SerializedName("contactstate")
    val contactstate : String = "",

    @SerializedName("contracttype")
    val contracttype: String = "",

    @SerializedName("companyname")
    val companyname: String = "",

    @SerializedName("showcontactinfo")
    val showcontactinfo : Boolean = false,

    @SerializedName("urlexterno")
    val urlexterno: String = "",

    @SerializedName("levelid")
    val levelid: String = "",

    @SerializedName("locationnamepretty")
    val locationnamepretty: String = "",

    @SerializedName("giroid")
    val giroid : Int = 0,

    @SerializedName("subcategory")
    val subcategory : Int = 0,

    @SerializedName("showsalary")
    val showsalary : Boolean = false,

    @SerializedName("dateexpires")
    val dateexpires: String = "",

    @SerializedName("companynamepretty")
    val companynamepretty : String = "",

    @SerializedName("hasidrequisicion")
    val hasidrequisicion : Boolean = false,

    @SerializedName("hasats")
    val hasats : Boolean = false,

    @SerializedName("applied")
    val applied : Boolean = false,

    @SerializedName("friendlycategoryurl")
    val friendlycategoryurl: String = "",

    @SerializedName("contactpostalcode")
    val contactpostalcode : String = "",

    @SerializedName("latitude")
    val latitude: String = "",

    @SerializedName("contactphonenumber")
    val contactphonenumber : String = "",

    @SerializedName("description")
    val description: String = "",

    @SerializedName("title")
    val title: String = "",

    @SerializedName("contactname")
    val contactname: String = "",

    @SerializedName("friendlyid")
    val friendlyid : String = "",

    @SerializedName("isredirected")
    val isredirected : Boolean = false,

    @SerializedName("newmodel")
    val newmodel : Boolean = false,

    @SerializedName("performancecompensation")
    val performancecompensation : Int = 0,

    @SerializedName("datepublish")
    val datepublish: String = "",

    @SerializedName("isautoinclusion")
    val isautoinclusion : Boolean = false,

    @SerializedName("idrequisicion")
    val idrequisicion: String = "",

    @SerializedName("subcategorydescription")
    val subcategorydescription: String = "",

    @SerializedName("url")
    val url: String = "",

    @SerializedName("companyidreal")
    val companyidreal: String = "",

    @SerializedName("jobtypeparttime")
    val jobtypeparttime : Boolean = false,

    @SerializedName("boardtype")
    val boardtype: String = "",

    @SerializedName("locationdescription")
    val locationdescription: String = "",

    @SerializedName("companyisheadhunter")
    val companyisheadhunter : Boolean = false,

    @SerializedName("contactcompanyname")
    val contactcompanyname: String = "",

    @SerializedName("idcontracttype")
    val idcontracttype : Int = 0,

    @SerializedName("contactstreetaddress")
    val contactstreetaddress : String = "",

    @SerializedName("location")
    val location : List<LocationItem>?,

    @SerializedName("skills")
    val skills : List<SkillsItem>?,

    @SerializedName("bullets")
    val bullets : List<BulletsItem>?,

    @SerializedName("category")
    val category : Int = 0,

    @SerializedName("salaryfrom")
    val salaryfrom : Int = 0,

    @SerializedName("salaryto")
    val salaryto : Int = 0,

    @SerializedName("simval")
    val simval : String? = "",

    @SerializedName("tags")
    val tags : Tags? = null,

    @SerializedName("autoinclusionsource")
    val autoInclusionSource: String = ""

): Parcelable{

    // Returning 0 leaves the CONTENTS_FILE_DESCRIPTOR flag unset, which declares that the Parcel
    // holds no file descriptors. None of the constructor properties is one, so the value matches
    // what gets written.
    override fun describeContents(): Int {
        return 0
    }

    // Replaces the data-class toString with the object serialized to JSON by a new Gson instance
    // on each call. The output uses the @SerializedName keys rather than the Kotlin names, so
    // companyId prints as "idrecruiter" and autoInclusionSource as "autoinclusionsource". With
    // Gson's default settings, null properties such as a missing tags or companyId are left out of
    // the output entirely rather than printed as null. Because every property is included, one
    // call builds a large string, so avoid it in hot paths such as list binding.
    override fun toString(): String = Gson().toJson(this)
}
