/*
 * Reports whether any of the four draft sections is being edited.
 */
package mx.com.caldalor.wizard.draft

fun DraftEdit.isEdit(): Boolean {
    return isEducationEdit || isExperienceEdit || isPersonalEdit || isProfessionalInterestEdit
}
