/*
 * Handles the candidate's attached resume file: it opens a document picker, reads the picked
 * document and uploads it, and it downloads, deletes, shares or opens the stored file. Each
 * network operation builds a new MyFileRepository from generated factories wired by hand, collects
 * its flow, shows a progress dialog on start and parses a successful body with onHandleSuccess. A
 * parsed Resume is passed straight to Callback.onSuccess. A Fileinformation is Base64-decoded by
 * convertFile into the app's external Documents folder, and the resulting File is passed on
 * instead. Failures go through sendError, which dismisses the dialog and reports a string resource
 * id. The picker, upload, download, delete and share actions each send a tracking event first.
 */
package mx.com.caldalor.resume20.fileResume

import javax.inject.Provider
import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Base64
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import com.google.gson.Gson
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.text.Normalizer
import java.util.TreeMap
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import mx.com.caldalor.App
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.core.data.files.FileResult
import mx.com.caldalor.core.data.files.MyFileRepository
import mx.com.caldalor.core.data.files.MyFileRepository_Factory
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.database.candidate.LocalDataModule_ProvideLocalDataFactory
import mx.com.caldalor.core.model.error.Error
import mx.com.caldalor.core.model.error.Result
import mx.com.caldalor.core.model.error.ServerResponse
import mx.com.caldalor.core.network.di.DispatchersModule_ProvidesIODispatcherFactory
import mx.com.caldalor.core.network.di.OkHttpModule_OkHttpClientBuilder_Factory
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.NetworkClient_Factory
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.utils.tagManager.AWSTracking
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Operation codes for checkPermissions. Only READ_STORAGE selects the read permission, and any
 * other value, OTHER_STORAGE included, checks the write permission.
 */
const val OTHER_STORAGE = 0xBC
const val READ_STORAGE = 0xBD
const val WRITE_STORAGE = 0xBE
private const val APPLICATION_PDF = "application/pdf"

/**
 * chooseFile casts the activity to MainActivity, so that method needs one.
 */
class FileHandler(private val activity: AppCompatActivity) {
    /**
     * onSuccess receives either a Resume or the File written by convertFile. onError receives a
     * string resource id.
     */
    interface Callback {
        fun onSuccess(response: Any?)
        fun onError(source: Int)
    }

    /**
     * Shut down and cleared after every result an operation's flow emits.
     */
    private var pool: ExecutorService? = null
    /**
     * Used by unAccent to strip the combining marks left after NFD decomposition.
     */
    private val regexUnAccent = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    private val tag: String = "FileHandler"

    /**
     * Holds the most recently shown dialog. showProgressDialog replaces it, and every dismissal
     * targets this latest reference.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Generated factories are wired by hand here instead of being injected. Each get() on
     * okHttpProvider builds a new OkHttpClient from the builder.
     */
    private val contextProvider = Provider<Context> { App.getAppContext() }
    private val localData = LocalDataModule_ProvideLocalDataFactory.create(contextProvider)
    private val okHttpClient = OkHttpModule_OkHttpClientBuilder_Factory.create()
    private val okHttpProvider = Provider<OkHttpClient> { okHttpClient.get(false).build() }
    private val gsonProvider = Provider<Gson> { Gson() }
    private val networkClient = NetworkClient_Factory.create(okHttpProvider, gsonProvider)
    private val dispatcher = DispatchersModule_ProvidesIODispatcherFactory.create()
    private val localDataProvider = Provider<LocalData> { localData.get() }
    private val networkProvider = Provider<NetworkClient> { networkClient.get() }
    private val dispatcherProvider = Provider { dispatcher.get() }

