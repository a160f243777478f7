package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcel
import android.os.Parcelable
import g6.c_2
import java.io.Serializable

data class SearchJob(
    @c_2("hasskills")
    val hasskills: Boolean = false,

    @c_2("sectorid")
    val sectorid: Int = 0,

    @c_2("contactcountry")
    val contactcountry: String = "",

    @c_2("sectordescription")
    val sectordescription: String = "",

    @c_2("contactemailaddress")
    val contactemailaddress: String = "",

    @c_2("jobbody")
    val jobbody: String = "",

    @c_2("logourl")
    val logourl: String = "",

    @c_2("companyid")
    val companyid: String = "",

    @c_2("jobtypecontract")
    val jobtypecontract: Boolean = false,

    @c_2("friendlycompanyurl")
    val friendlycompanyurl: String = "",

    @c_2("occejecutivo")
    val occejecutivo: Boolean = false,

    @c_2("profileid")
    val profileid: String = "",

    @c_2("jobPremiumSlot")
    val jobPremiumSlot: Boolean = false,

    @c_2("salarytime")
    val salarytime: Int = 0,

    @c_2("jobtypefulltime")
    val jobtypefulltime: Boolean = false,

    @c_2("rank")
    val rank: Int = 0,

    @c_2("categorydescription")
    val categorydescription: String = "",

    @c_2("id")
    val id: String = "-1",

    @c_2("contactfaxnumber")
    val contactfaxnumber: String = "",

    @c_2("confidential")
    val confidential: Boolean = false,

    @c_2("dateactive")
    val dateactive: String = "",

    @c_2("longitude")
    val longitude: String = "",

    @c_2("loginid")
    val loginid: String = "",

    @c_2("redirected")
    val redirected: Boolean = false,

    @c_2("variablecompensation")
    val variablecompensation: Int = 0,

    @c_2("friendlylocationurl")
    val friendlylocationurl: String = "",

    @c_2("friendlysubcategoryurl")
    val friendlysubcategoryurl: String = "",

    @c_2("girodescription")
    val girodescription: String = "",

    @c_2("redirecttype")
    val redirecttype: Int = 0,

    @c_2("refcode")
    val refcode: String = "",

    @c_2("jobtype")
    val jobtype: Int = 0,

    @c_2("idrecruiter")
    val companyId: String? = "",

    @c_2("jobtypepermanent")
    val jobtypepermanent: Boolean = false,

    @c_2("contactstate")
    val contactstate: String = "",

    @c_2("contracttype")
    val contracttype: String = "",

    @c_2("companyname")
    val companyname: String = "",

    @c_2("showcontactinfo")
    val showcontactinfo: Boolean = false,

    @c_2("urlexterno")
    val urlexterno: String = "",

    @c_2("levelid")
    val levelid: String = "",

    @c_2("locationnamepretty")
    val locationnamepretty: String = "",

    @c_2("giroid")
    val giroid: Int = 0,

    @c_2("subcategory")
    val subcategory: Int = 0,

    @c_2("showsalary")
    val showsalary: Boolean = false,

    @c_2("skills")
    val skills: List<SkillsItem>?,

    @c_2("bullets")
    val bullets: List<BulletsItem>?,

    @c_2("similars")
    val similars: List<SimilarsItem>?,

    @c_2("dateexpires")
    val dateexpires: String = "",

    @c_2("companynamepretty")
    val companynamepretty: String = "",

    @c_2("hasidrequisicion")
    val hasidrequisicion: Boolean = false,

    @c_2("hasats")
    val hasats: Boolean = false,

    @c_2("applied")
    val applied: Boolean = false,

    @c_2("friendlycategoryurl")
    val friendlycategoryurl: String = "",

    @c_2("contactpostalcode")
    val contactpostalcode: String = "",

    @c_2("latitude")
    val latitude: String = "",

    @c_2("contactphonenumber")
    val contactphonenumber: String = "",

    @c_2("description")
    val description: String = "",

    @c_2("title")
    val title: String = "",

    @c_2("contactname")
    val contactname: String = "",

    @c_2("friendlyid")
    val friendlyid: String = "",

    @c_2("isredirected")
    val isredirected: Boolean = false,

    @c_2("newmodel")
    val newmodel: Boolean = false,

    @c_2("performancecompensation")
    val performancecompensation: Int = 0,

    @c_2("datepublish")
    val datepublish: String = "",

    @c_2("isautoinclusion")
    val isautoinclusion: Boolean = false,

    @c_2("idrequisicion")
    val idrequisicion: String = "",

    @c_2("subcategorydescription")
    val subcategorydescription: String = "",

    @c_2("url")
    val url: String = "",

    @c_2("companyidreal")
    val companyidreal: String = "",

    @c_2("jobtypeparttime")
    val jobtypeparttime: Boolean = false,

    @c_2("boardtype")
    val boardtype: String = "",

    @c_2("locationdescription")
    val locationdescription: String = "",

    @c_2("companyisheadhunter")
    val companyisheadhunter: Boolean = false,

    @c_2("contactcompanyname")
    val contactcompanyname: String = "",

    @c_2("idcontracttype")
    val idcontracttype: Int = 0,

    @c_2("contactstreetaddress")
    val contactstreetaddress: String = "",

    @c_2("location")
    val location: List<LocationItem>?,

    @c_2("category")
    val category: Int = 0,

    @c_2("salaryfrom")
    val salaryfrom: Int = 0,

    @c_2("salaryto")
    val salaryto: Int = 0,

    @c_2("tags")
    val tags: Tags? = null,

    @c_2("autoinclusionsource")
    val autoInclusionSource: String = "",
    @c_2("workmode")
    var workMode: Int = 0,

    @c_2("jobtypetemporary")
    val jobTypeTemporary: Boolean = false,

    @c_2("educationlevel")
    val educationLevel: String = "",

    @c_2("status")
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
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { BulletsItem.CREATOR.createFromParcel(parcel) },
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
            if (parcel.readInt() == 0) null else Tags.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!
    )

    // Parcel stores no field names, so these writes must keep exactly the order of the reads in
    // the Parcel constructor. Adding, removing or moving a field on one side only shifts every
    // later value and misreads the rest, or throws on a read with !!.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as ints, 1 for true and 0 for false. The reader treats any nonzero value
        // as true.
        parcel.writeInt(if (hasskills) 1 else 0)
        parcel.writeInt(sectorid)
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
        // companyId is the only nullable String, so a null here is written as a null string and
        // read back without !!. Every other string is non-null by type, which keeps the !! reads
        // from throwing for data this class wrote itself.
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
        // Nullable lists are written as a 1/0 presence flag, then the size, then each item. Two
        // skills give 1, 2, item, item, while null gives a single 0. An empty list gives 1, 0 and
        // comes back as an empty list, not null.
        if (skills == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(skills.size)
            skills.forEach {
                // Each item writes its own fields in turn, so the matching CREATOR on the read
                // side must consume exactly what this call wrote, or the values after the list are
                // read out of step.
                it.writeToParcel(parcel, flags)
            }
        }
        if (bullets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bullets.size)
            bullets.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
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
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(location.size)
            location.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(category)
        parcel.writeInt(salaryfrom)
        parcel.writeInt(salaryto)
        // Tags carries only the presence flag and no size, matching the single createFromParcel
        // call in the constructor.
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tags.writeToParcel(parcel, flags)
        }
        parcel.writeString(autoInclusionSource)
        // workMode is the one var, so the value written is whatever it holds at write time, not
        // the value it was built with.
        parcel.writeInt(workMode)
        parcel.writeInt(if (jobTypeTemporary) 1 else 0)
        parcel.writeString(educationLevel)
        parcel.writeString(isActive)
    }

    // 0 means the parcel holds no file descriptors, so the CONTENTS_FILE_DESCRIPTOR bit is left
    // unset.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
    // unmarshalling looks up, and the constructor uses the same name for the nested item types.
    companion object CREATOR : Parcelable.Creator<SearchJob> {
        override fun createFromParcel(parcel: Parcel): SearchJob {
            return SearchJob(parcel)
        }

        /**
         * The array starts filled with nulls, which the caller replaces with unparcelled
         * instances.
         */
        override fun newArray(size: Int): Array<SearchJob?> {
            return arrayOfNulls(size)
        }
    }
}
