/*
 * Adds or removes a favorite job ad, given its id as text. The id is parsed to a number, the add
 * or remove runs through FavoriteJobsRepository, and its first result goes to one of the
 * FavoriteCallback methods. Both public methods share one private path that differs only in the
 * add flag. Each call builds a new repository from the application context, the account data, the
 * favorites preferences store and the shared network client, with its work on the IO dispatcher.
 */
package mx.com.caldalor.favorites.util

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.favorite.FavoriteJobAdsResult
import mx.com.caldalor.core.data.favorite.FavoriteJobsRepository
import mx.com.caldalor.core.database.candidate.AccountLocalData
import mx.com.caldalor.core.database.preferences.FavoritesPreferencesRepository
import mx.com.caldalor.core.database.preferences.dataStore
import mx.com.caldalor.core.network.okhttp.NetworkClient

/**
 * Adds or removes a favorite job ad of the user signed in, through the program's favorites
 * service (which also keeps the local favorites); the callback hears the outcome on the main
 * thread.
 */
class FavoriteService {

    fun addFavorite(context: Context, callback: FavoriteCallback, jobId: String) = change(context, callback, jobId, true)

    fun removeFavorite(context: Context, callback: FavoriteCallback, jobId: String) = change(context, callback, jobId, false)

    private fun change(context: Context, callback: FavoriteCallback, jobId: String, add: Boolean) {
        val app = context.applicationContext
        val repository = FavoriteJobsRepository(
            AccountLocalData(app), FavoritesPreferencesRepository(app.dataStore), NetworkClient.instance(), Dispatchers.IO
        )
        // An id that is not an integer, such as "12a", reports an error with empty code and
        // message, and nothing is launched.
        val id = jobId.toIntOrNull() ?: return callback.onError("", "")
        MainScope().launch {
            // Only the first value the flow emits is taken; collection stops after it.
            val result = (if (add) repository.addFavorite(id) else repository.removeFavorite(id)).first()
            // Inserted and JobAd both count as added. A result of any other type than the four
            // named reports an error with empty code and message.
            when (result) {
                is FavoriteJobAdsResult.Inserted, is FavoriteJobAdsResult.JobAd -> callback.onFavoriteAdded(jobId)
                is FavoriteJobAdsResult.Deleted -> callback.onFavoriteRemoved(jobId)
                is FavoriteJobAdsResult.Error -> callback.onError(result.error.code, result.error.description)
                else -> callback.onError("", "")
            }
        }
    }
}
