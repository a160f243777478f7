/*
 * Returns the fragment it was built with on every call.
 */
package mx.com.caldalor.jobapplying.controller

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
