/*
 * Fetches a company's review summary or profile from the company service. Each blocking HTTP call
 * runs on the injected dispatcher, and any failure or unusable response becomes null.
 */
package mx.com.caldalor.reviews

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getOpenRequest
import mx.com.caldalor.profiles.CompanyProfile

/**
 * The company service: a company's profile and its review summary, null when it has none or the
 * call fails.
 */
class CompanyReviewRepository(
    private val network: NetworkClient = NetworkClient.instance(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * For companyId 42 the path is companyprofile/v1_0/companies/42/reviews/summary.
     */
    suspend fun getSummary(companyId: Int): ReviewSummary? =
        get("$COMPANIES$companyId/reviews/summary", ReviewSummary::class.java)

    suspend fun getProfile(companyId: Int): CompanyProfile? =
        get("$COMPANIES$companyId", CompanyProfile::class.java)

    /**
     * withContext moves the blocking execute onto dispatcher, IO by default, so callers can
     * suspend from the main thread.
     */
    private suspend fun <T> get(path: String, type: Class<T>): T? = withContext(dispatcher) {
        runCatching {
            // runCatching turns any thrown network or parsing error into null. use closes the
            // response whether or not parsing succeeds.
            network.client().newCall(getOpenRequest(RequestDto(method = "GET", path = path))).execute().use { response ->
                val body = response.body?.string()
                // Only a 200 with a non-empty body is parsed with the client's Gson. Any other
                // code or an empty body gives null.
                if (response.code == HttpURLConnection.HTTP_OK && !body.isNullOrEmpty()) network.gson().fromJson(body, type) else null
            }
        }.getOrNull()
    }

    private companion object {
        const val COMPANIES = "companyprofile/v1_0/companies/"
    }
}
