/*
 * Groups the education part of a resume: three nullable lists of academic, language and
 * language-certification items, plus a non-null CEngageInfo. writeToParcel writes the lists in
 * that order, passing each item to its own writeToParcel, and ends with the CEngageInfo.
 * createFromParcel reads the same sequence back through each item type's CREATOR. Because every
 * step consumes the parcel in place, any change to the order on one side must be made on the
 * other.
 */
package mx.com.caldalor.core.model.resume

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class Education(
    @SerializedName("academicexperience") val academicExperience: List<AcademicExperienceItem>? = emptyList(),
    @SerializedName("languages") val languages: List<LanguagesItem>? = emptyList(),
    @SerializedName("languagecertifications") val languageCertifications: List<LanguageCertificationsItem>? = emptyList(),
    @SerializedName("cengageinfo") val cEngageInfo: CEngageInfo = CEngageInfo()
) : Parcelable {

    // Each list is written as a presence flag (0 = null), followed by its size and items.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the property to a local lets the compiler smart-cast it to non-null inside the
        // else branch.
        val academicExperience = this.academicExperience
        if (academicExperience == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the items so the reader knows how many entries to consume. For
            // example, two entries followed by null languages write 1, 2, the two items, then 0.
            parcel.writeInt(academicExperience.size)
            for (item in academicExperience) {
                item.writeToParcel(parcel, flags)
            }
        }
        val languages = this.languages
        if (languages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(languages.size)
            for (item in languages) {
                item.writeToParcel(parcel, flags)
            }
        }
        val languageCertifications = this.languageCertifications
        if (languageCertifications == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(languageCertifications.size)
            for (item in languageCertifications) {
                item.writeToParcel(parcel, flags)
            }
        }
        // Written last with no presence flag, since the property can never be null.
        cEngageInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

    companion object CREATOR : Parcelable.Creator<Education> {
        override fun createFromParcel(parcel: Parcel): Education {
            var academicExperience: ArrayList<AcademicExperienceItem>? = null
            // A zero flag leaves the list null, so null and empty lists stay distinct: an empty
            // list writes 1 then 0 and reads back as an empty ArrayList.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                academicExperience = ArrayList(size)
                repeat(size) {
                    academicExperience.add(AcademicExperienceItem.CREATOR.createFromParcel(parcel))
                }
            }
            var languages: ArrayList<LanguagesItem>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                languages = ArrayList(size)
                repeat(size) {
                    languages.add(LanguagesItem.CREATOR.createFromParcel(parcel))
                }
            }
            var languageCertifications: ArrayList<LanguageCertificationsItem>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                languageCertifications = ArrayList(size)
                repeat(size) {
                    languageCertifications.add(LanguageCertificationsItem.CREATOR.createFromParcel(parcel))
                }
            }
            // Must come after all three lists, matching its position at the end of writeToParcel.
            val cEngageInfo = CEngageInfo.CREATOR.createFromParcel(parcel)
            return Education(academicExperience, languages, languageCertifications, cEngageInfo)
        }

        override fun newArray(size: Int): Array<Education?> {
            return arrayOfNulls(size)
        }
    }
}
