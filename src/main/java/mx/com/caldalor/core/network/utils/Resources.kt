/*
 * Maps each catalog name to its leading path piece; countries, states and cities share the same
 * prefix.
 */
package mx.com.caldalor.core.network.utils

object Resources {
    private val resources: Map<String, String> = mapOf(
        CatalogNames.COUNTRIES to "mp_country/",
        CatalogNames.STATES to "mp_country/",
        CatalogNames.CITIES to "mp_country/",
        CatalogNames.IMPAIRMENTS to "mp_country_disability/",
        CatalogNames.ACADEMIC_LEVELS to "mp_country_academiclevel/",
        CatalogNames.INSTITUTIONS to "mp_country_school/",
        CatalogNames.CAREERS to "mp_country_career/"
    )

    /**
     * A name missing from the map yields an empty string instead of null, so lookups never fail.
     */
    fun getResource(name: String): String {
        return resources[name] ?: ""
    }
}
