/*
 * Fixed short string codes for facet kinds, available as compile-time constants.
 */
package mx.com.caldalor.core.model.facets

object FacetsKeys {
    const val RATIO = "RATIO"
    const val CATEGORY = "CAT"
    const val SALARY = "SAL"
    const val DATE = "TM"
    const val WORK_MODEL = "WM"
    const val JOB_TYPE = "JT"
    const val EDUCATION = "EL"
}
