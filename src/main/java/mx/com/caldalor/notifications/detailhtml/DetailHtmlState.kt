/*
 * The screen states the HTML detail activity collects: loading, a finished deletion, an idle state
 * with nothing pending, and a failure carrying its result.
 */
package mx.com.caldalor.notifications.detailhtml

import mx.com.caldalor.core.model.notifications.Notification
import mx.com.caldalor.helper.modelresult.ModelResult

sealed interface DetailHtmlState {
    data object Loading : DetailHtmlState
    data class Delete(val notifications: List<Notification>?) : DetailHtmlState
    data object Nonce : DetailHtmlState
    data class Error(val error: ModelResult) : DetailHtmlState
}
