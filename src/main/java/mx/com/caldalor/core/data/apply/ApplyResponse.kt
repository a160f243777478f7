/*
 * Gson shape of the 303 reply; response may be missing.
 */
package mx.com.caldalor.core.data.apply

import com.google.gson.annotations.SerializedName

data class ApplyResponse(
    @SerializedName("response")
    val response: Response?
)
