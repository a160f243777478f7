/*
 * Bundles the five wizard view models into one value passed around together; as a data class,
 * equality and hashCode compare all five.
 */
package mx.com.caldalor.wizard

import mx.com.caldalor.wizard.draft.DraftViewModel
import mx.com.caldalor.wizard.education.EducationViewModel
import mx.com.caldalor.wizard.experienceinfo.ExperienceInfoViewModel
import mx.com.caldalor.wizard.personalinformation.PersonalViewModel
import mx.com.caldalor.wizard.professionalinterests.ProfessionalViewModel

data class ViewModels(
    val draftViewModel : DraftViewModel,
    val professionalViewModel: ProfessionalViewModel,
    val experienceViewModel: ExperienceInfoViewModel,
    val educationViewModel: EducationViewModel,
    val personalViewModel: PersonalViewModel,
)
