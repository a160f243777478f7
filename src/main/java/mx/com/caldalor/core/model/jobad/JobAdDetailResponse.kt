/*
 * Holds the details of one job ad as it arrives in JSON. Each property names its JSON key through
 * @SerializedName, so Gson fills fields by key rather than by their Kotlin names. The class is
 * Parcelable, so the whole ad, with its skills, locations, tags and killer questions, can be put
 * in a Bundle or Intent and read back on another screen.
 */
package mx.com.caldalor.core.model.jobad

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import mx.com.caldalor.core.model.killerquestions.KillerQuestion

/**
 * Parcelize writes every constructor property in declaration order. bullets is marked RawValue, so
 * it goes through Parcel.writeValue and only works when its runtime value is a type Parcel
 * supports. Kotlin callers must pass skills and location, which have no default, while
 * killerQuestions defaults to an empty list and id to "-1". The status key lands in isActive as a
 * string, and workMode is the only var.
 */
@Parcelize
data class JobAdDetailResponse(
	@SerializedName("contactemailaddress")
	val contactemailaddress: String = "",

	@SerializedName("jobbody")
	val jobbody: String = "",

	@SerializedName("logourl")
	val logourl: String = "",

	@SerializedName("jobtypecontract")
	val jobtypecontract: Boolean = false,

	@SerializedName("salarytime")
	val salarytime: Int = 0,

	@SerializedName("jobtypefulltime")
	val jobtypefulltime: Boolean = false,

	@SerializedName("categorydescription")
	val categorydescription: String = "",

	@SerializedName("id")
	val id: String = "-1",

	@SerializedName("confidential")
	val confidential: Boolean = false,

	@SerializedName("redirecttype")
	val redirecttype: Int = 0,

	@SerializedName("jobtype")
	val jobtype: Int = 0,

	@SerializedName("jobtypepermanent")
	val jobtypepermanent: Boolean = false,

	@SerializedName("contracttype")
	val contracttype: String = "",

	@SerializedName("companyname")
	val companyname: String = "",

	@SerializedName("idrecruiter")
	val idRecruiter: String? = null,

	@SerializedName("showcontactinfo")
	val showcontactinfo: Boolean = false,

	@SerializedName("urlexterno")
	val urlexterno: String = "",

	@SerializedName("levelid")
	val levelid: String = "",

	@SerializedName("showsalary")
	val showsalary: Boolean = false,

	@SerializedName("skills")
	val skills: List<SkillsItem>?,

	@SerializedName("bullets")
	val bullets: @RawValue Any? = null,

	@SerializedName("contactphonenumber")
	val contactphonenumber: String = "",

	@SerializedName("description")
	val description: String = "",

	@SerializedName("title")
	val title: String = "",

	@SerializedName("contactname")
	val contactname: String = "",

	@SerializedName("isredirected")
	val isredirected: Boolean = false,

	@SerializedName("datepublish")
	val datepublish: String = "",

	@SerializedName("jobtypeparttime")
	val jobtypeparttime: Boolean = false,

	@SerializedName("location")
	val location: List<LocationItem>?,

	@SerializedName("locationdescription")
	val locationDescription: String = "",

	@SerializedName("salaryfrom")
	val salaryfrom: Int = 0,

	@SerializedName("salaryto")
	val salaryto: Int = 0,

	@SerializedName("tags")
	val tags: Tags? = null,

	@SerializedName("workmode")
	var workMode: Int = 0,

	@SerializedName("jobtypetemporary")
	val jobTypeTemporary: Boolean = false,

	@SerializedName("educationlevel")
	val educationLevel: String = "",

	@SerializedName("status")
	val isActive: String = "",

	@SerializedName("applied")
	val applied: Boolean = false,

	@SerializedName("killerquestions")
	val killerQuestions: List<KillerQuestion>? = emptyList()
) : Parcelable
