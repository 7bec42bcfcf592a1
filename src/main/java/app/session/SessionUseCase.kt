/*
 * Fetches BioPoints by calling AppApi.getPoints inside safeApiCall, then returns what the
 * ApiClient's handleSession makes of that response as an ApiErrorResult.
 */
package app.session

import app.api.ApiClient
import app.api.ApiService
import app.api.AppApi
import network.safeApiCall

class SessionUseCase(
    private val apiClients: ApiService,
    private val sessionHandler: ApiClient
) : SessionExecutor {

    override suspend fun execute(): api.ApiErrorResult<BioPoints> {
        val response = safeApiCall {
            val api = apiClients.api<AppApi>()
            api.getPoints()
        }
        return sessionHandler.handleSession(response)
    }
}
