/*
 * Holds a list of per-job score entries and a summary Meta, mapped from JSON by Gson through the
 * @SerializedName keys and flattened into an Android Parcel by hand. writeToParcel and
 * createFromParcel must follow the same layout: a presence flag, then the list size and each
 * ScoresItem, then the Meta.
 */
package mx.com.caldalor.core.model.affinity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class AffinityBadge(

    @field:SerializedName("scores")
    val scores: List<ScoresItem>?,

    @field:SerializedName("meta")
    val meta: Meta
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AffinityBadge> {
        override fun createFromParcel(parcel: Parcel): AffinityBadge {
            return AffinityBadge(
                // A non-zero flag is followed by the list size and its items
                parcel.readInt().takeIf { it != 0 }
                    ?.let {
                        // This size is the count written by writeToParcel. A size of 0 gives an
                        // empty list rather than null, because (1..0) is empty.
                        val size = parcel.readInt()
                        (1..size).map {
                            ScoresItem.createFromParcel(parcel)
                        }
                    },
                Meta.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AffinityBadge?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A non-null list is written as 1, its size and every item, and a null list as a lone 0.
        // For example, two items give 1, 2, item, item, followed by the Meta.
        scores.apply {
            this?.also {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(dest, flags)
                }
            } ?: dest.writeInt(0)
        }
        meta.writeToParcel(dest, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AffinityBadge) return false

        if (scores != other.scores) return false
        if (meta != other.meta) return false

        return true
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        // A null scores list hashes to 0 through Kotlin's nullable hashCode extension.
        var result = scores.hashCode()
        result = 31 * result + meta.hashCode()
        return result
    }
}
