/*
 * Holds one response read from JSON by Gson, with snake_case keys mapped to camelCase properties;
 * the flags and strings left out default to false or empty, and toString prints it back as JSON.
 */
package mx.com.caldalor.core.model.kratos

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so the nested ui type must itself be Parcelable.
 */
@Parcelize
data class KratosResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("expires_at")
    val expiresAt: String,
    @SerializedName("issued_at")
    val issuedAt: String,
    @SerializedName("request_url")
    val requestUrl: String,
    @SerializedName("refresh")
    val refresh: Boolean = false,
    @SerializedName("ui")
    val ui: UserInterface,
    @SerializedName("state")
    val state: String = "",
    @SerializedName("use_flow_id")
    val newFlowId: String = "",
    @SerializedName("session_token_exchange_code")
    val exchangeCode: String = "",
) : Parcelable {
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
