/*
 * Fetches, pages, counts and deletes the signed-in user's messages through one signed endpoint
 * path, turning each HTTP outcome into a NotificationsResult. Every method wraps its work in a
 * cold flow moved onto the injected IO dispatcher, so nothing runs until the flow is collected.
 * Each call reads the user id and token from LocalData, plus the device id in all but the unread
 * count. It adds them to call-specific query arguments, signs a RequestDto with getSignedRequest,
 * and runs it synchronously through the shared client with Firebase Performance tracing.
 * Successful responses become a typed result that carries the raw response text, while error
 * statuses and thrown exceptions become an Error.
 */
package mx.com.caldalor.core.data.notifications

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.TreeMap
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.notifications.Notification
import mx.com.caldalor.core.model.notifications.NotificationsServiceResult
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest
import mx.com.caldalor.core.network.utils.Constant
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import okhttp3.Response

class NotificationsRepositoryImpl(
        private val localData: LocalData,
        private val network: NetworkClient,
        @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : NotificationsRepository {
    override fun getMessageDetail(
            notification: Notification,
            appVersion: String
    ): Flow<NotificationsResult> {
        return flow {
            // A TreeMap iterates its keys in sorted order, so the query arguments come out
            // alphabetically no matter which order they are inserted in.
            val args = TreeMap<String, Any?>()
            args["userid"] = localData.getUserId()
            args["deviceuniqueid"] = localData.getAndroidId()
            args["token"] = localData.getToken()
            args["version"] = appVersion
            // An empty format is left out of the query entirely rather than sent as an empty
            // value.
            if (notification.format.isNotEmpty()) {
                args["format"] = notification.format
            }
            // The appointment check ignores case, but the post-apply check is a case-sensitive
            // substring match. A type that merely contains TYPE_POST_APPLY still qualifies.
            if (notification.type.equals(Constant.APPOINTMENT, true) || notification.type.contains(Constant.TYPE_POST_APPLY)) {
                args["clientformat"] = "json"
            }
            var result: NotificationsResult
            try {
                val request = RequestDto(
                        method = "GET",
                        query = args,
                        url = "sum/v3_0/message/",
                        id = notification.mongoId
                )
                // execute blocks the calling thread, which is why the flow is moved onto the IO
                // dispatcher below.
                val response: Response = FirebasePerfOkHttpClient.execute(network.client().newCall(getSignedRequest(request)))
                // A missing body becomes the literal text "null", because toString on a null
                // String? yields "null". Parsing that text then fails, and the catch turns it into
                // an Error.
                val responseString: String = response.body?.string().toString()
                if (response.isSuccessful) {
                    // If the top-level value is not an object, the cast throws. If "response",
                    // "message", "content" or "html" is missing, the getters throw JSONException.
                    // Both cases end in the generic Error below.
                    val json = JSONTokener(responseString).nextValue() as JSONObject
                    val messageObj = json.getJSONObject("response").getJSONObject("message")
                    // The caller's Notification is mutated in place, so it keeps body and html
                    // even after the flow completes.
                    notification.body = messageObj.getString("content")
                    notification.html = messageObj.getString("html")
                    result = NotificationsResult.Open(notification, responseString)
                } else {
                    result = NotificationsResult.Error(ServiceError())
                }
            } catch (ex: Exception) {
                result = NotificationsResult.Error(ServiceError())
            }
            // One result is emitted only after the try settles, whichever branch set it.
            emit(result)
        }.flowOn(dispatcher)
    }

    override fun getNotifications(sinceId: String, top: Int): Flow<NotificationsResult> {
        return flow {
            val args = TreeMap<String, Any?>()
            args["userid"] = localData.getUserId()
            args["deviceuniqueid"] = localData.getAndroidId()
            args["token"] = localData.getToken()
            // The page size is sent as text. For example, top = 20 becomes "20".
            args["top"] = top.toString()
            // An empty sinceId asks for the first page; any other value adds paging arguments.
            if (sinceId.isNotEmpty()) {
                args["direction"] = ""
                args["sinceid"] = sinceId
            }
            try {
                val request = RequestDto(
                        method = "GET",
                        query = args,
                        url = "sum/v3_0/message/"
                )
                val response: Response = FirebasePerfOkHttpClient.execute(network.client().newCall(getSignedRequest(request)))
                val responseString: String = response.body?.string().toString()
                val jsonResponse = network.gson().fromJson(responseString, NotificationsServiceResult::class.java)
                if (response.isSuccessful) {
                    // A body without a "response" object makes the !! throw. The catch then
                    // reports that case as a generic Error instead of a Success.
                    emit(NotificationsResult.Success(jsonResponse.response?.notifications, jsonResponse.response!!.nextMessage, responseString))
                } else {
                    // The first server-reported error is surfaced, and a blank ServiceError is
                    // used when errors is null. An empty errors list makes get(0) throw, which
                    // also ends in the generic Error.
                    emit(NotificationsResult.Error(jsonResponse.errors?.get(0) ?: ServiceError()))
                }
            } catch (ex: Exception) {
                emit(NotificationsResult.Error(ServiceError()))
            }
        }.flowOn(dispatcher)
    }

    override fun getUnreadMessagesCount(): Flow<NotificationsResult> {
        return flow {
            // This map keeps insertion order and sends no device id, unlike the sorted maps used
            // by the other calls.
            val args = mapOf(
                    "userid" to localData.getUserId(),
                    "token" to localData.getToken(),
                    "pageronly" to "true",
                    "top" to "0"
            )
            try {
                val request = RequestDto(
                        method = "GET",
                        query = args,
                        url = "sum/v3_0/message/"
                )
                val response: Response = FirebasePerfOkHttpClient.execute(network.client().newCall(getSignedRequest(request)))
                val responseString: String = response.body?.string().toString()
                val jsonResponse = network.gson().fromJson(responseString, NotificationsServiceResult::class.java)
                if (response.isSuccessful) {
                    // Only the messagesBadge count is extracted. A missing "response" object ends
                    // in the generic Error through the catch.
                    emit(NotificationsResult.Count(jsonResponse.response!!.messagesBadge, responseString))
                } else {
                    emit(NotificationsResult.Error(jsonResponse.errors?.get(0) ?: ServiceError()))
                }
            } catch (ex: Exception) {
                emit(NotificationsResult.Error(ServiceError()))
            }
        }.flowOn(dispatcher)
    }

    override fun deleteMessages(notificationList: List<Notification>): Flow<NotificationsResult> {
        return flow {
            // The ids are collected into a JSON array string. For example, mongoIds a1 and b2
            // become ["a1","b2"].
            val mongoIdArray = JSONArray()
            notificationList.map { mongoIdArray.put(it.mongoId) }
            val args = TreeMap<String, Any?>()
            args["userid"] = localData.getUserId()
            args["deviceuniqueid"] = localData.getAndroidId()
            args["token"] = localData.getToken()
            args["updater"] = mongoIdArray.toString()
            // The ids to delete travel in the request body, not among the query arguments
            val params = args.toMutableMap()
            var body = ""
            if (args.containsKey("updater")) {
                // Using the example above, the body is ["a1","b2"], and the query keeps only
                // userid, deviceuniqueid and token.
                body = args["updater"] as String? ?: ""
                params.remove("updater")
            }
            try {
                val request = RequestDto(
                        method = "DELETE",
                        query = params,
                        body = body,
                        url = "sum/v3_0/message/"
                )
                val response: Response = FirebasePerfOkHttpClient.execute(network.client().newCall(getSignedRequest(request)))
                val responseString: String = response.body?.string().toString()
                val jsonResponse: NotificationsServiceResult = network.gson().fromJson(responseString, NotificationsServiceResult::class.java)
                if (response.isSuccessful) {
                    // The result echoes the list the caller passed in, not ids confirmed by the
                    // server.
                    emit(NotificationsResult.Delete(notificationList, responseString))
                } else {
                    emit(NotificationsResult.Error(jsonResponse.errors?.get(0) ?: ServiceError()))
                }
            } catch (ex: Exception) {
                // Parse failures, network failures and a null Gson result (from a body of "null")
                // all collapse into a blank ServiceError here.
                emit(NotificationsResult.Error(ServiceError()))
            }
        }.flowOn(dispatcher)
    }
}
