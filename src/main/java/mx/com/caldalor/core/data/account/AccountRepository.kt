package mx.com.caldalor.core.data.account

import kotlinx.coroutines.flow.Flow

interface AccountRepository {
    /**
     * Emits true only when the server says the identity has no account yet.
     */
    fun checkIsNewAccount(identityId: String): Flow<Boolean>

    /**
     * Emits the success flag and the raw body of the account behind an e-mailed token.
     */
    fun getDataFromToken(token: String): Flow<Pair<Boolean, String>>

    fun recoverPassword(userOrMail: String): Flow<AccountResponse>

    fun sendActivationEmail(): Flow<AccountResponse>

    fun updateAccount(updater: String): Flow<AccountResponse>
}
