/*
 * Keeps the ids of favorite job ads as one JSON array string under a single Preferences DataStore
 * key, and exposes that string as a flow. Each update reads the current value from the flow,
 * parses it with Gson into a list of Long, changes the list, clears the key and then writes the
 * new JSON. An empty string and "[]" both count as having no favorites.
 */
package mx.com.caldalor.core.database.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import mx.com.caldalor.core.model.favorite.FavoriteJobAd

class FavoritesPreferencesRepository(
    private val dataStore: DataStore<Preferences>
) : FavoritesPreferences {
    /**
     * Emits the raw stored string, or "" when the key has never been written.
     */
    val favorites = dataStore.data.map {
        it[stringPreferencesKey(FAVORITES)] ?: ""
    }

    /**
     * Returns the parsing Gson together with a mutable copy of the stored ids so callers can
     * change the list and serialize it again. An empty value gives an empty list; malformed JSON
     * throws to the caller.
     */
    private suspend fun gsonMutableListPair(): Pair<Gson, MutableList<Long>> {
        val favoritesStored = favorites.firstOrNull() ?: ""
        // Stored ids are read back as Long instead of Double
        val gson =
            GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .create()
        if (favoritesStored.isEmpty()) {
            return Pair(gson, mutableListOf())
        } else {
            val list = gson.fromJson(favoritesStored, List::class.java) as MutableList<Long>
            return Pair(gson, list)
        }
    }

    /**
     * A parse failure becomes a failed Result instead of throwing, and a missing or empty value
     * yields false.
     */
    override suspend fun isFavorite(id: Long): Result<Boolean> {
        return runCatching {
            var isFavorite = false
            val favoritesStored = favorites.firstOrNull()
            if (!favoritesStored.isNullOrEmpty()) {
                val gson =
                    GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                        .create()
                val list = gson.fromJson(favoritesStored, List::class.java) as List<Long>
                isFavorite = list.contains(id)
            }
            return@runCatching isFavorite
        }
    }

    /**
     * Replaces the whole list: ads with ids 5 and 9 are stored as "[5,9]", whatever was stored
     * before.
     */
    override suspend fun addAllFavorites(jobAds: List<FavoriteJobAd>) {
        clear()
        val gson = Gson()
        val favoritesList: List<Long> = jobAds.map { item -> item.jobAd.id.toLong() }
        val gsonFavoritesList = gson.toJson(favoritesList)
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey(FAVORITES)] = gsonFavoritesList
        }
    }

    /**
     * The id is appended without a membership check, so adding an existing id stores it twice.
     */
    override suspend fun addFavorite(id: Long) {
        val gsonMutableList = gsonMutableListPair()
        gsonMutableList.second.add(id)
        val gsonFavoritesList = gsonMutableList.first.toJson(gsonMutableList.second)
        // The clear and the following write are two separate edits, so collectors of favorites can
        // see "" between them.
        clear()
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey(FAVORITES)] = gsonFavoritesList
        }
    }

    override suspend fun addFavoritesSR(jobAds: List<FavoriteJobAd>) {
        val gsonMutableList: Pair<Gson, MutableList<Long>> = gsonMutableListPair()
        val storedFavoritesList: List<Long> = gsonMutableList.second
        val newFavoritesList: List<Long> = jobAds.map { item -> item.jobAd.id.toLong() }
        // Union keeps the stored order, appends only new ids and drops repeats: stored [1,2] plus
        // new [2,3] gives [1,2,3].
        val joinList: List<Long> = storedFavoritesList.union(newFavoritesList).toList()
        val gsonFavoritesList = gsonMutableList.first.toJson(joinList)
        clear()
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey(FAVORITES)] = gsonFavoritesList
        }
    }

    override suspend fun removeMultipleFavorites(jobAds: List<FavoriteJobAd>) {
        val gsonMutableList: Pair<Gson, MutableList<Long>> = gsonMutableListPair()
        val removedList = jobAds.map { favoriteJobAd -> favoriteJobAd.jobAd.id.toLong() }
        // removeAll drops every occurrence of each listed id.
        gsonMutableList.second.removeAll(removedList)
        val gsonFavoritesList = gsonMutableList.first.toJson(gsonMutableList.second)
        clear()
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey(FAVORITES)] = gsonFavoritesList
        }
    }

    override suspend fun removeFavorite(id: Long) {
        val gsonMutableList = gsonMutableListPair()
        // remove drops only the first occurrence of the id.
        gsonMutableList.second.remove(id)
        val gsonFavoritesList = gsonMutableList.first.toJson(gsonMutableList.second)
        clear()
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey(FAVORITES)] = gsonFavoritesList
        }
    }

    /**
     * Writes an empty JSON array. runCatching here and in clear discards any edit failure.
     */
    override suspend fun initFavorites() {
        runCatching {
            dataStore.edit {
                it[stringPreferencesKey(FAVORITES)] = "[]"
            }
        }
    }

    override suspend fun clear() {
        runCatching {
            dataStore.edit {
                it[stringPreferencesKey(FAVORITES)] = ""
            }
        }
    }

    /**
     * The first emission is checked as text, so "" and "[]" give false while any other value,
     * including one that is not valid JSON, gives true.
     */
    override suspend fun existsFavorites(): Result<Boolean> {
        return runCatching {
            val favoritesStored = favorites.firstOrNull() ?: ""
            if (favoritesStored.isEmpty() || favoritesStored == "[]") {
                return@runCatching false
            }
            return@runCatching true
        }
    }

    private companion object {
        const val FAVORITES = "favorites"
    }
}
