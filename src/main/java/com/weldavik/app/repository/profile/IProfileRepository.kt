/*
 * Contract for profile changes and biometric authentication registration, each returning a
 * Resource that holds a possibly null GenericResult.
 */
package com.weldavik.app.repository.profile

import com.tormera.api_utils.model.Resource
import com.weldavik.app.model.general.GenericResult
import com.weldavik.app.model.profile.UpdateProfileParams

interface IProfileRepository {
    suspend fun updateProfile(params: UpdateProfileParams): Resource<GenericResult?>
    suspend fun registerBioAuth(bioAuthId: String, deviceId: String): Resource<GenericResult?>
}
