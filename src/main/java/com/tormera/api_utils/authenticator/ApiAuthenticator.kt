/*
 * Binds the base authenticator's refresh step to the api client's refreshToken endpoint.
 */
package com.tormera.api_utils.authenticator

import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.authenticator.base.BaseAuthenticator
import com.tormera.api_utils.model.ApiResponse
import com.tormera.api_utils.model.ApiToken
import com.tormera.api_utils.model.BaseApiInterface
import retrofit2.Response

class ApiAuthenticator<T : BaseApiInterface> : BaseAuthenticator<T>() {
    /**
     * Must be assigned before authenticate first sees an authentication failure; reading an unset
     * lateinit property throws.
     */
    override lateinit var apiClient: IApiClient<T>

    override fun token(): Response<ApiResponse<ApiToken>> = apiClient.service.refreshToken().execute()
}
