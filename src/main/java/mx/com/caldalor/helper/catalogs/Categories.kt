package mx.com.caldalor.helper.catalogs

import t6.c_2

/**
 * Payload of a categories download: the full list plus the version summary stored with it.
 */
data class Categories(

    @c_2("categories")
    val categories: List<CategoriesItem>,

    @c_2("summary")
    val summary: CategoriesVersion
)
