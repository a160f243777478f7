/*
 * Declares the Retrofit endpoints for self-service login, registration and verification flows plus
 * the session token exchange. Each flow is fetched by GET and then submitted by POST, with its id
 * in the flow query parameter and a JSON body. The declared Call type decides how Retrofit parses
 * each reply.
 */
package mx.com.caldalor.core.network.kratos

import com.google.gson.JsonObject
import mx.com.caldalor.core.model.kratos.KratosResponse
import mx.com.caldalor.core.model.kratos.SessionResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

@Suppress("unused")
interface KratosService {

    /**
     * Both query values have defaults, so callers that pass nothing ask for a session token
     * exchange code and a fixed callback as the return target.
     */
    @GET("kratos/self-service/login/api")
    fun getLoginForm(
        @Query("return_session_token_exchange_code") returnCode: String = "true",
        @Query("return_to") returnUrl: String = "https://www.careers.example/kratos/android/callback",
    ): Call<KratosResponse>

    @POST("kratos/self-service/login")
    @Headers("Content-Type: application/json")
    fun postLoginForm(
        @Query("flow") flowId: String,
        @Body form: JsonObject,
    ): Call<SessionResponse>

    @GET("kratos/self-service/registration/api")
    fun getRegistrationForm(
        @Query("return_session_token_exchange_code") returnCode: String = "true",
        @Query("return_to") returnUrl: String = "https://www.careers.example/kratos/android/callback",
    ): Call<KratosResponse>

    @POST("kratos/self-service/registration")
    @Headers("Content-Type: application/json")
    fun postRegistrationForm(
        @Query("flow") flowId: String,
        @Body form: JsonObject,
    ): Call<SessionResponse>

    @GET("kratos/self-service/verification/api")
    fun getVerificationFlow(): Call<KratosResponse>

    /**
     * Unlike the other paths this one starts with a slash, so Retrofit resolves it from the host
     * root rather than below the base URL's path.
     */
    @GET("/kratos/self-service/login/flows")
    fun getFlowInfo(
        @Query("id") flowId: String,
    ): Call<KratosResponse>

    @GET("kratos/self-service/verification/flows")
    fun getVerificationForm(@Query("id") flowId: String): Call<KratosResponse?>

    @POST("kratos/self-service/verification")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun postVerificationForm(
        @Query("flow") flowId: String,
        @Body form: JsonObject,
    ): Call<KratosResponse?>

    /**
     * Both codes travel as query parameters on a GET, and the reply is parsed as a
     * SessionResponse.
     */
    @GET("kratos/sessions/token-exchange")
    fun exchangeSessionCode(
        @Query("init_code") initCode: String,
        @Query("return_to_code") returnCode: String,
    ): Call<SessionResponse>
}
