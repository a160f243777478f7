/*
 * Models a job search response that arrives as JSON through Gson's SerializedName keys and can be
 * passed between Android components as a Parcelable or as a Serializable. writeToParcel and
 * CREATOR.createFromParcel must stay exact mirrors of each other. The summary goes first, then the
 * job, the job list and the premium list, and each is read back in that same sequence. Adding or
 * reordering a field means changing both methods together, or every later read lands on the wrong
 * bytes.
 */
package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import mx.com.caldalor.core.model.parcelCreator

data class Response(
    @SerializedName("summary") val summary: Summary,
    @SerializedName("job") val job: SearchJob?,
    @SerializedName("joblist") val jobList: List<JobListItem>?,
    @SerializedName("jobpremiumlist") val jobPremiumList: List<JobpremiumlistItem>?
) : Serializable, Parcelable {

    /**
     * A new Gson instance turns the whole object graph into JSON, so the output includes every
     * nested list item.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = present); lists also carry their size.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Summary is non-null, so it is written with no presence flag, and createFromParcel reads
        // it first without checking a flag.
        summary.writeToParcel(parcel, flags)
        if (job == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            job.writeToParcel(parcel, flags)
        }
        if (jobList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes after the flag so the reader knows how many items follow: a two-item
            // list writes 1, 2, item, item, while null writes only 0.
            parcel.writeInt(jobList.size)
            for (item in jobList) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (jobPremiumList == null) {
            parcel.writeInt(0)
            // The premium list is the last field, so a null list ends the parcel after its 0 flag.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(jobPremiumList.size)
        for (item in jobPremiumList) {
            item.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Response> {
        override fun createFromParcel(parcel: Parcel): Response {
            // The read order must match writeToParcel: summary, job flag and job, list flag, size
            // and items, then premium flag, size and items.
            val summary = parcelCreator<Summary>().createFromParcel(parcel)
            val job = if (parcel.readInt() == 0) null else SearchJob.CREATOR.createFromParcel(parcel)
            val jobList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The size is read back from the parcel, so the ArrayList is allocated at its
                // final capacity before the items are added.
                val items = ArrayList<JobListItem>(size)
                repeat(size) {
                    items.add(parcelCreator<JobListItem>().createFromParcel(parcel))
                }
                items
            }
            val jobPremiumList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val items = ArrayList<JobpremiumlistItem>(size)
                repeat(size) {
                    items.add(JobpremiumlistItem.CREATOR.createFromParcel(parcel))
                }
                items
            }
            return Response(summary, job, jobList, jobPremiumList)
        }

        override fun newArray(size: Int): Array<Response?> {
            return arrayOfNulls(size)
        }
    }
}
