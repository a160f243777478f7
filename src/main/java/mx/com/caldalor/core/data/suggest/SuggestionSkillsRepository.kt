/*
 * Fetches skill suggestions for typed text and emits them as display-ready names in a
 * single-result cold Flow running on the injected IO dispatcher. Each collection sends a signed
 * GET request asking for five suggestions and executes it through the Firebase Performance wrapper
 * around OkHttp. Exactly HTTP 200 leads to parsing with the client's Gson, and any other status
 * emits NoFound. There is no try/catch here, so network or parsing exceptions reach the collector
 * as errors.
 */
package mx.com.caldalor.core.data.suggest

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mx.com.caldalor.core.data.suggest.SkillResult.NoFound
import mx.com.caldalor.core.data.suggest.SkillResult.Success
import mx.com.caldalor.core.model.suggest.SkillSuggestion
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest

class SuggestionSkillsRepository @Inject constructor(
    private val network: NetworkClient,
    @Dispatcher(applicationDispatcher = AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : SkillsRepository {
    override fun requestSuggestion(text: String): Flow<SkillResult> = flow {
        val request =
            RequestDto(
                method = "GET",
                query = mapOf("text" to text, "count" to "5"),
                url = SKILL_SUGGEST_URL
            )
        val response = FirebasePerfOkHttpClient.execute(
            network.client().newCall(request.getSignedRequest(true))
        )
        // Only 200 counts as success, so other 2xx codes such as 204 fall through to NoFound.
        if (response.code == HttpURLConnection.HTTP_OK) {
            val skillSuggestion =
                network.gson().fromJson(response.body?.string(), SkillSuggestion::class.java)
            if (skillSuggestion.suggested.isNotEmpty()) {
                emit(
                    Success(
                        skillSuggestion.suggested.map { item ->
                            val newName = item.skill.replace("_", " ")
                            // Underscores become spaces and only the first character is
                            // uppercased, so "project_management" becomes "Project management".
                            newName.replaceFirstChar {
                                it.uppercase()
                            }
                        }
                    )
                )
            } else {
                emit(NoFound)
            }
        } else {
            // On the 200 path, body.string() reads and closes the body, so only this branch closes
            // the response explicitly.
            response.close()
            emit(NoFound)
        }
    }.flowOn(dispatcher)

    companion object {
        private const val SKILL_SUGGEST_URL = "https://skills-service.example/suggestions"
    }
}
