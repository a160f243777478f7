/*
 * Maps server error codes to the app's own codes. A fixed table handles most of them, two codes
 * depend on whether a sinceId is given, and unknown codes pass through unchanged.
 */
package mx.com.caldalor.utilities

object ErrorConvert {

    val errors = mapOf(
        "MYS-2" to "TKE",
        "MYS-3" to "TKE",
        "AAIS-2" to "TKE",
        "SUM-32" to "TKE",
        "SUM-33" to "TKE",
        "403-4" to "TKE",
        "403-1" to "403-1",
        "400-0" to "UNV",
        "405-0" to "UNV",
        "500" to "UNV",
        "500-1" to "UNV",
        "404-1" to "NOFJ",
        "404-2" to "JNF",
        "409-0" to "JAF",
        "MYS-40" to "VNF",
        "MYS-9" to "SCC",
        "MYS-14" to "SCC",
        "MYS-16" to "SCC",
        "MYS-5" to "INC_RESUME",
        "MYS-6" to "INC_RESUME",
        "MYS-8" to "INC_RESUME",
        "MYS-50" to "MYS-50"
    )

    /**
     * MYS-38 gives NOSUG without a sinceId and NMRE with one, and MYS-41 gives NFND or NMRE the
     * same way. Otherwise the table decides, so "404-2" gives JNF, while an unlisted "X" comes
     * back as "X".
     */
    fun getErrorCode(errorCode: String, sinceId: String = ""): String {
        if (errorCode == "MYS-38") {
            return if (sinceId.isEmpty()) {
                "NOSUG"
            } else {
                "NMRE"
            }
        }

        if (errorCode == "MYS-41" && sinceId.isEmpty()) return "NFND"

        if (errorCode == "MYS-41" && sinceId.isNotEmpty()) return "NMRE"
        return errors[errorCode] ?: errorCode
    }
}
