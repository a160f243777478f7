/*
 * Selects how SearchItem casts, formats and enables a result row.
 */
package mx.com.caldalor.ui.component.search

enum class TypeSearch {
    SIMPLE_TEXT,
    LOCATION,
    EDUCATION_PLACE,
    EDUCATION_CAREER,
    JOB_TITLE;

    companion object {
        const val TYPE_SEARCH = "typeSearch"
    }
}
