/*
 * Contract for loading legal terms for a sub as a flow of TermsResult values.
 */
package mx.com.caldalor.core.data.account.terms

import kotlinx.coroutines.flow.Flow

interface TermsRepository {
    fun getTerms(sub: String): Flow<TermsResult>
}
