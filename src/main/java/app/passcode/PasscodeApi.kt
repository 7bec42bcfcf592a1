/*
 * Retrofit endpoints extending AuthService: enterPasscode posts the passcode as a form-encoded
 * field and gets a GenericResult, and checkSession gets QueueProgress, each wrapped in ApiResponse
 * inside the raw Response.
 */
package app.passcode

import api.ApiResponse
import api.AuthService
import app.queue.QueueProgress
import appconfig.model.GenericResult
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface PasscodeApi : AuthService {

    @FormUrlEncoded
    @POST("api/enter")
    suspend fun enterPasscode(
        @Field("passcode") passcode: String
    ): Response<ApiResponse<GenericResult>>

    @GET("api/check")
    suspend fun checkSession(): Response<ApiResponse<QueueProgress>>
}
