/*
 * Abstraction for email validation that returns its verdict as a Flow of ValidationResult.
 */
package mx.com.caldalor.core.data.validation

import kotlinx.coroutines.flow.Flow

interface ValidationRepository {
    fun validateEmail(email: String): Flow<ValidationResult>
}
