/*
 * Distinct Int flags 1001, 1003 and 1004, which can be told apart only by value.
 */
package mx.com.caldalor.utils

object ApplyFlags {
    const val APPLY_REQUIREMENTS = 1001
    const val APPLY_MANPOWER = 1003
    const val APPLY_SIMILAR_JOB_DETAILS = 1004
}
