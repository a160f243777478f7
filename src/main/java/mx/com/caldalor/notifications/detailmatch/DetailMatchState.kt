/*
 * Defines the states a notification match detail screen can be in: idle, loading, deleted, error,
 * or a favorite change that either succeeds at a list position or fails.
 */
package mx.com.caldalor.notifications.detailmatch

import mx.com.caldalor.core.model.notifications.Notification
import mx.com.caldalor.helper.modelresult.ModelResult

sealed interface DetailMatchState {
    data class Delete(val notifications: List<Notification>?): DetailMatchState
    data class Error(val error: ModelResult): DetailMatchState
    data class FavoriteUpdate(val position: Int): DetailMatchState
    data object FavoriteError: DetailMatchState
    data object Loading: DetailMatchState
    data object Nonce: DetailMatchState
}
