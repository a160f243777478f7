/*
 * Contract for sending a job application and streaming its outcome.
 */
package mx.com.caldalor.core.data.apply

import kotlinx.coroutines.flow.Flow
import mx.com.caldalor.core.model.apply.ApplyData

interface ApplyRepository {

    fun jobAdApply(data: ApplyData, origin: String): Flow<ApplyResult>
}
