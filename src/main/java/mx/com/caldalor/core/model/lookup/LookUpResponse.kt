/*
 * Holds one lookup payload decoded by Gson: postal codes, a summary, a version string and several
 * catalog lists. Any of these may be absent and then stays null. It is Parcelable so it can travel
 * in Android bundles, and it prints itself as JSON.
 */
package mx.com.caldalor.core.model.lookup

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON key disabilities maps to impairments and schools maps to institutions, so a renamed
 * field must keep its SerializedName. postalcode and postalcodes are separate keys, and only
 * postalCodes allows null entries.
 */
@Parcelize
data class LookUpResponse(@SerializedName("postalcode") val postalCode: List<PostalCode>? = null,
    @SerializedName("postalcodes") val postalCodes: List<PostalCode?>? = null,
    @SerializedName("summary") val summary: Summary? = null,
    @SerializedName("version") val version: String? = null,
    @SerializedName("categories") val categories: List<CatalogItem>? = null,
    @SerializedName("subcategories") val subcategories: List<CatalogItem>? = null,
    @SerializedName("states") val states: List<CatalogItem>? = null,
    @SerializedName("cities") val cities: List<CatalogItem>? = null,
    @SerializedName("disabilities") val impairments: List<CatalogItem>? = null,
    @SerializedName("countries") val countries: List<CatalogItem>? = null,
    @SerializedName("schools") val institutions: List<CatalogItem>? = null,
    @SerializedName("careers") val careers: List<CatalogItem>? = null,
    @SerializedName("academic_levels") val academicLevels: List<CatalogItem>? = null,
    @SerializedName("countrystate_equivalences") val countryStateEquivalences: List<CatalogItem>? = null): Parcelable {

    /**
     * Builds a new Gson on each call and prints the JSON key names, not the Kotlin property names.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
