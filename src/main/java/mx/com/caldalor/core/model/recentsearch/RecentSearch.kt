/*
 * Stores one recent search's keyword, place, coordinates, salary and facet filters as a Parcelable
 * that can pass between Android components.
 */
package mx.com.caldalor.core.model.recentsearch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Latitude, longitude and ratio are kept as nullable strings, not numbers.
 */
@Parcelize
data class RecentSearch(
    val id: Int = 0,
    var keyWord: String? = "",
    var location: String? = "",
    var placeId: String? = "",
    var locationDescription: String? = "",
    var latitude: String? = "",
    var longitude: String? = "",
    var ratio: String? = "",
    var salaryDescription: String? = "",
    var facets: String? = "",
    var facetsCount: Int = 0,
    var facetsDescription: String? = "",
    var isSelected: Boolean = false
) : Parcelable
