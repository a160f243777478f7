package mx.com.caldalor.resume20.resumeui

/**
 * Forwards the resource id chosen in the picture menu to the fragment.
 */
internal class ResumeFragmentPictureMenuClick(private val resumeFragment: ResumeFragment): Function1<Int, Unit> {
    override fun invoke(resId: Int) {
        resumeFragment.pictureMenuClick(resId)
    }
}
