/*
 * Callbacks for editing each draft section and for moving to the next step.
 */
package mx.com.caldalor.wizard.draft

interface DraftActions {
    fun onEducationEdit()
    fun onExperienceEdit()
    fun onPersonalEdit()
    fun onProfessionalInterestEdit()
    fun onNextStep()
}
