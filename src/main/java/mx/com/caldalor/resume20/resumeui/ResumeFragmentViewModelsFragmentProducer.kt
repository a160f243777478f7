/*
 * Returns the fragment it was built with on every invoke.
 */
package mx.com.caldalor.resume20.resumeui

import androidx.fragment.app.Fragment

class ResumeFragmentViewModelsFragmentProducer(
    private val thisViewModels: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
