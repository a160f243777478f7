package mx.com.caldalor.resume20.resumeui

/**
 * Forwards the chosen option's resource id to selectOptionFile on the fragment.
 */
internal class ResumeFragmentSelectOptionFile(private val resumeFragment: ResumeFragment) : Function1<Int, Unit> {
    override fun invoke(resourceID: Int) {
        resumeFragment.selectOptionFile(resourceID)
    }

}
