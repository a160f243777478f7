/*
 * The outcome of a keyword suggestion request: either nothing found or one KeywordSuggest that
 * holds the suggestions.
 */
package mx.com.caldalor.core.data.suggest

import mx.com.caldalor.core.model.suggestions.KeywordSuggest

sealed class SuggestKeywordResult {
    data object NoFound : SuggestKeywordResult()
    data class Success(val suggests: KeywordSuggest) : SuggestKeywordResult()
}
