package mx.com.caldalor.helper.catalogs

import t6.c_2

/**
 * Top-level wrapper. The categories payload sits under its response field.
 */
data class CategoriesResponse(
    @c_2("response")
    val response: Categories
)
