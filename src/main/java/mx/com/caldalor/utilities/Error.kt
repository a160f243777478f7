/*
 * Holds an API error's four string fields, each read by Gson from the JSON key of the same name.
 */
package mx.com.caldalor.utilities

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("api") val api: String,
    @SerializedName("code") val code: String,
    @SerializedName("description") val description: String,
    @SerializedName("details") val details: String
)
