package mx.com.caldalor.savedsearches.model

import g6.c_2

import java.io.Serializable

/**
 * Both coordinates default to 0.0, so an unset point reads as 0,0.
 */
data class Geo(@c_2("lon") val lon: Double = 0.0,
               @c_2("lat") val lat: Double = 0.0) : Serializable
