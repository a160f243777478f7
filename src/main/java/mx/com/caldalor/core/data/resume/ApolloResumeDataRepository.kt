/*
 * Loads the stored resume as a cold flow. Each collection reads the token and user id, builds an
 * authenticated client, fetches the resume by its stored id and emits exactly one Success or
 * Error.
 */
package mx.com.caldalor.core.data.resume

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import mx.com.caldalor.core.data.apollo.ApolloAuthDataClient
import mx.com.caldalor.core.data.apollo.ApolloAuthDataRepository
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.resume.ResumeData
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher

class ApolloResumeDataRepository @Inject constructor(
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher,
) : ResumeDataRepository {
    override fun getResumeData(): Flow<ResumeDataResult> {
        return flow {
            val token = localData.getToken()
            val userId = localData.getUserId()
            val client = ApolloAuthDataClient(token, userId)
            val authDataRepository = ApolloAuthDataRepository(client, localData)
            try {
                val resumeId = localData.getResumeId()

                // The !! turns a null response into an exception, so a missing resume is reported
                // through the catch as Error, not as Success(null).
                val resumeData: ResumeData = authDataRepository.getResumeData(resumeId.toString())!!
                emit(ResumeDataResult.Success(resumeData))
            } catch (e: Exception) {
                emit(ResumeDataResult.Error(ServiceError()))
            }
        }.flowOn(dispatcher)
    }
}
