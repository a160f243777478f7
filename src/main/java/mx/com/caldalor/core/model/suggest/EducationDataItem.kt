/*
 * Represents one suggested education entry with an optional list of campuses, and writes that
 * whole tree into a Parcel. writeToParcel writes id and name, then a presence flag with the campus
 * records, then rueId. Creator reads in that same order and rebuilds each campus through
 * CampusItem.CREATOR, which in turn rebuilds its courses.
 */
package mx.com.caldalor.core.model.suggest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EducationDataItem(
    @SerializedName("id")val id: String = "--",
    @SerializedName("name")val name: String = "",
    @SerializedName("campus")val campus: List<CampusItem>? = null,
    @SerializedName("rueId")val rueId: String = ""
) :Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // A leading 0 marks a missing campus list, 1 a present one
        if (campus == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            campus.toList().apply {
                parcel.writeInt(this.size)
                forEach { it.writeToParcel(parcel, flags) }
            }
        }
        parcel.writeString(rueId)
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun toString(): String {
        return name
    }
    class Creator : Parcelable.Creator<EducationDataItem> {
        override fun createFromParcel(parcel: Parcel): EducationDataItem {
            val id = parcel.readString()
            val name = parcel.readString()
            val campus: ArrayList<CampusItem>?
            if (parcel.readInt() == 0) {
                campus = null
            } else {
                val count = parcel.readInt()
                campus = ArrayList(count)
                for (i in 0 until count) {
                    campus.add(CampusItem.CREATOR.createFromParcel(parcel))
                }
            }
            val rueId = parcel.readString()
            // The non-null assertions throw if any of the three strings came back null.
            return EducationDataItem(id!!, name!!, campus, rueId!!)
        }

        override fun newArray(size: Int): Array<EducationDataItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EducationDataItem> = Creator()
    }
}
