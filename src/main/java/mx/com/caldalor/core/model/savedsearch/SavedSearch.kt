/*
 * Holds one saved job search whose fields Gson fills from the keys in the SerializedName
 * annotations, and derives display strings for location, salary and category from those fields.
 * toUpdater builds a smaller JSON map of only the editable search fields, dropping zero ids and
 * null or empty salaries, while toString serializes every field. The class is Parcelable by hand:
 * writeToParcel and Creator.createFromParcel must handle the same fields in the same order and
 * with the same read and write types, or values shift into the wrong properties. equals and
 * hashCode are written out and cover every constructor property.
 */
package mx.com.caldalor.core.model.savedsearch

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class SavedSearch(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("date")
    var date: String = "",
    @SerializedName("searchstring")
    var keyword: String = "",
    @SerializedName("boardid")
    var boardId: String = "",
    @SerializedName("minsalary")
    var minSalary: String? = "",
    @SerializedName("maxsalary")
    var maxSalary: String? = "",
    @SerializedName("locationid")
    var locationId: String = "",
    @SerializedName("tlalocid")
    var tlalocId: String = "",
    @SerializedName("countryname")
    var countryName: String = "",
    @SerializedName("categoryid")
    var categoryId: Int = 0,
    @SerializedName("subcategoryid")
    var subcategoryId: Int = 0,
    @SerializedName("zonename")
    var zonename: String = "",
    @SerializedName("cityname")
    var cityname: String = "",
    @SerializedName("statename")
    var statename: String = "",
    @SerializedName("subcategoryname")
    val subcategoryname: String = "",
    @SerializedName("categoryname")
    val categoryname: String = "",
    @SerializedName("granularity")
    var granularity: Int = 0,
    @SerializedName("stateid")
    val stateid: String = "",
    @SerializedName("countryid")
    val countryid: String = "",
    @SerializedName("url")
    val url: String = "",
) : Parcelable {
    /**
     * Joins the non-empty zone, city and state names with ", " in that order, and falls back to
     * countryName when all three are empty; for example zone "", city "A" and state "B" give "A,
     * B".
     */
    val formattedLocation: String
        get() {
            val array = arrayOf(zonename, cityname, statename)
            var location: StringBuilder? = null
            array.forEach {
                it.let {
                    if (it.isNotEmpty()) {
                        // The builder is created only for the first non-empty part, so that part
                        // gets no leading separator.
                        if (location == null) {
                            location = StringBuilder(it)
                        } else {
                            location?.append(", ")
                            location?.append(it)
                        }
                    }
                }
            }
            if (location == null) return countryName
            return location?.toString() ?: ""
        }

    /**
     * Turns a null or empty maximum salary into "", so formattedSalary only has to test
     * isNotEmpty.
     */
    private val maxSalaryFormatted: String
        get() = maxSalary?.takeIf {
            it.isNotEmpty()
        } ?: ""
    private val minSalaryFormatted: String
        get() = minSalary?.takeIf {
            it.isNotEmpty()
        } ?: ""
    /**
     * Puts "$" before the first non-empty bound and "- $" before a second one, each followed by a
     * trailing space. Min "5000" with max "8000" gives "$5000 - $8000 ", max "8000" alone gives
     * "$8000 ", and neither gives "".
     */
    val formattedSalary: String
        get() {
            val array = arrayOf(minSalaryFormatted, maxSalaryFormatted)
            var salary: StringBuilder? = null
            array.forEach {
                if (it.isNotEmpty()) {
                    if (salary == null) {
                        salary = StringBuilder("$$it ")
                    } else {
                        salary?.append("- $")
                        salary?.append(it)
                        salary?.append(" ")
                    }
                }
            }
            return salary?.toString() ?: ""
        }

    /**
     * Shows "category, subcategory" only when both names are set; otherwise it returns
     * categoryname alone, which is empty even when subcategoryname is not.
     */
    val formattedCategory: String
        get() {
            return if (categoryname.isNotEmpty() && subcategoryname.isNotEmpty()) {
                "$categoryname, $subcategoryname"
            } else {
                categoryname
            }
        }


    /**
     * Serializes every property under its SerializedName key, so converting an instance to a
     * string yields JSON instead of the usual data class text.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }

    /**
     * Builds the update body: keyword and both location ids are always included, category and
     * subcategory ids only when positive, and salaries only when neither null nor empty. For
     * example, categoryId 0 leaves out "categoryid". The HashMap gives the JSON keys no fixed
     * order.
     */
    fun toUpdater(): String {
        val updaterFields = hashMapOf<String, String>()
        updaterFields["searchstring"] = keyword
        updaterFields["locationid"] = locationId
        updaterFields["tlalocid"] = tlalocId
        if (categoryId > 0)
            updaterFields["categoryid"] = categoryId.toString()
        if (subcategoryId > 0)
            updaterFields["subcategoryid"] = subcategoryId.toString()
        // The salaries are mutable properties, so no smart cast applies; the isNullOrEmpty test
        // just before each !! is what ensures the value is non-null.
        if (!minSalary.isNullOrEmpty())
            updaterFields["minsalary"] = minSalary!!
        if (!maxSalary.isNullOrEmpty())
            updaterFields["maxsalary"] = maxSalary!!
        return Gson().toJson(updaterFields)
    }

    /**
     * Compares all twenty constructor properties one by one; a property added to the constructor
     * has to be added here and in hashCode to keep the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedSearch) return false

        if (id != other.id) return false
        if (date != other.date) return false
        if (keyword != other.keyword) return false
        if (boardId != other.boardId) return false
        if (minSalary != other.minSalary) return false
        if (maxSalary != other.maxSalary) return false
        if (locationId != other.locationId) return false
        if (tlalocId != other.tlalocId) return false
        if (countryName != other.countryName) return false
        if (categoryId != other.categoryId) return false
        if (subcategoryId != other.subcategoryId) return false
        if (zonename != other.zonename) return false
        if (cityname != other.cityname) return false
        if (statename != other.statename) return false
        if (subcategoryname != other.subcategoryname) return false
        if (categoryname != other.categoryname) return false
        if (granularity != other.granularity) return false
        if (stateid != other.stateid) return false
        if (countryid != other.countryid) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Combines the same twenty properties in the same order with the multiply-by-31 scheme,
     * counting a null salary as 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + keyword.hashCode()
        result = 31 * result + boardId.hashCode()
        result = 31 * result + (minSalary?.hashCode() ?: 0)
        result = 31 * result + (maxSalary?.hashCode() ?: 0)
        result = 31 * result + locationId.hashCode()
        result = 31 * result + tlalocId.hashCode()
        result = 31 * result + countryName.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + subcategoryId.hashCode()
        result = 31 * result + zonename.hashCode()
        result = 31 * result + cityname.hashCode()
        result = 31 * result + statename.hashCode()
        result = 31 * result + subcategoryname.hashCode()
        result = 31 * result + categoryname.hashCode()
        result = 31 * result + granularity.hashCode()
        result = 31 * result + stateid.hashCode()
        result = 31 * result + countryid.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    /**
     * Returns 0 because no property is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the properties in declaration order, using writeInt for the three Int properties;
     * Creator reads them back in exactly this sequence, so any change here must be mirrored there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(date)
            writeString(keyword)
            writeString(boardId)
            writeString(minSalary)
            writeString(maxSalary)
            writeString(locationId)
            writeString(tlalocId)
            writeString(countryName)
            writeInt(categoryId)
            writeInt(subcategoryId)
            writeString(zonename)
            writeString(cityname)
            writeString(statename)
            writeString(subcategoryname)
            writeString(categoryname)
            writeInt(granularity)
            writeString(stateid)
            writeString(countryid)
            writeString(url)
        }
    }

    /**
     * Rebuilds an instance by reading in the order writeToParcel wrote. Non-nullable String
     * properties are read with !!, while the two salaries stay nullable, matching their declared
     * types.
     */
    class Creator : Parcelable.Creator<SavedSearch> {
        override fun createFromParcel(parcel: Parcel): SavedSearch {
            return SavedSearch(
                id = parcel.readString()!!,
                date = parcel.readString()!!,
                keyword = parcel.readString()!!,
                boardId = parcel.readString()!!,
                minSalary = parcel.readString(),
                maxSalary = parcel.readString(),
                locationId = parcel.readString()!!,
                tlalocId = parcel.readString()!!,
                countryName = parcel.readString()!!,
                categoryId = parcel.readInt(),
                subcategoryId = parcel.readInt(),
                zonename = parcel.readString()!!,
                cityname = parcel.readString()!!,
                statename = parcel.readString()!!,
                subcategoryname = parcel.readString()!!,
                categoryname = parcel.readString()!!,
                granularity = parcel.readInt(),
                stateid = parcel.readString()!!,
                countryid = parcel.readString()!!,
                url = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<SavedSearch?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedSearch> = Creator()
    }
}
