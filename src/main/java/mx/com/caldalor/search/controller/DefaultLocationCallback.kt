/*
 * Subclass of the fused provider's LocationCallback; onLocationAvailability reads the availability
 * flag and onLocationResult reads the last location, each into a local value.
 */
package mx.com.caldalor.search.controller

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * LocationCallback that reads the updates it receives without acting on them
 */
class DefaultLocationCallback : LocationCallback() {
    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        val isAvailable = locationAvailability.isLocationAvailable
    }

    override fun onLocationResult(locationResult: LocationResult) {
        // The !! assertion throws NullPointerException when a result holds no last location.
        val location = locationResult.lastLocation!!
    }
}
