/*
 * Keeps the signed-in candidate's account in the Logins table and a fallback device id in the
 * Preferences table, both reached through DbAdapter. Every query or write opens its own DbAdapter
 * and closes the cursor and adapter in finally, so no connection is held between calls. Reads of
 * mail, name and resume id first call getUserId, which opens and closes its own adapter, and then
 * query the row with that LoginID. Caught exceptions turn into defaults: an empty string, -1,
 * false, null or no change.
 */
package mx.com.caldalor.core.database.candidate

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.provider.Settings
import java.util.UUID
import mx.com.caldalor.core.database.legacy.DbAdapter
import mx.com.caldalor.core.model.candidate.AuthData

/**
 * Keeps no cached account values, so each call reads or writes the database afresh.
 */
class AccountLocalData(private val context: Context) : LocalData {

    companion object {
        private var instance: AccountLocalData? = null

        /**
         * Builds the shared object on the first call only; later calls return that object and
         * ignore the context they pass.
         */
        fun getInstance(context: Context): AccountLocalData {
            if (instance == null) {
                instance = AccountLocalData(context)
            }
            return instance!!
        }
    }

    /**
     * Uses the system ANDROID_ID when it is usable, otherwise the DeviceId stored in Preferences,
     * and creates and stores a random UUID only when neither exists.
     */
    override suspend fun getAndroidId(): String {
        var androidId: String? = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // Missing or known placeholder ids fall back to a locally stored device id
        if (androidId.isNullOrEmpty() || androidId == "9774d56d682e549c" || androidId == "0123456789ABCDEF" || androidId == "0123456789abcdef") {
            androidId = deviceId
            if (androidId.isNullOrEmpty()) {
                // On a first run with no Preferences row this stores the new UUID, so the next
                // call reads the same value back through deviceId instead of making another.
                androidId = UUID.randomUUID().toString()
                setDeviceId(androidId)
            }
        }
        return androidId
    }

    /**
     * If getUserId returns an empty string, the query looks for a LoginID of "", and mail stays
     * empty when that finds no row.
     */
    override suspend fun getMail(): String {
        var cursor: Cursor? = null
        val adapter = DbAdapter(context)
        var mail = ""
        try {
            val loginId: String = getUserId()
            val sql = "SELECT EmailAddress FROM Logins WHERE LoginID = ?"
            val selectionArgs = arrayOf(loginId)
            cursor = adapter.select(sql, selectionArgs)
            if (cursor != null && cursor.moveToFirst()) {
                mail = cursor.getString(0)
            }
        } catch (e: Exception) {
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            adapter.close()
        }
        return mail
    }

