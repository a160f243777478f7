/*
 * Holds a latitude and longitude pair that Gson reads from lat and lon keys.
 */
package mx.com.caldalor.core.model.suggestions

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Geo(
	@SerializedName("lat") val lat: Double,
	@SerializedName("lon") val lon: Double
) : Serializable
