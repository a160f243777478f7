package mx.com.caldalor.savedsearches.model

import com.google.gson.Gson
import g6.c_2
import java.io.Serializable
import mx.com.caldalor.helpers.StringHelper

data class SavedSearch(
    @c_2("id") var id: String = "",
    @c_2("date") var date: String = "",
    @c_2("searchstring") var keyword: String = "",
    @c_2("boardid") var boardId: String = "",
    @c_2("minsalary") var minSalary: String? = "",
    @c_2("maxsalary") var maxSalary: String? = "",
    @c_2("locationid") var locationId: String = "",
    @c_2("tlalocid") var tlalocId: String = "",
    @c_2("countryname") var countryName: String = "",
    @c_2("categoryid") var categoryId: Int = 0,
    @c_2("subcategoryid") var subcategoryId: Int = 0,
    @c_2("zonename") var zonename: String = "",
    @c_2("cityname") var cityname: String = "",
    @c_2("statename") var statename: String = "",
    @c_2("subcategoryname") val subcategoryname: String = "",
    @c_2("categoryname") val categoryname: String = "",
    @c_2("granularity") var granularity: Int = 0,
    @c_2("stateid") val stateid: String = "",
    @c_2("countryid") val countryid: String = "",
    @c_2("url") val url: String = ""
) : Serializable {

    override fun toString(): String {
        // Only backing fields are serialized, so the computed getters below never appear in this
        // JSON.
        return Gson().toJson(this)
    }

    // JSON of the editable fields; non-positive ids and empty salaries are left out
    fun toUpdater(): String {
        // HashMap gives no fixed key order in the output JSON.
        val map = HashMap<String, String>()
        map["searchstring"] = keyword
        map["locationid"] = locationId
        map["tlalocid"] = tlalocId
        if (categoryId > 0) map["categoryid"] = categoryId.toString()
        if (subcategoryId > 0) map["subcategoryid"] = subcategoryId.toString()
        // The emptiness check excludes null, so the !! here cannot throw.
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
            // An empty category hides the subcategory entirely, and the result is then "".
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
                if (builder.isEmpty()) {
                    builder = StringBuilder(item)
                } else {
                    builder.append(", ").append(item)
                }
            }
            // Country is used only when zone, city and state are all empty; e.g. "", "A", "B"
            // gives "A, B".
            return if (builder.isEmpty()) countryName
            else builder.toString()
        }

    val formattedSalary: String
        get() {
            var builder = StringBuilder()
            for (item in arrayOf(minSalaryFormatted, maxSalaryFormatted)) {
                // Never null here, since the salary getters map null to "".
                if (item.isNullOrEmpty()) {
                    continue
                }
                if (builder.isEmpty()) {
                    // Min "100", max "200" gives "$100 - $200 ", only max gives "$200 ", and both
                    // empty give "". Output keeps a trailing space.
                    builder = StringBuilder(String.format("$%s ", item))
                } else {
                    builder.append("- ").append("$").append(item).append(" ")
                }
            }
            return builder.toString()
        }
}
