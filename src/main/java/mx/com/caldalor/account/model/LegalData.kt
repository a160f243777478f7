/*
 * Gson model of a legal document, with each field nullable and defaulting to an empty string.
 */
package mx.com.caldalor.account.model

import com.google.gson.annotations.SerializedName

data class LegalData(
    @SerializedName("extension") val extension: String? = "",
    @SerializedName("id") val id: String? = "",
    @SerializedName("version") val version: String? = "",
    @SerializedName("content") val content: String? = ""
)
