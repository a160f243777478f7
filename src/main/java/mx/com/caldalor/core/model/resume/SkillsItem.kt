/*
 * Describes one skill entry: ids for years of experience, use level and knowledge level, plus a
 * description. Gson maps it from JSON keys, and it is flattened into a Parcel as three ints, one
 * string and a final int id.
 */
package mx.com.caldalor.core.model.resume

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class SkillsItem(
    @SerializedName("yearsexperienceid")
    val yearsExperienceId: Int = 0,
    @SerializedName("uselevelid")
    val useLevelId: Int = 0,
    @SerializedName("knowledgelevelid")
    val knowledgeLevelId: Int = 0,
    @SerializedName("description")
    val description: String = "",
    @SerializedName("id")
    val id: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(yearsExperienceId)
        parcel.writeInt(useLevelId)
        parcel.writeInt(knowledgeLevelId)
        parcel.writeString(description)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int =
        0

    override fun toString(): String =
        Gson().toJson(this)

    class Creator : Parcelable.Creator<SkillsItem> {
        override fun createFromParcel(parcel: Parcel): SkillsItem {
            // Arguments are read in the same order writeToParcel writes them: three ints, the
            // description, then id. Reordering either side would shift values into the wrong
            // fields. The !! holds because description is declared as a non-null String.
            return SkillsItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SkillsItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkillsItem> = Creator()
    }
}
