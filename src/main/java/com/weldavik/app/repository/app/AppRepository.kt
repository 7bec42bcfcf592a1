/*
 * Exposes the app's general backend endpoints from ApiInterface as suspend functions that return a
 * Resource. Most methods wrap the service request in call and hand the outcome to
 * apiHandler.handleResult, so turning responses and errors into a Resource happens in the handler
 * rather than here. Push subscription also sets the Emarsys contact from the current member and
 * sends the OneSignal user id to the server, but only for a logged-in user. Unsubscribing clears
 * the Emarsys contact locally and makes no request.
 */
package com.weldavik.app.repository.app

import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.handler.IApiResponseHandler
import com.tormera.api_utils.handler.base.call
import com.tormera.api_utils.model.Resource
import com.tormera.api_utils.model.enums.ApiStatus
import com.emarsys.Emarsys
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.enums.general.LPLanguage
import com.weldavik.app.model.general.AppData
import com.weldavik.app.model.general.GenericResult
import com.weldavik.app.model.general.NotificationStatusResult
import com.weldavik.app.model.general.User
import com.weldavik.app.model.login.TncResult
import com.weldavik.app.model.profile.ReferrerTncResult
import com.weldavik.app.model.register.RefereeTncResult
import com.onesignal.OneSignal

/**
 * Keeps no state of its own; userManager is read only by subscribePushNotification, for the member
 * number and login state.
 */
class AppRepository(
    private val apiClient: IApiClient<ApiInterface>,
    private val apiHandler: IApiResponseHandler,
    private val userManager: IUserManager
) : IAppRepository {

    override suspend fun appLoad(): Resource<AppData> =
        apiHandler.handleResult(call { apiClient.service.appLoad() })

    override suspend fun getDisclaimer(): Resource<TncResult> =
        apiHandler.handleResult(call { apiClient.service.getAppDisclaimer() })

    override suspend fun getNotificationStatus(): Resource<NotificationStatusResult> =
        apiHandler.handleResult(call { apiClient.service.getNotificationStatus() })

    override suspend fun getPrivacyPolicy(): Resource<TncResult> =
        apiHandler.handleResult(call { apiClient.service.getAppPrivacyPolicy() })

    override suspend fun getRefereeTerms(): Resource<RefereeTncResult> =
        apiHandler.handleResult(call { apiClient.service.getRefereeTerms() })

    override suspend fun getReferrerTerms(): Resource<ReferrerTncResult> =
        apiHandler.handleResult(call { apiClient.service.getReferrerTerms() })

    override suspend fun getTermsAndConditions() : Resource<TncResult>
    = apiHandler.handleResult(call { apiClient.service.getAppTermsAndConditions() })

    override suspend fun getUser(): Resource<User> =
        apiHandler.handleResult(call { apiClient.service.getUserProfile() })

    override suspend fun logout(): Resource<GenericResult> =
        apiHandler.handleResult(call { apiClient.service.logout() })

    override suspend fun setLanguage(language: LPLanguage): Resource<GenericResult> =
        apiHandler.handleResult(call {
            apiClient.service.setUserLanguage(
                when (language) {
                    LPLanguage.TRADITIONAL_CHINESE -> "zh-hk"
                    LPLanguage.SIMPLIFIED_CHINESE -> "zh-cn"
                    LPLanguage.ENGLISH -> "en"
                }
            )
        })

    override suspend fun subscribePushNotification(): Resource<GenericResult> {
        val user = userManager.user
        val memberNumber = user?.memberNumber
        // This runs before the login check, so the Emarsys contact is set even when no user is
        // logged in.
        Emarsys.setContact(494, memberNumber ?: "")

        // A logged-out user gets a SUCCESS Resource with no API call, so callers cannot tell this
        // skip from a real subscription.
        if (!userManager.isUserLoggedIn()) {
            return Resource(ApiStatus.SUCCESS)
        }

        val deviceState = OneSignal.getDeviceState()
        val userId = deviceState?.userId
        // A null device state, or a null or empty OneSignal user id, likewise returns SUCCESS
        // without contacting the server.
        if (userId.isNullOrEmpty()) {
            return Resource(ApiStatus.SUCCESS)
        }
        // isNullOrEmpty's contract smart-casts userId to non-null here, so it can be passed
        // straight to the service.
        return apiHandler.handleResult(call { apiClient.service.subscribeOneSignalPushNotification(userId) })
    }

    override suspend fun triggerPointsNotification(): Resource<GenericResult> =
        apiHandler.handleResult(call { apiClient.service.triggerPointsNotification() })

    override suspend fun triggerRewardsNotification(): Resource<GenericResult> =
        apiHandler.handleResult(call { apiClient.service.triggerRewardsNotification() })

    override suspend fun unsubscribePushNotification(): Resource<GenericResult> {
        // Only the local Emarsys contact is cleared; no server request is made, and the result is
        // always SUCCESS.
        Emarsys.clearContact()
        return Resource(ApiStatus.SUCCESS)
    }
}
