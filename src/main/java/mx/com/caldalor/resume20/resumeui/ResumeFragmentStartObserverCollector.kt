/*
 * Turns ResumeViewModel states into fragment UI work while startObserver's collection runs. Load
 * and update results also drive the shared isUpdateAllowed flag, which is true after a resume is
 * drawn and false after either error. That flag blocks relocation and visibility changes. Branches
 * that end a request dismiss the progress dialog shown by loadResume or changeResumeStatus.
 */
package mx.com.caldalor.resume20.resumeui

import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.FlowCollector
import mx.com.caldalor.R
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.ValidateVersion
import mx.com.caldalor.resume.ResumeState

/**
 * Maps each ResumeState to UI work. Every listed branch except Success resets the state; the two
 * that show a resume reset it before setupResume, whose area lookup may set Success at once.
 * Unlisted states are ignored.
 */
internal class ResumeFragmentStartObserverCollector(private val resumeFragment: ResumeFragment) : FlowCollector<ResumeState> {
    override suspend fun emit(value: ResumeState) {
        when (value) {
            is ResumeState.Success -> resumeFragment.onCategorySuccess(value)
            is ResumeState.ResumeLoaded -> {
                Utils.dismissProgressBar(resumeFragment.mProgressDialog)
                resumeFragment.hideNotice(true)
                resumeFragment.hideNotice(true)
                resumeFragment.mResume = value.resume
                resumeFragment.resumeViewModel.resetState()
                resumeFragment.setupResume(resumeFragment.mResume)
                // Set only after setupResume, so relocation and status changes wait until a loaded
                // resume is in mResume.
                ResumeFragment.isUpdateAllowed = true
            }
            is ResumeState.ResumeUpdated -> {
                resumeFragment.resumeViewModel.resetState()
                resumeFragment.setupResume(value.resume)
                Utils.dismissProgressBar(resumeFragment.mProgressDialog)
                Toast.makeText(
                    resumeFragment.mActivity,
                    R.string.resume_info_process,
                    Toast.LENGTH_SHORT
                ).show()
                ResumeFragment.isUpdateAllowed = true
            }
            is ResumeState.ResumeUpdatedError -> {
                Utils.dismissProgressBar(resumeFragment.mProgressDialog)
                Toast.makeText(
                    resumeFragment.mActivity,
                    R.string.resume_info_error,
                    Toast.LENGTH_SHORT
                ).show()
                // Blocks quick edits until a later load or update succeeds; meanwhile
                // changeResumeStatus falls back to reloading when online.
                ResumeFragment.isUpdateAllowed = false
                resumeFragment.resumeViewModel.resetState()
            }

            is ResumeState.ResumeLoadedError -> {
                // onResumeError dismisses the progress dialog and shows the error panel with its
                // retry button.
                resumeFragment.onResumeError()
                ResumeFragment.isUpdateAllowed = false
                resumeFragment.resumeViewModel.resetState()
            }
            is ResumeState.ConfirmEmailSent -> {
                // Both e-mail results appear as a long snackbar on the fragment's root view.
                Utils.createSnackbar(resumeFragment.binding?.root, resumeFragment.getString(R.string.dialog_resend_confirm_email), Snackbar.LENGTH_LONG)
                    .show()
                resumeFragment.resumeViewModel.resetState()
            }
            is ResumeState.ConfirmEmailError -> {
                Utils.createSnackbar(resumeFragment.binding?.root, resumeFragment.getString(R.string.something_wrong), Snackbar.LENGTH_LONG)
                    .show()
                resumeFragment.resumeViewModel.resetState()
            }
            is ResumeState.Sunset -> {
                Utils.dismissProgressBar(resumeFragment.mProgressDialog)
                resumeFragment.resumeViewModel.resetState()
                // requireContext and requireActivity throw if the fragment is no longer attached.
                ValidateVersion.sunSet(resumeFragment.requireContext(), resumeFragment.requireActivity())
            }
            else -> {}
        }
    }
}
