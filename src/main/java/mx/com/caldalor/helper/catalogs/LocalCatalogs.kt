/*
 * Loads the category and subcategory catalogs from JSON raw resources and answers lookups by id.
 * loadJsonFileResponse reads a resource into a JSONObject, and the public getters turn it into
 * model lists with Gson. Every lookup reads and parses the resource again, with no caching between
 * calls. The description getters log a missing id and return an empty string, while getCategory
 * and getSubCategory let NoSuchElementException escape.
 */
package mx.com.caldalor.helper.catalogs

import android.content.Context
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import mx.com.caldalor.core.model.categories.CategoriesItem
import mx.com.caldalor.core.model.categories.CategoriesResponse
import mx.com.caldalor.core.model.categories.SubCategoriesResponse
import mx.com.caldalor.core.model.categories.SubcategoriesItem
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.R
import org.json.JSONException
import org.json.JSONObject

class LocalCatalogs {
    companion object {
        private fun loadJsonFileResponse(resource: Int, context: Context) : JSONObject? {

            val stringBuilder = StringBuilder()
            val inputStream = context.resources.openRawResource(resource)
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var json: JSONObject? = null

            try {
                // Reads the whole raw resource and parses it once the end is reached
                while (true) {
                    // readLine gives null at end of stream, and the elvis then returns the parsed
                    // object. The finally block still closes the reader on that return path.
                    val lines = bufferedReader.readLine()
                        ?: return JSONObject(stringBuilder.toString())

                    stringBuilder.append(lines)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            } finally {
                try {
                    bufferedReader.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // Reached only when an IOException or JSONException was caught. json is never
            // reassigned, so the result is null in that case.
            return json
        }

        //CATEGORIES
        fun getCategories(context: Context) : List<CategoriesItem>{
            val json = loadJsonFileResponse(R.raw.categories, context)
            // Gson maps the JSON text onto CategoriesResponse, and the list is taken from its
            // response.categories field.
            return Gson().fromJson(json.toString(), CategoriesResponse::class.java).response.categories
        }

        fun getCategory(id: String, context: Context): CategoriesItem {
            // first throws NoSuchElementException when no item has a matching id.
            return getCategories(context).first { it.id == id }
        }

        /**
         * Same lookup as getCategory, but a missing id is logged and turned into an empty string.
         */
        fun getCategoryDescription(id: String, context: Context): String {
            return try {
                val category = getCategories(context).first { it.id == id }
                category.description
            } catch (e: NoSuchElementException) {
                Print.e("Category not found", e.message, e.cause)
                ""
            }
        }

        fun getCategoryNameFromSub(id: String, context: Context): String {
            return try {
                val subCategory = getSubCategory(id, context)
                // A missing subcategory id throws here and is caught below. A missing parent id is
                // already handled inside getCategoryDescription, which returns "".
                getCategoryDescription(subCategory.idParent, context)
            } catch (e: NoSuchElementException) {
                Print.e("Category not found", e.message, e.cause)
                ""
            }
        }

        //SUBCATEGORIES
        fun getSubCategories(context: Context) : List<SubcategoriesItem>{
            val json = loadJsonFileResponse(R.raw.subcategories, context)
            return Gson().fromJson(json.toString(), SubCategoriesResponse::class.java).response.subcategories
        }

        fun getSubCategory(id: String, context: Context): SubcategoriesItem {
            return getSubCategories(context).first { it.id == id }
        }

        fun getSubCategoryDescription(id: String, context: Context): String {
            return try {
                val subCategory = getSubCategories(context).first { it.id == id }
                subCategory.description
            } catch (e: NoSuchElementException) {
                Print.e("Subcategory not found", e.message, e.cause)
                ""
            }
        }
    }
}
