/*
 * Shows an alert about an external application. On accept it opens a browser at a redirect address
 * built from the ad's id, its external URL and, when present, the company name.
 */
package mx.com.caldalor.apply

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri

import mx.com.caldalor.R
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.core.model.jobad.JobAdDetail

fun applyRedirectAlert(context: Context, currentJobAd: JobAdDetail) {
    // The message is built from the company name through a string resource with a placeholder.
    val builder: AlertDialog.Builder = AlertOcc(context, context.getString(R.string.apply), context.getString(R.string.redirect_message, currentJobAd.company), AlertOcc.Buttons.DEFAULT)
    builder.setPositiveButton(context.getString(R.string.accept)) { _, _ ->
        // Build the external application redirect URL for the ad
        val url = currentJobAd.urlExternal
                .replace("(?i)http".toRegex(), "http")
                .replace("(?i)https".toRegex(), "https")
        val urlValidate = if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
        // The target URL is percent-encoded so that its own "?" and "&" stay inside the url
        // parameter.
        val redirectUrl = String.format("https://www.jobboard.example/empleo/oferta/postulacion-externa/%s/?url=%s", currentJobAd.id, Uri.encode(urlValidate))
        // The company parameter is added only when the company name is non-empty, and the name is
        // also encoded.
        val strCompany = if (currentJobAd.company.isNotEmpty()) String.format("&companyname=%s", Uri.encode(currentJobAd.company)) else ""
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl + strCompany)))
    }
    // Cancel only closes the dialog and opens nothing.
    builder.setNegativeButton(context.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
    builder.create().show()
}
