/*
 * The outcome of a role suggestion request: nothing found, a list of suggested items, or a
 * ServiceError. It is the only result type here with an error case.
 */
package mx.com.caldalor.core.data.suggest

import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.suggest.SuggestedItem

sealed class SuggestRolesResult {
    data object NoFound : SuggestRolesResult()
    data class Success(val suggests: List<SuggestedItem>) : SuggestRolesResult()
    data class Error(val errors: ServiceError) : SuggestRolesResult()
}
