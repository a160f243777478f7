/*
 * Reads login state and the auth token from the local Logins table, and refreshes locally stored
 * account data from the network. Each getter opens its own DbAdapter, reads one column from the
 * first row of the result, and closes the cursor and then the adapter in finally. If a getter
 * finds no row or hits an exception, it falls back to false or an empty string.
 * updateLocalAccountData reads the token through the same getter, builds an Apollo client and
 * repository, and saves the terms-and-conditions flag from the response. verifyEmailConfirmed
 * turns the new-account flag into an integer preference.
 */
package mx.com.caldalor.account

import android.content.Context
import android.database.Cursor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import mx.com.caldalor.App
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.core.data.apollo.ApolloAuthDataClient
import mx.com.caldalor.core.data.apollo.ApolloAuthDataRepository
import mx.com.caldalor.core.database.candidate.AccountLocalData
import mx.com.caldalor.core.database.legacy.DbAdapter
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.Utils

class AccountData(private val context: Context? = null) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later calls to
     * updateLocalAccountData can still start on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val newAccountToken: Boolean
        get() {
            var newAccountToken = false
            var cursor: Cursor? = null
            val adapter = DbAdapter(context)
            val query = "SELECT NewAccountToken FROM Logins"
            try {
                cursor = adapter.select(query)
                if (cursor != null && cursor.moveToFirst())
                    // Only a stored 1 yields true: for example, 1 gives true, while 0 or 2 give
                    // false.
                    newAccountToken = cursor.getInt(0) == 1
            } catch (e: Exception) {
                Print.e(TAG, e.message, e.cause)
                // Returning from catch still runs finally, so the cursor and adapter are closed on
                // failure as well.
                return false
            } finally {
                // The cursor is closed before its adapter, and only if select returned one that is
                // still open.
                if (cursor != null && !cursor.isClosed) {
                    cursor.close()
                }
                adapter.close()
            }
            return newAccountToken
        }

    val token: String
        get() {
            var token = ""
            var cursor: Cursor? = null
            val adapter = DbAdapter(context)
            val query = "SELECT Token FROM Logins"
            try {
                cursor = adapter.select(query)
                // With no row, the result stays the empty string set above.
                if (cursor != null && cursor.moveToFirst())
                    token = cursor.getString(0)
            } catch (e: Exception) {
                Print.e(TAG, e.message, e.cause)
                return ""
            } finally {
                if (cursor != null && !cursor.isClosed) {
                    cursor.close()
                }
                adapter.close()
            }

            return token
        }

    val validEmail: Boolean
        get() {
            var isValidEmail = false
            var cursor: Cursor? = null
            val adapter = DbAdapter(context)
            val query = "SELECT ValidEmail FROM Logins"
            try {
                cursor = adapter.select(query)
                if (cursor != null && cursor.moveToFirst())
                    isValidEmail = cursor.getInt(0) == 1
            } catch (e: Exception) {
                Print.e(TAG, e.message, e.cause)
                return false
            } finally {
                if (cursor != null && !cursor.isClosed) {
                    cursor.close()
                }
                adapter.close()
            }
            return isValidEmail
        }

    fun updateLocalAccountData(): Job {
        return scope.launch {
            // A fresh AccountData with the same context reads the token, so the query runs on this
            // IO coroutine and opens and closes its own adapter.
            val authorization = AccountData(context).token
            val userId = Candidates.getLoginId(context)
            Print.i(TAG, "updateLocalAccountData userId: $userId")

            val apolloAuthDataClient = mx.com.caldalor.core.data.apollo.ApolloAuthDataClient(
                token = authorization,
                userId = userId!!
            )

            val apolloAuthDataRepository =
                mx.com.caldalor.core.data.apollo.ApolloAuthDataRepository(
                    authDataClient = apolloAuthDataClient,
                    accountLocalData = mx.com.caldalor.core.database.candidate.AccountLocalData.getInstance(
                        App.appContext
                    )
                )

            // A null response skips the preference update, so the terms flag keeps its old stored
            // value.
            val response = apolloAuthDataRepository.updateLocalData()
            response?.let { data ->
                App.dataStorePreferences.setTermsAndConditionsAccepted(data.userProfile.termsAndConditions)
            }

        }
    }

    fun verifyEmailConfirmed(newAccountToken: Boolean) {
        // The flag is stored inverted: a new-account token of true writes 0 and false writes 1.
        Utils.setPreference("isEmailConfirmed", if (newAccountToken) 0 else 1)
    }

    companion object {
        private const val TAG = "AccountData"
    }

}
