/*
 * Gson target that pairs an AuthenticationToken with a SocketConversationsResponse; unlike the
 * others here, it is not Parcelable.
 */
package mx.com.caldalor.chat.model

import com.google.gson.annotations.SerializedName

data class SocketConversationsServerResponse(
    @SerializedName("authentication_token")
    val authenticationToken: AuthenticationToken,
    @SerializedName("conversations")
    val conversations: SocketConversationsResponse
)
