/*
 * Holds the values that describe one traced request. The four-argument constructor leaves
 * statusCode at 0 and both error fields empty.
 */
package mx.com.caldalor.core.network.otel.model

data class SpanParameters(

    val url: String = "",
    val resource: String = "",
    val method: String = "",
    val statusCode: Int = 0,
    val errorCode: String = "",
    val errorDescription: String = "",
    val jobOrigin: String = ""

) {
    constructor(url: String, resource: String, method: String, jobOrigin: String): this(
        url, resource,method,0, "", "", jobOrigin
    )
}
