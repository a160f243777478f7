/*
 * Describes one course offered at a campus, parcelled as five strings and one int in declaration
 * order, with toString rendering the whole object as Gson JSON. The JSON key for occId is
 * "occeId", so renaming the property keeps parsing intact but changing the annotation does not.
 */
package mx.com.caldalor.core.model.suggest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class CoursesItem(
    @SerializedName("occeId") val occId: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("level") val level: String = "",
    @SerializedName("duration") val duration : Int = 0,
    @SerializedName("modality") val modality: String = "",
    @SerializedName("unit") val unit: String = "",
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(occId)
        parcel.writeString(name)
        parcel.writeString(level)
        parcel.writeInt(duration)
        parcel.writeString(modality)
        parcel.writeString(unit)

    }
    override fun describeContents(): Int {
        return 0
    }
    class Creator : Parcelable.Creator<CoursesItem> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them, and each !! makes a null
         * string in the parcel fail with an exception instead of producing a course.
         */
        override fun createFromParcel(parcel: Parcel): CoursesItem {
            return CoursesItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CoursesItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoursesItem> = Creator()
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

}
