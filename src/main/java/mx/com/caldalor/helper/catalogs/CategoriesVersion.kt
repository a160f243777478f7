/*
 * Gson model carrying the catalog version string from a response summary.
 */
package mx.com.caldalor.helper.catalogs

import com.google.gson.annotations.SerializedName

data class CategoriesVersion(

    @SerializedName("version")
    val version: String
)
