/*
 * Represents one recruiter view of a resume, which Gson fills from the viewid, viewdate,
 * companyname and recruiterid keys. It is Parcelable and can be embedded in Response's parcel. The
 * four strings are written and read in one fixed order, and only recruiterid may be null.
 */
package mx.com.caldalor.core.model.resumevisits

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson

import com.google.gson.annotations.SerializedName

data class ResumeVisit(
    @field:SerializedName("viewid")
    var lastId: String = "",
    @field:SerializedName("viewdate")
    var dateVisited: String = "",
    @field:SerializedName("companyname")
    var companyName: String = "",
    @field:SerializedName("recruiterid")
    var recruiterid: String? = null
) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = Gson().toJson(this)

    /**
     * Keep this order in step with createFromParcel; writeString accepts the nullable recruiterid.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(lastId)
        writeString(dateVisited)
        writeString(companyName)
        writeString(recruiterid)
    }


    companion object CREATOR : Parcelable.Creator<ResumeVisit> {
        /**
         * The first three reads are asserted non-null with !!, while the last read stays nullable
         * to match recruiterid.
         */
        override fun createFromParcel(parcel: Parcel): ResumeVisit {
            return ResumeVisit(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ResumeVisit?> {
            return arrayOfNulls(size)
        }
    }
}
