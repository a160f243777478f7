package mx.com.caldalor.savedsearches.model

import g6.c_2

import java.io.Serializable

/**
 * geo and compatibility have no defaults and must always be given. Other fields fall back to empty
 * strings, or 0 for type.
 */
data class LocationsItem (@c_2("geo") val geo: Geo,
						  @c_2("stateid") val stateid: String = "",
						  @c_2("cityname") val cityname: String = "",
						  @c_2("countryname") val countryname: String = "",
						  @c_2("zoneid") val zoneid: String = "",
						  @c_2("id") val id: String = "",
						  @c_2("statename") val statename: String = "",
						  @c_2("cityid") val cityid: String = "",
						  @c_2("type") val type: Int = 0,
						  @c_2("zonename") val zonename: String = "",
						  @c_2("compatibility") val compatibility: Compatibility,
						  @c_2("countryid") val countryid: String = "") : Serializable
