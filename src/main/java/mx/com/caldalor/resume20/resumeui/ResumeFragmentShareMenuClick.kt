/*
 * Runs the fragment's shareMenuClick when invoked by the share menu.
 */
package mx.com.caldalor.resume20.resumeui

internal class ResumeFragmentShareMenuClick(private val resumeFragment: ResumeFragment) : Function0<Unit> {
    override fun invoke() {
        resumeFragment.shareMenuClick()
    }
}
