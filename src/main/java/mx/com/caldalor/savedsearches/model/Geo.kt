/*
 * A longitude and latitude pair that Gson maps from "lon" and "lat", made Serializable so it can
 * be stored inside LocationsItem.
 */
package mx.com.caldalor.savedsearches.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Geo(@SerializedName("lon") val lon: Double = 0.0,
               @SerializedName("lat") val lat: Double = 0.0) : Serializable
