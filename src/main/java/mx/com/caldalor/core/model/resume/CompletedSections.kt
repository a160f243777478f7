/*
 * Records which of four resume sections are marked complete, each defaulting to false. The Parcel
 * form is four ints, one per flag in declaration order, which createFromParcel reads back in the
 * same order.
 */
package mx.com.caldalor.core.model.resume

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class CompletedSections(
    @SerializedName("education") val education: Boolean = false,
    @SerializedName("professionalexperience") val professionalExperience: Boolean = false,
    @SerializedName("professionalinterests") val professionalInterests: Boolean = false,
    @SerializedName("personalinformation") val personalInformation: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (education) 1 else 0)
        parcel.writeInt(if (professionalExperience) 1 else 0)
        parcel.writeInt(if (professionalInterests) 1 else 0)
        parcel.writeInt(if (personalInformation) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Gson uses the SerializedName keys, so a default instance prints as
        // {"education":false,"professionalexperience":false,"professionalinterests":false,"personalinformation":false}.
        return Gson().toJson(this)
    }

    companion object CREATOR : Parcelable.Creator<CompletedSections> {
        override fun createFromParcel(parcel: Parcel): CompletedSections {
            // The four reads carry no labels, so swapping lines here or in writeToParcel would
            // silently exchange section flags.
            return CompletedSections(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CompletedSections?> {
            return arrayOfNulls(size)
        }
    }
}
