package mx.com.caldalor.account.controller

import android.app.Activity
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.util.TreeMap
import java.util.concurrent.Executors
import mx.com.caldalor.helper.Tools
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.requests.Requests

/** Loads the user's favorite jobs. */
interface FavoritesPresenter {
    fun loadFavorites(pageSize: String, pageNumber: String)
}

/**
 * Reads the user's favorite jobs (mys/v3/accounts/{user}/favorites_jobs/), keeps their ids in the
 * "favorites" preference (comma separated) and gives the listener the items, on the main thread.
 */
class FavoritesPresenterImpl(private val activity: Activity, private val listener: ItemsListener) : FavoritesPresenter {

    override fun loadFavorites(pageSize: String, pageNumber: String) {
        executor.execute {
            val args = TreeMap<String, String>()
            args["token"] = Tools.getUserToken(activity)
            args["pagesize"] = pageSize
            if (pageNumber.isNotEmpty()) args["pagenumber"] = pageNumber
            val answer = Requests(activity).Get(args, "mys/v3/accounts/${Tools.getLoginId(activity)}/favorites_jobs/", "", "")
            val items = if (answer.statusCode == HttpURLConnection.HTTP_OK) parse(answer.response) else emptyList()
            // 404 is the answer for no favorites at all.
            if (answer.statusCode == HttpURLConnection.HTTP_OK || answer.statusCode == HttpURLConnection.HTTP_NOT_FOUND) Utils.setPreference("favorites", items.joinToString(",") { it.id })
            activity.runOnUiThread { if (!activity.isFinishing) listener.onItemsLoaded(items) }
        }
    }

    private fun parse(body: String): List<ListItem> = try {
        val items = findItems(JsonParser.parseString(body)) ?: emptyList()
        items.map { item ->
            val job = item.asJsonObject.getAsJsonObject("json_content") ?: item.asJsonObject
            ListItem(job.get("id")?.asString.orEmpty(), job.get("title")?.asString.orEmpty())
        }
    } catch (e: RuntimeException) {
        emptyList()
    }

    /** The "items" array of the answer, wherever the envelope puts it. */
    private fun findItems(element: JsonElement): List<JsonElement>? {
        if (!element.isJsonObject) return null
        val envelope: JsonObject = element.asJsonObject
        envelope.get("items")?.takeIf { it.isJsonArray }?.let { return it.asJsonArray.toList() }
        return envelope.entrySet().firstNotNullOfOrNull { findItems(it.value) }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}
