/*
 * Carries a status code and one header, defaulting to 500 and empty.
 */
package mx.com.caldalor.core.network.okhttp

import java.net.HttpURLConnection

data class LegacyResponse(
    val statusCode: Int = HttpURLConnection.HTTP_INTERNAL_ERROR,
    val header: String = "",
)
