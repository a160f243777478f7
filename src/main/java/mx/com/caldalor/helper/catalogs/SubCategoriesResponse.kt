/*
 * Gson wrapper that unwraps the "response" key into a SubCategories.
 */
package mx.com.caldalor.helper.catalogs

import com.google.gson.annotations.SerializedName

data class SubCategoriesResponse(
    @field:SerializedName("response")
    val response: SubCategories
)
