/*
 * Hands out the process-wide WebView cookie manager singleton.
 */
package mx.com.caldalor.account.delete

import android.webkit.CookieManager

object DeleteDI {
	fun provideCookieManager(): CookieManager {
		return CookieManager.getInstance()
	}
}
