/*
 * Supplies a resume callback that accepts any resume and does nothing.
 */
package mx.com.caldalor.wizard.professionalinterests

import mx.com.caldalor.core.model.resume.Resume

object NoOpResumeHandler : (Resume) -> Unit {
    override fun invoke(resume: Resume) {}
}
