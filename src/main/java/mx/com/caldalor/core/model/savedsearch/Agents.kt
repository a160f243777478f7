/*
 * Wraps the list of saved searches found under the JSON key "agents".
 */
package mx.com.caldalor.core.model.savedsearch

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The candidate's saved searches (job seeker agents).
 */
data class Agents(
    @SerializedName("agents")
    val list: List<SavedSearch> = emptyList()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The whole list goes into the parcel as one Gson JSON string, so its items are not
        // parceled one by one.
        out.writeString(com.google.gson.Gson().toJson(list))
    }

    companion object CREATOR : Parcelable.Creator<Agents> {
        override fun createFromParcel(parcel: Parcel): Agents = Agents(
            com.google.gson.Gson().fromJson(parcel.readString(), Array<SavedSearch>::class.java).toList()
        )

        override fun newArray(size: Int): Array<Agents?> = arrayOfNulls(size)
    }
}
