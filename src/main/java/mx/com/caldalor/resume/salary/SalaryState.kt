/*
 * Models the salary screen's update states: loading, success carrying the saved resume, or
 * failure.
 */
package mx.com.caldalor.resume.salary

import mx.com.caldalor.resume20.Resume

sealed interface SalaryState {
    data object Loading : SalaryState
    data class ResumeUpdated(val resume: Resume) : SalaryState
    data object ResumeUpdaterError : SalaryState
}
