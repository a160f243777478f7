/*
 * Holds one job entry of a resume, mapped to JSON keys by the Gson annotations and carried between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order, and toString renders the object as JSON using the annotated key names.
 */
package mx.com.caldalor.core.model.resume

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class Experience(
    @SerializedName("id")
    var id: Int = -1,
    @SerializedName("companyname")
    var company: String = "",
    @SerializedName("function")
    var jobPosition: String = "",
    @SerializedName("startdate")
    var startDate: String = "",
    @SerializedName("finishdate")
    var endDate: String = "",
    @SerializedName("currentwork")
    var isCurrentJob: Boolean = false,
    @SerializedName("description")
    var functions: String = ""
) : Parcelable {

    override fun toString() = Gson().toJson(this)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(company)
        parcel.writeString(jobPosition)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        // The flag is written as 1 or 0, and createFromParcel turns any non-zero int back into
        // true.
        parcel.writeInt(if (isCurrentJob) 1 else 0)
        parcel.writeString(functions)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Experience> {
        /**
         * Arguments are read positionally in the order writeToParcel wrote them, so a reordered
         * field on either side shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel) = Experience(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Experience?> = arrayOfNulls(size)
    }
}
