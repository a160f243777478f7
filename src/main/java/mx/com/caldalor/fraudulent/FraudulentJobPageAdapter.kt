/*
 * Supplies the fragment pages of a ViewPager2 flow for reporting a job ad, building each from the
 * shared report and the available categories. Four pages are reported. Position 0 is the report
 * fragment, position 1 is the option fragment, and positions 2 and 3 both yield a thanks fragment.
 */
package mx.com.caldalor.fraudulent

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import mx.com.caldalor.core.model.jobad.FraudulentCategory
import mx.com.caldalor.core.model.jobad.ReportFraudulent

class FraudulentJobPageAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle,
    private var report: ReportFraudulent,
    private val component: Collection<FraudulentCategory>
) : FragmentStateAdapter(manager, lifecycle) {

    override fun getItemCount() = 4

    override fun createFragment(position: Int) = when (position) {
        0 -> FraudulentReportFragment.newInstance(report, component)
        1 -> FraudulentOptionFragment.newInstance(report, component)
        else -> FraudulentThanksFragment.newInstance()
    }
}
