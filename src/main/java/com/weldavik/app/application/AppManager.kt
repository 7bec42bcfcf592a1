/*
 * Exposes session state (app id, access token, member data, login method, tutorial and alert
 * flags) as properties that read and write AppPreferences directly, so each value lasts as long as
 * the stored preference does. Only appMode and happeningSections live in memory and start over
 * with each instance. The init block makes sure an app id exists at creation. clearReferences
 * resets most stored values to empty, null, true or NONE, leaving appData and
 * encryptedMemberNumber as they were. After clearReferences, appId reads empty until something
 * assigns it again.
 */
package com.weldavik.app.application

import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.manager.base.EncryptedData
import com.weldavik.app.model.enums.LoginMethod
import com.weldavik.app.model.enums.general.LPAppMode
import com.weldavik.app.model.general.AppData
import com.weldavik.app.model.home.HomeSection
import java.util.UUID

class AppManager : IAppManager {
    override var appMode: LPAppMode = LPAppMode.NORMAL

    /**
     * The setter tests the stored id, not the new value: while the stored id is empty, the
     * assigned value is dropped and a fresh random UUID is stored instead. Once an id exists, the
     * given value replaces it.
     */
    override var appId: String
        get() = AppPreferences.appUniqueId
        set(value) {
            if (appId.isEmpty()) {
                currentAppId = UUID.randomUUID().toString()
                AppPreferences.appUniqueId = currentAppId
            } else {
                AppPreferences.appUniqueId = value
                currentAppId = value
            }
        }

    /**
     * Copy of the last id the setter wrote; the getter never reads it, so AppPreferences stays the
     * source of appId.
     */
    private var currentAppId: String = ""

    override fun clearReferences() {
        AppPreferences.appUniqueId = ""
        memberNumber = ""
        accessToken = ""
        isAppFirstLoad = true
        isReceiptTutorialFirstAccess = true
        shouldAppTutorialShow = true
        biometricData = null
        shouldReceiptAlertShow = true
        shouldMemberQrCodeShow = true
        lastLoggedInMethod = LoginMethod.NONE
        referralCode = ""
    }

    /**
     * currentAppId is declared above this block, so it is already initialized when the setter
     * writes it. On a first launch the setter sees the empty stored id and stores its own UUID,
     * discarding the one passed here.
     */
    init {
        if (appId.isEmpty()) {
            appId = UUID.randomUUID().toString()
        }
    }

    override var accessToken: String
        get() = AppPreferences.accessToken
        set(value) {
            AppPreferences.accessToken = value
        }

    override var appData: AppData?
        get() = AppPreferences.appData
        set(value) {
            AppPreferences.appData = value
        }

    /**
     * Fixed at 138 rather than read from the installed package, so it only changes when this line
     * changes.
     */
    override val appVersionCode: Int
        get() = 138

    override var biometricData: EncryptedData?
        get() = AppPreferences.bioAuthData
        set(value) {
            AppPreferences.bioAuthData = value
        }

    override var encryptedMemberNumber: String
        get() = AppPreferences.encryptedMemberNumber
        set(value) {
            AppPreferences.encryptedMemberNumber = value
        }
    override var lastLoggedInMethod: LoginMethod
        get() = AppPreferences.lastLoggedInMethod
        set(value) {
            AppPreferences.lastLoggedInMethod = value
        }
    override var memberNumber: String
        get() = AppPreferences.memberNumber
        set(value) {
            AppPreferences.memberNumber = value
        }
    override var referralCode: String
        get() = AppPreferences.referralCode
        set(value) {
            AppPreferences.referralCode = value
        }
    override var shouldAppTutorialShow: Boolean
        get() = AppPreferences.shouldAppTutorialShow
        set(value) {
            AppPreferences.shouldAppTutorialShow = value
        }
    override var shouldMemberQrCodeShow: Boolean
        get() = AppPreferences.shouldMemberQrCodeShow
        set(value) {
            AppPreferences.shouldMemberQrCodeShow = value
        }
    override var shouldReceiptAlertShow: Boolean
        get() = AppPreferences.shouldLongReceiptAlertShow
        set(value) {
            AppPreferences.shouldLongReceiptAlertShow = value
        }
    override var isAppFirstLoad: Boolean
        get() = AppPreferences.isAppFirstLoad
        set(value) {
            AppPreferences.isAppFirstLoad = value
        }
    override var isReceiptTutorialFirstAccess: Boolean
        get() = AppPreferences.isCameraTutorialAccessed
        set(value) {
            AppPreferences.isCameraTutorialAccessed = value
        }

    /**
     * Held only in memory and starts empty; clearReferences does not reset it.
     */
    override var happeningSections: List<HomeSection> = listOf()
}
