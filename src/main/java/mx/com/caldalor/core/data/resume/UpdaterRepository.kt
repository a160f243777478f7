/*
 * Lists the resume and location operations, each returning a cold Flow of a sealed result, so
 * failures reach collectors as values. ResumeUpdaterRepository implements it and does the blocking
 * network work on an IO dispatcher. gson exposes the parser that the implementations use.
 */
package mx.com.caldalor.core.data.resume

import kotlinx.coroutines.flow.Flow

import com.google.gson.Gson

interface UpdaterRepository {
    val gson: Gson

    fun changeResumeStatus(status: Int): Flow<CandidateResumeResult>

    fun addCandidateResume(updater: String): Flow<CandidateResumeResult>

    fun createCandidateResume(): Flow<CandidateResumeResult>

    fun deleteCandidateResume(updater: String): Flow<CandidateResumeResult>

    fun updateCandidateResume(updater: String): Flow<CandidateResumeResult>

    fun updatePersonalInformation(updater: String): Flow<ResumeResult>

    fun getPostalCodeData(postalCode: String): Flow<StateLookUpResult>

    fun getResume(): Flow<CandidateResumeResult>

    fun addPersonalInformation(updater: Array<String>): Flow<ResumeResult>

    fun searchLocationData(city: String, isSearch: Boolean): Flow<StateLookUpResult>
}
