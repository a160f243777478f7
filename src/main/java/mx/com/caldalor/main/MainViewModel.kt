/*
 * Turns photo crop, upload and delete results into a single stream of UI states and sends
 * analytics events. The stream starts as Loading, and the photo methods replace its value as their
 * results arrive. A crop result Intent goes through requestCrop, which decodes the image on an IO
 * thread and publishes UCropSuccess with a bitmap that may be null. uploadPhoto takes a nullable
 * bitmap, compresses it to JPEG and reports PhotoUploaded or PhotoError. The tracking methods run
 * on the injected dispatcher and never touch the UI state.
 */
package mx.com.caldalor.main

import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yalantis.ucrop.UCrop
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import mx.com.caldalor.App
import mx.com.caldalor.MainActivity
import mx.com.caldalor.core.data.files.FileRepository
import mx.com.caldalor.core.data.files.FileResult
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.utils.tagManager.AWSTracking
import mx.com.caldalor.utils.tagManager.model.UtmParams

class MainViewModel(
    private val fileRepository: FileRepository,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Only this class writes the state; observers read it through uiStateFlow.
     */
    private val _uiStateFlow = MutableStateFlow<MainUIState>(MainUIState.Loading)
    val uiStateFlow: StateFlow<MainUIState> = _uiStateFlow

    /**
     * Exceptions thrown by the flow become PhotoError, using the exception message or a fixed
     * Spanish text when the message is null.
     */
    fun deletePhoto() = viewModelScope.launch {
        fileRepository.deletePhoto()
            .catch { e ->
                _uiStateFlow.value = MainUIState.PhotoError(e.message ?: "Error eliminando la fotografía")
            }
            .collect { result ->
                when(result) {
                    is FileResult.Error -> _uiStateFlow.value = MainUIState.PhotoError(result.message)
                    is FileResult.Success -> {
                        // An empty photo URL confirms the deletion
                        result.userData?.photoUrl.let {
                            // The block runs even when photoUrl is null, because let is called
                            // without a safe call; a null URL makes the check false and is
                            // reported as an error.
                            if (it?.isEmpty() == true) {
                                _uiStateFlow.value = MainUIState.PhotoDeleted(it)
                            } else {
                                _uiStateFlow.value = MainUIState.PhotoError("Error eliminando la fotografía")
                            }
                        }
                    }
                    else -> Unit
                }
            }
    }

    /**
     * Launched on the ViewModel scope, but requestCrop itself moves the work to Dispatchers.IO.
     */
    fun loadUCropPhoto(data: Intent) = viewModelScope.launch {
        requestCrop(data)
    }

    /**
     * Results of registerPush are collected and ignored, so this call never changes the UI state.
     */
    fun logEvent(contentID: String) = viewModelScope.launch {
        fileRepository.registerPush(contentID)
            .collect { result ->

            }
    }

    fun sendCTREvent(map: Map<String, String>) = viewModelScope.launch(dispatcher) {
        // toMutableMap copies the entries, so the caller's map is not changed by the tracker.
        AWSTracking.sendCTREvent(map.toMutableMap())
    }

    fun sendEventTracking(category: String, action: String, label: String) =
        viewModelScope.launch(dispatcher) {
            AWSTracking.sendGTMEvent(category, action, label, true)
        }

    fun sendScreenTracking(
        activity: MainActivity,
        screen: String,
        utmParams: UtmParams? = null
    ) = viewModelScope.launch(dispatcher) {
        // The screen's source is the simple class name of the activity passed in.
        val fromScreen = activity::class.java.simpleName
        // The user id is read from local storage on the injected dispatcher, not on the main
        // thread.
        val userId = localData.getUserId()
        // All five UTM fields stay null when utmParams is null.
        val medium = utmParams?.medium
        val source = utmParams?.source
        val campaign = utmParams?.campaign
        val content = utmParams?.content
        val term = utmParams?.term

        AWSTracking.sendGTMScreen(
            activity = fromScreen,
            params = GTMScreenParams(
                screenName = screen,
                userId = userId,
                utmCampaign = campaign,
                utmMedium = medium,
                utmSource = source,
                utmContent = content,
                utmTerm = term,
                sendPixl = true,
                sendPiano = true
            )
        )
    }

    /**
     * A null bitmap goes straight to UCropError, and no upload is made.
     */
    fun uploadPhoto(photo: Bitmap?) = viewModelScope.launch {
        if (photo == null) {
            _uiStateFlow.value = MainUIState.UCropError
            return@launch
        }

        val baos = ByteArrayOutputStream()
        // The whole JPEG, at quality 90, is held in memory before it is uploaded.
        photo.compress(Bitmap.CompressFormat.JPEG, 90, baos)

        fileRepository.uploadPhoto(baos.toByteArray())
            .catch { _ ->
                _uiStateFlow.value = MainUIState.UCropError
            }
            .collect { result ->
                when(result) {
                    is FileResult.Error -> _uiStateFlow.value = MainUIState.PhotoError(result.message)
                    is FileResult.Success -> {
                        result.userData?.photoUrl.let {
                            // Success counts only when the returned URL is non-empty; a null or
                            // empty URL becomes PhotoError.
                            if (it?.isNotEmpty() == true) {
                                _uiStateFlow.value = MainUIState.PhotoUploaded(it)
                            } else {
                                _uiStateFlow.value = MainUIState.PhotoError("Error subiendo la fotografía")
                            }
                        }
                    }
                    else -> Unit
                }
            }
    }

    private suspend fun requestCrop(data: Intent) {
        withContext(Dispatchers.IO) {
            try {
                // getOutput yields null when the Intent has no crop result; totalImage is then
                // null, yet UCropSuccess is still published.
                val resultUri = UCrop.getOutput(data)

                val totalImage = resultUri?.let {
                    MediaStore.Images.Media.getBitmap(
                        App.appContext.contentResolver,
                        resultUri
                    )
                }
                // The temporary cache file is removed after decoding, and a failed delete is not
                // logged.
                val f = File(App.appContext.externalCacheDir, "occprofiletemp.jpg")

                if (f.exists())
                    if (f.delete())
                        Print.w(TAG, "Picture file existed and it was deleted.")

                // StateFlow values may be set from this IO thread.
                _uiStateFlow.value = MainUIState.UCropSuccess(totalImage)
            } catch (e: Exception) {
                Print.e(TAG, "Error: ${e.message}")
                _uiStateFlow.value = MainUIState.UCropError
            }
        }
    }

    companion object {
        private const val TAG = "MainActivity/**/"
    }
}
