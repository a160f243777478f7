package mx.com.caldalor.resume20.resumeui

/**
 * Forwards the code chosen in the picture menu to the fragment.
 */
internal class ResumeFragmentPictureMenuClick(private val resumeFragment: ResumeFragment): Function1<Int, Unit> {
    override fun invoke(selection: Int) {
        resumeFragment.pictureMenuClick(selection)
    }
}
