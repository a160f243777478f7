/*
 * Function object that always returns the fragment it was built with.
 */
package mx.com.caldalor.search.controller

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
