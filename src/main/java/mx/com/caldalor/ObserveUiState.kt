/*
 * Turns each emitted MainUIState into UI work on MainActivity. It updates the stored photo
 * preference, redraws the resume avatar, notifies the resume and search fragments, and handles the
 * progress dialog. It suspends for as long as the calling coroutine runs, because collect on the
 * flow does not return on its own.
 */
package mx.com.caldalor

import com.squareup.picasso.Picasso
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.cveverywhere.adapters.Modules
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.main.MainUIState
import mx.com.caldalor.ui.component.CircleTransform

internal suspend fun MainActivity.observeUiState() {
    viewModel.uiStateFlow.collect { state ->
        when (state) {
            is MainUIState.PhotoError -> {
                AlertOcc(
                    this,
                    "",
                    state.message,
                    AlertOcc.Buttons.ACCEPT_ONLY
                ).apply {
                    setPositiveButton(null)
                    // Showing a dialog on a finishing activity can fail, so the alert is skipped
                    // in that case.
                    if (!isFinishing) create().show()
                }
            }

            is MainUIState.PhotoUploaded -> {
                // The URL is saved before the fragments are touched, so it is stored even when
                // neither fragment exists.
                Utils.setPreference("resume_photo", state.url)
                resumeFrag?.picture?.let { imageView ->
                    Picasso.get()
                        .load(state.url)
                        .placeholder(R.drawable.ic_avatar_default)
                        .transform(CircleTransform())
                        .into(imageView)
                }
                searchFrag?.photoSuccess() ?: Unit
                resumeFrag?.photoSuccess()
            }

            is MainUIState.PhotoDeleted -> {
                // All of this branch depends on resumeFrag being present. If it is null, the
                // preference is not cleared and searchFrag is not told, but the progress dialog is
                // still dismissed below.
                resumeFrag?.let {
                    val url = ""
                    Utils.setPreference("resume_photo", url)
                    it.picture?.let { imageView ->
                        Picasso.get()
                            .load(R.drawable.ic_avatar_default)
                            .transform(CircleTransform())
                            .into(imageView)
                    }
                    // Resets this module's preference value to 0 alongside clearing the stored
                    // URL.
                    Utils.setPreference(Modules.SKP_PHOTO.module, 0)
                    it.photoDeleted()

                    searchFrag?.photoDeleted()
                }
                dismissProgress()
            }

            is MainUIState.UCropSuccess -> {
                // The pending crop URI is cleared before the upload starts, so a later crop begins
                // fresh.
                photoUri = null
                viewModel.uploadPhoto(state.photo)
            }

            is MainUIState.UCropError -> {
                dismissProgress()
            }

            // Loading is handled explicitly with no action, which keeps the when exhaustive over
            // the states.
            MainUIState.Loading -> {}
        }
    }
}
