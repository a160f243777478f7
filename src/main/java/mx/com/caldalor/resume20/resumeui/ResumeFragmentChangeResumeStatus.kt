/*
 * Passes the visibility code picked in the status sheet to the fragment's changeResumeStatus.
 */
package mx.com.caldalor.resume20.resumeui

internal class ResumeFragmentChangeResumeStatus(private val resumeFragment: ResumeFragment) : Function1<Int, Unit> {
    override fun invoke(visibility: Int) {
        resumeFragment.changeResumeStatus(visibility)
    }
}
