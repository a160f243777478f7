/*
 * Holds tracking and display metadata for one job ad and lets Android move it through a Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel rebuilds the
 * object by reading that same order, so any field change must touch both together. Booleans travel
 * as ints, and the nullable tRank travels as a presence flag plus a value.
 */
package mx.com.caldalor.core.model.jobad

import android.os.Parcel
import android.os.Parcelable

data class JobAdExtraInfo
constructor(
        var jobAdId: String = "",
        var origin: String = "",
        val simval: String? = null,
        var jobType: String? = null,
        var utmCampaign: String? = null,
        var utmMedium: String? = null,
        var utmSource: String? = null,
        var utmContent: String? = null,
        var utmTerm: String? = null,
        var testAB: String? = null,
        val recomSource: String? = null,
        val recomId: String? = null,
        val jobUi: String? = null,
        var isApplied: Boolean = false,
        var tRank: Int? = null,
        var affinity: String? = null,
        var companyProfileId: String? = null,
        var companyId: String? = null,
        var isExpanded: Boolean = false,
        var index: Int = 0,
        var isFromBottom: Boolean = false) : Parcelable {

    // Sets only the id, origin, recomSource, jobUi and the two flags. Every other field gets null,
    // index 0 and isFromBottom false, which match the primary constructor's defaults.
    constructor(jobAdId: String,
                origin: String,
                recomSource: String?,
                jobUi: String?,
                isApplied: Boolean,
                isExpanded: Boolean) : this(jobAdId = jobAdId,
            origin = origin,
            simval = null,
            jobType = null,
            utmCampaign = null,
            utmMedium = null,
            utmSource = null,
            utmContent = null,
            utmTerm = null,
            testAB = null,
            recomSource = recomSource,
            recomId = null,
            jobUi = jobUi,
            isApplied = isApplied,
            tRank = null,
            affinity = null,
            companyProfileId = null,
            companyId = null,
            isExpanded = isExpanded,
            index = 0,
            isFromBottom = false)

    // The write order here is the read order in createFromParcel. Nullable strings go through
    // writeString as they are, and readString returns null for them.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(jobAdId)
        parcel.writeString(origin)
        parcel.writeString(simval)
        parcel.writeString(jobType)
        parcel.writeString(utmCampaign)
        parcel.writeString(utmMedium)
        parcel.writeString(utmSource)
        parcel.writeString(utmContent)
        parcel.writeString(utmTerm)
        parcel.writeString(testAB)
        parcel.writeString(recomSource)
        parcel.writeString(recomId)
        parcel.writeString(jobUi)
        // Booleans are written as 1 or 0 and read back with != 0, so any nonzero int reads as
        // true.
        parcel.writeInt(if (isApplied) 1 else 0)
        // Presence flag followed by the value when tRank is set
        tRank?.let {
            parcel.writeInt(1)
        } ?: parcel.writeInt(0)
        // For tRank = 5 the stream gets 1 then 5. For null it gets only 0, so nothing else may be
        // written between the flag and this value.
        tRank?.let { parcel.writeInt(it) }
        parcel.writeString(affinity)
        parcel.writeString(companyProfileId)
        parcel.writeString(companyId)
        parcel.writeInt(if (isExpanded) 1 else 0)
        parcel.writeInt(index)
        parcel.writeInt(if (isFromBottom) 1 else 0)
    }

    // Returns 0 because no fields carry file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JobAdExtraInfo> {

        override fun createFromParcel(parcel: Parcel): JobAdExtraInfo {
            // Each argument consumes the next value in the stream, in the primary constructor's
            // parameter order. The two leading !! throw if jobAdId or origin reads back as null.
            // The tRank argument reads the flag first and reads the value only when the flag is
            // nonzero.
            return JobAdExtraInfo(parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<JobAdExtraInfo?> {
            // The Parcelable framework fills the slots of the array returned here.
            return arrayOfNulls(size)
        }
    }

}
