/*
 * Declares four callbacks for an implementer to supply; only onNext receives a Resume.
 */
package mx.com.caldalor.wizard.education

import mx.com.caldalor.core.model.resume.Resume

interface EducationActions {
    fun onNext(resume: Resume)
    fun onContinueClick()
    fun onBackClick()
    fun onResetState()
}
