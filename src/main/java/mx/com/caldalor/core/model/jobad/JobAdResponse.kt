/*
 * Carries one job ad summary that Gson decodes from JSON through the SerializedName keys, and lets
 * it travel inside an Android Parcel. writeToParcel writes the fields in constructor order, and
 * CREATOR.createFromParcel reads them back in exactly that order. The two methods must therefore
 * change together: adding, removing or reordering a field on one side alone shifts every later
 * read. Nullable nested values and the nullable Int get a leading marker, while nullable Strings
 * rely on Parcel's own null handling in writeString and readString.
 */
package mx.com.caldalor.core.model.jobad

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mx.com.caldalor.core.model.parcelCreator

/**
 * Defaults apply only when an argument is omitted. id starts at -1 and is a var, as is bullets,
 * whose type is Any?, so this class does not fix its shape.
 */
data class JobAdResponse(
        @SerializedName("id") var id: Int = -1,
        @SerializedName("title") val title: String? = null,
        @SerializedName("datepublish") val datePublish: String = "",
        @SerializedName("location") val location: List<Location?>? = null,
        @SerializedName("tags") val tags: Tags? = null,
        @SerializedName("logourl") val logoUrl: String? = null,
        @SerializedName("showsalary") val showSalary: Boolean = false,
        @SerializedName("salaryfrom") val salaryFrom: Int = 0,
        @SerializedName("salaryto") val salaryTo: Int = 0,
        @SerializedName("confidential") val isConfidential: Boolean = false,
        @SerializedName("companyname") val companyName: String? = null,
        @SerializedName("idrecruiter") val companyId: String? = null,
        @SerializedName("isredirected") val isRedirected: Boolean = false,
        @SerializedName("jobtype") val jobType: Int = 0,
        @SerializedName("redirecttype") val redirectType: Int? = null,
        @SerializedName("urlexterno") val urlExternal: String? = null,
        @SerializedName("bullets") var bullets: Any? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(datePublish)
        // Nullable values are preceded by a 0/1 presence marker
        val location = this.location
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many to read. For a list of
            // one Location and one null, the stream is 1, 2, 1, that Location's fields, 0.
            parcel.writeInt(location.size)
            for (item in location) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        val tags = this.tags
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tags.writeToParcel(parcel, flags)
        }
        parcel.writeString(logoUrl)
        // Booleans are stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (showSalary) 1 else 0)
        parcel.writeInt(salaryFrom)
        parcel.writeInt(salaryTo)
        parcel.writeInt(if (isConfidential) 1 else 0)
        parcel.writeString(companyName)
        parcel.writeString(companyId)
        parcel.writeInt(if (isRedirected) 1 else 0)
        parcel.writeInt(jobType)
        val redirectType = this.redirectType
        if (redirectType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(redirectType)
        }
        parcel.writeString(urlExternal)
        // writeValue records the runtime type along with the value so readValue can rebuild it; a
        // type that Parcel cannot marshal makes it throw.
        parcel.writeValue(bullets)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JobAdResponse> {
        override fun createFromParcel(parcel: Parcel): JobAdResponse {
            val id = parcel.readInt()
            val title = parcel.readString()
            // datePublish is non-null on the write side, so this assertion holds for parcels
            // produced by writeToParcel above.
            val datePublish = parcel.readString()!!
            val location = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Location?>(size)
                for (i in 0 until size) {
                    list.add(if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val tags = if (parcel.readInt() == 0) null else parcelCreator<Tags>().createFromParcel(parcel)
            val logoUrl = parcel.readString()
            val showSalary = parcel.readInt() != 0
            val salaryFrom = parcel.readInt()
            val salaryTo = parcel.readInt()
            val isConfidential = parcel.readInt() != 0
            val companyName = parcel.readString()
            val companyId = parcel.readString()
            val isRedirected = parcel.readInt() != 0
            val jobType = parcel.readInt()
            // A null redirectType was written as a single 0 and reads back as null; a value of 3
            // was written as 1, 3 and reads back as 3.
            val redirectType = if (parcel.readInt() != 0) parcel.readInt() else null
            val urlExternal = parcel.readString()
            // The class loader of JobAdResponse is used to resolve any Parcelable class that
            // bullets was written as.
            val bullets = parcel.readValue(JobAdResponse::class.java.classLoader)
            return JobAdResponse(id, title, datePublish, location, tags, logoUrl, showSalary, salaryFrom, salaryTo,
                    isConfidential, companyName, companyId, isRedirected, jobType, redirectType, urlExternal, bullets)
        }

        override fun newArray(size: Int): Array<JobAdResponse?> {
            return arrayOfNulls(size)
        }
    }
}
