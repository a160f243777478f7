/*
 * Exposes favorite ids stored through the favorites preferences repository as plain blocking
 * calls. Each method converts the Int id to Long and waits in runBlocking, blocking the calling
 * thread until the store operation finishes. The repository is built lazily on first use. update
 * instead launches in the given lifecycle scope and returns at once.
 */
package mx.com.caldalor.favorites.util

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import mx.com.caldalor.core.database.preferences.FavoritesPreferences
import mx.com.caldalor.core.database.preferences.FavoritesPreferencesRepository
import mx.com.caldalor.core.database.preferences.dataStore

class FavoritePersistence(private val context: Context) {

    private val preferences: FavoritesPreferences by lazy {
        FavoritesPreferencesRepository(context.dataStore)
    }

    fun addFavorite(id: Int) {
        runBlocking {
            preferences.addFavorite(id.toLong())
        }
    }

    fun clearFavorites() {
        runBlocking {
            preferences.clear()
        }
    }

    fun isFavorite(id: Int) : Boolean {
        return runBlocking {
            // If the lookup fails, getOrDefault yields false, so errors read as not a favorite.
            preferences.isFavorite(id.toLong()).getOrDefault(false)
        }
    }

    fun removeFavorite(id: Int) {
        runBlocking {
            preferences.removeFavorite(id.toLong())
        }
    }

    fun update(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch {
            context.dataStore.data.first()
        }
    }
}
