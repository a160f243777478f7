/*
 * Contract for loading a lookup catalog and submitting extended information, each reported through
 * a Flow of ExtendedInfoResult.
 */
package mx.com.caldalor.core.data.manpower

import kotlinx.coroutines.flow.Flow

interface ExtendedInfoRepository {
    fun getCatalog(
        catalogName: String,
        countryId: String,
        stateId: String
    ): Flow<ExtendedInfoResult>

    fun sendExtendedInfo(updater: String): Flow<ExtendedInfoResult>
}
