package mx.com.caldalor.core.data.suggest

import flow.Flow2

interface KeywordRepository {
    /**
     * Emits NoFound or Success, with no error variant.
     */
    fun requestSuggestions(keyword: String): Flow2<SuggestKeywordResult>
}
