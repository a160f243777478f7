/*
 * Wraps the Locations list read by Gson, which may be null.
 */
package mx.com.caldalor.savedsearches.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TlalocLocation(@SerializedName("Locations") val locations: List<LocationsItem>?) : Serializable
