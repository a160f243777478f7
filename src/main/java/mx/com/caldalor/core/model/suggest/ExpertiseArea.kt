/*
 * Carries an expertise area as a description, a numeric id and a field name id, parcelled in that
 * order; because the properties are var, an instance can change after it is written without
 * affecting the bytes already in the Parcel.
 */
package mx.com.caldalor.core.model.suggest

import android.os.Parcel
import android.os.Parcelable

data class ExpertiseArea(
    var description: String = "",
    var id: Int = 0,
    var fieldNameId: String = ""
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeInt(id)
        parcel.writeString(fieldNameId)
    }
    class Creator : Parcelable.Creator<ExpertiseArea> {
        override fun createFromParcel(parcel: Parcel): ExpertiseArea {
            // Must read string, int, string to match writeToParcel, and a null string throws on
            // the !!.
            return ExpertiseArea(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<ExpertiseArea?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpertiseArea> = Creator()
    }
}
