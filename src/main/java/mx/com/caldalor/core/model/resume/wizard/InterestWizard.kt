/*
 * Carries one interest entry of a resume wizard as three strings and implements Parcelable so it
 * can move between Android components, with writeToParcel and createFromParcel both using the key,
 * interestId, description order.
 */
package mx.com.caldalor.core.model.resume.wizard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

data class InterestWizard(
    var key: String = "",
    var interestId: String = "",
    var description: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(key)
        writeString(interestId)
        writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<InterestWizard> {
        override fun createFromParcel(parcel: Parcel): InterestWizard {
            // A null string in the parcel throws here because of the non-null assertions.
            return InterestWizard(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InterestWizard?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // Returns the entry as JSON from a new Gson instance.
        return Gson().toJson(this)
    }
}
