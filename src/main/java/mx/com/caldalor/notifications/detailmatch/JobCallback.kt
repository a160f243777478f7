/*
 * Asks the host to show more for a search, which may be null.
 */
package mx.com.caldalor.notifications.detailmatch

import mx.com.caldalor.search.model.Search

interface JobCallback {
    fun onViewMore(search: Search?, position: Int)

}
