/*
 * Forwards a picked facet element, with the activity's A/B test name and side, to the view model's
 * applyFilter.
 */
package mx.com.caldalor.search

import mx.com.caldalor.core.model.search.Element
import mx.com.caldalor.core.model.search.Facet

class FacetElementSelected(
    private val activity: JobAdsResultActivity,
    private val facet: Facet
) : (Element) -> Unit {
    override fun invoke(selected: Element) {
        activity.viewModel.applyFilter(facet, selected, activity.abTestName, activity.abTestSide)
    }
}
