/*
 * Holds one job bullet with an integer id and nullable texts, and implements Parcelable by hand
 * rather than through Parcelize.
 */
package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JobBullets(
    @SerializedName("id") val id : Int,
    @SerializedName("description") val description : String?,
    @SerializedName("icon") val icon : String?,
    @SerializedName("tooltip") val toolTip : String?
):Parcelable {

    /**
     * Reads the int id, then description, icon and tooltip, in the order writeToParcel writes
     * them; changing one order without the other corrupts restored objects.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(description)
        parcel.writeString(icon)
        parcel.writeString(toolTip)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android uses to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<JobBullets> {
        override fun createFromParcel(parcel: Parcel): JobBullets {
            return JobBullets(parcel)
        }

        /**
         * Returns an all-null array for the caller to fill.
         */
        override fun newArray(size: Int): Array<JobBullets?> {
            return arrayOfNulls(size)
        }
    }


}
