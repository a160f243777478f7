/*
 * Contract for requesting generated role description text as a Flow.
 */
package mx.com.caldalor.core.data.gpt

import kotlinx.coroutines.flow.Flow

import mx.com.caldalor.core.model.gpt.GPTRoleRequest

interface GPTRoleRepository {
    fun generateDescription(request: GPTRoleRequest): Flow<String>
}
