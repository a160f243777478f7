/*
 * Shows a QR code for the resume id received in the launching Intent, beside a printable form with
 * the candidate's name, resume title and photo. Print and share both start GeneratePdfAsync. It
 * snapshots the form into a bitmap on the main thread, then writes a PDF holding that snapshot and
 * the QR bitmap to a fixed file in the Downloads folder. When the write succeeds, it either hands
 * the file name to PrintAdapterQRCode or sends a FileProvider URI through a share chooser. The
 * state set in onCreate (form, bmpQRCode, mName) is read later by the task. Without a positive
 * resume id, bmpQRCode stays null and generatePdf returns false, so neither action runs.
 */
package mx.com.caldalor.resume20.shareoptions

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.print.PrintManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.core.content.FileProvider

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.EnumMap

import mx.com.caldalor.QrCodeReaderActivity
import mx.com.caldalor.R
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.component.TextViewOcc
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.databinding.ActivityQrcodeDisplayBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.pdf.PDFWriter

@AndroidEntryPoint
class QRCodeDisplayActivity : Hilt_QRCodeDisplayActivity() {

    private val viewModel: QRCodeDisplayViewModel by viewModels()
    private lateinit var binding: ActivityQrcodeDisplayBinding

    private val logTag = "**${QRCodeDisplayActivity::class.java.simpleName}"
    private var form: View? = null

    companion object {
        private const val ACTION_PRINT = 1
        private const val ACTION_SHARE = 2
        private const val FILE_NAME = "occqr.pdf"
    }

    /**
     * Encodes content into a 280x280 bit matrix and copies each module into a pixel, black for set
     * and white for clear. It returns null when ZXing throws WriterException.
     */
    private fun generateQRBitMap(content: String): Bitmap? {
        val hints: MutableMap<EncodeHintType, Any> = EnumMap(EncodeHintType::class.java)
        // Level H is the highest QR error-correction level, so the code stays readable even when
        // partly damaged.
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        val writer = QRCodeWriter()
        return try {
            val bitMatrix =
                writer.encode(
                    content,
                    BarcodeFormat.QR_CODE,
                        280, 280,
                    hints
                )
            val width = bitMatrix.width
            val height = bitMatrix.height
            // RGB_565 is enough here because only pure black and white pixels are written.
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bmp.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
            bmp

        } catch (e: WriterException) {
            Print.e(logTag, e.message, e.cause)
            null
        }
    }

    private var bmpQRCode: Bitmap? = null
    private var mName: String? = null

    /**
     * Stores the bitmap in bmpQRCode as well as showing it, because generatePdf later reads it
     * from that field.
     */
    private fun generateQrCode(resumeId: Int) {
        try {
            bmpQRCode = generateQRBitMap("$resumeId")
            binding.imgvQrCode.setImageBitmap(bmpQRCode)
        } catch (e: Exception) {
            Print.e(localClassName, e.message, e.cause)
        }
    }

    /**
     * view must not be null. The form has to be laid out with a size for the drawing cache to exist.
     */
    private fun getBitmapFromForm(view: View?): Bitmap {
        view!!.isDrawingCacheEnabled = true
        // The cache is copied before caching is turned off, because disabling it lets the view
        // drop the cached bitmap.
        val bitmap = Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false
        return bitmap
    }

