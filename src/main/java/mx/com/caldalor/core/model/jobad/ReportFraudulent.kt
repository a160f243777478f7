/*
 * Collects a job fraud report that Gson serializes under the lower-case keys in the annotations
 * and that can travel in a Parcel. The report holds a job id, category and subcategory codes,
 * contact details, a comment and a username. writeToParcel and the CREATOR companion must keep one
 * interleaved order: int, int, string, string, string, int, string.
 */
package mx.com.caldalor.core.model.jobad

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ReportFraudulent(
    @SerializedName("jobid")
    var jobId: Int = 0,
    @SerializedName("reportcategory")
    var reportCategory: Int = 0,
    @SerializedName("phonenumber")
    var phoneNumber: String = "",
    @SerializedName("emailaddress")
    var emailAddress: String = "",
    @SerializedName("comment")
    var comment: String = "",
    @SerializedName("reportsubcategory")
    var reportSubcategory: Int = 0,
    @SerializedName("username")
    var username: String = ""
) : Parcelable {

    /**
     * Starts a report with category 0, and the defaults give it an empty comment and subcategory
     * 0; these are var fields, so they can be changed afterwards.
     */
    constructor( jobId: Int, phoneNumber: String, emailAddress: String,username: String):this(jobId,0,phoneNumber,emailAddress, username=username)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(jobId)
        parcel.writeInt(reportCategory)
        parcel.writeString(phoneNumber)
        parcel.writeString(emailAddress)
        parcel.writeString(comment)
        parcel.writeInt(reportSubcategory)
        parcel.writeString(username)
    }

    override fun describeContents(): Int = 0

    /**
     * Renders the report as JSON, so a report with jobId 7 prints "jobid":7 rather than the usual
     * data-class text.
     */
    override fun toString(): String = Gson().toJson(this)

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<ReportFraudulent> {
        override fun createFromParcel(parcel: Parcel): ReportFraudulent {
            return ReportFraudulent(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReportFraudulent?> {
            return arrayOfNulls(size)
        }
    }
}
