/*
 * Bundles the result of an update: an optional Resume, an optional list of per-element Updates, an
 * optional resume id and optional UserData, with Gson names mapping the JSON keys. Parcelling
 * writes each value behind a 0/1 presence flag in the order resume, updates, resumeId, userData.
 * Creator reads them back in that same order and hands nested values to their own writeToParcel
 * and CREATOR.
 */
package mx.com.caldalor.core.model.resume

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import mx.com.caldalor.core.model.account.UserData

data class UpdaterResponse(
    @SerializedName("resume")
    val resume: Resume? = null,
    @SerializedName("updater")
    val updates: List<Updates>? = null,
    @SerializedName("resumeid")
    var resumeId: Int? = null,
    @SerializedName("user_data")
    val userData: UserData? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether each nullable value follows
        val resume = this.resume
        if (resume == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            resume.writeToParcel(parcel, flags)
        }
        val updates = this.updates
        if (updates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the items so the reader can build the list. For example,
            // two updates write 1, 2, then both entries.
            parcel.writeInt(updates.size)
            for (update in updates) {
                update.writeToParcel(parcel, flags)
            }
        }
        val resumeId = this.resumeId
        if (resumeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nullable Int needs its own flag because a bare int slot cannot express null. An
            // id of 0 writes 1 then 0, which stays distinct from an absent id.
            parcel.writeInt(resumeId)
        }
        val userData = this.userData
        if (userData == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        userData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int =
        0

    override fun toString(): String =
        Gson().toJson(this)

    class Creator : Parcelable.Creator<UpdaterResponse> {
        override fun createFromParcel(parcel: Parcel): UpdaterResponse {
            val resume = if (parcel.readInt() == 0) null else Resume.CREATOR.createFromParcel(parcel)
            val updates = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Updates>(size)
                repeat(size) {
                    list.add(Updates.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val resumeId = if (parcel.readInt() == 0) null else parcel.readInt()
            val userData = if (parcel.readInt() != 0) UserData.CREATOR.createFromParcel(parcel) else null
            return UpdaterResponse(resume, updates, resumeId, userData)
        }

        override fun newArray(size: Int): Array<UpdaterResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdaterResponse> = Creator()
    }
}
