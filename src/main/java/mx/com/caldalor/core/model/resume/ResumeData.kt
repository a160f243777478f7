/*
 * Holds a résumé's completion flag, document and photo strings, and two optional nested parts:
 * CompletedSections and MyPersonalInformation. It writes itself to a Parcel in a fixed order. Each
 * nested part is preceded by a 0/1 presence flag and then written inline by that part's own
 * writeToParcel. Creator reads the same layout back and hands each present part to that type's
 * CREATOR. The equals and hashCode methods handle null properties.
 */
package mx.com.caldalor.core.model.resume

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson

/**
 * There are no SerializedName annotations here, so Gson uses the property names as JSON keys. Only
 * isCompleted has a default, so every caller must pass the four nullable values.
 */
data class ResumeData(
    val isCompleted: Boolean = false,
    val profileDocument: String?,
    val completedSections: CompletedSections?,
    val personalInformation: MyPersonalInformation?,
    val photo: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isCompleted) 1 else 0)
        // writeString accepts null, and readString in the Creator returns it as null.
        parcel.writeString(profileDocument)
        // Nullable children are written as a presence flag followed by their own fields
        val completedSections = this.completedSections
        if (completedSections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The child writes its fields directly after the flag, with no class name, so the
            // reader must know the child type.
            completedSections.writeToParcel(parcel, flags)
        }
        val personalInformation = this.personalInformation
        if (personalInformation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            personalInformation.writeToParcel(parcel, flags)
        }
        // photo comes after both optional blocks, so it can only be read once those blocks have
        // been fully consumed.
        parcel.writeString(photo)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResumeData) return false

        if (isCompleted != other.isCompleted) return false
        if (profileDocument != other.profileDocument) return false
        if (completedSections != other.completedSections) return false
        if (personalInformation != other.personalInformation) return false
        if (photo != other.photo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isCompleted.hashCode()
        // A null property adds 0 at its step.
        result = 31 * result + (profileDocument?.hashCode() ?: 0)
        result = 31 * result + (completedSections?.hashCode() ?: 0)
        result = 31 * result + (personalInformation?.hashCode() ?: 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResumeData> = Creator()
    }

    class Creator : Parcelable.Creator<ResumeData> {
        override fun createFromParcel(parcel: Parcel): ResumeData {
            // A flag of 0 yields null. Any other value means the child's fields follow and are
            // read by its CREATOR before the next argument is evaluated.
            return ResumeData(
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else CompletedSections.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) MyPersonalInformation.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ResumeData?> {
            return arrayOfNulls(size)
        }
    }
}
