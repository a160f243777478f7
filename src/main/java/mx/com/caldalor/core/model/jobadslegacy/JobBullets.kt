package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcel
import android.os.Parcelable
import g6.c_2

data class JobBullets(
    @c_2("id") val id : Int,
    @c_2("description") val description : String?,
    @c_2("icon") val icon : String?,
    @c_2("tooltip") val toolTip : String?
):Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side scrambles the
     * restored fields.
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

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable lookup requires a companion named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<JobBullets> {
        override fun createFromParcel(parcel: Parcel): JobBullets {
            return JobBullets(parcel)
        }

        override fun newArray(size: Int): Array<JobBullets?> {
            return arrayOfNulls(size)
        }
    }


}
