/*
 * Gson envelope whose response field holds only the catalog version.
 */
package mx.com.caldalor.helper.catalogs

import com.google.gson.annotations.SerializedName

data class CategoriesVersionResponse(

    @SerializedName("response")
    val response: CategoriesVersion
)
