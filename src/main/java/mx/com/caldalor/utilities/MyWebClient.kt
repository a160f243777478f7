/*
 * Keeps link navigation inside the WebView, but hands mailto: and tel: links to the system mail
 * and dialer apps.
 */
package mx.com.caldalor.utilities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.lang.ref.WeakReference

class MyWebClient(activity: Activity) : WebViewClient() {
    /**
     * Held weakly so the client does not keep the activity alive. Once the activity is gone,
     * mailto and tel links are still consumed, but nothing starts.
     */
    val mActivity = WeakReference<Activity>(activity)

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        view?.let { webView ->
            request?.let {
                return proceedUrl(webView, it.url)
            }
        }
        return false
    }

    /**
     * Always returns true, because other URLs are loaded into the same WebView by this method
     * instead of by the default handling.
     */
    private fun proceedUrl(webView: WebView, uri: Uri): Boolean {
        val activity = mActivity.get()
        if(uri.toString().startsWith("mailto:")) {
            activity?.startActivity(Intent(Intent.ACTION_SENDTO, uri))
            return true
        } else if(uri.toString().startsWith("tel:")) {
            activity?.startActivity(Intent(Intent.ACTION_DIAL, uri))
            return true
        }
        webView.loadUrl(uri.toString())
        return true
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        view?.let {
            return proceedUrl(it, Uri.parse(url))
        }
        return false
    }
}
