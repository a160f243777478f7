/*
 * Wraps the nullable job detail found under the JSON key job, and parcels it as a presence marker
 * followed by the job's own fields when the job is present.
 */
package mx.com.caldalor.core.model.jobad

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mx.com.caldalor.core.model.parcelCreator

data class JobResponse(@SerializedName("job") val job: JobAdDetailResponse?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0/1 presence marker before the nullable job
        val job = this.job
        if (job == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        job.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JobResponse> {
        override fun createFromParcel(parcel: Parcel): JobResponse {
            // A 0 marker yields a JobResponse with a null job and reads nothing more; otherwise
            // the job's fields follow directly.
            return JobResponse(if (parcel.readInt() == 0) null else parcelCreator<JobAdDetailResponse>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<JobResponse?> {
            return arrayOfNulls(size)
        }
    }
}
