/*
 * Describes one location mapped by Gson, with ids paired with names for the country, state, city
 * and zone, plus a type number, a Geo point and Compatibility data.
 */
package mx.com.caldalor.savedsearches.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * geo and compatibility have no defaults, so Kotlin callers must pass both. The other fields
 * default to empty strings, and type defaults to 0.
 */
data class LocationsItem (@SerializedName("geo") val geo: Geo,
						  @SerializedName("stateid") val stateid: String = "",
						  @SerializedName("cityname") val cityname: String = "",
						  @SerializedName("countryname") val countryname: String = "",
						  @SerializedName("zoneid") val zoneid: String = "",
						  @SerializedName("id") val id: String = "",
						  @SerializedName("statename") val statename: String = "",
						  @SerializedName("cityid") val cityid: String = "",
						  @SerializedName("type") val type: Int = 0,
						  @SerializedName("zonename") val zonename: String = "",
						  @SerializedName("compatibility") val compatibility: Compatibility,
						  @SerializedName("countryid") val countryid: String = "") : Serializable
