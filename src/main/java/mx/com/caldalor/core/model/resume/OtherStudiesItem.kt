/*
 * Maps one other-study entry from lowercase JSON keys such as "schoolname" and "finishdate", and
 * parcels its five nullable strings in declaration order; toString prints Gson JSON.
 */
package mx.com.caldalor.core.model.resume

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * One course or study outside the academic experience.
 */
data class OtherStudiesItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("schoolname")
    val schoolName: String? = null,
    @SerializedName("startdate")
    val startDate: String? = null,
    @SerializedName("finishdate")
    val finishDate: String? = null
) : Parcelable {

    /**
     * Null fields pass through, because writeString accepts null and readString gives it back. An
     * absent date therefore stays null after the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeString(schoolName)
        parcel.writeString(startDate)
        parcel.writeString(finishDate)
    }

    override fun describeContents(): Int =
        0

    override fun toString(): String =
        Gson().toJson(this)

    companion object CREATOR : Parcelable.Creator<OtherStudiesItem> {
        // Reads id, description, schoolName, startDate and finishDate, the order writeToParcel
        // used.
        override fun createFromParcel(parcel: Parcel): OtherStudiesItem = OtherStudiesItem(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<OtherStudiesItem?> = arrayOfNulls(size)
    }
}
