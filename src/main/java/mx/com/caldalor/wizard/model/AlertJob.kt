/*
 * Holds a job alert's login, location, keyword and salary as strings, maps them to lowercase JSON
 * keys for Gson, and can be passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel must keep the same field order. toString renders the object as Gson JSON
 * instead of the usual data-class text.
 */
package mx.com.caldalor.wizard.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class AlertJob(
        @SerializedName("loginid")
        var loginId: String = "",
        @SerializedName("locationid")
        var locationId: String = "",
        @SerializedName("keyword")
        var keyword: String = "",
        @SerializedName("salary")
        var salary: String = ""
): Parcelable {

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(loginId)
                parcel.writeString(locationId)
                parcel.writeString(keyword)
                parcel.writeString(salary)
        }

        companion object CREATOR : Parcelable.Creator<AlertJob> {
                override fun createFromParcel(parcel: Parcel): AlertJob {
                        // Reads the four strings in the same order writeToParcel wrote them. A
                        // null string in the parcel makes the !! throw.
                        return AlertJob(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!
                        )
                }

                override fun newArray(size: Int): Array<AlertJob?> {
                        return arrayOfNulls(size)
                }
        }

        override fun toString(): String = Gson().toJson(this)

}
