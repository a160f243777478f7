package mx.com.caldalor.api

import java.net.HttpURLConnection

/**
 * How a call of the older screens went: status "OK", "NOI" (no connection), "TKE" (the session
 * token was refused), "403-1" (the session is no longer accepted) or the service's error code,
 * with the service's message.
 */
class ServiceResponse(val status: String, val message: String) {

    companion object {
        /** The outcome of an answer with the HTTP status and body given (0 and "" when none came). */
        @JvmStatic
        fun of(statusCode: Int, body: String): ServiceResponse {
            if (statusCode in 200..299) return ServiceResponse("OK", "")
            if (statusCode == 0) return ServiceResponse("NOI", "")
            if (body.contains("\"403-1\"")) return ServiceResponse("403-1", "")
            val code = Regex("\"code\"\\s*:\\s*\"([^\"]*)\"").find(body)?.groupValues?.get(1).orEmpty()
            val description = Regex("\"description\"\\s*:\\s*\"([^\"]*)\"").find(body)?.groupValues?.get(1).orEmpty()
            if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || code == "MYS-2") return ServiceResponse("TKE", description)
            return ServiceResponse(code.ifEmpty { statusCode.toString() }, description)
        }
    }
}
