/*
 * Holds one search result as parsed by Gson: a summary, the regular and premium job lists, and the
 * facets, and moves it through a Parcel. writeToParcel puts the summary first with no flag, since
 * it is non-null. It then writes each list as a 0 or 1 flag, its size and its items.
 * CREATOR.createFromParcel reads that stream back in the same order.
 */
package mx.com.caldalor.core.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import mx.com.caldalor.core.model.jobad.JobAdResponse
import mx.com.caldalor.core.model.parcelCreator

data class JobSearchResponse(
    @SerializedName("summary") val summary: Summary,
    @SerializedName("joblist") val jobList: List<JobAdResponse>?,
    @SerializedName("jobpremiumlist") val jobPremiumList: List<JobAdResponse>?,
    @SerializedName("facets") val facets: List<Facet>?
) : Parcelable {

    /**
     * Serialises the whole response as JSON, nested lists included, using the SerializedName keys.
     */
    override fun toString(): String = Gson().toJson(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The summary has no presence flag, so the reader assumes it is always there and reads
            // it first.
            summary.writeToParcel(parcel, flags)
            with(jobList) {
                if (this == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(size)
                    for (i in this) {
                        i.writeToParcel(parcel, flags)
                    }
                }
            }
            with(jobPremiumList) {
                if (this == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(size)
                    for (i in this) {
                        i.writeToParcel(parcel, flags)
                    }
                }
            }
            with(facets) {
                if (this == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(size)
                    for (i in this) {
                        i.writeToParcel(parcel, flags)
                    }
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<JobSearchResponse> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Kotlin evaluates constructor arguments left to right, so the summary and the three
            // lists are read in the exact order they were written.
            JobSearchResponse(parcelCreator<Summary>().createFromParcel(parcel),
                if (readInt() == 0) {
                    null
                } else {
                    val jobListSize = readInt()
                    MutableList<JobAdResponse>(jobListSize) {
                        JobAdResponse.CREATOR.createFromParcel(
                            parcel
                        )
                    }
                },
                if (readInt() == 0) {
                    null
                } else {
                    val premiumJobListSize = readInt()
                    MutableList<JobAdResponse>(premiumJobListSize) {
                        JobAdResponse.CREATOR.createFromParcel(
                            parcel
                        )
                    }
                },
                if (readInt() == 0) {
                    null
                } else {
                    val facetsSize = readInt()
                    MutableList<Facet>(facetsSize) { Facet.CREATOR.createFromParcel(parcel) }
                })
        }

        override fun newArray(size: Int): Array<JobSearchResponse?> {
            return arrayOfNulls(size)
        }
    }
}
