/*
 * Screen states: loading, base64 HTML to show, or a fallback URL.
 */
package mx.com.caldalor.account.termsconditions

sealed class TermsState {
    data object Loading : TermsState()
    data class Success(val data: String) : TermsState()
    data class Error(val oldUrl: String) : TermsState()
}
