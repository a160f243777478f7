/*
 * Suspending contract for stored sign-in data: a SessionToken, plus a Kratos session whose uuid,
 * token and optional traits are saved in one call and read back as Result-wrapped strings.
 */
package mx.com.caldalor.core.database.preferences

import mx.com.caldalor.core.model.kratos.SessionToken
import mx.com.caldalor.core.model.kratos.Traits

interface TokenPreferences {

    suspend fun getToken(): Result<SessionToken?>

    suspend fun setToken(token: SessionToken)

    suspend fun clear()

    suspend fun setKratosSession(
        uuid: String,
        sessionToken: String,
        traits: Traits?,
    )

    suspend fun getKratosSession(): Result<String?>

    suspend fun getKratosToken(): Result<String?>

    suspend fun getKratosEmail(): Result<String?>

    suspend fun getKratosName(): Result<String?>
}
