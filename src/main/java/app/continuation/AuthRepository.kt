/*
 * Implements AuthDataSource by running an AppApi call inside safeApiCall and passing the response
 * to the ApiClient's handleAuth, which produces the ApiErrorResult<User> returned to callers. Both
 * methods take the same path: get the API from ApiService, make one call, then hand the response
 * to handleAuth.
 */
package app.continuation

import account.profile.UpdateProfileParams
import api.ApiErrorResult
import app.api.ApiClient
import app.api.ApiService
import app.api.AppApi
import appconfig.model.User
import network.safeApiCall

class AuthRepository(
    private val apiClients: ApiService,
    private val sessionHandler: ApiClient
) : AuthDataSource {
    override suspend fun login(countryCode: String, mobile: String): ApiErrorResult<User> {
        val response = safeApiCall {
            val api = apiClients.api<AppApi>()
            api.bioAuth(countryCode, mobile)
        }
        return sessionHandler.handleAuth(response)
    }

    /**
     * Either branch ends in the same handleAuth step, so callers get an ApiErrorResult<User>
     * whether a password change or only a profile update was sent.
     */
    override suspend fun validateAndLogin(params: UpdateProfileParams): ApiErrorResult<User> {
        val response = safeApiCall {
            val api = apiClients.api<AppApi>()

            // All three password fields filled in means a password change, otherwise a plain profile update
            if (
                !params.currentPassword.isNullOrEmpty() &&
                !params.newPassword.isNullOrEmpty() &&
                !params.confirmPassword.isNullOrEmpty()
            ) {
                api.updatePassword(params)
            } else {
                api.updateProfile(params)
            }
        }

        return sessionHandler.handleAuth(response)
    }
}
