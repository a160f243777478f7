/*
 * Feeds an already-written PDF from the app's external Downloads folder to the Android print
 * framework. The framework calls onLayout first, which describes one document named by
 * strDocTitle. It then calls onWrite, which streams the file with that same name, byte for byte,
 * into the descriptor the print service provides. The file must exist under that name before
 * printing starts. If it is missing or unreadable, the job ends through onWriteFailed.
 */
package mx.com.caldalor.resume20.shareoptions

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.util.Log

import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import mx.com.caldalor.core.network.utils.Print

class PrintAdapterQRCode(
    private val context: Context,
    private val strDocTitle: String
) : PrintDocumentAdapter() {
    override fun onLayout(oldAttributes: PrintAttributes, newAttributes: PrintAttributes, cancellationSignal: CancellationSignal,
        callback: LayoutResultCallback, extras: Bundle) {
        // A cancelled layout must be reported through onLayoutCancelled and must not go on to
        // finish.
        if (cancellationSignal.isCanceled) {
            callback.onLayoutCancelled()
            return
        }
        // The title passed here is the same name onWrite uses to find the file on disk.
        val documentInfo = PrintDocumentInfo.Builder(strDocTitle).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build()
        // Passing true marks the layout as changed, so the framework goes on to request content
        // through onWrite.
        callback.onLayoutFinished(documentInfo, true)
    }

    override fun onWrite(pages: Array<PageRange>, destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal, callback: WriteResultCallback) {
        try {
            val strFileName = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + strDocTitle
            FileInputStream(strFileName).use { input ->
                FileOutputStream(destination.fileDescriptor).use { output ->
                    val buf = ByteArray(1024)
                    var bytesRead: Int
                    // read returns -1 at end of stream, which ends the loop, and each pass writes
                    // only the bytesRead filled bytes of buf.
                    while (input.read(buf).also { bytesRead = it } > 0) output.write(buf, 0, bytesRead)
                    input.close()
                    output.close()
                    // The whole file is copied whatever ranges arrive in pages, so completion is
                    // reported as ALL_PAGES.
                    callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
                }
            }
        } catch (e: IOException) {
            val TAG = PrintAdapterQRCode::class.java.simpleName
            Print.d(TAG, "**onWrite" + Log.getStackTraceString(e))
            System.err.println("thrown exception: $e")
            val supp = e.suppressed
            for (s in supp) {
                System.err.println("suppressed exception: $s")
            }
            // Reporting failure lets the print service stop the job; the IOException message
            // becomes the error text.
            callback.onWriteFailed(e.message)
        }
    }
}
