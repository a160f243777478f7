/*
 * Results a post-apply favorite action can report: Nonce, Loading, an insertion or removal at a
 * list position, a possibly null notification list for Delete, or an error code with a message.
 */
package mx.com.caldalor.notifications.detailpostapply

import mx.com.caldalor.core.model.notifications.Notification

interface PostApplyFavoriteState {

    data object Nonce : PostApplyFavoriteState

    data object Loading : PostApplyFavoriteState

    data class Inserted(val position: Int) : PostApplyFavoriteState

    data class Removed(val position: Int) : PostApplyFavoriteState

    data class Delete(val notifications: List<Notification>?) : PostApplyFavoriteState

    data class Error(val code: String, val msg: String) : PostApplyFavoriteState
}