    /**
     * The MIME type is chosen by a ".pdf" substring: "/a/cv.pdf" opens as application/pdf, while
     * "/a/cv.docx" opens as application/msword. The FileProvider authority is the package name
     * plus ".provider" and must match the provider declared in the manifest.
     */
    fun visualizeFile(path: String) {
        val newFile = File(path)
        val newIntent = Intent(Intent.ACTION_VIEW)
        val mime = if (path.contains(".pdf"))
            APPLICATION_PDF
        else
            "application/msword"
        val fileURI = FileProvider.getUriForFile(
            activity,
            activity.applicationContext?.packageName.toString() + ".provider",
            newFile
        )
        newIntent.setDataAndType(fileURI, mime)
        newIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val finalIntent = Intent.createChooser(newIntent, "Open File")
        activity.startActivity(finalIntent)
    }

    /**
     * Reads the top-level "response" object. "resume" takes precedence over "fileinformation", a
     * response with neither yields null, and a JSONException is logged and also yields null.
     */
    private fun onHandleSuccess(result: Result): Any? {
        var resume: Any? = null
        try {
            val jsonObject = JSONTokener(result.plainResponse).nextValue() as JSONObject
            val responseJson = jsonObject.getJSONObject("response")
            if (responseJson.has("resume")) {
                val resumeJson = responseJson.getJSONObject("resume")
                resume = Resume(resumeJson)
            } else if (responseJson.has("fileinformation")) {
                val fileInformationJson = responseJson.getJSONObject("fileinformation")
                val gson = Gson()
                val fileinformation: Fileinformation? =
                    gson.fromJson(fileInformationJson.toString(), Fileinformation::class.java)
                resume = fileinformation
            }
        } catch (e: JSONException) {
            Print.e(tag, e.message, e.cause)
        }
        return resume
    }

    /**
     * Same parsing as the Result overload, applied to the raw body string that the repository
     * flows emit.
     */
    private fun onHandleSuccess(result: String?): Any? {
        var resume: Any? = null
        try {
            val jsonObject = JSONTokener(result).nextValue() as JSONObject
            val responseJson = jsonObject.getJSONObject("response")
            if (responseJson.has("resume")) {
                val resumeJson = responseJson.getJSONObject("resume")
                resume = Resume(resumeJson)
            } else if (responseJson.has("fileinformation")) {
                val fileInformationJson = responseJson.getJSONObject("fileinformation")
                val gson = Gson()
                val fileinformation: Fileinformation? =
                    gson.fromJson(fileInformationJson.toString(), Fileinformation::class.java)
                resume = fileinformation
            }
        } catch (e: JSONException) {
            Print.e(tag, e.message, e.cause)
        }
        return resume
    }

    private fun checkPermissions(opCode: Int): Boolean {
        val permission = if (opCode == READ_STORAGE)
            Manifest.permission.READ_EXTERNAL_STORAGE
        else
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        val filePermission = ContextCompat.checkSelfPermission(activity, permission)
        return filePermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Below Android Q, a missing read or write permission is requested through the launcher, and
     * the call then returns without opening the picker, so the caller must call again once the
     * permission is granted. A null launcher makes that return silent.
     */
    fun chooseFile(resumeId: String, isFromSearch: Boolean = false, isReplace: Boolean = false, section: String, activityResultLauncher: ActivityResultLauncher<String>?) {
        // The tracking action depends on isReplace, and the screen is "Search" or "Resume".
        sendResumeAWSTracking((if(isReplace) "reemplazar" else "agregar"), resumeId, (if(isFromSearch) "Search" else "Resume"), section)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!checkPermissions(READ_STORAGE)) {
                activityResultLauncher?.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                return
            }
            if (!checkPermissions(OTHER_STORAGE)) {
                activityResultLauncher?.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                return
            }
        }
        val mimeTypes = arrayOf(
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.template",
            "application/vnd.ms-word.document.macroEnabled.12",
            APPLICATION_PDF
        )

