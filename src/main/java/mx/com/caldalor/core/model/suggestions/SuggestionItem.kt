/*
 * Holds one job suggestion that Gson fills from the JSON keys named in the SerializedName
 * annotations, using the defaults for keys that are absent, and that Android can pass between
 * components as a Parcelable. writeToParcel writes every field in one fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Nested Tags and
 * Location values go through their own parcel code, so their formats must also match on both
 * sides.
 */
package mx.com.caldalor.core.model.suggestions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mx.com.caldalor.core.model.jobad.Location
import mx.com.caldalor.core.model.jobad.Tags
import mx.com.caldalor.core.model.parcelCreator

/**
 * location has no default, so every Kotlin caller must pass it. datePublish and salary are var and
 * may change after construction, which also changes equals and hashCode. salary has no
 * SerializedName, so Gson maps it by its field name.
 */
data class SuggestionItem(

    @SerializedName("companynamepretty")
    val companyNamePretty: String = "",

    @SerializedName("subcategorydescription")
    val subCategoryDescription: String = "",

    @SerializedName("description")
    val description: String = "",

    @SerializedName("title")
    val title: String = "",

    @SerializedName("jobtype")
    val jobType: Int = 0,

    @SerializedName("logourl")
    val logoUrl: String = "",

    @SerializedName("url")
    val url: String = "",

    @SerializedName("tags")
    val tags: Tags? = null,

    @SerializedName("locationdescription")
    val locationDescription: String = "",

    @SerializedName("score")
    val score: Double = 0.0,

    @SerializedName("friendlycompanyurl")
    val friendlyCompanyUrl: String = "",

    @SerializedName("companyname")
    val companyName: String = "",

    @SerializedName("idrecruiter")
    val companyId: String? = null,

    @SerializedName("salarytime")
    val salaryTime: Int = 0,

    @SerializedName("categorydescription")
    val categoryDescription: String = "",

    @SerializedName("location")
    val location: List<Location>?,

    @SerializedName("datepublish")
    var datePublish: String = "",

    @SerializedName("id")
    val id: String = "",

    @SerializedName("salaryfrom")
    val salaryFrom: Int = 0,

    @SerializedName("salaryto")
    val salaryTo: Int = 0,

    @SerializedName("showsalary")
    val showSalary: Boolean = false,

    @SerializedName("dateexpires")
    val dateExpires: String = "",

    @SerializedName("confidential")
    val confidential: Boolean = false,

    var salary: String = "",
) : Parcelable {
    // Reads fields in exactly the order writeToParcel writes them. The parcel holds no field
    // names, so adding or moving a field on one side only shifts every later read. A null read
    // for a non-null string property falls back to empty; companyId is the only
    // string that may come back null.
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        if (parcel.readInt() == 0) null else parcelCreator<Tags>().createFromParcel(parcel),
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readInt(),
        parcel.readString() ?: "",
        if (parcel.readInt() == 0) null else mutableListOf<Location>().apply {
            // The count comes right after the presence flag, as written at 145. For example, two
            // locations are read as the ints 1 and 2 followed by two Location records, while a
            // null list is read as a lone 0.
            val size = parcel.readInt()
            for (index in 0 until size) {
                add(Location.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString() ?: "",
        parcel.readInt() != 0,
        parcel.readString() ?: ""
    )

    // Any field added, removed or reordered here must be changed at the same position in the
    // Parcel constructor.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyNamePretty)
        parcel.writeString(subCategoryDescription)
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeInt(jobType)
        parcel.writeString(logoUrl)
        parcel.writeString(url)
        // A flag of 1 is followed by the Tags data, and 0 stands alone for null. The constructor
        // reads this int before it calls parcelCreator<Tags>, so it must never be skipped.
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tags.writeToParcel(parcel, flags)
        }
        parcel.writeString(locationDescription)
        parcel.writeDouble(score)
        parcel.writeString(friendlyCompanyUrl)
        parcel.writeString(companyName)
        // companyId is written even when it is null, and readString returns null for it on the
        // other side.
        parcel.writeString(companyId)
        parcel.writeInt(salaryTime)
        parcel.writeString(categoryDescription)
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(location.size)
            location.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(datePublish)
        parcel.writeString(id)
        parcel.writeInt(salaryFrom)
        parcel.writeInt(salaryTo)
        // Booleans travel as 1 or 0. The reader treats any nonzero int as true.
        parcel.writeInt(if (showSalary) 1 else 0)
        parcel.writeString(dateExpires)
        parcel.writeInt(if (confidential) 1 else 0)
        parcel.writeString(salary)
    }

    // Returns 0, which tells Android the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    // Android looks up a static field named CREATOR to rebuild the object. The named companion
    // object provides it.
    companion object CREATOR : Parcelable.Creator<SuggestionItem> {
        override fun createFromParcel(parcel: Parcel): SuggestionItem {
            return SuggestionItem(parcel)
        }

        /**
         * The array starts with every slot null, and Android fills the slots.
         */
        override fun newArray(size: Int): Array<SuggestionItem?> {
            return arrayOfNulls(size)
        }
    }

}
