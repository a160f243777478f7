/*
 * Wraps the Agents value found under the JSON key "response". Parceling adds nothing of its own:
 * writeToParcel hands the parcel to Agents, and CREATOR rebuilds the value with Agents.CREATOR.
 * The parcel bytes are therefore exactly those of Agents.
 */
package mx.com.caldalor.core.model.savedsearch

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponseSavedSearch(
    @SerializedName("response")
    val response: Agents
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        response.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<ResponseSavedSearch> {
        override fun createFromParcel(parcel: Parcel): ResponseSavedSearch {
            return ResponseSavedSearch(Agents.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ResponseSavedSearch?> {
            return arrayOfNulls(size)
        }
    }
}
