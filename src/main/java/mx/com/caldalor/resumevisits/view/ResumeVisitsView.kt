/*
 * Receives ResumeVisit items together with a flag telling whether this is the last page.
 */
package mx.com.caldalor.resumevisits.view

import mx.com.caldalor.core.model.resumevisits.ResumeVisit

interface ResumeVisitsView {
    fun addItems(items: List<ResumeVisit>, isLastPage: Boolean)
}
