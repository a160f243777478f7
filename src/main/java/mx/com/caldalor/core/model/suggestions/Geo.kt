package mx.com.caldalor.core.model.suggestions

import g6.c_2
import java.io.Serializable

/**
 * Serializable because LocationSuggest, itself Serializable, holds a Geo field.
 */
data class Geo(
	@c_2("lat") val lat: Double,
	@c_2("lon") val lon: Double
) : Serializable
