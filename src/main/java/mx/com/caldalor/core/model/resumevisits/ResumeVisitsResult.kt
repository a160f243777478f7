/*
 * Holds the service reply for resume visits: an optional list of ServiceError and an optional
 * Response, parsed by Gson from "errors" and "response". writeToParcel emits the errors section
 * and then the response section, each behind a 0/1 presence flag. createFromParcel must read both
 * sections in that same order, because they share one Parcel read position.
 */
package mx.com.caldalor.core.model.resumevisits

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.parcelCreator

data class ResumeVisitsResult(
    @field:SerializedName("errors")
    val errors: List<ServiceError>? = null,
    @field:SerializedName("response")
    val response: Response?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The errors section is a flag, a count, and then each error's own parcel data.
        if (errors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(errors.size)
            for (i in errors) {
                i.writeToParcel(dest, flags)
            }
        }

        // If errors is null and the response holds one visit, the Parcel carries 0, 1, 1, 1 and
        // then that visit's four strings.
        if (response == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            response.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ResumeVisitsResult> {
        override fun createFromParcel(parcel: Parcel): ResumeVisitsResult {
            val errors = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val listSize = parcel.readInt()
                    val list = ArrayList<ServiceError>(listSize)
                    for (i in 0 until listSize) {
                        // Each error is rebuilt with the creator that parcelCreator returns, which
                        // must read exactly what ServiceError.writeToParcel wrote.
                        list.add(parcelCreator<ServiceError>().createFromParcel(parcel))
                    }
                    list
                }
            }
            // This flag is read only after the whole errors section has been consumed.
            val response = when (parcel.readInt()) {
                0 -> null
                else -> Response.CREATOR.createFromParcel(parcel)
            }
            // Unlike errors, response has no default value, so it is always passed here.
            return ResumeVisitsResult(errors, response)
        }

        override fun newArray(size: Int): Array<ResumeVisitsResult?> {
            return arrayOfNulls(size)
        }
    }
}
