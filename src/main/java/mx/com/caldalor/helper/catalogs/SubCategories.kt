/*
 * Gson model pairing a subcategory list with a summary read from the "summary" key.
 */
package mx.com.caldalor.helper.catalogs

import com.google.gson.annotations.SerializedName

data class SubCategories(
    @field:SerializedName("subcategories")
    val subcategories: List<SubcategoriesItem>,
    @field:SerializedName("summary")
    val summary: CategoriesVersion
)
