/*
 * Keeps catalog version strings and a salary-range list in a Preferences DataStore, each under its
 * own string key. The suspend getters read one snapshot and wrap failures in Result. Salary ranges
 * are stored as one Gson JSON string. initSalaryRanges parses a bundled raw resource and hands the
 * list to setSalaryRanges, which clears the key before writing it. Until a list is written,
 * getSalaryRanges yields an empty list and getSalaryRangeById a failure.
 */
package mx.com.caldalor.core.database.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import mx.com.caldalor.core.database.R
import mx.com.caldalor.core.model.search.Element

/**
 * this class implements CatalogPreferences interface and methods functions
 */
@Suppress("TooGenericExceptionCaught")
class CatalogPreferencesRepository(
    private val dataStore: DataStore<Preferences>,
    private val context: Context,
    internal val gson: Gson
) : CatalogPreferences {

    /**
     * These are the key names inside the DataStore, so renaming one leaves values stored under the
     * old name unreachable.
     */
    private companion object {
        const val SUBCATEGORIES_VERSION = "subcategories_version"
        const val CATEGORIES_VERSION = "categories_version"
        const val SALARY_RANGES = "salary_ranges"
    }

    /**
     * Emits an empty string while no version is stored, so callers cannot tell a missing key from
     * an empty one.
     */
    var categoriesVersion: Flow<String> = dataStore.data.map { prefs ->
        prefs[stringPreferencesKey(CATEGORIES_VERSION)].orEmpty()
    }

    var subcategoriesVersion: Flow<String> = dataStore.data.map { prefs ->
        prefs[stringPreferencesKey(SUBCATEGORIES_VERSION)].orEmpty()
    }

    /**
     * We use dataStore to get the first element of the data flow
     */
    override suspend fun getCategoriesVersion(): Result<String> = runCatching {
        // firstOrNull takes the current snapshot instead of collecting forever, and orEmpty covers
        // a flow that ends without emitting.
        categoriesVersion.map { it }.firstOrNull().orEmpty()
    }

    /**
     * We use dataStore to get the first element of the data flow
     */
    override suspend fun getSubCategoriesVersion(): Result<String> = runCatching {
        subcategoriesVersion.map { it }.firstOrNull().orEmpty()
    }

    override suspend fun setCategoriesVersion(version: String) {
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey(CATEGORIES_VERSION)] = version
        }
    }

    override suspend fun setSubCategoriesVersion(version: String) {
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey(SUBCATEGORIES_VERSION)] = version
        }
    }

    override suspend fun getSalaryRanges(): Result<List<Element>> = runCatching {
        val json = dataStore.data.map { prefs ->
            prefs[stringPreferencesKey(SALARY_RANGES)].orEmpty()
        }.firstOrNull().orEmpty()
        // The anonymous TypeToken subclass keeps the List<Element> element type that erasure would
        // otherwise hide from Gson.
        val type = object : TypeToken<List<Element>>() {}.type
        // With no stored ranges the json is empty, so Gson returns null and an empty list is
        // returned.
        gson.fromJson<List<Element>?>(json, type).orEmpty()
    }

    override suspend fun getSalaryRangeById(id: String): Result<Element> = runCatching {
        val json = dataStore.data.map { prefs ->
            prefs[stringPreferencesKey(SALARY_RANGES)].orEmpty()
        }.firstOrNull().orEmpty()
        val type = object : TypeToken<List<Element>>() {}.type
        // With no stored ranges Gson returns null and the assertion throws. runCatching turns
        // that, or first finding no matching id, into a failed Result.
        val list = gson.fromJson<List<Element>>(json, type)!!
        list.first { it.id == id }
    }

    override suspend fun setSalaryRanges(salaryRanges: List<Element>) {
        // Clearing and writing are two separate edits, so a reader between them sees no ranges.
        clearSalaryRange()
        dataStore.edit { prefs ->
            prefs[stringPreferencesKey(SALARY_RANGES)] = gson.toJson(salaryRanges)
        }
    }

    override suspend fun clearSalaryRange() {
        // A failed removal is discarded here, so setSalaryRanges still goes on to write.
        runCatching {
            dataStore.edit { prefs ->
                prefs.remove(stringPreferencesKey(SALARY_RANGES))
            }
        }
    }

    override suspend fun initSalaryRanges() {
        context.resources.openRawResource(R.raw.salaryfacet)
            .bufferedReader()
            .use { it.readText() }
            .let {
                // Nothing here is wrapped in runCatching, so a missing resource or malformed JSON
                // propagates to the caller.
                gson.fromJson<List<Element>>(it, object : TypeToken<List<Element>>() {}.type)!!
            }.also {
                setSalaryRanges(it)
            }
    }
}
