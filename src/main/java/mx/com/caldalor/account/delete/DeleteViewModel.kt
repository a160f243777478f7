/*
 * Prepares the WebView cookie store for embedded web content. setCookies moves the state from
 * Loading to ManagerLoaded, after reading the stored access token and writing it as a cookie.
 * ManagerLoaded is published only once the asynchronous cookie write reports back. cleanCookies
 * wipes all cookies and does not touch the state.
 */
package mx.com.caldalor.account.delete

import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mx.com.caldalor.core.database.preferences.TokenPreferences

class DeleteViewModel(
	private val cookieManager: CookieManager,
	private val tokenPreferences: TokenPreferences,
) : ViewModel() {

	/**
	 * Stays null until setCookies is first called.
	 */
	private val _state = MutableStateFlow<DeleteState?>(null)
	val state: StateFlow<DeleteState?> = _state

	fun cleanCookies() {
		cookieManager.removeAllCookies(null)
		cookieManager.flush()
	}

	fun setCookies() = viewModelScope.launch {
		_state.value = DeleteState.Loading
		val token = tokenPreferences.getToken().getOrNull()?.accessToken ?: ""
		cookieManager.setAcceptCookie(true)
		// Hands the session token to the web content as a cookie
		cookieManager.setCookie("https://www.jobboard.example", "_tat=$token;") {
			// The callback runs when the write finishes, and its success flag is ignored.
			_state.value = DeleteState.ManagerLoaded(cookieManager)
		}
		cookieManager.flush()
	}
}
