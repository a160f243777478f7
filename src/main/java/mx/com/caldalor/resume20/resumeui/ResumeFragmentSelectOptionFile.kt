package mx.com.caldalor.resume20.resumeui

/**
 * Forwards the chosen option's code to selectOptionFile on the fragment.
 */
internal class ResumeFragmentSelectOptionFile(private val resumeFragment: ResumeFragment) : Function1<Int, Unit> {
    override fun invoke(option: Int) {
        resumeFragment.selectOptionFile(option)
    }

}
