/*
 * Resume holds a job seeker's résumé as Gson reads and writes it, and lets Android pass it between
 * components as a Parcelable. Each `SerializedName` key maps a JSON field to a property. The
 * default values let a Resume be built with no arguments. `writeToParcel` writes every field in a
 * fixed order, and `createFromParcel` reads them back in that same order, so the two must be
 * changed together. Nested objects write and read their own fields inline, in the same parcel.
 * Each nullable list is written as a presence flag, then a count, then its items.
 */
package mx.com.caldalor.core.model.resume

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by their `SerializedName` keys. `locationDescription` has no annotation, so
 * Gson uses its property name as the key. It is also the only property declared `var`, so it can
 * change after the object is built.
 */
data class Resume(

    @SerializedName("resumeid")
    val resumeId: Int = 0,

    @SerializedName("resumetitle")
    val resumeTitle: String = "",

    @SerializedName("loginid")
    val loginId: String = "",

    @SerializedName("defaultcv")
    val defaultCv: Int = 0,

    @SerializedName("documenttype")
    val documentType: Int = 0,

    @SerializedName("wasprofile")
    val wasProfile: Boolean = false,

    @SerializedName("dateexpires")
    val dateExpires: String= "",

    @SerializedName("dateactive")
    val dateActive: String= "",

    @SerializedName("dateposted")
    val datePosted: String= "",

    @SerializedName("isactive")
    val isActive: Boolean = false,

    @SerializedName("confidential")
    val confidential: Boolean = false,

    @SerializedName("hasconfidentialitycontracted")
    val hasConfidentialityContracted: Boolean = false,

    @SerializedName("profiledocument")
    val profileDocument: String = "",

    @SerializedName("locationid")
    val locationId: String = "",

    @SerializedName("iscompleted")
    val isCompleted: Boolean = false,

    @SerializedName("profileiscompleteresume")
    val profileIsCompleteResume : Boolean = false,

    @SerializedName("photo")
    val photo: Photo = Photo(),

    @SerializedName("video")
    val video: Video = Video(),

    @SerializedName("personalinformation")
    val personalInformation: PersonalInformation = PersonalInformation(),

    @SerializedName("meansofcontact")
    val meansOfContact: List<MeansofcontactItem>? = emptyList(),

    @SerializedName("professionalinterests")
    val professionalInterests: ProfessionalInterests = ProfessionalInterests(),

    @SerializedName("skills")
    val skills: List<SkillsItem>? = emptyList(),

    @SerializedName("professionalexperience")
    val professionalExperience: ProfessionalExperience = ProfessionalExperience(),

    @SerializedName("education")
    val education: Education = Education(),

    @SerializedName("otherstudies")
    val otherStudies: List<OtherStudiesItem>? = emptyList(),

    @SerializedName("internationalexperience")
    val internationalExperience: Internationalexperience = Internationalexperience(),

    @SerializedName("completedsections")
    val completedSections: CompletedSections = CompletedSections(),

    var locationDescription: String  = ""

):Parcelable{

    // Zero means the parcel carries no special objects, such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Gson turns the whole object into JSON, including nested objects, under the annotated keys. A
    // default Resume therefore prints `"resumeid":0` and `"resumetitle":""` rather than the Kotlin
    // property names.
    override fun toString(): String {
        return Gson().toJson(this)
    }

    // The order of these writes is the parcel format. `createFromParcel` reads each value back by
    // position, so adding, removing or moving a write here without the matching read shifts every
    // value after it.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resumeId)
        parcel.writeString(resumeTitle)
        parcel.writeString(loginId)
        parcel.writeInt(defaultCv)
        parcel.writeInt(documentType)
        // A Boolean is stored as the Int 1 or 0. The reader treats any nonzero value as true.
        parcel.writeInt(if (wasProfile) 1 else 0)
        parcel.writeString(dateExpires)
        parcel.writeString(dateActive)
        parcel.writeString(datePosted)
        parcel.writeInt(if(isActive) 1 else 0 )
        parcel.writeInt(if(confidential) 1 else 0 )
        parcel.writeInt(if(hasConfidentialityContracted) 1 else 0 )
        parcel.writeString(profileDocument)
        parcel.writeString(locationId)
        parcel.writeInt(if(isCompleted) 1 else 0 )
        parcel.writeInt(if(profileIsCompleteResume) 1 else 0)
        // Each nested object appends its own fields at this point in the stream. Its creator must
        // read back exactly what it wrote, or the reads that follow will be out of step.
        photo.writeToParcel(parcel, flags)
        video.writeToParcel(parcel, flags)
        personalInformation.writeToParcel(parcel, flags)

        // A null list is written as a single 0. A non-null list is written as 1, then its size,
        // then each item. For example, two contacts give 1, 2, item, item, and an empty list gives
        // 1, 0. This keeps null and empty apart after a round trip.
        if (meansOfContact == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(meansOfContact.size)
            for (i in meansOfContact) {
                i.writeToParcel(parcel, flags)
            }
        }

        professionalInterests.writeToParcel(parcel, flags)

        // Skills use the same flag, size and items layout as the contacts list above.
        if (skills == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(skills.size)
            for (i in skills) {
                i.writeToParcel(parcel, flags)
            }
        }

        professionalExperience.writeToParcel(parcel, flags)
        education.writeToParcel(parcel, flags)

        // Other studies follow the same flag, size and items layout.
        if (otherStudies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(otherStudies.size)
            for (i in otherStudies) {
                i.writeToParcel(parcel, flags)
            }
        }

        internationalExperience.writeToParcel(parcel, flags)
        completedSections.writeToParcel(parcel, flags)
        // This is the last value written, so it must also be the last value read.
        parcel.writeString(locationDescription)
    }

    // Android finds the creator of a Parcelable through its static field named `CREATOR`. Naming
    // this companion `CREATOR` provides that field.
    companion object CREATOR : Parcelable.Creator<Resume> {
        override fun createFromParcel(parcel: Parcel): Resume {

            val resumeId = parcel.readInt()
            // The `!!` throws a NullPointerException if a null string was read. `writeToParcel`
            // only writes non-null String properties, so a parcel written by this class never
            // holds null here.
            val resumeTitle = parcel.readString()!!
            val loginId = parcel.readString()!!
            val defaultCv = parcel.readInt()
            val documentType = parcel.readInt()
            // `!= 0` turns the stored 1 or 0 back into a Boolean.
            val wasProfile = (parcel.readInt() != 0)
            val dateExpires = parcel.readString()!!
            val dateActive = parcel.readString()!!
            val datePosted = parcel.readString()!!
            val isActive = (parcel.readInt() != 0)
            val confidential = (parcel.readInt() != 0)
            val hasConfidentialityContracted = (parcel.readInt() != 0)
            val profileDocument = parcel.readString()!!
            val locationId = parcel.readString()!!
            val isCompleted = (parcel.readInt() != 0)
            val profileIsCompleteResume = (parcel.readInt() != 0)
            // Photo, video and personal information are read in the same order they were written,
            // right after the sixteen scalar values.
            val photo = Photo.CREATOR.createFromParcel(parcel)
            val video = Video.CREATOR.createFromParcel(parcel)
            val personalInformation = PersonalInformation.createFromParcel(parcel)

            // A flag of 0 rebuilds a null list. Otherwise the next Int is the item count, and that
            // many items are read.
            val meansOfContact: ArrayList<MeansofcontactItem>?
            if (parcel.readInt() == 0) {
                meansOfContact = null
            } else {
                meansOfContact = ArrayList()
                val value = parcel.readInt()
                // The list's capacity is reserved up front to fit the known count.
                meansOfContact.ensureCapacity(value)
                for (i in 0 until value) {
                    meansOfContact.add(MeansofcontactItem.createFromParcel(parcel))
                }
            }

            val professionalInterests = ProfessionalInterests.CREATOR.createFromParcel(parcel)

            // The skills list is read with the same flag and count layout, between professional
            // interests and professional experience.
            val skills: ArrayList<SkillsItem>?
            if (parcel.readInt() == 0) {
                skills = null
            } else {
                skills = ArrayList()
                val value = parcel.readInt()
                skills.ensureCapacity(value)
                for (i in 0 until value) {
                    skills.add(SkillsItem.CREATOR.createFromParcel(parcel))
                }
            }

            val professionalExperience = ProfessionalExperience.CREATOR.createFromParcel(parcel)
            val education = Education.createFromParcel(parcel)

            // The other studies list is read with the same layout, after education.
            val otherStudies: ArrayList<OtherStudiesItem>?
            if (parcel.readInt() == 0) {
                otherStudies = null
            } else {
                otherStudies = ArrayList()
                val value = parcel.readInt()
                otherStudies.ensureCapacity(value)
                for (i in 0 until value) {
                    otherStudies.add(OtherStudiesItem.createFromParcel(parcel))
                }
            }

            val internationalExperience = Internationalexperience.createFromParcel(parcel)
            val completedSections = CompletedSections.CREATOR.createFromParcel(parcel)
            // This matches the final write in `writeToParcel`.
            val locationDescription = parcel.readString()!!


            // The arguments are passed by position in declaration order. Several neighbours share
            // a type, such as `dateExpires`, `dateActive` and `datePosted`, so swapping them would
            // still compile and silently mix up the values.
            return Resume(
                resumeId,
                resumeTitle,
                loginId,
                defaultCv,
                documentType,
                wasProfile,
                dateExpires,
                dateActive,
                datePosted,
                isActive,
                confidential,
                hasConfidentialityContracted,
                profileDocument,
                locationId,
                isCompleted,
                profileIsCompleteResume,
                photo,
                video,
                personalInformation,
                meansOfContact,
                professionalInterests,
                skills,
                professionalExperience,
                education,
                otherStudies,
                internationalExperience,
                completedSections,
                locationDescription
            )

        }

        /**
         * This builds an array of the requested size, with every slot null, for use when Resumes
         * are parceled as arrays.
         */
        override fun newArray(size: Int): Array<Resume?> {
            return arrayOfNulls(size)
        }

    }
}
