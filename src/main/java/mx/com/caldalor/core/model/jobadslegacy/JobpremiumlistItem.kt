/*
 * Holds one job-ad record that Gson fills from JSON, using the keys named in each SerializedName
 * annotation, and that Android passes between components as a Parcelable. The equals and hashCode
 * methods walk the constructor properties in declaration order. toString renders the object back
 * to JSON through Gson. writeToParcel and the private Parcel constructor must process the same
 * fields in the same order, because a Parcel carries no field names. The CREATOR companion is the
 * entry point that turns a Parcel back into an instance. The three lists and tags may be null, so
 * each is preceded in the Parcel by an int flag that records whether it is present.
 */
package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import mx.com.caldalor.core.model.search.SkillsItem
import mx.com.caldalor.core.model.parcelCreator

/**
 * The record is built either by Gson from a JSON object or by CREATOR from a Parcel. Most
 * properties carry defaults of false, 0 or an empty string. location, skills and bullets have no
 * defaults, so a direct constructor call must pass them, even if only as null.
 */
data class JobpremiumlistItem(
    @SerializedName("hasskills"                     ) val hasskills                     : Boolean           = false,
    @SerializedName("sectorid"                      ) val sectorid                      : Int               = 0,
    @SerializedName("contactcountry"                ) val contactcountry                : String            = "",
    @SerializedName("sectordescription"             ) val sectordescription             : String            = "",
    @SerializedName("contactemailaddress"           ) val contactemailaddress           : String            = "",
    @SerializedName("logourl"                       ) val logourl                       : String            = "",
    @SerializedName("companyid"                     ) val companyid                     : String            = "",
    @SerializedName("jobtypecontract"               ) val jobtypecontract               : Boolean           = false,
    @SerializedName("friendlycompanyurl"            ) val friendlycompanyurl            : String            = "",
    @SerializedName("occejecutivo"                  ) val occejecutivo                  : Boolean           = false,
    @SerializedName("profileid"                     ) val profileid                     : String            = "",
    @SerializedName("jobPremiumSlot"                ) val jobPremiumSlot                : Boolean           = false,
    @SerializedName("salarytime"                    ) val salarytime                    : Int               = 0,
    @SerializedName("jobtypefulltime"               ) val jobtypefulltime               : Boolean           = false,
    @SerializedName("rank"                          ) val rank                          : Int               = 0,
    @SerializedName("categorydescription"           ) val categorydescription           : String            = "",
    @SerializedName("id"                            ) val id                            : String            = "",
    @SerializedName("contactfaxnumber"              ) val contactfaxnumber              : String            = "",
    @SerializedName("confidential"                  ) val confidential                  : Boolean           = false,
    @SerializedName("dateactive"                    ) val dateactive                    : String            = "",
    @SerializedName("longitude"                     ) val longitude                     : String            = "",
    @SerializedName("loginid"                       ) val loginid                       : String            = "",
    @SerializedName("redirected"                    ) val redirected                    : Boolean           = false,
    @SerializedName("variablecompensation"          ) val variablecompensation          : Int               = 0,
    @SerializedName("friendlylocationurl"           ) val friendlylocationurl           : String            = "",
    @SerializedName("friendlysubcategoryurl"        ) val friendlysubcategoryurl        : String            = "",
    @SerializedName("girodescription"               ) val girodescription               : String            = "",
    @SerializedName("redirecttype"                  ) val redirecttype                  : Int               = 0,
    @SerializedName("refcode"                       ) val refcode                       : String            = "",
    @SerializedName("jobtype"                       ) val jobtype                       : Int               = 0,
    @SerializedName("idrecruiter"                   ) val companyId                     : String?           = "",
    @SerializedName("jobtypepermanent"              ) val jobtypepermanent              : Boolean           = false,
    @SerializedName("contactstate"                  ) val contactstate                  : String            = "",
    @SerializedName("contracttype"                  ) val contracttype                  : String            = "",
    @SerializedName("companyname"                   ) val companyname                   : String            = "",
    @SerializedName("showcontactinfo"               ) val showcontactinfo               : Boolean           = false,
    @SerializedName("urlexterno"                    ) val urlexterno                    : String            = "",
    @SerializedName("levelid"                       ) val levelid                       : String            = "",
    @SerializedName("locationnamepretty"            ) val locationnamepretty            : String            = "",
    @SerializedName("giroid"                        ) val giroid                        : Int               = 0,
    @SerializedName("subcategory"                   ) val subcategory                   : Int               = 0,
    @SerializedName("showsalary"                    ) val showsalary                    : Boolean           = false,
    @SerializedName("dateexpires"                   ) val dateexpires                   : String            = "",
    @SerializedName("companynamepretty"             ) val companynamepretty             : String            = "",
    @SerializedName("hasidrequisicion"              ) val hasidrequisicion              : Boolean           = false,
    @SerializedName("hasats"                        ) val hasats                        : Boolean           = false,
    @SerializedName("applied"                       ) val applied                       : Boolean           = false,
    @SerializedName("friendlycategoryurl"           ) val friendlycategoryurl           : String            = "",
    @SerializedName("contactpostalcode"             ) val contactpostalcode             : String            = "",
    @SerializedName("latitude"                      ) val latitude                      : String            = "",
    @SerializedName("contactphonenumber"            ) val contactphonenumber            : String            = "",
    @SerializedName("description"                   ) val description                   : String            = "",
    @SerializedName("title"                         ) val title                         : String            = "",
    @SerializedName("contactname"                   ) val contactname                   : String            = "",
    @SerializedName("friendlyid"                    ) val friendlyid                    : String            = "",
    @SerializedName("isredirected"                  ) val isredirected                  : Boolean           = false,
    @SerializedName("newmodel"                      ) val newmodel                      : Boolean           = false,
    @SerializedName("performancecompensation"       ) val performancecompensation       : Int               = 0,
    @SerializedName("datepublish"                   ) val datepublish                   : String            = "",
    @SerializedName("isautoinclusion"               ) val isautoinclusion               : Boolean           = false,
    @SerializedName("idrequisicion"                 ) val idrequisicion                 : String            = "",
    @SerializedName("subcategorydescription"        ) val subcategorydescription        : String            = "",
    @SerializedName("url"                           ) val url                           : String            = "",
    @SerializedName("companyidreal"                 ) val companyidreal                 : String            = "",
    @SerializedName("jobtypeparttime"               ) val jobtypeparttime               : Boolean           = false,
    @SerializedName("boardtype"                     ) val boardtype                     : String            = "",
    @SerializedName("locationdescription"           ) val locationdescription           : String            = "",
    @SerializedName("companyisheadhunter"           ) val companyisheadhunter           : Boolean           = false,
    @SerializedName("contactcompanyname"            ) val contactcompanyname            : String            = "",
    @SerializedName("idcontracttype"                ) val idcontracttype                : Int               = 0,
    @SerializedName("contactstreetaddress"          ) val contactstreetaddress          : String            = "",
    @SerializedName("location"                      ) val location                      : List<LocationItem>?,
    @SerializedName("skills"                        ) val skills                        : List<SkillsItem>?,
    @SerializedName("bullets"                       ) val bullets                       : List<BulletsItem>?,
    @SerializedName("category"                      ) val category                      : Int               = 0,
    @SerializedName("salaryfrom"                    ) val salaryfrom                    : Int               = 0,
    @SerializedName("salaryto"                      ) val salaryto                      : Int               = 0,
    @SerializedName("tags"                          ) val tags                          : Tags?             = null,
    @SerializedName("autoinclusionsource"           ) val autoInclusionSource           : String            = ""
) : Parcelable {

    // Checks identity first, then the type, then compares the properties one by one and returns
    // false at the first mismatch. The lists use List equality, which compares them element by
    // element in order. The nullable properties compare equal when both sides are null. Any
    // property added here must also be added to hashCode, or two equal objects could produce
    // different hashes.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JobpremiumlistItem) return false

        if (hasskills != other.hasskills) return false
        if (sectorid != other.sectorid) return false
        if (contactcountry != other.contactcountry) return false
        if (sectordescription != other.sectordescription) return false
        if (contactemailaddress != other.contactemailaddress) return false
        if (logourl != other.logourl) return false
        if (companyid != other.companyid) return false
        if (jobtypecontract != other.jobtypecontract) return false
        if (friendlycompanyurl != other.friendlycompanyurl) return false
        if (occejecutivo != other.occejecutivo) return false
        if (profileid != other.profileid) return false
        if (jobPremiumSlot != other.jobPremiumSlot) return false
        if (salarytime != other.salarytime) return false
        if (jobtypefulltime != other.jobtypefulltime) return false
        if (rank != other.rank) return false
        if (categorydescription != other.categorydescription) return false
        if (id != other.id) return false
        if (contactfaxnumber != other.contactfaxnumber) return false
        if (confidential != other.confidential) return false
        if (dateactive != other.dateactive) return false
        if (longitude != other.longitude) return false
        if (loginid != other.loginid) return false
        if (redirected != other.redirected) return false
        if (variablecompensation != other.variablecompensation) return false
        if (friendlylocationurl != other.friendlylocationurl) return false
        if (friendlysubcategoryurl != other.friendlysubcategoryurl) return false
        if (girodescription != other.girodescription) return false
        if (redirecttype != other.redirecttype) return false
        if (refcode != other.refcode) return false
        if (jobtype != other.jobtype) return false
        if (companyId != other.companyId) return false
        if (jobtypepermanent != other.jobtypepermanent) return false
        if (contactstate != other.contactstate) return false
        if (contracttype != other.contracttype) return false
        if (companyname != other.companyname) return false
        if (showcontactinfo != other.showcontactinfo) return false
        if (urlexterno != other.urlexterno) return false
        if (levelid != other.levelid) return false
        if (locationnamepretty != other.locationnamepretty) return false
        if (giroid != other.giroid) return false
        if (subcategory != other.subcategory) return false
        if (showsalary != other.showsalary) return false
        if (dateexpires != other.dateexpires) return false
        if (companynamepretty != other.companynamepretty) return false
        if (hasidrequisicion != other.hasidrequisicion) return false
        if (hasats != other.hasats) return false
        if (applied != other.applied) return false
        if (friendlycategoryurl != other.friendlycategoryurl) return false
        if (contactpostalcode != other.contactpostalcode) return false
        if (latitude != other.latitude) return false
        if (contactphonenumber != other.contactphonenumber) return false
        if (description != other.description) return false
        if (title != other.title) return false
        if (contactname != other.contactname) return false
        if (friendlyid != other.friendlyid) return false
        if (isredirected != other.isredirected) return false
        if (newmodel != other.newmodel) return false
        if (performancecompensation != other.performancecompensation) return false
        if (datepublish != other.datepublish) return false
        if (isautoinclusion != other.isautoinclusion) return false
        if (idrequisicion != other.idrequisicion) return false
        if (subcategorydescription != other.subcategorydescription) return false
        if (url != other.url) return false
        if (companyidreal != other.companyidreal) return false
        if (jobtypeparttime != other.jobtypeparttime) return false
        if (boardtype != other.boardtype) return false
        if (locationdescription != other.locationdescription) return false
        if (companyisheadhunter != other.companyisheadhunter) return false
        if (contactcompanyname != other.contactcompanyname) return false
        if (idcontracttype != other.idcontracttype) return false
        if (contactstreetaddress != other.contactstreetaddress) return false
        if (location != other.location) return false
        if (skills != other.skills) return false
        if (bullets != other.bullets) return false
        if (category != other.category) return false
        if (salaryfrom != other.salaryfrom) return false
        if (salaryto != other.salaryto) return false
        if (tags != other.tags) return false
        if (autoInclusionSource != other.autoInclusionSource) return false

        return true
    }

    // Builds the hash with the usual polynomial scheme: each step multiplies the running value by
    // 31 and adds the next field's contribution, and Int overflow simply wraps around. Int fields
    // are added as they are, Booleans add their hashCode (1231 for true, 1237 for false), and the
    // nullable fields add 0 when null. For example, hasskills = true gives 1231, and then sectorid
    // = 5 gives 31 * 1231 + 5 = 38166.
    override fun hashCode(): Int {
        var result = hasskills.hashCode()
        result = 31 * result + sectorid
        result = 31 * result + contactcountry.hashCode()
        result = 31 * result + sectordescription.hashCode()
        result = 31 * result + contactemailaddress.hashCode()
        result = 31 * result + logourl.hashCode()
        result = 31 * result + companyid.hashCode()
        result = 31 * result + jobtypecontract.hashCode()
        result = 31 * result + friendlycompanyurl.hashCode()
        result = 31 * result + occejecutivo.hashCode()
        result = 31 * result + profileid.hashCode()
        result = 31 * result + jobPremiumSlot.hashCode()
        result = 31 * result + salarytime
        result = 31 * result + jobtypefulltime.hashCode()
        result = 31 * result + rank
        result = 31 * result + categorydescription.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + contactfaxnumber.hashCode()
        result = 31 * result + confidential.hashCode()
        result = 31 * result + dateactive.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + loginid.hashCode()
        result = 31 * result + redirected.hashCode()
        result = 31 * result + variablecompensation
        result = 31 * result + friendlylocationurl.hashCode()
        result = 31 * result + friendlysubcategoryurl.hashCode()
        result = 31 * result + girodescription.hashCode()
        result = 31 * result + redirecttype
        result = 31 * result + refcode.hashCode()
        result = 31 * result + jobtype
        result = 31 * result + (companyId?.hashCode() ?: 0)
        result = 31 * result + jobtypepermanent.hashCode()
        result = 31 * result + contactstate.hashCode()
        result = 31 * result + contracttype.hashCode()
        result = 31 * result + companyname.hashCode()
        result = 31 * result + showcontactinfo.hashCode()
        result = 31 * result + urlexterno.hashCode()
        result = 31 * result + levelid.hashCode()
        result = 31 * result + locationnamepretty.hashCode()
        result = 31 * result + giroid
        result = 31 * result + subcategory
        result = 31 * result + showsalary.hashCode()
        result = 31 * result + dateexpires.hashCode()
        result = 31 * result + companynamepretty.hashCode()
        result = 31 * result + hasidrequisicion.hashCode()
        result = 31 * result + hasats.hashCode()
        result = 31 * result + applied.hashCode()
        result = 31 * result + friendlycategoryurl.hashCode()
        result = 31 * result + contactpostalcode.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + contactphonenumber.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + contactname.hashCode()
        result = 31 * result + friendlyid.hashCode()
        result = 31 * result + isredirected.hashCode()
        result = 31 * result + newmodel.hashCode()
        result = 31 * result + performancecompensation
        result = 31 * result + datepublish.hashCode()
        result = 31 * result + isautoinclusion.hashCode()
        result = 31 * result + idrequisicion.hashCode()
        result = 31 * result + subcategorydescription.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + companyidreal.hashCode()
        result = 31 * result + jobtypeparttime.hashCode()
        result = 31 * result + boardtype.hashCode()
        result = 31 * result + locationdescription.hashCode()
        result = 31 * result + companyisheadhunter.hashCode()
        result = 31 * result + contactcompanyname.hashCode()
        result = 31 * result + idcontracttype
        result = 31 * result + contactstreetaddress.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (skills?.hashCode() ?: 0)
        result = 31 * result + (bullets?.hashCode() ?: 0)
        result = 31 * result + category
        result = 31 * result + salaryfrom
        result = 31 * result + salaryto
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + autoInclusionSource.hashCode()
        return result
    }

    // Builds a new Gson instance on every call and serializes the whole object, nested lists
    // included. The output uses the SerializedName keys, not the Kotlin property names. A long
    // description makes the string correspondingly long.
    override fun toString(): String {
        return Gson().toJson(this)
    }

    // Reads the Parcel in exactly the order writeToParcel writes it; any mismatch in order or type
    // shifts every later read. Booleans travel as ints, and any nonzero value reads back as true.
    // Each non-null String is asserted with !!, so a null read at that position throws
    // NullPointerException.
    private constructor(parcel: Parcel) : this(
        hasskills = parcel.readInt() != 0,
        sectorid = parcel.readInt(),
        contactcountry = parcel.readString()!!,
        sectordescription = parcel.readString()!!,
        contactemailaddress = parcel.readString()!!,
        logourl = parcel.readString()!!,
        companyid = parcel.readString()!!,
        jobtypecontract = parcel.readInt() != 0,
        friendlycompanyurl = parcel.readString()!!,
        occejecutivo = parcel.readInt() != 0,
        profileid = parcel.readString()!!,
        jobPremiumSlot = parcel.readInt() != 0,
        salarytime = parcel.readInt(),
        jobtypefulltime = parcel.readInt() != 0,
        rank = parcel.readInt(),
        categorydescription = parcel.readString()!!,
        id = parcel.readString()!!,
        contactfaxnumber = parcel.readString()!!,
        confidential = parcel.readInt() != 0,
        dateactive = parcel.readString()!!,
        longitude = parcel.readString()!!,
        loginid = parcel.readString()!!,
        redirected = parcel.readInt() != 0,
        variablecompensation = parcel.readInt(),
        friendlylocationurl = parcel.readString()!!,
        friendlysubcategoryurl = parcel.readString()!!,
        girodescription = parcel.readString()!!,
        redirecttype = parcel.readInt(),
        refcode = parcel.readString()!!,
        jobtype = parcel.readInt(),
        companyId = parcel.readString(),
        jobtypepermanent = parcel.readInt() != 0,
        contactstate = parcel.readString()!!,
        contracttype = parcel.readString()!!,
        companyname = parcel.readString()!!,
        showcontactinfo = parcel.readInt() != 0,
        urlexterno = parcel.readString()!!,
        levelid = parcel.readString()!!,
        locationnamepretty = parcel.readString()!!,
        giroid = parcel.readInt(),
        subcategory = parcel.readInt(),
        showsalary = parcel.readInt() != 0,
        dateexpires = parcel.readString()!!,
        companynamepretty = parcel.readString()!!,
        hasidrequisicion = parcel.readInt() != 0,
        hasats = parcel.readInt() != 0,
        applied = parcel.readInt() != 0,
        friendlycategoryurl = parcel.readString()!!,
        contactpostalcode = parcel.readString()!!,
        latitude = parcel.readString()!!,
        contactphonenumber = parcel.readString()!!,
        description = parcel.readString()!!,
        title = parcel.readString()!!,
        contactname = parcel.readString()!!,
        friendlyid = parcel.readString()!!,
        isredirected = parcel.readInt() != 0,
        newmodel = parcel.readInt() != 0,
        performancecompensation = parcel.readInt(),
        datepublish = parcel.readString()!!,
        isautoinclusion = parcel.readInt() != 0,
        idrequisicion = parcel.readString()!!,
        subcategorydescription = parcel.readString()!!,
        url = parcel.readString()!!,
        companyidreal = parcel.readString()!!,
        jobtypeparttime = parcel.readInt() != 0,
        boardtype = parcel.readString()!!,
        locationdescription = parcel.readString()!!,
        companyisheadhunter = parcel.readInt() != 0,
        contactcompanyname = parcel.readString()!!,
        idcontracttype = parcel.readInt(),
        contactstreetaddress = parcel.readString()!!,
        location = if(parcel.readInt() != 0){
            // Reached only when the presence flag was nonzero. The next int is the element count,
            // and each element is read in sequence through LocationItem.CREATOR. For example, flag
            // 1 and size 2 read two nested LocationItem records. Flag 0 skips this block entirely,
            // so no size is read.
            val size = parcel.readInt()
            val list = ArrayList<LocationItem>(size)
            var i = 0
            // The loop stops when i equals size, so a size of 0 yields an empty, non-null list.
            while (i != size) {
                list.add(LocationItem.CREATOR.createFromParcel(parcel))
                i++
            }
            list
        }else{
            null
        },
        skills = if(parcel.readInt() != 0){
            // Mirrors the location block: a count, then that many SkillsItem records read through
            // SkillsItem.CREATOR. The result is an empty list when the count is 0, and null when
            // the flag was 0.
            val size = parcel.readInt()
            val list = ArrayList<SkillsItem>(size)
            var i = 0
            while (i != size) {
                list.add(SkillsItem.CREATOR.createFromParcel(parcel))
                i++
            }
            list
        }else{
            null
        },
        bullets = if(parcel.readInt() != 0){
            // Same layout as the other two lists. Each BulletsItem is read through parcelCreator,
            // so what it reads must line up with what BulletsItem.writeToParcel produced for that
            // element.
            val size = parcel.readInt()
            val list = ArrayList<BulletsItem>(size)
            var i = 0
            while (i != size) {
                list.add(parcelCreator<BulletsItem>().createFromParcel(parcel))
                i++
            }
            list
        }else{
            null
        },
        category = parcel.readInt(),
        salaryfrom = parcel.readInt(),
        salaryto = parcel.readInt(),
        tags = if(parcel.readInt() != 0){
            // tags is a single nested object, not a list, so a nonzero flag is followed directly
            // by its fields with no count.
            parcelCreator<Tags>().createFromParcel(parcel)
        }else{
            null
        },
        autoInclusionSource = parcel.readString()!!
    )

    // Returns 0, declaring no special contents such as file descriptors in the flattened data.
    override fun describeContents(): Int {
        return 0
    }

    // Writes the fields in the order the Parcel constructor reads them. A new or reordered
    // property needs the matching change in both places, or reads on the receiving side will
    // misalign. Booleans are written as 1 or 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(hasskills) 1 else 0)
        parcel.writeInt(sectorid)
        parcel.writeString(contactcountry)
        parcel.writeString(sectordescription)
        parcel.writeString(contactemailaddress)
        parcel.writeString(logourl)
        parcel.writeString(companyid)
        parcel.writeInt(if(jobtypecontract) 1 else 0)
        parcel.writeString(friendlycompanyurl)
        parcel.writeInt(if(occejecutivo) 1 else 0)
        parcel.writeString(profileid)
        parcel.writeInt(if(jobPremiumSlot) 1 else 0)
        parcel.writeInt(salarytime)
        parcel.writeInt(if(jobtypefulltime) 1 else 0)
        parcel.writeInt(rank)
        parcel.writeString(categorydescription)
        parcel.writeString(id)
        parcel.writeString(contactfaxnumber)
        parcel.writeInt(if(confidential) 1 else 0)
        parcel.writeString(dateactive)
        parcel.writeString(longitude)
        parcel.writeString(loginid)
        parcel.writeInt(if(redirected) 1 else 0)
        parcel.writeInt(variablecompensation)
        parcel.writeString(friendlylocationurl)
        parcel.writeString(friendlysubcategoryurl)
        parcel.writeString(girodescription)
        parcel.writeInt(redirecttype)
        parcel.writeString(refcode)
        parcel.writeInt(jobtype)
        parcel.writeString(companyId)
        parcel.writeInt(if(jobtypepermanent) 1 else 0)
        parcel.writeString(contactstate)
        parcel.writeString(contracttype)
        parcel.writeString(companyname)
        parcel.writeInt(if(showcontactinfo) 1 else 0)
        parcel.writeString(urlexterno)
        parcel.writeString(levelid)
        parcel.writeString(locationnamepretty)
        parcel.writeInt(giroid)
        parcel.writeInt(subcategory)
        parcel.writeInt(if(showsalary) 1 else 0)
        parcel.writeString(dateexpires)
        parcel.writeString(companynamepretty)
        parcel.writeInt(if(hasidrequisicion) 1 else 0)
        parcel.writeInt(if(hasats) 1 else 0)
        parcel.writeInt(if(applied) 1 else 0)
        parcel.writeString(friendlycategoryurl)
        parcel.writeString(contactpostalcode)
        parcel.writeString(latitude)
        parcel.writeString(contactphonenumber)
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeString(contactname)
        parcel.writeString(friendlyid)
        parcel.writeInt(if(isredirected) 1 else 0)
        parcel.writeInt(if(newmodel) 1 else 0)
        parcel.writeInt(performancecompensation)
        parcel.writeString(datepublish)
        parcel.writeInt(if(isautoinclusion) 1 else 0)
        parcel.writeString(idrequisicion)
        parcel.writeString(subcategorydescription)
        parcel.writeString(url)
        parcel.writeString(companyidreal)
        parcel.writeInt(if(jobtypeparttime) 1 else 0)
        parcel.writeString(boardtype)
        parcel.writeString(locationdescription)
        parcel.writeInt(if(companyisheadhunter) 1 else 0)
        parcel.writeString(contactcompanyname)
        parcel.writeInt(idcontracttype)
        parcel.writeString(contactstreetaddress)
        // Writes flag 0 for a null list and nothing more. Otherwise it writes flag 1, then the
        // size, then each element through its own writeToParcel. For example, two locations
        // produce the ints 1 and 2, followed by the two elements' data.
        if(location == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            location?.let {
                parcel.writeInt(it.size)
                for (value in it) {
                    value.writeToParcel(parcel, flags)
                }
            }
        }
        // Same flag, size and element layout as location, which the skills block in the Parcel
        // constructor expects.
        if(skills == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            skills?.let {
                parcel.writeInt(it.size)
                for (value in it) {
                    value.writeToParcel(parcel, flags)
                }
            }
        }
        // Same layout again. The bullets block in the Parcel constructor reads it back through
        // parcelCreator.
        if(bullets == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            bullets?.let {
                parcel.writeInt(it.size)
                for (value in it) {
                    value.writeToParcel(parcel, flags)
                }
            }
        }
        // These three ints come after the lists and before tags, matching the position where the
        // Parcel constructor reads category, salaryfrom and salaryto.
        parcel.writeInt(category)
        parcel.writeInt(salaryfrom)
        parcel.writeInt(salaryto)
        // tags gets a presence flag but no count, since it is one object. Its own writeToParcel
        // output follows directly.
        if(tags == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            tags?.writeToParcel(parcel, flags)
        }
        // Written last, so it is also read last. Any field appended after it must be added at the
        // end of both the writer and the reader.
        parcel.writeString(autoInclusionSource)
    }

    // Android's Parcelable mechanism looks up a creator named CREATOR on the class, and naming the
    // companion CREATOR supplies it. createFromParcel simply forwards to the private constructor.
    companion object CREATOR : Parcelable.Creator<JobpremiumlistItem> {
        override fun createFromParcel(parcel: Parcel): JobpremiumlistItem {
            return JobpremiumlistItem(parcel)
        }

        /**
         * Returns an array of the requested length in which every slot is null. The caller then
         * fills it with instances produced by createFromParcel.
         */
        override fun newArray(size: Int): Array<JobpremiumlistItem?> {
            return arrayOfNulls(size)
        }
    }
}
