package mx.com.caldalor.core.data.account

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher

class SessionRepositoryImp @Inject constructor(
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher,
) : SessionRepository {

    /**
     * A failed read of the local database counts as no session.
     */
    override fun isSessionActive(): Flow<Boolean> = flow {
        emit(runCatching { localData.isActiveSession() }.getOrDefault(false))
    }.flowOn(dispatcher)
}
