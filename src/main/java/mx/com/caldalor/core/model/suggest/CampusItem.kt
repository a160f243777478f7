/*
 * Holds one campus with its courses and moves it between Android components as a Parcel, writing
 * and reading the fields in one fixed order. writeToParcel emits the courses block first and then
 * the four scalar fields. Creator reads them back in that same order and hands each course to
 * CoursesItem.CREATOR, so the two sides must change together.
 */
package mx.com.caldalor.core.model.suggest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CampusItem(
    @SerializedName("courses") val courses : List<CoursesItem>,
    @SerializedName("name") val name: String = "",
    @SerializedName("location") val location : Int = 0,
    @SerializedName("state") val state: String = "",
    @SerializedName("city") val city: String = ""
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Courses are written as a count followed by each item
        courses.toList().apply {
            // The count lets the reader size its list and know how many course records follow; for
            // example, two courses give 2 and then two records of five strings and one int.
            parcel.writeInt(this.size)
            forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(name)
        parcel.writeInt(location)
        parcel.writeString(state)
        parcel.writeString(city)
    }
    override fun toString(): String {
        return name
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CampusItem> {
        override fun createFromParcel(parcel: Parcel): CampusItem {
            val count = parcel.readInt()
            val courses = ArrayList<CoursesItem>(count)
            for (i in 0 until count) {
                courses.add(CoursesItem.CREATOR.createFromParcel(parcel))
            }
            return CampusItem(
                courses,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CampusItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampusItem> = Creator()
    }
}
