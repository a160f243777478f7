/*
 * Models an id and description pair, mapped by Gson from the id and description keys. It is passed
 * between Android components as a Parcelable and prints as JSON.
 */
package mx.com.caldalor.core.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class SkillsItem(

    @SerializedName("id")
    val id: String = "",

    @SerializedName("description")
    val description: String = ""

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String = Gson().toJson(this)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(description)
    }

    class Creator : Parcelable.Creator<SkillsItem> {
        /**
         * Fields are read back id first, then description, the order writeToParcel used; as
         * neither is ever written null, the !! assertions succeed on parcels this class wrote.
         */
        override fun createFromParcel(parcel: Parcel): SkillsItem = SkillsItem(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SkillsItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkillsItem> = Creator()
    }
}
