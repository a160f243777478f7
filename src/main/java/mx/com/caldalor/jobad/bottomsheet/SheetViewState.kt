/*
 * Sealed set of views a bottom sheet can show: apply with its ApplyData, killer questions, skills,
 * or the job ad.
 */
package mx.com.caldalor.jobad.bottomsheet

import mx.com.caldalor.core.model.apply.ApplyData

sealed class SheetViewState {
    data class ShowApply(val applyData: ApplyData) : SheetViewState()
    data object ShowKillerQuestions : SheetViewState()
    data object ShowSkills : SheetViewState()
    data object ShowJobAd : SheetViewState()
}
