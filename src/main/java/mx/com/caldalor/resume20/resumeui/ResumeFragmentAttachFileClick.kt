/*
 * Opens the file chooser for an attachment unless a swipe refresh is running. It first records
 * READ_STORAGE in actualRequest, so onFilePermissionsGranted can reopen the chooser once
 * permission is granted.
 */
package mx.com.caldalor.resume20.resumeui

import mx.com.caldalor.resume20.fileResume.READ_STORAGE

internal class ResumeFragmentAttachFileClick(private val resumeFragment: ResumeFragment) :
    Function0<Unit> {
    override fun invoke() {
        if (!resumeFragment.isResumeRefreshing) {
            resumeFragment.actualRequest = READ_STORAGE
            resumeFragment.fileHandler.chooseFile(
                resumeFragment.mResume.id.toString(),
                false,
                false,
                "attach_cv",
                resumeFragment.mActivity?.filePermissionLauncher
            )
        }
    }
}
