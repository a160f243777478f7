/*
 * Collects property key names as compile-time constants; since each is a const val, its string is
 * copied into every place that uses it.
 */
package mx.com.caldalor.utils.tagManager.model

object PropertiesName {
    const val SITE_LEVEL = "Site_level2"
    const val SRC_SOURCE = "src_source"
    const val SRC_MEDIUM = "src_medium"
    const val SRC_CAMPAIGN = "src_campaign"
    const val SRC_CONTENT = "src_content"
    const val SRC_TERM = "src_term"
    const val ISE_PAGE = "ise_page"
    const val ID_OFFER = "id_offer"
    const val ID_COMPANY = "id_company"
    const val ISE_KEYWORD = "ise_keyword"
    /**
     * Constant names and values differ in wording, so renaming a constant changes no output, but
     * editing a value changes every key built from it.
     */
    const val ISE_OCC_DATE = "ise_occ_fecha"
    const val ISE_OCC_EDUCATION = "ise_occ_educacion"
    const val ISE_OCC_HIRING = "ise_occ_contratacion"
    const val ISE_OCC_LOCATION = "ise_occ_localidad"
    const val ISE_OCC_SALARY = "ise_occ_salario"
    const val ISE_OCC_SITUATION = "ise_occ_situacion"
    const val SRC_CAMPAIGN_GROUP = "src_campaign_group"
    const val ACTIVITY_NAME = "activity_name"
    const val TEST_AB = "test_ab"
}
