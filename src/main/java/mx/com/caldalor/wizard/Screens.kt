/*
 * Names each wizard screen as a singleton holding its route string. The raw routes live as
 * compile-time constants in the companion, usable in constant contexts where no Screens object
 * exists.
 */
package mx.com.caldalor.wizard

sealed class Screens(val route:String){
    data object ProfessionalInterest : Screens(PROFESSIONAL_INTEREST_ROUTE)
    data object PersonalInformation : Screens(PERSONAL_INFORMATION_ROUTE)
    data object WorkExperience : Screens(WORK_EXPERIENCE_ROUTE)
    data object Education : Screens(EDUCATION_ROUTE)
    data object ResumeDraft : Screens(RESUME_DRAFT_ROUTE)
    data object Confirmation : Screens(CONFIRMATION_ROUTE)
    companion object{
        /**
         * SCREEN is the only constant not passed to a Screens object.
         */
        const val SCREEN = "screen"
        const val PROFESSIONAL_INTEREST_ROUTE = "professional_interest"
        const val PERSONAL_INFORMATION_ROUTE = "personal_information"
        const val WORK_EXPERIENCE_ROUTE = "work_experience"
        const val EDUCATION_ROUTE = "education"
        const val RESUME_DRAFT_ROUTE = "resume_draft"
        const val CONFIRMATION_ROUTE = "confirmation"
    }
}
