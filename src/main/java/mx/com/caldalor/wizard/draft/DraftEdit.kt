/*
 * Mutable edit flags, one per draft section, all false by default.
 */
package mx.com.caldalor.wizard.draft

data class DraftEdit(
    var isPersonalEdit: Boolean = false,
    var isEducationEdit: Boolean = false,
    var isExperienceEdit: Boolean = false,
    var isProfessionalInterestEdit: Boolean = false,
)
