/*
 * Declares app-wide suspend operations, each returning a Resource. They cover the startup app
 * data, the current user and notification status, and several legal texts. They also cover the
 * language setting, logout, push-notification subscription, and triggers for points and rewards
 * notifications.
 */
package com.weldavik.app.repository.app

import com.tormera.api_utils.model.Resource
import com.weldavik.app.model.enums.general.LPLanguage
import com.weldavik.app.model.general.AppData
import com.weldavik.app.model.general.GenericResult
import com.weldavik.app.model.general.NotificationStatusResult
import com.weldavik.app.model.general.User
import com.weldavik.app.model.login.TncResult
import com.weldavik.app.model.profile.ReferrerTncResult
import com.weldavik.app.model.register.RefereeTncResult

interface IAppRepository {
    suspend fun appLoad() : Resource<AppData>
    suspend fun getUser(): Resource<User>

    suspend fun getNotificationStatus(): Resource<NotificationStatusResult>
    /**
     * Terms, privacy policy and disclaimer all come back as the same TncResult type.
     */
    suspend fun getTermsAndConditions(): Resource<TncResult>
    suspend fun getPrivacyPolicy(): Resource<TncResult>
    suspend fun getDisclaimer(): Resource<TncResult>
    /**
     * Referee and referrer terms each have their own result type, from different model packages.
     */
    suspend fun getRefereeTerms(): Resource<RefereeTncResult>
    suspend fun getReferrerTerms(): Resource<ReferrerTncResult>
    /**
     * The language is passed as an LPLanguage enum value rather than a raw code.
     */
    suspend fun setLanguage(language: LPLanguage): Resource<GenericResult>
    suspend fun logout(): Resource<GenericResult>
    /**
     * Subscribe and unsubscribe take no arguments and both return a GenericResult.
     */
    suspend fun subscribePushNotification(): Resource<GenericResult>
    suspend fun unsubscribePushNotification(): Resource<GenericResult>
    suspend fun triggerPointsNotification(): Resource<GenericResult>
    suspend fun triggerRewardsNotification(): Resource<GenericResult>
}