    /**
     * Gets the candidate photo
     * @param photoURL The url pointing to the candidate image
     */
    private fun getPhotography(photoURL: String?) {
        // A null or empty link leaves the placeholder-free ImageView untouched and does not store
        // the preference.
        if (photoURL.isNullOrEmpty()) {
            return
        }
        // The link is saved under the preference key resume_photo before loading.
        Utils.setPreference("resume_photo", photoURL)
        val imgvProfile = findViewById<ImageView>(R.id.imgProfile)
        // Picasso shows the placeholder icon until the image loads asynchronously into imgProfile.
        Picasso.get()
            .load(photoURL)
            .placeholder(R.drawable.icon_personal_info)
            .into(imgvProfile)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrcodeDisplayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val actionBar = supportActionBar
        actionBar?.let {
            Utils.setSupportCustomBar(
                this@QRCodeDisplayActivity,
                it,
                true,
                false,
                true,
                if (title == null) "" else title.toString()
            )
        }

        binding.btnPrint.setOnClickListener { printQRCode() }
        binding.btnOpenScanner.setOnClickListener { openScanner() }

        // With a non-null root, View.inflate attaches the layout and returns the root, so form
        // holds panelPrintableForm and the PDF snapshot covers the whole panel.
        form = View.inflate(this, R.layout.printable_form_layout, binding.panelPrintableForm)

        val resumeTitle = intent.getStringExtra("resumetitle")
        val photoLink = intent.getStringExtra("profileImg")
        mName = Candidates.getName(this)

        // sets candidate values to the printable form panel
        findViewById<TextViewOcc>(R.id.lblName).text = mName
        findViewById<TextViewOcc>(R.id.lblResumeName).text = resumeTitle

        // The default of -1 means that only a positive id produces a QR code and fills the
        // on-screen name label.
        val resumeId = intent.getIntExtra("resumeid", -1)
        if (resumeId > 0) {
            binding.lblName.text = mName
            generateQrCode(resumeId)
        }
        getPhotography(photoLink)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.resume_qrcode_menu, menu)
        // hides the first menu item
        menu.getItem(0).isEnabled = false
        menu.getItem(0).isVisible = false
        // Returning the superclass result keeps the menu shown, with action_share still available.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                // The home arrow behaves like the back button.
                onBackPressed()
                true
            }
            R.id.action_share -> {
                shareQRCode()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    // region shortcuts
    private fun printQRCode() {
        // Print and share both write to the same FILE_NAME path, so each click regenerates the
        // file before acting on it.
        GeneratePdfAsync(this, FILE_NAME, ACTION_PRINT).execute(pdfFilePath())
    }

    private fun shareQRCode() {
        GeneratePdfAsync(this, FILE_NAME, ACTION_SHARE).execute(pdfFilePath())
    }

    private fun openScanner() {
        val intent = Intent(this, QrCodeReaderActivity::class.java)
        startActivity(intent)
    }

    // endregion

    private fun pdfFilePath() = "${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/$FILE_NAME"

    /**
     * Background job to generate the PDF and take its next action
     * @property context Activity context
     * @property mFileName Temporal pdf file name
     * @property mAction The next file action
     */
    inner class GeneratePdfAsync(
        private val context: Context,
        private val mFileName: String,
        private val mAction: Int
    ) : AsyncTask<String, Int, Boolean>() {
        /**
         * Utils.newProgressDialog may return null, and every use below checks for that before
         * touching the dialog.
         */
        private val mProgDialog: ProgressDialog? =
            Utils.newProgressDialog(context, R.string.wait_message_user_process)
        private var mBmpForm: Bitmap? = null

        // region AsyncTask methods
        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()
            // The form is captured here because onPreExecute runs on the main thread, where views
            // may be read, before doInBackground starts.
            mBmpForm = getBitmapFromForm(form)
            if (mProgDialog == null) return
            mProgDialog.progress = 0
            mProgDialog.show()
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg filename: String?): Boolean = generatePdf(filename[0]!!)

        @Deprecated("Deprecated in Java")
        override fun onProgressUpdate(vararg progress: Int?) {
            super.onProgressUpdate(*progress)
            if (mProgDialog == null) return
            val value = progress[0]!!
            mProgDialog.progress = value
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: Boolean) {
            // The dialog is dismissed before the result check so it closes on failure too.
            Utils.dismissProgressBar(mProgDialog)
            if (!result) return
            val file = File(pdfFilePath())
            // The URI uses the provider authority mx.com.caldalor.provider; only the share branch
            // uses it.
            val uri = FileProvider.getUriForFile(context, "mx.com.caldalor.provider", file)
            if (mAction == ACTION_PRINT) {
                try {
                    val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
                    val appName = context.getString(R.string.app_name)
                    // The adapter receives mFileName, which it resolves against the same Downloads
                    // folder, so it reads the file that pdfFilePath() names.
                    val printAdapter = PrintAdapterQRCode(context, mFileName)
                    // Null attributes leave the print dialog with its default settings.
                    printManager.print("$appName Document", printAdapter, null)
                } catch (e: Exception) {
                    Print.e(logTag, e.message, e.cause)
                }
            } else if (mAction == ACTION_SHARE) {
                try {
                    val subject = "$mName ${context.getString(R.string.resume_qr_tracking_to_share_subject_suffix)}"
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "application/pdf"
                        putExtra(Intent.EXTRA_EMAIL, "")
                        putExtra(Intent.EXTRA_SUBJECT, subject)
                        putExtra(Intent.EXTRA_TEXT, context.getString(R.string.resume_qr_tracking_to_share_subject))
                        putExtra(Intent.EXTRA_STREAM, uri)
                    }
                    // The chooser lets the user pick the receiving app; an exception here is only
                    // logged.
                    startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share)))
                } catch (e: Exception) {
                    Print.e(logTag, e.message, e.cause)
                }
            }
        }
        // endregion

        /**
         * Generates the temporal pdf file in the phone local storage
         * @param filePath Path of the pdf file to write
         * @return true if file creation finished ok
         */
        private fun generatePdf(filePath: String): Boolean {
            var createRes = false
            var existsRes = false
            var fos: FileOutputStream? = null
            try {
                // mBmpForm was set in onPreExecute, which always runs before doInBackground.
                val bmpForm = mBmpForm!!
                val file = File(filePath)
                // deleteOnExit only schedules removal for VM exit; the later FileOutputStream
                // truncates any existing content.
                if (file.exists()) file.deleteOnExit()

                val pdfWriter = PDFWriter(612, 792)
                // The form snapshot is fitted into a 260x260 box at (23, 512) without distorting
                // its aspect ratio.
                pdfWriter.addImageKeepRatio(23, 512, 260, 260, bmpForm)

                // Scaling without filtering keeps the module edges sharp. A null QR bitmap returns
                // false here, and the finally block still runs.
                val scaledQRCode = Bitmap.createScaledBitmap(bmpQRCode ?: return false, 220, 220, false)
                // the image width and height must be the scaled one
                pdfWriter.addImage(459 - scaledQRCode.width / 2, 777 - scaledQRCode.height, scaledQRCode)
                // checks if the file is created in some way
                createRes = file.createNewFile()
                // createNewFile returns false for a file that already exists, so this check covers
                // the overwrite case.
                existsRes = file.exists()

                fos = FileOutputStream(file)
                val pdfData = pdfWriter.asString()
                // The pdfData must be written with specific character codification
                val data = pdfData.toByteArray(charset("ISO-8859-1"))
                fos.write(data)
                fos.close()
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                    Print.e(logTag, e.message, e.cause)
                    return false
                }
            }
            // Success means the file was either newly created or already existed once writing
            // began.
            return createRes || existsRes
        }
    }

    override fun onResume() {
        super.onResume()
        // A screen event is sent through the view model on every resume, not only the first.
        viewModel.sendGTMScreen(this)
    }
}
