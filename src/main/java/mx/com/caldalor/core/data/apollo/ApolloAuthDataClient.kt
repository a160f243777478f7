/*
 * Runs Apollo GraphQL queries for auth data and resume data, authenticated by the token and user
 * id given at construction. Both queries share one lazily built client whose OkHttp stack adds
 * ServerInterceptor. Its headers are fixed for the lifetime of the instance, so a different token
 * needs a new instance.
 */
package mx.com.caldalor.core.data.apollo

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.network.okHttpClient

import mx.com.caldalor.AuthDataQuery
import mx.com.caldalor.ResumeQuery
import mx.com.caldalor.core.data.mapper.asDomain
import mx.com.caldalor.core.model.candidate.AuthData
import mx.com.caldalor.core.model.resume.ResumeData
import mx.com.caldalor.core.network.interceptor.ServerInterceptor
import mx.com.caldalor.core.network.utils.Print
import okhttp3.OkHttpClient

class ApolloAuthDataClient(
    private val token: String,
    private val userId: String
) : AuthDataClient {

    /**
     * Built on the first query rather than in the constructor, so creating this object does no
     * client setup.
     */
    private val apolloClient by lazy {
        ApolloClient.Builder()
            .serverUrl("https://api.example/")
            .okHttpClient(OkHttpClient.Builder().addInterceptor(ServerInterceptor()).build())
            .httpHeaders(
                listOf(
                    HttpHeader(name = "token", value = token),
                    HttpHeader(name = "userid", value = userId)
                )
            )
            .build()
    }

    override suspend fun getAuthData(): AuthData? {
        // Null means either a thrown failure, which is logged, or a response without authData;
        // callers cannot tell the two apart.
        return try {
            apolloClient
                .query(AuthDataQuery())
                .execute().data?.authData?.asDomain()
        } catch (e: Exception) {
            Print.e("AccountData", "getAuthData ${e.message}", e.cause)
            null
        }
    }

    override suspend fun getResumeData(resumeId: String): ResumeData? {
        return try {
            apolloClient
                .query(ResumeQuery(resumeId))
                .execute().data?.resume?.asDomain()
        } catch (e: Exception) {
            Print.e("AccountData", "getResumeData ${e.message}", e.cause)
            null
        }
    }
}
