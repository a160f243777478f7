/*
 * Runs blocking GET requests through Firebase Performance's OkHttp wrapper and closes each
 * response after reading what it needs.
 */
package mx.com.caldalor.core.network.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

fun httpGetRequest(
    baseUrl: String,
    queryParameters: String,
): Int {
    // The two parts are joined with no separator, so queryParameters must carry its own leading
    // '?' or '&'.
    val requestDto = RequestDto(
        method = "GET",
        url = baseUrl + queryParameters,
    )

    FirebasePerfOkHttpClient.execute(
        NetworkClientRedirect.instance().client.newCall(getOpenRequest(requestDto)),
    ).use {
        return it.code
    }
}

fun httpResponse(
    baseUrl: String,
): LegacyResponse {
    val requestDto = RequestDto(
        method = "GET",
        url = baseUrl,
    )

    FirebasePerfOkHttpClient.execute(
        NetworkClient.instance().client.newCall(getSignedRequest(requestDto, true)),
    ).use {
        // A missing Location header becomes an empty string.
        return LegacyResponse(it.code, it.header("Location") ?: "")
    }
}
