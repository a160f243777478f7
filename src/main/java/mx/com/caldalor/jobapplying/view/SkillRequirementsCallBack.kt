/*
 * Reports a selected range value together with the list position it belongs to.
 */
package mx.com.caldalor.jobapplying.view

interface SkillRequirementsCallBack {
    fun onRangeSkillItemSelected(rangeSelected: Int, position: Int)
}
