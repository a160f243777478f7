/*
 * Pairs a resume id with a job list string as a Gson-mapped body. It is parcelled as an int
 * followed by a string, in that order on both sides.
 */
package mx.com.caldalor.core.model.affinity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AffinityBadgeBody(

    @field:SerializedName("resumeId")
    val resumeId: Int,

    @field:SerializedName("joblist")
    val jobList: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AffinityBadgeBody> {
        override fun createFromParcel(parcel: Parcel): AffinityBadgeBody {
            // The !! throws NullPointerException if the parcel holds a null string here.
            // writeToParcel always writes the non-null jobList, so a round trip does not hit it.
            return AffinityBadgeBody(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AffinityBadgeBody?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AffinityBadgeBody) return false

        if (resumeId != other.resumeId) return false
        if (jobList != other.jobList) return false

        return true
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resumeId)
        dest.writeString(jobList)
    }

    override fun hashCode(): Int {
        var result = resumeId.hashCode()
        result = 31 * result + jobList.hashCode()
        return result
    }
}
