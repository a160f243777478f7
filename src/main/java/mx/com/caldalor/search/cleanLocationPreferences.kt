/*
 * Resets each stored location preference to an empty string, one preference write per key.
 */
package mx.com.caldalor.search

import mx.com.caldalor.helper.Utils

suspend fun cleanLocationPreferences() {
    Utils.setPreference("arg_loc", "")
    Utils.setPreference("arg_lat", "")
    Utils.setPreference("arg_lon", "")
    Utils.setPreference("place_desc", "")
    Utils.setPreference("current_location", "")
}
