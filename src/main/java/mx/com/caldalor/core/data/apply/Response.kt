/*
 * Inner object of a 303 reply, holding a nullable redirect url.
 */
package mx.com.caldalor.core.data.apply

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("apply_redirect")
    val applyRedirect: String?
)
