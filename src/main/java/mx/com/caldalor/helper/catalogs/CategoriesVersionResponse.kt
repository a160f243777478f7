package mx.com.caldalor.helper.catalogs

import t6.c_2

/**
 * Wraps a CategoriesVersion under its response field.
 */
data class CategoriesVersionResponse(

    @c_2("response")
    val response: CategoriesVersion
)
