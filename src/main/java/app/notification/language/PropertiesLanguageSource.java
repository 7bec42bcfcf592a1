/*
 * Adapts the properties model store to LanguageSource. A read returns the language stored in the
 * store's model, or the device language when the model holds null. A write goes only to the model,
 * so once setLanguage has run, reads stop reaching the device fallback.
 */
package app.notification.language;

import localization.LanguageSource;

import com.onesignal.user.internal.properties.e_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the language from the properties model, falling back to the device language.
 */
public final class PropertiesLanguageSource implements LanguageSource {
    private final e_2 _propertiesModelStore;
    private DeviceLanguageProvider deviceLanguageProvider;

    public PropertiesLanguageSource(e_2 _propertiesModelStore) {
        Intrinsics.checkNotNullParameter(_propertiesModelStore, "_propertiesModelStore");
        this._propertiesModelStore = _propertiesModelStore;
        this.deviceLanguageProvider = new DeviceLanguageProvider();
    }

    @Override
    public String getLanguage() {
        String it = this._propertiesModelStore.getModel().getLanguage();
        if (it == null) {
            return this.deviceLanguageProvider.getLanguage();
        } else {
            return it;
        }
    }

    @Override
    public void setLanguage(String value) {
        // Null is rejected before the model is touched, so this path never stores a null language.
        Intrinsics.checkNotNullParameter(value, "value");
        this._propertiesModelStore.getModel().setLanguage(value);
    }
}
