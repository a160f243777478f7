package mx.com.caldalor.core.network.okhttp

/**
 * Defaults to status 500 with an empty header.
 */
data class LegacyResponse(
    val statusCode: Int = 500,
    val header: String = "",
)
