/*
 * Keeps the app's persisted settings and session values in one shared object, with each property
 * bound to a preference field. Reading a property returns its stored value, or the given default
 * when nothing has been saved, and assigning a property writes it back. Because all callers share
 * this single object, a value set anywhere is seen everywhere.
 */
package com.weldavik.app.application

import android.content.res.Resources
import com.weldavik.app.manager.base.EncryptedData
import com.weldavik.app.model.enums.LoginMethod
import com.weldavik.app.model.general.AppData
import com.weldavik.app.model.general.AppQueue
import com.marcinmoskala.kotlinpreferences.PreferenceHolder
import java.util.Locale

object AppPreferences : PreferenceHolder() {
    var appUniqueId: String by bindToPreferenceField("")

    /**
     * Stays null until an AppData object is stored.
     */
    var appData: AppData? by bindToPreferenceFieldNullable(null)

    var memberNumber: String by bindToPreferenceField("")

    var encryptedMemberNumber: String by bindToPreferenceField("")

    // Defaults to the system's primary locale
    var language: Locale by bindToPreferenceField(Resources.getSystem().configuration.locales[0])

    var accessToken: String by bindToPreferenceField("")

    /**
     * Reads true on a fresh install until some code assigns false.
     */
    var isAppFirstLoad: Boolean by bindToPreferenceField(true)

    /** Off once a language is chosen in the app (MainActivity.setLanguage). */
    var IS_FOLLOW_SYS_LANG: Boolean by bindToPreferenceField(true)

    var isCameraTutorialAccessed: Boolean by bindToPreferenceField(true)

    var shouldLongReceiptAlertShow: Boolean by bindToPreferenceField(true)

    var shouldAppTutorialShow: Boolean by bindToPreferenceField(true)

    var shouldMemberQrCodeShow: Boolean by bindToPreferenceField(true)

    var bioAuthData: EncryptedData? by bindToPreferenceFieldNullable(null)

    /**
     * NONE is the value read before any login method has been saved.
     */
    var lastLoggedInMethod: LoginMethod by bindToPreferenceField(LoginMethod.NONE)

    var referralCode: String by bindToPreferenceField("")

    /**
     * Stays null until a queue is stored.
     */
    var appQueue: AppQueue? by bindToPreferenceFieldNullable(null)
}
