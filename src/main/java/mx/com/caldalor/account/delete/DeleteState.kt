/*
 * Screen state: still loading, or holding a cookie manager ready for use.
 */
package mx.com.caldalor.account.delete

import android.webkit.CookieManager

sealed class DeleteState {
	data class ManagerLoaded(
		val cookieManager: CookieManager,
	) : DeleteState()

	data object Loading: DeleteState()
}
