/*
 * Gson model of a categories payload: the category list plus the summary that carries its version.
 */
package mx.com.caldalor.helper.catalogs

import com.google.gson.annotations.SerializedName

data class Categories(

    @SerializedName("categories")
    val categories: List<CategoriesItem>,

    @SerializedName("summary")
    val summary: CategoriesVersion
)
