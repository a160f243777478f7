package mx.com.caldalor.core.data.account

import kotlinx.coroutines.flow.Flow

interface SessionRepository {
    /**
     * Emits once whether a signed-in candidate is stored on the device.
     */
    fun isSessionActive(): Flow<Boolean>
}
