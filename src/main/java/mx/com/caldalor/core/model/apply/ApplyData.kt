/*
 * Holds the data for one job application and can travel two ways: as JSON, through the Gson field
 * names, or inside an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order. The killer-question list goes into the parcel as a count, followed by
 * each question's own parcel form.
 */
package mx.com.caldalor.core.model.apply

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mx.com.caldalor.core.model.killerquestions.KillerQuestion
import mx.com.caldalor.core.model.parcelCreator

data class ApplyData(
    @SerializedName("jobid")
    var jobid: Int = 0,
    @SerializedName("letterId")
    var letterId: Int = 0,
    @SerializedName("resumeid")
    var resumeid: Int = 0,
    @SerializedName("skills")
    var skills: String = "[]",
    @SerializedName("jobAdTitle")
    var jobAdTitle: String? = "",
    @SerializedName("sec")
    var sec: String = "",
    @SerializedName("recid")
    var recid: String = "",
    @SerializedName("ui")
    var ui: String = "",
    @SerializedName("killerQuestions")
    var killerQuestions: String = "",
    @SerializedName("requiredSkills")
    var requiredSkills: String? = null,
    var killerQuestionsList: List<KillerQuestion> = listOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of the fields here sets the parcel layout, and createFromParcel reads them back in
     * that same order, so any added, removed or reordered field needs the matching change there.
     */
    override fun writeToParcel(parcel: Parcel, parcelFlags: Int) {
        with(parcel) {
            writeInt(jobid)
            writeInt(letterId)
            writeInt(resumeid)
            writeString(skills)
            writeString(jobAdTitle)
            writeString(sec)
            writeString(recid)
            writeString(ui)
            writeString(killerQuestions)
            writeString(requiredSkills)
            // The size goes first so the reader knows how many questions follow; an empty list
            // writes only 0.
            killerQuestionsList.let { list: List<KillerQuestion> ->
                writeInt(list.size)
                list.forEach { killerQuestion ->
                    killerQuestion.writeToParcel(this, parcelFlags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ApplyData> {
        override fun createFromParcel(parcel: Parcel): ApplyData {
            with(parcel) {
                val jobid = readInt()
                val letterId = readInt()
                val resumeid = readInt()
                // readString returns nullable values, and the non-null fields are asserted below.
                // The assertions hold because writeToParcel only writes non-null strings for those
                // fields.
                val skills = readString()
                val jobAdTitle = readString()
                val sec = readString()
                val recid = readString()
                val ui = readString()
                val killerQuestions = readString()
                val requiredSkills = readString()
                val count = readInt()
                val list = mutableListOf<KillerQuestion>()

                // For example, a count of 2 reads two question records back to back, in the order
                // they were written.
                repeat(count) {
                    val killerQuestion = parcelCreator<KillerQuestion>().createFromParcel(parcel)
                    list.add(killerQuestion)
                }

                // The arguments are positional and follow the constructor order; jobAdTitle and
                // requiredSkills stay null if they were written as null.
                return ApplyData(
                    jobid,
                    letterId,
                    resumeid,
                    skills!!,
                    jobAdTitle,
                    sec!!,
                    recid!!,
                    ui!!,
                    killerQuestions!!,
                    requiredSkills,
                    list
                )
            }

        }

        override fun newArray(size: Int): Array<ApplyData?> {
            return arrayOfNulls(size)
        }
    }
}
