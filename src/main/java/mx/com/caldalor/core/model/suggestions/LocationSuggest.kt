package mx.com.caldalor.core.model.suggestions

import g6.c_2
import java.io.Serializable

data class LocationSuggest(

	@c_2("id")
	val id: String,

	@c_2("type")
	val type: String,

	@c_2("countryid")
	val countryId: String,

	@c_2("countryname")
	val countryName: String,

	@c_2("stateid")
	val stateId: String,

	@c_2("statename")
	val stateName: String,

	@c_2("cityid")
	val cityId: String,

	@c_2("cityname")
	val cityName: String,

	@c_2("zoneid")
	val zoneId: String,

	@c_2("zonename")
	val zoneName: String,

	@c_2("description")
	val description: String,

	@c_2("urllogo")
	val urlLogo: String,

	@c_2("seourl")
	val seoUrl: String,

	@c_2("documents")
	val documents: Int,

	@c_2("geo")
	val geo: Geo?

) : Serializable {
	/**
	 * Only the description is kept; other strings become empty, documents becomes 0 and geo
	 * becomes null.
	 */
	constructor(description: String) : this("", "", "",
		"", "", "", "", "",
		"", "", description, "", "",
		0, null)

	/**
	 * Same as the description-only form, but the id is also kept.
	 */
	constructor(id: String, description: String) : this(id, "", "",
		"", "", "", "", "",
		"", "", description, "", "",
		0, null)
}
