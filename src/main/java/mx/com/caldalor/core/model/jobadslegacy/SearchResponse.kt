/*
 * Holds a search answer, which Gson fills from the JSON key "response".
 */
package mx.com.caldalor.core.model.jobadslegacy

import com.google.gson.annotations.SerializedName

data class SearchResponse(
    @SerializedName("response") val response: Response
)
