/*
 * Callbacks for the personal step: advance with a Resume, reset, or continue.
 */
package mx.com.caldalor.wizard.personalinformation

import mx.com.caldalor.core.model.resume.Resume

interface PersonalActions {
    fun onNext(resume: Resume)
    fun onReset()
    fun onContinue()
}
