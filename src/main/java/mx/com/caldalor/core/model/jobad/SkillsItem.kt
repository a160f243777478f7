/*
 * Holds a skill's id and description from the JSON keys id and description, prints itself as JSON,
 * and round-trips through a Parcel as two strings in that order.
 */
package mx.com.caldalor.core.model.jobad

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class SkillsItem (
    @SerializedName("id")
    val id: String = "",
    @SerializedName("description")
    val description: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = Gson().toJson(this)

    companion object CREATOR : Parcelable.Creator<SkillsItem> {
        // Both fields are non-null when written, so the !! reads hold for any parcel produced by
        // writeToParcel.
        override fun createFromParcel(parcel: Parcel) = SkillsItem(
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<SkillsItem?> = arrayOfNulls(size)
    }
}
