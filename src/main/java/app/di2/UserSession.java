/*
 * Exposes typed getters and setters for selected persisted settings, each going through
 * AppPreferences.instance and the propertyDelegates entry at the index registered for that
 * setting. Getters cast the stored Object to the expected type, and the boolean getters also unbox
 * it, so a null stored value there throws NullPointerException. serviceStatus and pendingItems are
 * plain public fields that no method here reads or writes.
 */
package app.di2;

import app.enums.LoginMethod;
import app.nav.ServiceStatus;
import appconfig.model.AppData;
import crypto.EncryptedData;
import kotlin.jvm.internal.Intrinsics;
import store.PreferencesStore;

import java.util.List;

public final class UserSession implements PreferencesStore {
    public ServiceStatus serviceStatus;
    public List pendingItems;

    public final void setAccessToken(String value) {
        AppPreferences preferences = AppPreferences.instance;
        // Index 5 is the accessToken slot; each accessor here must use its own field's index, e.g.
        // 12 for lastLoggedInMethod and 11 for bioAuthData.
        AppPreferences.accessToken.setValue(preferences, value, AppPreferences.propertyDelegates[5]);
    }

    public final String getAccessToken() {
        AppPreferences preferences = AppPreferences.instance;
        return (String) AppPreferences.accessToken.getValue(preferences, AppPreferences.propertyDelegates[5]);
    }

    public final void setLastLoggedInMethod(LoginMethod value) {
        // The only setter here that rejects null, throwing before anything is written.
        Intrinsics.checkNotNullParameter(value, "value");
        AppPreferences preferences = AppPreferences.instance;
        AppPreferences.lastLoggedInMethod.setValue(preferences, value, AppPreferences.propertyDelegates[12]);
    }

    public final void setBioAuthData(EncryptedData value) {
        AppPreferences preferences = AppPreferences.instance;
        AppPreferences.bioAuthData.setValue(preferences, value, AppPreferences.propertyDelegates[11]);
    }

    public final EncryptedData getBioAuthData() {
        AppPreferences preferences = AppPreferences.instance;
        return (EncryptedData) AppPreferences.bioAuthData.getValue(preferences, AppPreferences.propertyDelegates[11]);
    }

    public final String getAppUniqueId() {
        AppPreferences preferences = AppPreferences.instance;
        return (String) AppPreferences.appUniqueId.getValue(preferences, AppPreferences.propertyDelegates[0]);
    }

    public final AppData getAppData() {
        AppPreferences preferences = AppPreferences.instance;
        return (AppData) AppPreferences.appData.getValue(preferences, AppPreferences.propertyDelegates[1]);
    }

    public final boolean isCameraTutorialAccessed() {
        AppPreferences preferences = AppPreferences.instance;
        // Unboxes the stored Boolean; the default registered for this flag is true.
        return (Boolean) AppPreferences.isCameraTutorialAccessed.getValue(preferences, AppPreferences.propertyDelegates[7]);
    }

    public final String getEncryptedMemberNumber() {
        AppPreferences preferences = AppPreferences.instance;
        return (String) AppPreferences.encryptedMemberNumber.getValue(preferences, AppPreferences.propertyDelegates[3]);
    }

    public final String getMemberNumber() {
        AppPreferences preferences = AppPreferences.instance;
        return (String) AppPreferences.memberNumber.getValue(preferences, AppPreferences.propertyDelegates[2]);
    }

    public final boolean getShouldMemberQrCodeShow() {
        AppPreferences preferences = AppPreferences.instance;
        return (Boolean) AppPreferences.shouldMemberQrCodeShow.getValue(preferences, AppPreferences.propertyDelegates[10]);
    }
}
