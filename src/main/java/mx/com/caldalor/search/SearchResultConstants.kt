/*
 * Holds compile-time string and integer constants used as argument keys, request codes and fixed
 * values. Since each is a const val, every use is inlined at compile time.
 */
package mx.com.caldalor.search

object SearchResultConstants {
    const val ARG_RESULTS = "results"
    const val ARG_TITLE = "title"
    const val REQUEST_DETAIL = 1
    const val OFFICE = "WM-0"
    const val HOME_OFFICE_TEMP = "WM-1"
    const val HOME_OFFICE_PERM = "WM-2"
    const val OPEN_SANS_FONT = "open_sans-semibold.ttf"
    const val ARG_AB_TEST_NAME = "abtest"
    const val ARG_AB_TEST_DESCRIPTION = "abtestdesc"
    const val ARG_ORIGIN = "origin"
    const val NO_RESULTS = "no_results"
    const val NO_SERVICE = "no_service"
    const val NO_CONNECTED = "no_connected"
    /**
     * This value differs from REQUEST_DETAIL, so the two request codes do not collide.
     */
    const val MY_PERMISSIONS_REQUEST_LOCATION = 300
}
