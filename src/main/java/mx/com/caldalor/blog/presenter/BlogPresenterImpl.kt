package mx.com.caldalor.blog.presenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.JsonParser
import java.util.concurrent.Executors
import mx.com.caldalor.blog.model.BlogItem
import mx.com.caldalor.blog.view.BlogView
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest

/**
 * Reads the posts of the career blog (GET blog/v1_0/posts/ of the main API, through the
 * program's [NetworkClient]) on a background thread and gives them to the view on the main
 * thread: the posts, or no results when there are none or the service cannot be reached.
 */
class BlogPresenterImpl(private val context: Context, private val view: BlogView) : BlogPresenter {

    override fun start() {
        executor.execute {
            val posts = try {
                load()
            } catch (e: Exception) {
                emptyList()
            }
            Handler(Looper.getMainLooper()).post {
                if (posts.isEmpty()) view.showNoResults() else view.showBlogs(posts)
            }
        }
    }

    private fun load(): List<BlogItem> {
        val network = NetworkClient.instance()
        network.client().newCall(RequestDto("GET", path = "blog/v1_0/posts/").getSignedRequest()).execute().use { response ->
            if (!response.isSuccessful) return emptyList()
            val root = JsonParser.parseString(response.body?.string().orEmpty()).asJsonObject
            val posts = root.getAsJsonObject("response")?.getAsJsonArray("posts") ?: return emptyList()
            return posts.map { network.gson().fromJson(it, BlogItem::class.java) }
        }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}
