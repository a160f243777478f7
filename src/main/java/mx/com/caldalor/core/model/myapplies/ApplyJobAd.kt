/*
 * Describes one job application: the posting, the company, the salary range and the status, parsed
 * by Gson from the listed keys with non-null defaults. It is parcelled field by field. Ints are
 * written directly, booleans as 1 or 0 ints and strings as strings. createFromParcel reads the
 * thirteen values back in the same order and passes them positionally to the constructor.
 */
package mx.com.caldalor.core.model.myapplies

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ApplyJobAd constructor(@SerializedName("jobappid") val applyId: Int = 0,
                                  @SerializedName("jobid") val jobId: Int = 0,
                                  @SerializedName("jobtitle") val title: String = "",
                                  @SerializedName("appdate") val appDate: String = "",
                                  @SerializedName("statename") val location: String = "",
                                  @SerializedName("showsalary") val showSalary: Boolean = false,
                                  @SerializedName("confidentialjob") val isConfidential: Boolean = false,
                                  @SerializedName("isverified") val isVerified: Boolean = false,
                                  @SerializedName("companyname") val companyName: String = "",
                                  @SerializedName("idrecruiter") val companyId: String = "",
                                  @SerializedName("salaryfrom") val salaryFrom: Int = 0,
                                  @SerializedName("salaryto") val salaryTo: Int = 0,
                                  @SerializedName("statusid") val statusId: Int = 0) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(applyId)
        parcel.writeInt(jobId)
        parcel.writeString(title)
        parcel.writeString(appDate)
        parcel.writeString(location)
        // Each boolean is stored as an int. On reading, any non-zero value counts as true, so a
        // written 1 comes back as true and 0 as false.
        parcel.writeInt(if (showSalary) 1 else 0)
        parcel.writeInt(if (isConfidential) 1 else 0)
        parcel.writeInt(if (isVerified) 1 else 0)
        parcel.writeString(companyName)
        parcel.writeString(companyId)
        parcel.writeInt(salaryFrom)
        parcel.writeInt(salaryTo)
        parcel.writeInt(statusId)
    }

    companion object CREATOR : Parcelable.Creator<ApplyJobAd> {
        override fun createFromParcel(parcel: Parcel): ApplyJobAd {
            val applyId = parcel.readInt()
            val jobId = parcel.readInt()
            // The !! turns readString's nullable result into the non-null String the constructor
            // requires, and throws if the value read is null.
            val title = parcel.readString()!!
            val appDate = parcel.readString()!!
            val location = parcel.readString()!!
            // The reads must mirror the write order exactly. Reading isConfidential before
            // showSalary, for instance, would swap the two flags without any error, since both are
            // ints.
            val showSalary: Boolean = parcel.readInt() != 0
            val isConfidential = parcel.readInt() != 0
            val isVerified = parcel.readInt() != 0
            val companyName = parcel.readString()!!
            val companyId = parcel.readString()!!
            val salaryFrom = parcel.readInt()
            val salaryTo = parcel.readInt()
            val statusId = parcel.readInt()

            // All arguments are positional. Swapping salaryFrom and salaryTo here would still
            // compile, because both are Int, but it would silently reverse the salary range.
            return ApplyJobAd(applyId, jobId, title, appDate, location, showSalary, isConfidential, isVerified, companyName, companyId, salaryFrom, salaryTo, statusId)
        }

        override fun newArray(size: Int): Array<ApplyJobAd?> = arrayOfNulls(size)
    }
}
