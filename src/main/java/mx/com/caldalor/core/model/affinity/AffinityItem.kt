/*
 * Carries one item of four ints and a boolean flag, parcelled field by field and printed as JSON
 * by Gson in toString. createFromParcel reads five ints in the same order writeToParcel writes
 * them, with score stored as 1 for true and 0 for false.
 */
package mx.com.caldalor.core.model.affinity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

data class AffinityItem(
        val title: Int,
        val score: Boolean,
        val description: Int,
        val badDescription: Int,
        val icon: Int
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<AffinityItem> {
        override fun createFromParcel(parcel: Parcel): AffinityItem {
            return AffinityItem(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) false else true,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AffinityItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AffinityItem) return false

        if (title != other.title) return false
        if (score != other.score) return false
        if (description != other.description) return false
        if (badDescription != other.badDescription) return false
        if (icon != other.icon) return false

        return true
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        // Booleans go into the parcel as ints, true as 1 and false as 0, matching the read in
        // createFromParcel.
        parcel.writeInt(if (score.not()) 0 else 1)
        parcel.writeInt(description)
        parcel.writeInt(badDescription)
        parcel.writeInt(icon)
    }

    override fun hashCode(): Int {
        // Folds the five fields with the usual multiply-by-31 step. equals compares the same five
        // fields, so equal items share a hash.
        var result = title.hashCode()
        result = 31 * result + score.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + badDescription.hashCode()
        result = 31 * result + icon.hashCode()
        return result
    }
}
