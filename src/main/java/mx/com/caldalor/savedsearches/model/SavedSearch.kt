/*
 * Holds a saved search mapped by Gson to and from the JSON keys in its annotations, and is
 * Serializable so it can be passed whole. toString gives the full JSON, while toUpdater builds a
 * smaller JSON of the search text, location ids, category ids and salaries. Read-only derived
 * properties turn the name and salary fields into display strings, and none of them change state.
 */
package mx.com.caldalor.savedsearches.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import mx.com.caldalor.helpers.StringHelper

data class SavedSearch(
    @SerializedName("id") var id: String = "",
    @SerializedName("date") var date: String = "",
    @SerializedName("searchstring") var keyword: String = "",
    @SerializedName("boardid") var boardId: String = "",
    @SerializedName("minsalary") var minSalary: String? = "",
    @SerializedName("maxsalary") var maxSalary: String? = "",
    @SerializedName("locationid") var locationId: String = "",
    @SerializedName("tlalocid") var tlalocId: String = "",
    @SerializedName("countryname") var countryName: String = "",
    @SerializedName("categoryid") var categoryId: Int = 0,
    @SerializedName("subcategoryid") var subcategoryId: Int = 0,
    @SerializedName("zonename") var zonename: String = "",
    @SerializedName("cityname") var cityname: String = "",
    @SerializedName("statename") var statename: String = "",
    @SerializedName("subcategoryname") val subcategoryname: String = "",
    @SerializedName("categoryname") val categoryname: String = "",
    @SerializedName("granularity") var granularity: Int = 0,
    @SerializedName("stateid") val stateid: String = "",
    @SerializedName("countryid") val countryid: String = "",
    @SerializedName("url") val url: String = ""
) : Serializable {

    override fun toString(): String {
        // Serializes every field under its SerializedName key, so the result carries far more than
        // the subset toUpdater sends.
        return Gson().toJson(this)
    }

    // JSON of the editable fields; non-positive ids and empty salaries are left out
    fun toUpdater(): String {
        // Search text, location id and tlaloc id are always put in, even when empty, so the JSON
        // always has those three keys.
        val map = HashMap<String, String>()
        map["searchstring"] = keyword
        map["locationid"] = locationId
        map["tlalocid"] = tlalocId
        if (categoryId > 0) map["categoryid"] = categoryId.toString()
        if (subcategoryId > 0) map["subcategoryid"] = subcategoryId.toString()
        // Null and empty salaries are both skipped, so the non-null assertion only runs on a
        // non-empty value.
        if (minSalary.isNullOrEmpty().not()) map["minsalary"] = minSalary!!
        if (maxSalary.isNullOrEmpty().not()) map["maxsalary"] = maxSalary!!
        return Gson().toJson(map)
    }

    private val maxSalaryFormatted: String
        get() {
            return if (StringHelper.isNullOrEmpty(maxSalary)) "" else maxSalary!!
        }

    private val minSalaryFormatted: String
        get() {
            return if (StringHelper.isNullOrEmpty(minSalary)) "" else minSalary!!
        }

    val formattedCategory: String
        get() {
            // Only when both names are present are they joined with a comma; otherwise
            // categoryname alone is returned, which is empty when only the subcategory is set.
            return if (categoryname.isNotEmpty() && subcategoryname.isNotEmpty()) "$categoryname, $subcategoryname"
            else categoryname
        }

    val formattedLocation: String
        get() {
            var builder = StringBuilder()
            for (item in arrayOf(
                zonename,
                cityname,
                statename
            )) {
                if (item.isEmpty()) {
                    continue
                }
                // The first non-empty part starts the builder and later ones get a comma, so an
                // empty zone, city A and state B give "A, B"; all three empty fall back to
                // countryName.
                if (builder.isEmpty()) {
                    builder = StringBuilder(item)
                } else {
                    builder.append(", ").append(item)
                }
            }
            return if (builder.isEmpty()) countryName
            else builder.toString()
        }

    val formattedSalary: String
        get() {
            var builder = StringBuilder()
            for (item in arrayOf(minSalaryFormatted, maxSalaryFormatted)) {
                if (item.isNullOrEmpty()) {
                    continue
                }
                if (builder.isEmpty()) {
                    // Min 10 and max 20 give "$10 - $20 "; only max 20 gives "$20 "; each part
                    // keeps a trailing space, and with neither set the result is empty.
                    builder = StringBuilder(String.format("$%s ", item))
                } else {
                    builder.append("- ").append("$").append(item).append(" ")
                }
            }
            return builder.toString()
        }
}
