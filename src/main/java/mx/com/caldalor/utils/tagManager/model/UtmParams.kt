/*
 * Carries five text fields, each empty by default, with data-class equality and copy.
 */
package mx.com.caldalor.utils.tagManager.model

data class UtmParams(
    val source: String = "",
    val medium: String = "",
    val campaign: String = "",
    val content: String = "",
    val term: String = ""
)
