package mx.com.caldalor.core.data.suggest

import flow.Flow2

interface RolesRepository {
    /**
     * Result may be Error as well as NoFound or Success.
     */
    fun requestSuggestions(text: String, count: String): Flow2<SuggestRolesResult>
}
