package mx.com.caldalor.profiles

import android.app.Activity
import java.util.concurrent.Executors
import mx.com.caldalor.api.RequestResult
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getOpenRequest

/**
 * Reads a company's ratings and its reviews, page after page, from the company service
 * (companyprofile/v1_0/companies/{id}/ratings and /reviews, through the program's NetworkClient)
 * and gives them to the view on the main thread; a failed call is given as a request error.
 */
class ProfilePresenter(private val activity: Activity, private val view: ProfileView) {

    private var nextPage = 1

    /** The company's ratings ([ProfileView.onRatingsLoaded]). */
    fun loadProfile(companyId: Int) {
        load("$COMPANIES$companyId/ratings", emptyMap(), CompanyRatings::class.java) { view.onRatingsLoaded(it) }
    }

    /** The next page of the company's reviews ([ProfileView.onReviewsLoaded]). */
    fun loadReviews(companyId: Int) {
        val page = nextPage
        load("$COMPANIES$companyId/reviews", mapOf("page" to page.toString()), CompanyReviewsResult::class.java) {
            nextPage = maxOf(nextPage, page + 1)
            view.onReviewsLoaded(it)
        }
    }

    private fun <T> load(path: String, query: Map<String, String>, type: Class<T>, deliver: (T?) -> Unit) {
        executor.execute {
            val network = NetworkClient.instance()
            val result = try {
                network.client().newCall(getOpenRequest(RequestDto(method = "GET", query = query, path = path))).execute().use {
                    RequestResult(it.code, it.body?.string().orEmpty())
                }
            } catch (e: Exception) {
                RequestResult(0, "")
            }
            activity.runOnUiThread {
                if (activity.isFinishing) return@runOnUiThread
                if (result.status == "OK") deliver(network.gson().fromJson(result.body(), type))
                else view.onRequestError(result)
            }
        }
    }

    private companion object {
        const val COMPANIES = "companyprofile/v1_0/companies/"
        val executor = Executors.newSingleThreadExecutor()
    }
}
