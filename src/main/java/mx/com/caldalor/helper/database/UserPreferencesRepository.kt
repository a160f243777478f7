/*
 * Keeps three user settings in a Preferences DataStore: a start time, a link flag and whether the
 * terms were accepted. Each setter suspends while DataStore applies its edit transaction. Each
 * getter property maps the data flow to a single value and falls back to 0 or false when the key
 * has never been written.
 */
package mx.com.caldalor.helper.database

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

const val START_TIME = "start_time"
const val ZERO_LONG = 0L
const val TERMS_AND_CONDITIONS_ACCEPTED = "terms_and_conditions_accepted"

class UserPreferencesRepository(private val dataStore: DataStore<Preferences>) {

    /**
     * A new mapped Flow is built on each access. It emits again whenever any preference in the
     * store changes.
     */
    val starTime: Flow<Long>
        get() = dataStore.data.map { filterItems ->
            filterItems[longPreferencesKey(START_TIME)] ?: return@map ZERO_LONG
        }

    suspend fun setCounterTime(timeNow: Long) = dataStore.edit { preferences ->
        preferences[longPreferencesKey(START_TIME)] = timeNow
    }

    /**
     * The key name here is a string literal and must stay identical to the one read by linkBeanCV.
     */
    suspend fun setLinkBeanCV(linkCV: Boolean) = dataStore.edit { preferences ->
        preferences[booleanPreferencesKey("extra_link_bean_cv")] = linkCV
    }

    val linkBeanCV: Flow<Boolean>
        get() = dataStore.data.map { filterItems ->
            filterItems[booleanPreferencesKey("extra_link_bean_cv")] ?: return@map false
        }

    suspend fun setTermsAndConditionsAccepted(accepted: Boolean) =
        dataStore.edit { preferences ->
            preferences[booleanPreferencesKey(TERMS_AND_CONDITIONS_ACCEPTED)] = accepted
        }

    val termsAndConditionsAccepted: Flow<Boolean>
        get() = dataStore.data.map { filterItems ->
            filterItems[booleanPreferencesKey(TERMS_AND_CONDITIONS_ACCEPTED)] ?: return@map false
        }
}
