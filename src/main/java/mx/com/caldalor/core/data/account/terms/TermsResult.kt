/*
 * Outcome of a terms fetch: Base64 document text, or an Error without payload.
 */
package mx.com.caldalor.core.data.account.terms

sealed class TermsResult {
    data object Error : TermsResult()
    data class Success(val terms: String) : TermsResult()
}
