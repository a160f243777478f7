/*
 * Maps each catalog name to a second path piece; unlike Resources, every catalog here has a
 * distinct value.
 */
package mx.com.caldalor.core.network.utils

object SubResources {
    private val subResource: Map<String, String> = mapOf(
        CatalogNames.COUNTRIES to "",
        CatalogNames.STATES to "/state/",
        CatalogNames.CITIES to "/state/%s/city/",
        CatalogNames.IMPAIRMENTS to "/disability/",
        CatalogNames.ACADEMIC_LEVELS to "/academiclevel/",
        CatalogNames.INSTITUTIONS to "/school/",
        CatalogNames.CAREERS to "/career/"
    )

    /**
     * The cities entry holds a %s slot for String.format, e.g. "12" gives /state/12/city/; an
     * unknown name returns an empty string.
     */
    fun getSubResource(name: String): String {
        return subResource[name] ?: ""
    }
}
