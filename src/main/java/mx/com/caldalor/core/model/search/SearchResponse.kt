/*
 * Wraps a search reply holding an optional job result, an optional list of service errors and an
 * optional summary. Gson fills it from the response, errors and summary keys, and it can be passed
 * between components as a Parcelable. writeToParcel and Creator must stay in step: each handles a
 * presence flag and then the value, in the order response, errors, summary.
 */
package mx.com.caldalor.core.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.parcelCreator

data class SearchResponse(

    @SerializedName("response")
    val response: JobSearchResponse?,

    @SerializedName("errors")
    val errors: List<ServiceError>?,

    @SerializedName("summary")
    val summary: Summary?

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String = Gson().toJson(this)

    // Each nullable value is preceded by a 0/1 presence flag; the list also carries its size.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (response == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            response.writeToParcel(dest, flags)
        }
        if (errors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // An empty list writes flag 1 then size 0 and comes back as an empty list, not as
            // null.
            dest.writeInt(errors.size)
            for (error in errors) {
                error.writeToParcel(dest, flags)
            }
        }
        if (summary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            summary.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<SearchResponse> {
        override fun createFromParcel(parcel: Parcel): SearchResponse = SearchResponse(
            if (parcel.readInt() == 0) null else JobSearchResponse.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelCreator<ServiceError>().createFromParcel(parcel) },
            if (parcel.readInt() != 0) parcelCreator<Summary>().createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<SearchResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResponse> = Creator()
    }
}
