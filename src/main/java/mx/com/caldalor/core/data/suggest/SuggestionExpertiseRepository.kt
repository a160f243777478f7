/*
 * Fetches expertise areas for a job title from the category prediction service and maps each
 * returned subcategory into an ExpertiseArea. Collecting the flow builds a signed GET, executes it
 * synchronously on the injected IO dispatcher and emits the mapped list. A non-2xx status, a null
 * body or any exception emits an empty list instead. An empty result therefore stands for both "no
 * matches" and "request failed", and callers cannot tell the two apart.
 */
package mx.com.caldalor.core.data.suggest

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mx.com.caldalor.core.model.suggest.ExpertiseArea
import mx.com.caldalor.core.model.suggest.ExpertiseSuggestResponse
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest

class SuggestionExpertiseRepository(
    private val network: NetworkClient,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher,
) : ExpertiseRepository {

    override fun getSuggestions(jobTitle: String): Flow<List<ExpertiseArea>> = flow {
        val requestDto = RequestDto(
            query = mapOf("jobtitle" to jobTitle, "count" to "5"),
            url = "https://catpredsvc.jobboard.example/$EXPERTISE_ENDPOINT_SUGGESTIONS",
            method = "GET",
        )
        try {
            val request = getSignedRequest(requestDto, true)
            val response = network.client().newCall(request).execute()
            // isSuccessful accepts any 2xx status, not only 200.
            if (response.isSuccessful) {
                val json = response.body?.string()
                if (json != null) {
                    val data = network.gson().fromJson(
                        json,
                        ExpertiseSuggestResponse::class.java
                    )
                    // Each subcategory becomes one ExpertiseArea built from its description, its
                    // id converted with toInt and its category id, in the order the response lists
                    // them.
                    emit(data.subcategories.map {
                        ExpertiseArea(
                            it.subCategoryDescription,
                            it.subCategoryId.toInt(),
                            it.categoryId
                        )
                    })
                } else emit(emptyList())
            } else {
                // The body is unread on this path, so closing the response releases its connection
                // before the empty list is emitted.
                response.close()
                emit(emptyList())
            }
        } catch (e: Exception) {
            emit(emptyList())
        }
    }.flowOn(dispatcher)

    companion object {
        private const val EXPERTISE_ENDPOINT_SUGGESTIONS = "categories"
    }
}
