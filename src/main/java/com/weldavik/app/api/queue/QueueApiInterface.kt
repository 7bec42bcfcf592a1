/*
 * Retrofit endpoints of the queue server: one polls progress, and two overloads post to the same
 * enter path.
 */
package com.weldavik.app.api.queue

import com.tormera.api_utils.model.ApiResponse
import com.tormera.api_utils.model.BaseApiInterface
import com.weldavik.app.model.general.GenericResult
import com.weldavik.app.model.queue.QueueProgress
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface QueueApiInterface : BaseApiInterface {

    @GET("api/check")
    suspend fun checkProgress() : Response<ApiResponse<QueueProgress>>

    /**
     * This overload sends no body; the form-encoded overload below adds the passcode field.
     */
    @POST("api/enter")
    suspend fun enterSession() : Response<ApiResponse<GenericResult>>

    /** Enters at once with the staff passcode. */
    @FormUrlEncoded
    @POST("api/enter")
    suspend fun enterSession(@Field("passcode") passcode: String) : Response<ApiResponse<GenericResult>>
}
