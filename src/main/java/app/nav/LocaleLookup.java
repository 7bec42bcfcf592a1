/*
 * Finds the AppLanguage whose locale equals the given one by scanning values() in declaration
 * order and taking the first match. With no match it returns ENGLISH.
 */
package app.nav;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class LocaleLookup {
    public static AppLanguage findByLocale(Locale locale) {
        AppLanguage[] values = AppLanguage.values();
        AppLanguage language = null;
        for (AppLanguage type: values) {
            // Intrinsics.areEqual compares without throwing on null.
            if (Intrinsics.areEqual(type.getLocale(), locale)) {
                language = type;
                break;
            }
        }
        return language == null ? AppLanguage.ENGLISH: language;
    }
}
