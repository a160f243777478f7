/*
 * Outcome of push registration, carrying nothing beyond success or failure.
 */
package mx.com.caldalor.core.data.files

sealed interface RegisterPushResult {
    data object Error : RegisterPushResult
    data object Success : RegisterPushResult
}
