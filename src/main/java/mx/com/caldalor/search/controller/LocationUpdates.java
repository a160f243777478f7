package mx.com.caldalor.search.controller;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/**
 * Location callback that hands the location it receives to the SearchResultsActivity that created it.
 */
class LocationUpdates extends LocationCallback
{
    final SearchResultsActivity activity;

    LocationUpdates(SearchResultsActivity parent)
    {
        activity=parent;
    }

    @Override
    public void onLocationResult(LocationResult locationResult)
    {
        if (locationResult.getLastLocation() != null)
            activity.onLocationReceived(locationResult.getLastLocation());
    }
}
