package mx.com.caldalor.savedsearches.model

import g6.c_2
import java.io.Serializable

/**
 * Locations may be null, so callers must check before iterating.
 */
data class TlalocLocation(@c_2("Locations") val locations: List<LocationsItem>?) : Serializable