        // crear intento para llamar al selector de documentos
        val newIntent = Intent()
        newIntent.action = Intent.ACTION_OPEN_DOCUMENT
        newIntent.addCategory(Intent.CATEGORY_OPENABLE)
        // Asks for a persistable grant, which uploadAttachClick later takes with
        // takePersistableUriPermission.
        newIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        // The wildcard type is narrowed to the Word and PDF formats listed in EXTRA_MIME_TYPES.
        newIntent.type = "*/*"
        newIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        val intent = Intent.createChooser(newIntent, activity.getString(R.string.choose_file_title))
        // The picker result goes to one of two MainActivity launchers, depending on where the
        // request started.
        if (isFromSearch) (activity as MainActivity).searchRequestFileLauncher.launch(intent)
        else (activity as MainActivity).resumeRequestFileLauncher.launch(intent)
    }

    /**
     * Maps the HTTP status and the first server error code to an Error that is used only for
     * tracking. Examples: 403 with "PXYS-3" gives code 224, and 404 with "ASS-6" gives 84. A 400
     * with any code other than "MYS-2", or any status not listed, sets only the detail. A body
     * that fails validation returns an empty Error. A parse failure, or a null or empty errors
     * list, also returns a fresh Error, one without a detail.
     */
    private fun processErrorResponse(errorCode: Int, plainResponse: String?): Error {
        val error = Error()
        if (validateResponse(plainResponse)) {
            try {
                val serverResponse: ServerResponse = Gson().fromJson(plainResponse, ServerResponse::class.java)
                val errorDetail = serverResponse.errors!![0]
                error.detail = errorDetail
                when(errorCode) {
                    400 -> {
                        when (errorDetail.code) {
                            "MYS-2" -> {
                                error.code = 1
                                error.description = "Token Expired"
                            }
                        }
                    }
                    403 -> {
                        when (errorDetail.code) {
                            "403-1" -> {
                                error.code = 3
                                error.description = "Obsolete Version"
                            }
                            "PXYS-3" -> {
                                error.code = 224
                                error.description = "Client have not permissions"
                            }
                            else -> {
                                error.code = 2
                                error.description = "Service Unavailable"
                            }
                        }
                    }
                    404 -> {
                        when (errorDetail.code) {
                            "ASS-6" -> {
                                error.code = 84
                                error.description = "No Resume"
                            }
                            "ASS-2" , "ASS-3" -> {
                                error.code = 20
                                error.description = "Invalid authentication credentials or token"
                            }
                            else -> {
                                error.code = 2
                                error.description = "Service Unavailable"
                            }
                        }
                    }
                    0, 500 -> {
                        error.code = 2
                        error.description = "Service Unavailable"
                    }
                }
            } catch (e: Throwable) {
                return Error()
            }
        }

        return error
    }

    /**
     * True for any non-empty body that contains "error" anywhere, a test that also covers
     * "errors".
     */
    private fun validateResponse(plainResponse: String?): Boolean = plainResponse != null &&
            plainResponse.isNotEmpty() &&
            (plainResponse.contains("errors") || plainResponse.contains("error"))

    /**
     * catch handles only exceptions thrown upstream of it, not exceptions thrown inside collect.
     * For a Resume the dialog is dismissed here; for a Fileinformation, convertFile dismisses it
     * after writing the file.
     */
    suspend fun downloadFile(resumeId: String, callback: Callback) {
        sendResumeAWSTracking("descargar", resumeId)
        MyFileRepository_Factory(localDataProvider, networkProvider, dispatcherProvider).get().downloadFile()
            .onStart {
                showProgressDialog(activity)
            }
            .catch {
                sendError(R.string.error_request_timeout, callback)
            }
            .collect { result ->
                if(result is FileResult.SuccessFile) {
                    val resume = onHandleSuccess(result.response)
                    if (resume is Resume) {
                        Utils.dismissProgressBar(progressDialog)
                        callback.onSuccess(resume)
                    } else if (resume is Fileinformation) {
                        convertFile(resume, callback)
                    } else {
                        sendError(R.string.error_request_timeout, callback)
                    }
                    if (pool != null) pool!!.shutdownNow()
                    pool = null
                } else if(result is FileResult.ErrorFile) {
                    sendResumeErrorAWSTracking(processErrorResponse(result.code, result.response), resumeId)
                    sendError(R.string.error_request_timeout, callback)
                    if (pool != null) pool!!.shutdownNow()
                    pool = null
                }
            }
    }

    /**
     * Tracks "compartir" and then, through downloadFile, "descargar". On success,
     * response.toString() is the file path when the download produced a File. The shared type is
     * always application/pdf.
     */
    suspend fun shareAttachClick(resumeId: String) {
        sendResumeAWSTracking("compartir", resumeId)
        downloadFile(resumeId, object: Callback {
            override fun onSuccess(response: Any?) {
                val newFile = File(response.toString())
                val theURI = FileProvider.getUriForFile(
                    activity,
                    activity.packageName.toString() + ".provider",
                    newFile
                )
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.type=APPLICATION_PDF
                intent.putExtra(Intent.EXTRA_STREAM, theURI)
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_document_label)))
            }

            override fun onError(source: Int) {
                // source is a string resource id, which this Toast overload resolves to text.
                Toast.makeText(activity, source, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Steps in order: validate the URI, take a persistable grant, read every byte, fall back to
     * the public folders when nothing was read, check the size, then upload. Each failure reports
     * a generic error and stops.
     */
    suspend fun uploadAttachClick(resumeId: String, uri: Uri?, callback: Callback, isFromSearch: Boolean = false, section: String = "attach_cv") {
        sendResumeAWSTracking("subir", resumeId, (if(isFromSearch) "Search" else "Resume"), section)
        // Only document URIs, such as those returned by the ACTION_OPEN_DOCUMENT picker, are
        // accepted, and null is rejected.
        if (uri == null || !DocumentFile.isDocumentUri(App.getAppContext(), uri)) {
            sendError(R.string.msg_error_generico_occ, callback)
            return
        }

        var binaryfile: ByteArray = byteArrayOf()
        val inputstream: InputStream?
        val contentResolver = App.getAppContext().contentResolver
        try {
            // Throws SecurityException if the grant is not persistable. The outer catch turns that
            // into the generic error.
            contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            inputstream = contentResolver.openInputStream(uri)

            try {
                if (inputstream != null) {
                    // use closes the buffered stream, which also closes the wrapped stream.
                    val bufferedStream = if (inputstream is BufferedInputStream)
                        inputstream
                    else
                        BufferedInputStream(inputstream, DEFAULT_BUFFER_SIZE)
                    // The whole document is read into memory before the size limit below is
                    // checked.
                    bufferedStream.use { input -> binaryfile = input.readBytes() }
                }

            } catch (e: Exception) {
                sendError(R.string.msg_error_generico_occ, callback)
                return
            }

            try {
                inputstream?.close()
            } catch (e : Exception) {
                sendError(R.string.msg_error_generico_occ, callback)
                return
            }
        } catch (e: Exception) {
            sendError(R.string.msg_error_generico_occ, callback)
            return
        }

        val mDocument = DocumentFile.fromSingleUri(App.getAppContext(), uri)
        var contentFile = binaryfile
        // When the provider returned no bytes, look for a file with the same display name in
        // public Downloads, then Documents. A missing or unreadable file counts as empty.
        if (contentFile.isEmpty() || contentFile.isEmpty()) {
            // A missing name gives "", so File(folder, "") names the folder itself. Reading a
            // folder fails, and the fallback yields an empty array.
            val fileName = mDocument?.name ?: ""
            val downloadFolder =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val file = File(downloadFolder, fileName)
            contentFile = runCatching { file.readBytes() }.getOrDefault(byteArrayOf())
            if (contentFile.isEmpty()) {
                contentFile = runCatching {
                    File(
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOCUMENTS
                        ), fileName
                    ).readBytes()
                }.getOrDefault(byteArrayOf())
            }
        }
        // An empty result here means neither the provider nor either folder supplied any content.
        if (contentFile.isEmpty()) {
            sendError(R.string.msg_error_generico_occ, callback)
            return
        }

        // The limit uses the length the provider reports, not the number of bytes read, and is
        // 5,000,000 bytes. A null DocumentFile skips the check.
        if (mDocument != null && mDocument.length() > 5000000L) {
            sendError(R.string.error_file_length, callback)
            return
        }

        uploadFile(mDocument, contentFile, callback, resumeId)
    }

    private suspend fun uploadFile(
        mDocument: DocumentFile?,
        contentFile: ByteArray,
        callback: Callback,
        resumeId: String
    ){
        val repository: MyFileRepository =
            MyFileRepository_Factory(localDataProvider, networkProvider, dispatcherProvider).get()
        // "resume.pdf" is used when the document or its display name is null.
        val fileName = mDocument?.name ?: "resume.pdf"
        repository.uploadFile(
            fileName,
            contentFile
        )
            .onStart {
                showProgressDialog(activity)
            }
            .catch {
                sendError(R.string.error_request_timeout, callback)
            }
            .collect { result ->
                if(result is FileResult.SuccessFile) {
                    // On success the dialog is dismissed before parsing, so convertFile dismissing
                    // it again is a repeat.
                    Utils.dismissProgressBar(progressDialog)
                    val resume = onHandleSuccess(result.response)
                    if (resume is Resume) {
                        callback.onSuccess(resume)
                    } else if (resume is Fileinformation) {
                        convertFile(resume, callback)
                    }  else {
                        sendError(R.string.error_request_timeout, callback)
                    }
                    if (pool != null) pool!!.shutdownNow()
                    pool = null
                } else if(result is FileResult.ErrorFile) {
                    sendResumeErrorAWSTracking(processErrorResponse(result.code, result.response), resumeId)
                    Utils.dismissProgressBar(progressDialog)
                    sendError(R.string.error_request_timeout, callback)
                    if (pool != null) pool!!.shutdownNow()
                    pool = null
                }
            }
    }

    /**
     * Dismisses before notifying, so the callback runs with the dialog already closed.
     */
    private fun sendError(error: Int, callback: Callback) {
        Utils.dismissProgressBar(progressDialog)
        callback.onError(error)
    }

    /**
     * Follows the same flow handling as downloadFile, but the repository's deleteFile request is
     * collected instead.
     */
    suspend fun deleteAttachClick(resumeId: String, callback: Callback){
        sendResumeAWSTracking("eliminar", resumeId)
        MyFileRepository_Factory(localDataProvider, networkProvider, dispatcherProvider).get().deleteFile()
            .onStart {
                showProgressDialog(activity)
            }
            .catch {
                sendError(R.string.error_request_timeout, callback)
            }
            .collect { result ->
                if (result is FileResult.SuccessFile) {
                    val resume = onHandleSuccess(result.response)
                    if (resume is Resume) {
                        Utils.dismissProgressBar(progressDialog)
                        callback.onSuccess(resume)
                    } else if (resume is Fileinformation) {
                        convertFile(resume, callback)
                    }
                    else {
                        sendError(R.string.error_request_timeout, callback)
                    }
                    if (pool != null) pool!!.shutdownNow()
                    pool = null
                } else if (result is FileResult.ErrorFile) {
                    sendResumeErrorAWSTracking(processErrorResponse(result.code, result.response), resumeId)
                    sendError(R.string.error_request_timeout, callback)
                    if (pool != null) pool!!.shutdownNow()
                    pool = null
                }
            }
    }

    /**
     * The file goes into the app-specific external Documents folder, and an existing file with the
     * same name is overwritten. The canonical-path check rejects names that leave the folder:
     * "../x.pdf" resolves outside basePath and reports an error. A null name is concatenated as
     * the text "null". A null folder, a bad Base64 string or a write failure raises an exception,
     * which the catch reports as an error.
     */
    private fun convertFile(response: Fileinformation, callback: Callback) {
        try {
            val directory = App.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            val fileDestination =
                File(directory!!.absolutePath + "/" + response.name)
            val basePath = directory.canonicalPath + File.separator
            if (!fileDestination.canonicalPath.startsWith(basePath)) {
                sendError(R.string.error_request_timeout, callback)
                return
            }
            val fileBase64 = response.filestream
            val pdfAsBytes = Base64.decode(fileBase64, Base64.NO_WRAP)
            FileOutputStream(fileDestination).use { output -> output.write(pdfAsBytes) }
            Utils.dismissProgressBar(progressDialog)
            callback.onSuccess(fileDestination)
        } catch (e: Exception) {
            Print.e(tag, e.message, e.cause)
            sendError(R.string.error_request_timeout, callback)
        }
    }

    /**
     * Keeps the text after the last '/', or the whole path when there is none, then cleans it with
     * unAccent. Example: "/docs/Currículum #1.pdf" becomes "Curriculum 1.pdf".
     */
    fun getName(path: String): String {
        return if (path != "") {
            val index = path.lastIndexOf('/')
            path.substring(index + 1).unAccent()
        } else {
            ""
        }
    }

    /**
     * Each call creates a new dialog and replaces the stored reference.
     */
    private fun showProgressDialog(activity: AppCompatActivity) {
        progressDialog = Utils.newProgressDialog(
            activity,
            R.string.progressDialogValidating
        )
        progressDialog?.progress = 0
        progressDialog?.show()
    }

    private fun sendResumeAWSTracking(action: String, resumeId: String,
                                      screen: String = "Resume", section: String = "attach_cv"){
        // A TreeMap keeps the keys sorted. k_resumeid is added only when resumeId is non-empty.
        val dataMap: MutableMap<String, String> = TreeMap()
        dataMap["type"] = "candidates_cv"
        dataMap["k_action"] = action
        dataMap["k_scrn"] = screen
        dataMap["k_section"] = section
        dataMap["k_label"] = "cv_adjunto"

        if (resumeId.isNotEmpty()) {
            dataMap["k_resumeid"] = resumeId
        }

        AWSTracking.sendCTREvent(dataMap)
    }

    private fun sendResumeErrorAWSTracking(response: Error, resumeId: String,
                                           screen: String = "Resume", section: String = "attach_cv"){
        val dataMap: MutableMap<String, String> = TreeMap()
        dataMap["type"] = "candidates_cv"
        dataMap["k_action"] = "error"
        dataMap["k_scrn"] = screen
        dataMap["k_section"] = section
        dataMap["k_label"] = "cv_adjunto"
        // When processErrorResponse produced no detail, the fallbacks "file-1" and a fixed
        // description are sent.
        dataMap["k_res"] = response.detail?.code ?: "file-1"
        dataMap["s_res_info"] = response.detail?.description ?: "no_se_pudo_subir_el_archivo"

        if (resumeId.isNotEmpty()) {
            dataMap["k_resumeid"] = resumeId
        }

        AWSTracking.sendCTREvent(dataMap)
    }

    /**
     * Decomposes accented letters and removes their marks, turning "é" into "e". It then collapses
     * runs of whitespace to one space and deletes listed punctuation and curly double quotes.
     */
    private fun CharSequence.unAccent(): String {
        val normalized = Normalizer.normalize(this, Normalizer.Form.NFD)
        return normalized.replace(regexUnAccent, "").replace("\\s+".toRegex(), " ")
            .replace("[&\\/\\#,|!¡'\"`#\$%&\\/()=¿?*¨\\{\\}<>\\/º]".toRegex(), "")
            .replace("[\\u201C\\u201D]".toRegex(), "")
    }
}
