/*
 * States the view model's uiState emits to Splash; Session and ConfirmData carry data.
 */
package mx.com.caldalor.splash

sealed class SplashState {
    data object Loading: SplashState()
    data class Session(val isActive: Boolean): SplashState()
    data object Error: SplashState()
    data object ConfirmError: SplashState()
    data class ConfirmData(val data: String): SplashState()
}
