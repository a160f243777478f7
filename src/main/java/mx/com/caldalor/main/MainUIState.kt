/*
 * Sealed set of screen states for photo upload, deletion, errors, loading and crop results, so a
 * when over them can be exhaustive.
 */
package mx.com.caldalor.main

import android.graphics.Bitmap

sealed class MainUIState {
    data class PhotoUploaded(val url : String) : MainUIState()
    data class PhotoDeleted(val url : String) : MainUIState()
    data class PhotoError(val message : String) : MainUIState()
    data object Loading : MainUIState()
    data class UCropSuccess(val photo : Bitmap?) : MainUIState()
    data object UCropError : MainUIState()
}
