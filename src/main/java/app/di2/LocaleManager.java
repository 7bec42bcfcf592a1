/*
 * Keeps the app language in the AppPreferences singleton and resolves strings in that language.
 * setLocale writes the preference and then pushes the new Locale to an ObservableValue that
 * listeners can watch. getString reads the stored locale on every call rather than caching it.
 */
package app.di2;

import com.weldavik.app.application.AppPreferences;
import utils.DimenUtils;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import java.util.Locale;
import observable.ObservableValue;
import resources.ResourceProvider;

public final class LocaleManager implements ResourceProvider {
    public final Context context;
    public final ObservableValue localeObservers;

    public LocaleManager(Context context) {
        this.context = context;
        this.localeObservers = new ObservableValue();
    }

    public final Locale getLocale() {
        return AppPreferences.INSTANCE.getLanguage();
    }

    /**
     * Writes the preference before updating the observable, so the stored language has already
     * changed by the time observers are updated.
     */
    public final void setLocale(Locale value) {
        Intrinsics.checkNotNullParameter(value, "value");
        AppPreferences.INSTANCE.setLanguage(value);
        ObservableValue observableValue = this.localeObservers;
        if (observableValue != null) {
            observableValue.set(value);
        }
    }

    public final void setLanguage(Locale locale) {
        setLocale(locale);
    }

    public final ObservableValue getLocaleObservers() {
        return this.localeObservers;
    }

    /**
     * Copies formatArgs and hands context, current locale and resId to DimenUtils; an explicit
     * null array fails at formatArgs.length.
     */
    public final String getString(int resId, Object... formatArgs) {
        return DimenUtils.getLocalizedString(this.context, this.getLocale(), resId, Arrays.copyOf(formatArgs, formatArgs.length));
    }
}
