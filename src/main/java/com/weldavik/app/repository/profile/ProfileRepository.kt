/*
 * Implements profile updates and biometric registration by sending requests through the injected
 * API client and converting each response with the handler's handleResult.
 */
package com.weldavik.app.repository.profile

import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.handler.IApiResponseHandler
import com.tormera.api_utils.handler.base.call
import com.tormera.api_utils.model.Resource
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.model.general.GenericResult
import com.weldavik.app.model.profile.UpdateProfileParams

class ProfileRepository(private val apiClient: IApiClient<ApiInterface>, private val apiHandler: IApiResponseHandler) : IProfileRepository {

    override suspend fun updateProfile(params: UpdateProfileParams): Resource<GenericResult?> {
        return apiHandler.handleResult(
            call {
                // The password endpoint is used only when all three password fields are non-null
                // and non-empty; for example, a blank confirmPassword sends the same params to
                // updateProfile instead.
                if (params.currentPassword.isNullOrEmpty().not()
                    && params.newPassword.isNullOrEmpty().not()
                    && params.confirmPassword.isNullOrEmpty().not()) {
                    apiClient.service.updatePassword(params)
                } else {
                    apiClient.service.updateProfile(params)
                }
            }
        )
    }

    override suspend fun registerBioAuth(bioAuthId: String, deviceId: String): Resource<GenericResult?> {
        // Both identifiers go straight to the service without any checks here.
        return apiHandler.handleResult(call { apiClient.service.registerBioAuth(bioAuthId, deviceId) })
    }
}
