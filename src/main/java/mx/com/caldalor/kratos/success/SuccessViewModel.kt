/*
 * Exposes a nullable success-screen state that starts empty and is filled from the Kratos
 * repository. Construction immediately collects user data, and a later updateScreen call collects
 * name and email together with the stored session value. collectResult maps each repository result
 * onto a SuccessState. Exceptions during collection, and repository errors, fall back to an
 * animation greeting a fixed default name. Screen tracking runs separately on the injected IO
 * dispatcher.
 */
package mx.com.caldalor.kratos.success

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.kratos.KratosRepository
import mx.com.caldalor.core.data.kratos.SuccessRepositoryState
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.database.preferences.TokenPreferences
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.utils.tagManager.AWSTracking

class SuccessViewModel(
    private val kratosRepository: KratosRepository,
    private val tokenPreferences: TokenPreferences,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Null until the first repository result arrives, so observers must handle a screen that has
     * not loaded yet.
     */
    private val _viewState: MutableStateFlow<SuccessState?> = MutableStateFlow(null)
    val viewState: StateFlow<SuccessState?> = _viewState

    init {
        checkUserData()
    }

    /**
     * Only exceptions thrown while collecting are caught here; they replace the state with the
     * default-name animation.
     */
    private fun checkUserData() = viewModelScope.launch {
        val userData = kratosRepository.fetchUserData()
        try {
            userData.collect { collectResult(it) }
        } catch (e: Exception) {
            Print.e("Error", e.message.toString(), e.cause)
            _viewState.value = SuccessState.SuccessAnimation(username = "Usuario")
        }
    }

    /**
     * The default arguments make the init path turn any data result into resume creation with an
     * empty uuid, e.g. SuccessAnimationData("Ana", "a@x") becomes CreateResume("Ana", "a@x", "").
     */
    private fun collectResult(
        response: SuccessRepositoryState,
        isPendingApply: Boolean = false,
        uuid: String = ""
    ) {
        when (response) {
            is SuccessRepositoryState.SuccessAnimation -> {
                _viewState.value = SuccessState.SuccessAnimation(username = response.username)
            }

            // Error is matched by equality rather than by type check, since it has no fields.
            SuccessRepositoryState.Error -> {
                _viewState.value = SuccessState.SuccessAnimation(username = "Usuario")
            }

            is SuccessRepositoryState.SuccessAnimationData -> {
                if (isPendingApply) {
                    _viewState.value =
                        SuccessState.ApplyJobAd(response.name, response.email, uuid)
                } else {
                    _viewState.value =
                        SuccessState.CreateResume(response.name, response.email, uuid)
                }
            }
        }

    }

    /**
     * Runs on the IO dispatcher so the user-id lookup stays off the main thread; only the
     * activity's simple class name is sent.
     */
    fun sendGTMScreen(activity: Activity, screen: String) = viewModelScope.launch(dispatcher) {
        val className = activity.javaClass.simpleName
        val uid = localData.getUserId()
        AWSTracking.sendGTMScreen(
            activity = className,
            GTMScreenParams(
                screenName = screen,
                userId = uid
            )
        )
    }

    fun updateScreen(isPendingApply: Boolean) = viewModelScope.launch {
        try {
            // Each emitted result re-reads the Kratos session; a failed read passes an empty uuid,
            // otherwise the session value becomes the uuid.
            kratosRepository.fetchNameAndEmail().collect { hit ->
                tokenPreferences.getKratosSession().also { collectResult(hit, isPendingApply, if (it.isFailure) "" else it.getOrNull()!!) }
            }
        } catch (e: Exception) {
            Print.e("Error", e.message.toString(), e.cause)
            _viewState.value = SuccessState.SuccessAnimation(username = "Usuario")
        }
    }
}
