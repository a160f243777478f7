/*
 * Converts resume data between the ResumeQuery.Resume shape and the ResumeData domain model, in
 * both directions. Reading from the query turns every missing flag into false and every missing
 * text into an empty string. Writing back passes personal-information texts through unchanged and
 * always wraps the photo name in a Photo object.
 */
package mx.com.caldalor.core.data.mapper

import mx.com.caldalor.ResumeQuery
import mx.com.caldalor.core.model.resume.CompletedSections
import mx.com.caldalor.core.model.resume.MyPersonalInformation
import mx.com.caldalor.core.model.resume.ResumeData

object ResumeDataQueryMapper : QueryMapper<ResumeData, ResumeQuery.Resume> {

    /**
     * A query with no completedSections block yields all four section flags false, and a missing
     * photo yields an empty photo name.
     */
    override fun asDomain(query: ResumeQuery.Resume): ResumeData {
        return ResumeData(
            isCompleted = query.isCompleted ?: false,
            profileDocument = query.profileDocument,
            completedSections = run {
                val sections = query.completedSections
                CompletedSections(
                    education = sections?.education ?: false,
                    professionalExperience = sections?.professionalExperience ?: false,
                    professionalInterests = sections?.professionalInterests ?: false,
                    personalInformation = sections?.personalInformation ?: false,
                )
            },
            personalInformation = run {
                // Each missing field becomes an empty string on its own, so a block with only city
                // set keeps that city and blanks the other three.
                val information = query.personalInformation
                MyPersonalInformation(
                    birthDate = information?.birthDate ?: "",
                    city = information?.city ?: "",
                    stateId = information?.stateId ?: "",
                    countryId = information?.countryId ?: "",
                )
            },
            photo = query.photo?.name ?: "",
        )
    }

    /**
     * Section flags still default to false when the domain holds none, but personal-information
     * strings, nulls included, pass through unchanged.
     */
    override fun asQuery(domain: ResumeData): ResumeQuery.Resume {
        return ResumeQuery.Resume(
            isCompleted = domain.isCompleted,
            profileDocument = domain.profileDocument,
            completedSections = run {
                val sections = domain.completedSections
                ResumeQuery.CompletedSections(
                    education = sections?.education ?: false,
                    personalInformation = sections?.personalInformation ?: false,
                    professionalExperience = sections?.professionalExperience ?: false,
                    professionalInterests = sections?.professionalInterests ?: false
                )
            },
            personalInformation = run {
                val information = domain.personalInformation
                ResumeQuery.PersonalInformation(
                    birthDate = information?.birthDate,
                    city = information?.city,
                    countryId = information?.countryId,
                    stateId = information?.stateId
                )
            },
            photo = ResumeQuery.Photo(name = domain.photo)
        )
    }

}
