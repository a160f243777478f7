/*
 * Sends document, photo and push-notification requests to a remote service, each as a cold Flow
 * that emits one result. Each flow builds a RequestDto, signs it, runs the call synchronously
 * through the Firebase Performance wrapper around the OkHttp client, and maps the HTTP status to a
 * result. The token, resume id and device id are read from localData every time a flow is
 * collected, not once. Document calls return the raw body text, while photo calls parse the body
 * with the client's Gson into UserDataService. Exceptions thrown by execute are not caught and
 * reach the collector.
 */
package mx.com.caldalor.core.data.files

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.account.UserDataService
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest
import mx.com.caldalor.core.network.sources.Arguments
import java.net.HttpURLConnection
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Each flow is moved onto the injected dispatcher with flowOn, so the blocking network work runs
 * there while the collector keeps its own context.
 */
class MyFileRepository(
    private val localData: LocalData,
    private val network: NetworkClient,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) :
    FileRepository {

    override fun deleteFile(): Flow<FileResult> = flow {
        val params = mapOf(
            Pair("token", localData.getToken())
        )
        val request = RequestDto(
            url = String.format("ass/v1_0/document/%s", localData.getResumeId()),
            method = "DELETE",
            query = params,
            body = " "
        )
        // ResponseBody.string() reads the whole body and closes it, so the success branch needs no
        // use block; the error branch closes the response explicitly.
        val response = FirebasePerfOkHttpClient.execute(network.client().newCall(request.getSignedRequest()))
        if (response.isSuccessful)
            emit(FileResult.SuccessFile(response.body?.string()))
        else response.use {
            emit(FileResult.ErrorFile(response = response.message, code = response.code))
        }
    }.flowOn(dispatcher)

    /**
     * The photo is deleted with a POST that carries an action query parameter, not with the DELETE
     * method.
     */
    override fun deletePhoto(): Flow<FileResult> = flow {
        val params = mapOf(
            Pair("action", Arguments.DELETE),
            Pair("token", localData.getToken())
        )
        val request = RequestDto(
            method = "POST",
            query = params,
            url = "ass/v1_0/photo/",
            body = " "
        )
        val response = FirebasePerfOkHttpClient.execute(network.client().newCall(request.getSignedRequest()))
        // A 304 response counts as success here. Gson returns null for a null or empty body, which
        // is why model is accessed with safe calls and userData may be null.
        if (response.isSuccessful || response.code == HttpURLConnection.HTTP_NOT_MODIFIED) {
            val model = network.gson().fromJson(response.body?.string(), UserDataService::class.java)
            emit(FileResult.Success(userData = model?.response?.userData))

        } else response.use { emit(FileResult.Error(code = response.code, message = response.message)) }
    }.flowOn(dispatcher)

    /**
     * Uses the same resume-keyed document path as deleteFile and uploadFile, with GET, and returns
     * the document as body text.
     */
    override fun downloadFile(): Flow<FileResult> = flow {
        val params = mapOf(
            Pair("token", localData.getToken())
        )
        val request = RequestDto(
            method = "GET",
            query = params,
            url = String.format("ass/v1_0/document/%s", localData.getResumeId())
        )
        val response = FirebasePerfOkHttpClient.execute(network.client().newCall(request.getSignedRequest()))
        if (response.isSuccessful)
            emit(FileResult.SuccessFile(response.body?.string()))
        else response.use {
            emit(FileResult.ErrorFile(response = response.message, code = response.code))
        }
    }.flowOn(dispatcher)

    /**
     * Sends no token; the device and content ids go as a JSON body built with a new Gson instance
     * rather than network.gson().
     */
    override fun registerPush(contentID: String): Flow<RegisterPushResult> = flow {
        val map = hashMapOf(
            Pair("deviceID", localData.getAndroidId()),
            Pair("contentID", contentID)
        )
        val json = Gson().toJson(map)

        val requestDto = RequestDto(
            method = "POST",
            url = "sum/v2_0/open_notification/",
            body = json
        )

        val response = FirebasePerfOkHttpClient.execute(network.client().newCall(requestDto.getSignedRequest()))
        // The body is never read, so the response is closed at once. isSuccessful depends only on
        // the status code and still works after closing.
        response.close()

        if (response.isSuccessful) emit(RegisterPushResult.Success)
        else emit(RegisterPushResult.Error)
    }.flowOn(dispatcher)

    override fun uploadFile(fileName: String, file: ByteArray): Flow<FileResult> = flow {
        // Encodes the name as form data, so "my cv.pdf" becomes "my+cv.pdf" before it goes into
        // the query map.
        val name = URLEncoder.encode(fileName, StandardCharsets.UTF_8.toString())
        val params = mapOf(
            Pair("filename", name),
            Pair("token", localData.getToken())
        )
        val request = RequestDto(
            method = "POST",
            query = params,
            url = String.format("ass/v1_0/document/%s", localData.getResumeId()),
            file = file
        )
        val response = FirebasePerfOkHttpClient.execute(network.client().newCall(request.getSignedRequest()))

        if (response.isSuccessful)
            emit(FileResult.SuccessFile(response.body?.string()))
        else response.use {
            emit(FileResult.ErrorFile(response = response.message, code = response.code))
        }
    }.flowOn(dispatcher)

    override fun uploadPhoto(file: ByteArray): Flow<FileResult> = flow {
        val params = mapOf(
            Pair("token", localData.getToken())
        )
        val request = RequestDto(
            method = "POST",
            query = params,
            url = "ass/v1_0/photo/",
            file = file
        )
        val response = FirebasePerfOkHttpClient.execute(network.client().newCall(request.getSignedRequest()))

        // Unlike deletePhoto, this also treats a 302 redirect as success and tries to parse its
        // body.
        if (response.isSuccessful || response.code == HttpURLConnection.HTTP_MOVED_TEMP || response.code == HttpURLConnection.HTTP_NOT_MODIFIED) {
            val model = network.gson().fromJson(response.body?.string(), UserDataService::class.java)
            emit(FileResult.Success(userData = model?.response?.userData))

        } else response.use { emit(FileResult.Error(code = response.code, message = response.message)) }
    }.flowOn(dispatcher)
}
