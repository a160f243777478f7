/*
 * Carries a user's profile and account flags between JSON, through Gson's @SerializedName keys,
 * and Android components, through the Parcelable code that Parcelize generates.
 */
package mx.com.caldalor.core.model.notifications

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to an empty string or false, so Kotlin also emits a no-argument
 * constructor; the lowercase Gson keys must match the payload exactly.
 */
@Parcelize
data class UserProfile(
    @SerializedName("email")
    var email: String = "",
    @SerializedName("emailupdatetoken")
    var emailUpdateToken: Boolean = false,
    @SerializedName("enabledlogin")
    var enabledLogin: Boolean = false,
    @SerializedName("isvolunteer")
    var isVolunteer: Boolean = false,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("newaccounttoken")
    var newAccountToken: Boolean = false,
    @SerializedName("receiveemail")
    var receiveEmail: Boolean = false,
    @SerializedName("termsandconditions")
    var termsAndConditions: Boolean = false,
    @SerializedName("type")
    var type: String = "",
    @SerializedName("userid")
    var userId: String = "",
    @SerializedName("validemail")
    var validEmail: Boolean = false,
    @SerializedName("validlogin")
    var validLogin: Boolean = false
) : Parcelable
