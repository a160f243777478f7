/*
 * Holds the full detail of one job ad and moves it across Android Parcels by hand. writeToParcel
 * emits every constructor property in declaration order, and Creator.createFromParcel reads them
 * back in that same order, passing them positionally to the constructor. Nothing tags the fields,
 * so adding, removing or reordering a property must be done identically in both methods. The
 * companion CREATOR is what Android looks up to rebuild instances.
 */
package mx.com.caldalor.core.model.jobad

import android.os.Parcel
import android.os.Parcelable
import mx.com.caldalor.core.model.killerquestions.KillerQuestion
import mx.com.caldalor.core.model.parcelCreator

data class JobAdDetail(
    val id: Int = -1,
    val jobType: Int = 0,
    val title: String? = null,
    val datePublish: String = "",
    val location: String = "",
    val tags: Boolean = false,
    val company: String = "",
    val companyId: String? = null,
    val salary: String = "",
    val showSalary: Boolean = false,
    val contractType: String = "",
    val category: String = "",
    val requiredEducation: String = "",
    val timeType: String = "",
    val workSpace: String = "",
    val description: String = "",
    val bullets: List<String> = listOf(),
    val logoUrl: String = "",
    val skills: List<SkillsItem> = listOf(),
    val showContactInfo: Boolean = false,
    val contactName: String = "",
    val contactEmailAddress: String = "",
    val contactPhoneNumber: String = "",
    val isConfidential: Boolean = false,
    val isVerified: Boolean = false,
    val redirectType: Int = 0,
    val isRedirected: Boolean = false,
    val isActive: Boolean = false,
    val urlExternal: String = "",
    var isApplied: Boolean = false,
    var killerQuestions: List<KillerQuestion> = listOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(jobType)
        parcel.writeString(title)
        parcel.writeString(datePublish)
        parcel.writeString(location)
        // Booleans travel as ints: true is written as 1, and the reader turns any nonzero value
        // back into true.
        parcel.writeInt(if (tags) 1 else 0)
        parcel.writeString(company)
        // title and companyId may be null; writeString accepts null, and the reader takes these
        // two without a non-null assertion.
        parcel.writeString(companyId)
        parcel.writeString(salary)
        parcel.writeInt(if (showSalary) 1 else 0)
        parcel.writeString(contractType)
        parcel.writeString(category)
        parcel.writeString(requiredEducation)
        parcel.writeString(timeType)
        parcel.writeString(workSpace)
        parcel.writeString(description)
        // writeStringList adds its own length prefix; createStringArrayList returns null only for
        // a null list, so the non-null bullets always comes back as a list.
        parcel.writeStringList(bullets)
        parcel.writeString(logoUrl)
        // Lists are written as a size followed by each item, without null markers
        parcel.writeInt(skills.size)
        for (item in skills) {
            // SkillsItem.CREATOR must read back exactly what each item writes here, or every later
            // field is read out of place.
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (showContactInfo) 1 else 0)
        parcel.writeString(contactName)
        parcel.writeString(contactEmailAddress)
        parcel.writeString(contactPhoneNumber)
        parcel.writeInt(if (isConfidential) 1 else 0)
        parcel.writeInt(if (isVerified) 1 else 0)
        parcel.writeInt(redirectType)
        parcel.writeInt(if (isRedirected) 1 else 0)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(urlExternal)
        // isApplied is a var, so the value written is whatever it holds at parceling time, not its
        // construction value.
        parcel.writeInt(if (isApplied) 1 else 0)
        parcel.writeInt(killerQuestions.size)
        for (question in killerQuestions) {
            question.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<JobAdDetail> {
        override fun createFromParcel(parcel: Parcel): JobAdDetail {
            // Each read lines up with the constructor parameter at the same position. A String
            // read with !! throws if a null was stored there, which writeToParcel never does for
            // these non-null properties.
            return JobAdDetail(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                run {
                    // The size prefix fixes how many SkillsItem records follow; a count of 0
                    // yields an empty list and reads nothing more.
                    val count = parcel.readInt()
                    val items = ArrayList<SkillsItem>(count)
                    repeat(count) { items.add(SkillsItem.CREATOR.createFromParcel(parcel)) }
                    items
                },
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                run {
                    val count = parcel.readInt()
                    val questions = ArrayList<KillerQuestion>(count)
                    // The creator from parcelCreator must consume exactly what
                    // KillerQuestion.writeToParcel produced, since nothing follows this list.
                    repeat(count) { questions.add(parcelCreator<KillerQuestion>().createFromParcel(parcel)) }
                    questions
                }
            )
        }

        /**
         * Used when parceling arrays of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<JobAdDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobAdDetail> = Creator()
    }

}
