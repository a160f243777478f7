/*
 * Stores and reads back two groups of session data in a Preferences DataStore: five token strings
 * taken from a SessionToken, and an identity-session group holding a token, an id, and optionally
 * a display name and email. Each write call uses one edit transaction, so its keys are stored
 * together. Each read takes the first snapshot of the data flow and maps any absent key to an
 * empty string. Read errors come back as Result.failure instead of being thrown, while clear
 * swallows its errors.
 */
package mx.com.caldalor.core.database.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.firstOrNull
import mx.com.caldalor.core.model.kratos.SessionToken
import mx.com.caldalor.core.model.kratos.Traits

internal class TokenPreferencesRepository(
    private val dataStore: DataStore<Preferences>,
) : TokenPreferences {

    override suspend fun setToken(token: SessionToken) {
        // All five keys are written in one edit call, and an error from edit reaches the caller,
        // unlike in clear.
        dataStore.edit {
            it[stringPreferencesKey(USER)] = token.user
            it[stringPreferencesKey(TOKEN)] = token.token
            it[stringPreferencesKey(ID_TOKEN)] = token.idToken
            it[stringPreferencesKey(ACCESS_TOKEN)] = token.accessToken
            it[stringPreferencesKey(REFRESH_TOKEN)] = token.refreshToken
        }
    }

    override suspend fun getToken(): Result<SessionToken> {
        return try {
            // firstOrNull takes a single snapshot. If there is none, or a key was never set, each
            // field becomes an empty string, so a token that was never stored still returns
            // success with five empty strings.
            dataStore.data.firstOrNull().let {
                val user = it?.get(stringPreferencesKey(USER)) ?: ""
                val token = it?.get(stringPreferencesKey(TOKEN)) ?: ""
                val idToken = it?.get(stringPreferencesKey(ID_TOKEN)) ?: ""
                val accessToken = it?.get(stringPreferencesKey(ACCESS_TOKEN)) ?: ""
                val refreshToken = it?.get(stringPreferencesKey(REFRESH_TOKEN)) ?: ""
                Result.success(SessionToken(user, token, idToken, accessToken, refreshToken))
            }
        } catch (e: Throwable) {
            // DataStore read errors are returned as a failed Result for the caller to inspect.
            Result.failure(e)
        }
    }

    /**
     * Only the five token keys are removed; the identity-session keys (token, uuid, name, email)
     * remain stored.
     */
    override suspend fun clear() {
        try {
            dataStore.edit {
                it.remove(stringPreferencesKey(USER))
                it.remove(stringPreferencesKey(TOKEN))
                it.remove(stringPreferencesKey(ID_TOKEN))
                it.remove(stringPreferencesKey(ACCESS_TOKEN))
                it.remove(stringPreferencesKey(REFRESH_TOKEN))
            }
        } catch (_: Throwable) {
            // do nothing
        }
    }

    override suspend fun setKratosSession(
        uuid: String,
        sessionToken: String,
        traits: Traits?
    ) {
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey(SESSION_TOKEN)] = sessionToken
            preferences[stringPreferencesKey(KRATOS_UUID)] = uuid
            // When traits is null, the name and email from an earlier call are left as they were.
            if (traits != null) {
                // For example, first "Ana" and last "Ruiz" are stored as "Ana Ruiz".
                preferences[stringPreferencesKey(NAME)] = "${traits.name.first} ${traits.name.last}"
                preferences[stringPreferencesKey(EMAIL)] = traits.email
            }
        }
    }

    /**
     * Returns the stored uuid, not the session token, and an empty string if no uuid has been set.
     */
    override suspend fun getKratosSession(): Result<String> = try {
        dataStore.data.firstOrNull().let {
            val kratosSessionId = it?.get(stringPreferencesKey(KRATOS_UUID)) ?: ""
            Result.success(kratosSessionId)
        }
    } catch (e: Throwable) {
        Result.failure(e)
    }

    override suspend fun getKratosToken(): Result<String> = try {
        dataStore.data.firstOrNull().let {
            val kratosToken = it?.get(stringPreferencesKey(SESSION_TOKEN)) ?: ""
            Result.success(kratosToken)
        }
    } catch (e: Throwable) {
        Result.failure(e)
    }

    override suspend fun getKratosName(): Result<String> = try {
        dataStore.data.firstOrNull().let {
            val kratosName = it?.get(stringPreferencesKey(NAME)) ?: ""
            Result.success(kratosName)
        }
    } catch (e: Throwable) {
        Result.failure(e)
    }

    override suspend fun getKratosEmail(): Result<String> = try {
        dataStore.data.firstOrNull().let {
            val kratosEmail = it?.get(stringPreferencesKey(EMAIL)) ?: ""
            Result.success(kratosEmail)
        }
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /**
     * These strings are the keys used on disk, so changing one leaves data stored under the old
     * key unreadable here.
     */
    private companion object {
        const val SESSION_TOKEN = "kratosToken"
        const val KRATOS_UUID = "kratosUUID"
        const val NAME = "kratosName"
        const val USER = "user"
        const val TOKEN = "token"
        const val ID_TOKEN = "idToken"
        const val ACCESS_TOKEN = "accessToken"
        const val REFRESH_TOKEN = "refreshToken"
        const val EMAIL = "kratosEmail"
    }
}
