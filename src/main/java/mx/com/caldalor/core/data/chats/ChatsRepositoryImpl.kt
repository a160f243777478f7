package mx.com.caldalor.core.data.chats

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.chats.ChatServiceResult
import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest

class ChatsRepositoryImpl @Inject constructor(
    private val localData: LocalData,
    private val network: NetworkClient,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher,
) : ChatsRepository {

    /**
     * Reads response.pager.unread of the conversations service. A missing pager counts as 0; an
     * HTTP failure passes on the first server error.
     */
    override fun getUnreadChatsCount(): Flow<ChatsResult> = flow {
        try {
            val request = RequestDto(
                method = "GET",
                query = mapOf("token" to localData.getToken()),
                url = "sum/v2_0/conversation/"
            )
            FirebasePerfOkHttpClient.execute(network.client().newCall(request.getSignedRequest())).use {
                val result = network.gson().fromJson(it.body?.string(), ChatServiceResult::class.java)
                if (it.isSuccessful) {
                    emit(ChatsResult.Count(result?.response?.pager?.unread ?: 0))
                } else {
                    emit(ChatsResult.Error(result?.errors?.firstOrNull() ?: ServiceError()))
                }
            }
        } catch (e: Exception) {
            emit(ChatsResult.Error(ServiceError()))
        }
    }.flowOn(dispatcher)
}
