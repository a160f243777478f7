package mx.com.caldalor.notifications.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Takes the user to the site where a job is applied to. */
interface RedirectHandler {
    fun handleRedirect(url: String)
}

/** Opens the job's site in the browser; without an address, nothing. */
class RedirectHandlerImpl(private val activity: Activity, private val listener: JobActionListener) : RedirectHandler {
    override fun handleRedirect(url: String) {
        if (url.isBlank()) return
        val address = if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url"
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))
    }
}
