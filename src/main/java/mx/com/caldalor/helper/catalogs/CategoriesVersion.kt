package mx.com.caldalor.helper.catalogs

import t6.c_2

/**
 * This value is saved as the cat_version preference after a download.
 */
data class CategoriesVersion(

    @c_2("version")
    val version: String
)
