/*
 * Models one job posting returned by a search, mapping JSON keys to properties through Gson's
 * @SerializedName and letting the object travel between Android components either as Serializable
 * or as Parcelable. Parcel support is a mirrored pair: writeToParcel emits the properties in a
 * fixed sequence, and the Parcel constructor reads them back in that same sequence, so the two
 * must always be edited together. Booleans travel as the ints 1 or 0. Nullable lists travel as a
 * presence flag, a size and then each element's own parcel data, and tags travels as a flag
 * followed by its body. The CREATOR companion is the entry point Android uses to rebuild an
 * instance, and it delegates to the Parcel constructor.
 */
package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mx.com.caldalor.core.model.search.SimilarsItem
import mx.com.caldalor.core.model.search.SkillsItem
import java.io.Serializable
import mx.com.caldalor.core.model.parcelCreator

/**
 * Most properties default to an empty string, zero or false, while id defaults to "-1". Skills,
 * bullets, similars and location have no default, so any direct construction must pass them, even
 * if only as null. companyId is the only nullable String; it is serialized under the key
 * "idrecruiter" and is separate from companyid. workMode is the only var, so it can change after
 * construction.
 */
data class SearchJob(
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

    @SerializedName("jobbody")
    val jobbody: String = "",

    @SerializedName("logourl")
    val logourl: String = "",

    @SerializedName("companyid")
    val companyid: String = "",

    @SerializedName("jobtypecontract")
    val jobtypecontract: Boolean = false,

    @SerializedName("friendlycompanyurl")
    val friendlycompanyurl: String = "",

    @SerializedName("occejecutivo")
    val occejecutivo: Boolean = false,

    @SerializedName("profileid")
    val profileid: String = "",

    @SerializedName("jobPremiumSlot")
    val jobPremiumSlot: Boolean = false,

    @SerializedName("salarytime")
    val salarytime: Int = 0,

    @SerializedName("jobtypefulltime")
    val jobtypefulltime: Boolean = false,

    @SerializedName("rank")
    val rank: Int = 0,

    @SerializedName("categorydescription")
    val categorydescription: String = "",

    @SerializedName("id")
    val id: String = "-1",

    @SerializedName("contactfaxnumber")
    val contactfaxnumber: String = "",

    @SerializedName("confidential")
    val confidential: Boolean = false,

    @SerializedName("dateactive")
    val dateactive: String = "",

    @SerializedName("longitude")
    val longitude: String = "",

    @SerializedName("loginid")
    val loginid: String = "",

    @SerializedName("redirected")
    val redirected: Boolean = false,

    @SerializedName("variablecompensation")
    val variablecompensation: Int = 0,

    @SerializedName("friendlylocationurl")
    val friendlylocationurl: String = "",

    @SerializedName("friendlysubcategoryurl")
    val friendlysubcategoryurl: String = "",

    @SerializedName("girodescription")
    val girodescription: String = "",

    @SerializedName("redirecttype")
    val redirecttype: Int = 0,

    @SerializedName("refcode")
    val refcode: String = "",

    @SerializedName("jobtype")
    val jobtype: Int = 0,

    @SerializedName("idrecruiter")
    val companyId: String? = "",

    @SerializedName("jobtypepermanent")
    val jobtypepermanent: Boolean = false,

    @SerializedName("contactstate")
    val contactstate: String = "",

    @SerializedName("contracttype")
    val contracttype: String = "",

    @SerializedName("companyname")
    val companyname: String = "",

    @SerializedName("showcontactinfo")
    val showcontactinfo: Boolean = false,

    @SerializedName("urlexterno")
    val urlexterno: String = "",

    @SerializedName("levelid")
    val levelid: String = "",

    @SerializedName("locationnamepretty")
    val locationnamepretty: String = "",

    @SerializedName("giroid")
    val giroid: Int = 0,

    @SerializedName("subcategory")
    val subcategory: Int = 0,

    @SerializedName("showsalary")
    val showsalary: Boolean = false,

    @SerializedName("skills")
    val skills: List<SkillsItem>?,

    @SerializedName("bullets")
    val bullets: List<BulletsItem>?,

    @SerializedName("similars")
    val similars: List<SimilarsItem>?,

    @SerializedName("dateexpires")
    val dateexpires: String = "",

    @SerializedName("companynamepretty")
    val companynamepretty: String = "",

    @SerializedName("hasidrequisicion")
    val hasidrequisicion: Boolean = false,

    @SerializedName("hasats")
    val hasats: Boolean = false,

    @SerializedName("applied")
    val applied: Boolean = false,

    @SerializedName("friendlycategoryurl")
    val friendlycategoryurl: String = "",

    @SerializedName("contactpostalcode")
    val contactpostalcode: String = "",

    @SerializedName("latitude")
    val latitude: String = "",

    @SerializedName("contactphonenumber")
    val contactphonenumber: String = "",

    @SerializedName("description")
    val description: String = "",

    @SerializedName("title")
    val title: String = "",

    @SerializedName("contactname")
    val contactname: String = "",

    @SerializedName("friendlyid")
    val friendlyid: String = "",

    @SerializedName("isredirected")
    val isredirected: Boolean = false,

    @SerializedName("newmodel")
    val newmodel: Boolean = false,

    @SerializedName("performancecompensation")
    val performancecompensation: Int = 0,

    @SerializedName("datepublish")
    val datepublish: String = "",

    @SerializedName("isautoinclusion")
    val isautoinclusion: Boolean = false,

    @SerializedName("idrequisicion")
    val idrequisicion: String = "",

    @SerializedName("subcategorydescription")
    val subcategorydescription: String = "",

    @SerializedName("url")
    val url: String = "",

    @SerializedName("companyidreal")
    val companyidreal: String = "",

    @SerializedName("jobtypeparttime")
    val jobtypeparttime: Boolean = false,

    @SerializedName("boardtype")
    val boardtype: String = "",

    @SerializedName("locationdescription")
    val locationdescription: String = "",

    @SerializedName("companyisheadhunter")
    val companyisheadhunter: Boolean = false,

    @SerializedName("contactcompanyname")
    val contactcompanyname: String = "",

    @SerializedName("idcontracttype")
    val idcontracttype: Int = 0,

    @SerializedName("contactstreetaddress")
    val contactstreetaddress: String = "",

    @SerializedName("location")
    val location: List<LocationItem>?,

    @SerializedName("category")
    val category: Int = 0,

    @SerializedName("salaryfrom")
    val salaryfrom: Int = 0,

    @SerializedName("salaryto")
    val salaryto: Int = 0,

    @SerializedName("tags")
    val tags: Tags? = null,

    @SerializedName("autoinclusionsource")
    val autoInclusionSource: String = "",
    @SerializedName("workmode")
    var workMode: Int = 0,

    @SerializedName("jobtypetemporary")
    val jobTypeTemporary: Boolean = false,

    @SerializedName("educationlevel")
    val educationLevel: String = "",

    @SerializedName("status")
    val isActive: String = ""

) : Serializable, Parcelable {
    // Nullable lists and tags are preceded by a presence flag; lists then carry their size.
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { SkillsItem.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelCreator<BulletsItem>().createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { SimilarsItem.CREATOR.createFromParcel(parcel) },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { LocationItem.CREATOR.createFromParcel(parcel) },
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcelCreator<Tags>().createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!
    )

    // Writes the properties in the exact order the Parcel constructor consumes them. Adding,
    // removing or reordering one write without the matching read shifts every later value, so ints
    // get read as strings and reading fails or yields a corrupted object. flags is forwarded
    // unchanged to each nested item.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as 1 for true and 0 for false. The constructor turns them back with
        // readInt() != 0, so any non-zero int reads as true.
        parcel.writeInt(if (hasskills) 1 else 0)
        parcel.writeInt(sectorid)
        // These are non-null Strings. The constructor reads them with readString()!!, which holds
        // only because a non-null String never writes a null here.
        parcel.writeString(contactcountry)
        parcel.writeString(sectordescription)
        parcel.writeString(contactemailaddress)
        parcel.writeString(jobbody)
        parcel.writeString(logourl)
        parcel.writeString(companyid)
        parcel.writeInt(if (jobtypecontract) 1 else 0)
        parcel.writeString(friendlycompanyurl)
        parcel.writeInt(if (occejecutivo) 1 else 0)
        parcel.writeString(profileid)
        parcel.writeInt(if (jobPremiumSlot) 1 else 0)
        parcel.writeInt(salarytime)
        parcel.writeInt(if (jobtypefulltime) 1 else 0)
        parcel.writeInt(rank)
        parcel.writeString(categorydescription)
        parcel.writeString(id)
        parcel.writeString(contactfaxnumber)
        parcel.writeInt(if (confidential) 1 else 0)
        parcel.writeString(dateactive)
        parcel.writeString(longitude)
        parcel.writeString(loginid)
        parcel.writeInt(if (redirected) 1 else 0)
        parcel.writeInt(variablecompensation)
        parcel.writeString(friendlylocationurl)
        parcel.writeString(friendlysubcategoryurl)
        parcel.writeString(girodescription)
        parcel.writeInt(redirecttype)
        parcel.writeString(refcode)
        parcel.writeInt(jobtype)
        // companyId may be null, and writeString accepts null. The matching read in the
        // constructor is the single plain readString() without !!, so a null value survives the
        // round trip. Adding !! to that read would throw for a job with no companyId.
        parcel.writeString(companyId)
        parcel.writeInt(if (jobtypepermanent) 1 else 0)
        parcel.writeString(contactstate)
        parcel.writeString(contracttype)
        parcel.writeString(companyname)
        parcel.writeInt(if (showcontactinfo) 1 else 0)
        parcel.writeString(urlexterno)
        parcel.writeString(levelid)
        parcel.writeString(locationnamepretty)
        parcel.writeInt(giroid)
        parcel.writeInt(subcategory)
        parcel.writeInt(if (showsalary) 1 else 0)
        // A null list writes only the flag 0, with no size and no items. A list of two skills
        // writes 1, then 2, then each item's own parcel data. The constructor reads the flag first
        // and only then the size, so these two ints must stay in this order.
        if (skills == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(skills.size)
            // Each item writes itself inline with no separator. The reader relies on
            // SkillsItem.CREATOR consuming exactly what each item wrote, so every item's own write
            // and read must stay symmetric too.
            skills.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Uses the same flag, size and items layout as skills. The reader rebuilds these items
        // through parcelCreator<BulletsItem>() rather than a CREATOR property.
        if (bullets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bullets.size)
            bullets.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Uses the same layout again and is read back with SimilarsItem.CREATOR. An empty but
        // non-null list writes 1 then 0 and comes back as an empty list, not as null.
        if (similars == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(similars.size)
            similars.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(dateexpires)
        parcel.writeString(companynamepretty)
        parcel.writeInt(if (hasidrequisicion) 1 else 0)
        parcel.writeInt(if (hasats) 1 else 0)
        parcel.writeInt(if (applied) 1 else 0)
        parcel.writeString(friendlycategoryurl)
        parcel.writeString(contactpostalcode)
        parcel.writeString(latitude)
        parcel.writeString(contactphonenumber)
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeString(contactname)
        parcel.writeString(friendlyid)
        parcel.writeInt(if (isredirected) 1 else 0)
        parcel.writeInt(if (newmodel) 1 else 0)
        parcel.writeInt(performancecompensation)
        parcel.writeString(datepublish)
        parcel.writeInt(if (isautoinclusion) 1 else 0)
        parcel.writeString(idrequisicion)
        parcel.writeString(subcategorydescription)
        parcel.writeString(url)
        parcel.writeString(companyidreal)
        parcel.writeInt(if (jobtypeparttime) 1 else 0)
        parcel.writeString(boardtype)
        parcel.writeString(locationdescription)
        parcel.writeInt(if (companyisheadhunter) 1 else 0)
        parcel.writeString(contactcompanyname)
        parcel.writeInt(idcontracttype)
        parcel.writeString(contactstreetaddress)
        // location follows the same nullable-list layout and is rebuilt with LocationItem.CREATOR.
        // It sits between contactstreetaddress and category, which is exactly where the
        // constructor expects it.
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(location.size)
            location.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // category, salaryfrom and salaryto are written as raw ints. A range such as 10000 to
        // 20000 is therefore restored exactly.
        parcel.writeInt(category)
        parcel.writeInt(salaryfrom)
        parcel.writeInt(salaryto)
        // tags is a single optional object, so it gets a presence flag but no size. A 0 means
        // null, and a 1 is followed directly by the Tags body, which the constructor reads through
        // parcelCreator<Tags>().
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tags.writeToParcel(parcel, flags)
        }
        parcel.writeString(autoInclusionSource)
        // workMode is a var, so the value written is whatever it holds when the parcel is made.
        // That is not necessarily the value it was constructed with.
        parcel.writeInt(workMode)
        parcel.writeInt(if (jobTypeTemporary) 1 else 0)
        parcel.writeString(educationLevel)
        // isActive holds the String found under the JSON key "status" and passes through
        // unchanged. This is the last value the constructor reads, so anything appended after it
        // needs a matching read at the end of the constructor's argument list.
        parcel.writeString(isActive)
    }

    // Returns 0, which means the parcel content declares no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up a static field named CREATOR on Parcelable classes. Naming the companion
    // object CREATOR gives this Kotlin class that field.
    companion object CREATOR : Parcelable.Creator<SearchJob> {
        /**
         * Delegates to the Parcel constructor, which reads from the parcel's current position. The
         * parcel must therefore be positioned at data that writeToParcel produced.
         */
        override fun createFromParcel(parcel: Parcel): SearchJob {
            return SearchJob(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for use when arrays of
         * SearchJob are unparcelled.
         */
        override fun newArray(size: Int): Array<SearchJob?> {
            return arrayOfNulls(size)
        }
    }
}
