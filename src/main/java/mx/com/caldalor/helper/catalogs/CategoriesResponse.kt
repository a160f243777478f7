/*
 * Gson envelope whose response field holds the categories payload and its summary.
 */
package mx.com.caldalor.helper.catalogs

import com.google.gson.annotations.SerializedName

data class CategoriesResponse(
    @SerializedName("response")
    val response: Categories
)
