/*
 * Keeps a list of application ids as one JSON string under a single DataStore preferences key. The
 * applies flow exposes that raw string, and the other methods read it once through first(), parse
 * it with Gson, change it and write it back. An empty string means nothing is stored, while
 * initMyApplications stores "[]". The writers call clear before storing the new JSON.
 */
package mx.com.caldalor.core.database.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AppliesPreferencesRepository(private val dataStore: DataStore<Preferences>) :
    AppliesPreferences {
    private companion object {
        @Deprecated("Multiple Apply support for Applies User")
        const val MY_APPLICATIONS = "applies"
    }

    /**
     * A missing key reads as an empty string, so first() gives "" rather than null before anything
     * is stored.
     */
    val applies: Flow<String?> = dataStore.data.map { preferences ->
        preferences[stringPreferencesKey(MY_APPLICATIONS)] ?: ""
    }

    override suspend fun addAllApplications(ids: List<Int>) {
        clear()
        // Ints are widened to Long so the stored JSON matches the Long values that addApplication
        // and isApplied compare against.
        with(GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()) {
            val json = toJson(ids.map { it.toLong() })
            dataStore.edit { storePreferences ->
                storePreferences[stringPreferencesKey(MY_APPLICATIONS)] = json
            }
        }
    }

    override suspend fun addApplication(id: Long) {
        val stored = applies.first() ?: ""
        var list = mutableListOf<Long>()
        // LONG_OR_DOUBLE makes Gson read whole numbers as Long, so "[3,7]" becomes [3L, 7L] and
        // not Doubles.
        with(GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()) {
            if (stored.isNotEmpty()) {
                list = fromJson(stored, MutableList::class.java) as MutableList<Long>
            }
            // The id is appended without checking whether it is already there, so repeated calls
            // store duplicates.
            list.add(id)
            val json = toJson(list)

            clear()
            dataStore.edit { storePreferences ->
                storePreferences[stringPreferencesKey(MY_APPLICATIONS)] = json
            }
        }
    }

    override suspend fun clear() {
        // Write failures are swallowed, so callers get no signal.
        runCatching {
            dataStore.edit { storePreferences ->
                storePreferences[stringPreferencesKey(MY_APPLICATIONS)] = ""
            }
        }
    }

    /**
     * The "[]" written by initMyApplications counts as no applies, the same as "".
     */
    override suspend fun existsApplies(): Result<Boolean> = runCatching { (applies.first() ?: "").let { it.isNotEmpty() && it != "[]" } }

    override suspend fun initMyApplications() {
        runCatching {
            dataStore.edit { storePreferences ->
                storePreferences[stringPreferencesKey(MY_APPLICATIONS)] = "[]"
            }
        }
    }

    override suspend fun isApplied(id: Long) = runCatching {
        var applied = false
        applies.first()?.takeIf { it.isNotEmpty() }?.let { json ->
            applied = with(GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()) {
                // contains(id) matches because the parsed elements are Long, so "[3,7]" with id 7
                // gives true.
                fromJson(json, MutableList::class.java).contains(id)
            }
        }
        applied
    }
}
