/*
 * Describes app-wide session state: credentials, member identifiers, cached app data and home
 * sections, first-run and prompt flags, and the current app mode. Everything is mutable except the
 * version code.
 */
package com.weldavik.app.application.base

import com.weldavik.app.manager.base.EncryptedData
import com.weldavik.app.model.enums.LoginMethod
import com.weldavik.app.model.enums.general.LPAppMode
import com.weldavik.app.model.general.AppData
import com.weldavik.app.model.home.HomeSection

interface IAppManager {
    val appVersionCode: Int

    var appId: String
    var accessToken: String
    var memberNumber: String
    var encryptedMemberNumber: String
    var referralCode: String
    var isAppFirstLoad: Boolean
    var lastLoggedInMethod: LoginMethod
    var biometricData: EncryptedData?
    var appData: AppData?
    var happeningSections: List<HomeSection>

    // prompts and tutorials
    var shouldMemberQrCodeShow: Boolean
    var shouldReceiptAlertShow: Boolean
    var isReceiptTutorialFirstAccess: Boolean
    var shouldAppTutorialShow: Boolean

    var appMode: LPAppMode

    /**
     * The implementing class decides which of the references above this clears.
     */
    fun clearReferences()
}
