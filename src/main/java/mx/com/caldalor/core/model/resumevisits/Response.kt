/*
 * Wraps the optional list of resume visits that Gson maps from the "recruiter_views" key, and
 * parcels it. The list goes out as a presence flag, then a count, then each ResumeVisit's own
 * fields. createFromParcel reads the same sequence back, so a null list and an empty list stay
 * distinct.
 */
package mx.com.caldalor.core.model.resumevisits

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Response(
    @field:SerializedName("recruiter_views")
    val resumeVisit: List<ResumeVisit>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 means a null list; for example, two visits are written as 1, 2, then two visit
        // records.
        if (resumeVisit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(resumeVisit.size)
            for (i in resumeVisit) {
                i.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Response> {
        override fun createFromParcel(parcel: Parcel): Response {
            // Any nonzero flag is treated as present.
            val resumeVisit = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val listSize = parcel.readInt()
                    val list = ArrayList<ResumeVisit>(listSize)
                    for (i in 0 until listSize) {
                        // Each visit is read inline through ResumeVisit.CREATOR, so it must
                        // consume exactly what ResumeVisit.writeToParcel wrote.
                        list.add(ResumeVisit.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            }
            return Response(resumeVisit)
        }

        override fun newArray(size: Int): Array<Response?> {
            return arrayOfNulls(size)
        }
    }
}
