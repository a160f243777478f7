/*
 * Flow collector that asks the view model to save the given recent search each time a value is
 * emitted.
 */
package mx.com.caldalor.search

import kotlinx.coroutines.flow.FlowCollector
import mx.com.caldalor.core.model.recentsearch.RecentSearch

class RecentSearchCollector(
    private val model: SearchResultViewModel,
    private val recentSearch: RecentSearch
) : FlowCollector<Boolean> {

    /**
     * The emitted Boolean is ignored.
     */
    override suspend fun emit(value: Boolean) {
        model.savePendingSearch(recentSearch)
    }

}
