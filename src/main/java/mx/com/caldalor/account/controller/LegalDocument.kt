package mx.com.caldalor.account.controller

import com.google.gson.annotations.SerializedName

/** A legal document of the legal-docs service (read by Gson); its content is HTML. */
class LegalDocument(@SerializedName("content") private val content: String? = "") {
    fun html(): String? = content
}
