/*
 * Pairs an action string with an optional Flow and parcels both, writing the Flow's own fields
 * inline in the same parcel.
 */
package mx.com.caldalor.core.model.kratos

import android.os.Parcel
import android.os.Parcelable

data class ContinueMethod(

    val action: String,

    val flow: Flow? = null
):  Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        // A 0 or 1 flag goes before the flow so the reader knows whether Flow fields follow;
        // without it a null flow could not be told apart from a present one.
        if (flow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            flow.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContinueMethod> {
        override fun createFromParcel(parcel: Parcel): ContinueMethod {
            return ContinueMethod(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Flow.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ContinueMethod?> {
            return arrayOfNulls(size)
        }
    }
}