    override suspend fun getName(): String {
        var cursor: Cursor? = null
        val adapter = DbAdapter(context)
        var name = ""
        try {
            val loginId: String = getUserId()
            val sql = "SELECT Name FROM Logins WHERE LoginID = ?"
            val selectionArgs = arrayOf(loginId)
            cursor = adapter.select(sql, selectionArgs)
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0)
            }
        } catch (e: Exception) {
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            adapter.close()
        }
        return name
    }

    /**
     * Returns -1 when no row is found or the read fails; insertCandidate also stores -1 in
     * DResumeId.
     */
    override suspend fun getResumeId(): Int {
        var cursor: Cursor? = null
        val adapter = DbAdapter(context)
        var resumeId = -1
        try {
            val loginId: String = getUserId()
            val sql = "SELECT DResumeId FROM Logins WHERE LoginID =?"
            val selectionArgs = arrayOf(loginId)
            cursor = adapter.select(sql, selectionArgs)
            if (cursor != null && cursor.moveToFirst()) {
                resumeId = cursor.getInt(0)
            }
        } catch (e: Exception) {
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            adapter.close()
        }
        return resumeId
    }

    /**
     * Reads Token from the first row the query returns, with no filter, and gives an empty string
     * when Logins is empty or the read fails.
     */
    override suspend fun getToken(): String {
        var cursor: Cursor? = null
        val adapter = DbAdapter(context)
        var token = ""
        try {
            val sql = "SELECT Token FROM Logins"
            val selectionArgs: Array<String> = arrayOf()
            cursor = adapter.select(sql, selectionArgs)
            if (cursor != null && cursor.moveToFirst()) {
                token = cursor.getString(0)
            }
        } catch (e: Exception) {
            return ""
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            adapter.close()
        }
        return token
    }

    /**
     * The LoginID comes from the first row returned, with no filter; getMail, getName and
     * getResumeId all rely on it.
     */
    override suspend fun getUserId(): String {
        var cursor: Cursor? = null
        val adapter = DbAdapter(context)
        var loginId = ""
        try {
            val sql = "SELECT LoginID FROM Logins"
            val selectionArgs: Array<String> = arrayOf()
            cursor = adapter.select(sql, selectionArgs)
            if (cursor != null && cursor.moveToFirst()) {
                loginId = cursor.getString(0)
            }
        } catch (e: Exception) {
            return ""
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            adapter.close()
        }
        return loginId
    }

    /**
     * Adds a new Logins row with fixed starting values: an empty password, LoginDisabled -1,
     * DResumeId and NewAccountToken -1, and the other flags set to 1.
     */
    override suspend fun insertCandidate(
        token: String,
        userId: String,
        name: String,
        mail: String
    ): Boolean {
        val adapter = DbAdapter(context)
        return try {
            val values = ContentValues()
            values.put("Token", token)
            values.put("LoginID", userId)
            values.put("Password", "")
            values.put("Name", name)
            values.put("LoginDisabled", -1)
            values.put("EmailAddress", mail)
            values.put("ValidEmail", 1)
            values.put("ReceiveEmail", 1)
            values.put("Logged", 1)
            values.put("DResumeId", -1)
            values.put("NewAccountToken", -1)
            // Success means a positive result from insert; an exception gives false.
            adapter.insert(values, "Logins") > 0
        } catch (e: Exception) {
            false
        } finally {
            adapter.close()
        }
    }

    /**
     * A session counts as active only when the first Logins row has a non-empty Token, so an empty
     * table or a failed read means no session.
     */
    override suspend fun isActiveSession(): Boolean {
        val token: String = getToken()
        return token.isNotEmpty()
    }

    /**
     * Returns the id it was given whether or not the update matched a row or threw.
     */
    override suspend fun setResumeId(id: Int, userId: String): Int {
        val adapter = DbAdapter(context)
        try {
            val values = ContentValues()
            values.put("DResumeId", id)
            adapter.update(values, "Logins", "LoginID=?", arrayOf(userId))
        } catch (e: Exception) {
        } finally {
            adapter.close()
        }
        return id
    }

    /**
     * Changes only the row whose LoginID equals the profile's userId; it never inserts, so nothing
     * is stored when no such row exists.
     */
    override suspend fun updateLocalData(data: AuthData) {
        val adapter = DbAdapter(context)
        try {
            val collection = newCandidateCollection(data)
            adapter.update(
                collection,
                "Logins",
                "LoginID=?",
                arrayOf(data.userProfile.userId)
            )
        } catch (e: Exception) {
        } finally {
            adapter.close()
        }
    }

    /**
     * Returns null when Preferences has no row or the read fails, which makes getAndroidId create
     * a new id.
     */
    private val deviceId: String?
        get() {
            val adapter = DbAdapter(context)
            var cursor: Cursor? = null
            var deviceId: String? = null
            try {
                val sql = "SELECT DeviceId FROM Preferences"
                val selectionArgs: Array<String> = arrayOf()
                cursor = adapter.select(sql, selectionArgs)
                if (cursor != null && cursor.moveToFirst()) {
                    deviceId = cursor.getString(0)
                }
            } catch (e: Exception) {
                return null
            } finally {
                if (cursor != null && !cursor.isClosed) {
                    cursor.close()
                }
                adapter.close()
            }
            return deviceId
        }

    /**
     * Text fields are added only when non-empty, so blank profile values leave the stored ones as
     * they are, while every flag is always written as 1 or 0.
     */
    private fun newCandidateCollection(data: AuthData): ContentValues {
        val values = ContentValues()
        if (!data.userProfile.userId.isNullOrEmpty()) {
            values.put(
                "LoginID",
                data.userProfile.userId
            )
        }
        if (!data.userProfile.name.isNullOrEmpty()) {
            values.put(
                "Name",
                data.userProfile.name
            )
        }
        // The flag is inverted: enabledLogin true stores 0 and false stores 1.
        values.put(
            "LoginDisabled",
            if (data.userProfile.enabledLogin) 0 else 1
        )
        if (!data.userProfile.email.isNullOrEmpty()) {
            values.put(
                "EmailAddress",
                data.userProfile.email
            )
        }
        values.put(
            "ValidEmail",
            if (data.userProfile.validEmail) 1 else 0
        )
        values.put(
            "ReceiveEmail",
            if (data.userProfile.receiveEmail) 1 else 0
        )
        // Logged is always set to 1, whatever the profile holds.
        values.put("Logged", 1)
        // The resume id is a string here and is put only when non-empty, while getResumeId reads
        // the column with getInt.
        if (data.userData.resumeId.length > 0) {
            values.put("DResumeId", data.userData.resumeId)
        }
        values.put(
            "NewAccountToken",
            if (data.userProfile.newAccountToken) 1 else 0
        )
        return values
    }

    /**
     * Inserts a new Preferences row holding only DeviceId; deviceId later reads DeviceId from the
     * first row returned.
     */
    private fun setDeviceId(value: String) {
        val adapter = DbAdapter(context)
        try {
            val values = ContentValues()
            values.put("DeviceId", value)
            adapter.insert(values, "Preferences")
        } catch (e: Exception) {
        } finally {
            adapter.close()
        }
    }
}
