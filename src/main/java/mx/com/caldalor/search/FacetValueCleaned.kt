/*
 * Sends a cleared value for its fixed facet, with the A/B test name and side, to cleanFacet.
 */
package mx.com.caldalor.search

import mx.com.caldalor.core.model.search.Facet

class FacetValueCleaned(
    private val activity: JobAdsResultActivity,
    private val facet: Facet
) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.viewModel.cleanFacet(facet, value, activity.abTestName, activity.abTestSide)
    }
}
