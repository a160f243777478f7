/*
 * Holds one location suggestion as Gson maps it from JSON: ids and names for country, state, city
 * and zone, display text, logo and SEO URLs, a document count and an optional Geo point.
 */
package mx.com.caldalor.core.model.suggestions

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationSuggest(

	@SerializedName("id")
	val id: String,

	@SerializedName("type")
	val type: String,

	@SerializedName("countryid")
	val countryId: String,

	@SerializedName("countryname")
	val countryName: String,

	@SerializedName("stateid")
	val stateId: String,

	@SerializedName("statename")
	val stateName: String,

	@SerializedName("cityid")
	val cityId: String,

	@SerializedName("cityname")
	val cityName: String,

	@SerializedName("zoneid")
	val zoneId: String,

	@SerializedName("zonename")
	val zoneName: String,

	@SerializedName("description")
	val description: String,

	@SerializedName("urllogo")
	val urlLogo: String,

	@SerializedName("seourl")
	val seoUrl: String,

	@SerializedName("documents")
	val documents: Int,

	@SerializedName("geo")
	val geo: Geo?

) : Serializable {
	/**
	 * Sets every other string to empty, documents to 0 and geo to null.
	 */
	constructor(description: String) : this("", "", "",
		"", "", "", "", "",
		"", "", description, "", "",
		0, null)

	/**
	 * Uses the same defaults as the constructor above and also keeps the given id.
	 */
	constructor(id: String, description: String) : this(id, "", "",
		"", "", "", "", "",
		"", "", description, "", "",
		0, null)
}
