package mx.com.caldalor.utils

import android.app.ProgressDialog
import android.content.Context
import androidx.annotation.StringRes
import mx.com.caldalor.helper.Tools

/** Dialogs of the older screens. */
object DialogHelper {

    /** A progress dialog with the message given, that the user cannot cancel; not yet shown. */
    @JvmStatic
    fun createProgressDialog(context: Context, @StringRes message: Int): ProgressDialog =
        Tools.getProgressBar(context, context.getString(message), false)
}
