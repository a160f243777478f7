/*
 * Holds a token, its URL and two integer timings read from JSON by Gson; @Parcelize generates its
 * Parcel code.
 */
package mx.com.caldalor.chat.model

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthenticationToken(
    @SerializedName("age") val age: Int,
    @SerializedName("idletime") val idLeTime: Int,
    @SerializedName("token") val token: String?,
    @SerializedName("url") val url: String?
) : Parcelable
