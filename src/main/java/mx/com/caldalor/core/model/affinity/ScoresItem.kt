/*
 * Holds one job's overall score and its per-area sub-scores as doubles, with an optional Meta,
 * mapped from JSON by Gson and parcelled by hand. writeToParcel emits the job id, six doubles, and
 * then a presence flag followed by the Meta's eight ints. createFromParcel reads them back in that
 * order, so AffinityBadge can stream a list of these items back to back.
 */
package mx.com.caldalor.core.model.affinity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ScoresItem(
    @field:SerializedName("jobID")
    val jobID: Int = 0,

    @field:SerializedName("scoreLocation")
    val scoreLocation: Double = 0.0,

    @field:SerializedName("score")
    val score: Double = 0.0,

    @field:SerializedName("scoreEducation")
    val scoreEducation: Double = 0.0,

    @field:SerializedName("scoreCategory")
    val scoreCategory: Double = 0.0,

    @field:SerializedName("scoreSubcategory")
    val scoreSubcategory: Double = 0.0,

    @field:SerializedName("scoreSalary")
    val scoreSalary: Double = 0.0,

    @field:SerializedName("meta")
    var meta: Meta? = null

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ScoresItem> {
        override fun createFromParcel(parcel: Parcel): ScoresItem {
            return ScoresItem(
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt().takeIf { it != 0 }
                    ?.let { Meta.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<ScoresItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(reference: Any?): Boolean {
        if (this === reference) return true
        if (reference !is ScoresItem) return false

        if (jobID != reference.jobID) return false
        // Doubles are compared with compareTo, so NaN equals NaN while 0.0 and -0.0 differ. This
        // stays consistent with the Double.hashCode values used in hashCode.
        if (scoreLocation.compareTo(reference.scoreLocation) != 0) return false
        if (score.compareTo(reference.score) != 0) return false
        if (scoreEducation.compareTo(reference.scoreEducation) != 0) return false
        if (scoreCategory.compareTo(reference.scoreCategory) != 0) return false
        if (scoreSubcategory.compareTo(reference.scoreSubcategory) != 0) return false
        if (scoreSalary.compareTo(reference.scoreSalary) != 0) return false
        if (meta != reference.meta) return false

        return true
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

    /**
     * Builds JSON-like text of the five sub-scores, each number quoted as a string, and leaves out
     * the overall score. For example, a scoreCategory of 0.5 appears as "category": "0.5".
     */
    val subScores: String
        get() {
            return  "{\"category\": \"$scoreCategory\", \"subcategory\": \"$scoreSubcategory\", \"location\": \"$scoreLocation\", \"salary\": \"$scoreSalary\", \"education\": \"$scoreEducation\"}"
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(jobID)
        parcel.writeDouble(scoreLocation)
        parcel.writeDouble(score)
        parcel.writeDouble(scoreEducation)
        parcel.writeDouble(scoreCategory)
        parcel.writeDouble(scoreSubcategory)
        parcel.writeDouble(scoreSalary)
        // apply returns the non-null Meta, so the elvis branch writing 0 runs only when meta is
        // null.
        meta?.apply {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun hashCode(): Int {
        var result = jobID
        result = 31 * result + scoreLocation.hashCode()
        result = 31 * result + score.hashCode()
        result = 31 * result + scoreEducation.hashCode()
        result = 31 * result + scoreCategory.hashCode()
        result = 31 * result + scoreSubcategory.hashCode()
        result = 31 * result + scoreSalary.hashCode()
        // A null meta contributes 0 to the hash.
        result = 31 * result + (meta?.hashCode() ?: 0)
        return result
    }
}
