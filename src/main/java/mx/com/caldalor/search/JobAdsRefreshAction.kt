/*
 * Redraws every result row if an adapter is set, then empties the Compose view.
 */
package mx.com.caldalor.search

class JobAdsRefreshAction(private val activity: JobAdsResultActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.searchResultsRecycler.adapter?.notifyDataSetChanged()
        activity.binding.composeView.setContent {}
    }
}
