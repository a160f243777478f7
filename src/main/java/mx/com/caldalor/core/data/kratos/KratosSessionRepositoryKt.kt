/*
 * Shared constants for the Kratos session code: a query fragment with scope values joined by '+'
 * and extra parameters after '&', a callback URL, numeric error codes and form-reload messages.
 * Also defines a mapper that copies a UserSession's user and four token fields into a
 * SessionToken.
 */
package mx.com.caldalor.core.data.kratos

import mx.com.caldalor.core.model.kratos.SessionToken
import mx.com.caldalor.core.model.kratos.UserSession

const val SCOPE =
    "email+profile+openid+https://www.googleapis.com/auth/userinfo.email+https://www.googleapis.com/auth/userinfo.profile&authuser=1&hd=app.example&prompt=none"
const val BASE_REDIRECT_URL = "https://www.app.example/kratos/self-service/methods/oidc/callback/google"
private const val SERVICE_UNAVAILABLE = "service unavailable"
const val EMAIL_ALREADY_REGISTERED_ERROR = 4000007
const val EMAIL_ALREADY_REGISTERED_ERROR2 = 4000027
const val NEW_SOCIAL_ERROR_CODE = 5000027
const val RELOAD_FORM = "reload form"
const val RELOAD_FORM_WITH_ALERT = "reload form alert"

/**
 * Only these five fields are carried over, so anything else on UserSession is lost in the
 * resulting SessionToken.
 */
internal fun UserSession.toSessionToken(): SessionToken {
    return SessionToken(
        user = this.user,
        token = this.token,
        idToken = this.idToken,
        accessToken = this.accessToken,
        refreshToken = this.refreshToken
    )
}
