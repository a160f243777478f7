/*
 * Holds the keys that Resources and SubResources use to look up path pieces for each catalog.
 */
package mx.com.caldalor.core.network.utils

object CatalogNames {
    const val COUNTRIES = "country"
    const val STATES = "state"
    const val CITIES = "city"
    const val IMPAIRMENTS = "impairment"
    const val ACADEMIC_LEVELS = "level"
    const val INSTITUTIONS = "institute"
    const val CAREERS = "career"
}
