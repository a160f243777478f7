/*
 * Keeps the set of job ids the user has applied to in a preferences data store, through an
 * AppliesPreferences repository that is built the first time any method needs it. addApplication,
 * clearMyApplies and isApplied each use runBlocking, so they block the calling thread until the
 * store call finishes. Ids arrive as Int and are widened to Long before reaching the store. update
 * is different: it launches in the given lifecycle scope and reads the first value of the data
 * store without blocking.
 */
package mx.com.caldalor.myapplications.model

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mx.com.caldalor.core.database.preferences.AppliesPreferences
import mx.com.caldalor.core.database.preferences.AppliesPreferencesRepository
import mx.com.caldalor.core.database.preferences.dataStore

class MyApplicationsPersistence(
    private val context: Context,
) {

    /**
     * The repository is built lazily from context.dataStore, so constructing this class does not
     * touch the data store.
     */
    private val preferencesDelegate = lazy<AppliesPreferences> { AppliesPreferencesRepository(context.dataStore) }
    private val preferences by preferencesDelegate

    fun addApplication(id: Int) {
        runBlocking {
            preferences.addApplication(id.toLong())
        }
    }

    fun clearMyApplies() {
        runBlocking {
            preferences.clear()
        }
    }

    /**
     * getOrDefault(false) makes a failed lookup read as not applied.
     */
    fun isApplied(id: Int) = runBlocking {
        preferences.isApplied(id.toLong()).getOrDefault(false)
    }

    fun update(
        lifecycleScope: LifecycleCoroutineScope
    ) {
        lifecycleScope.launch {
            val dataStore = context.dataStore
            val preferences = dataStore.data
            // Reads the first value emitted by the data store
            preferences.first()
        }
    }
}
