/*
 * Pushes values from a stream into three static fields of MainApplication, choosing the field by
 * the kind fixed at construction; the three shared instances cover kinds 0, 1 and 2.
 */
package app.di2;

import com.weldavik.app.application.MainApplication;

import rx.ClickConsumer;
import kotlin.jvm.internal.Intrinsics;
import app.reflect.ReflectUtils;

import java.util.Locale;

public final class AppStateConsumer implements ClickConsumer {
    // Selects which application field this instance updates.
    public final int kind;

    public static final AppStateConsumer flagSetter = new AppStateConsumer(0);
    public static final AppStateConsumer stringSetter = new AppStateConsumer(1);
    public static final AppStateConsumer localeSetter = new AppStateConsumer(2);

    public AppStateConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // Any kind other than 0 or 1 takes the locale branch; a value of the wrong type fails its
        // cast with ClassCastException.
        switch (this.kind) {
            case 0: {
                Boolean flag = (Boolean) value;
                Intrinsics.checkNotNull(flag);
                MainApplication.sdkReady = flag;
                break;
            }
            case 1: {
                String tag = (String) value;
                // Passed through ReflectUtils.nullIfEmpty with no null check, unlike the other two
                // branches.
                MainApplication.appLanguageTag = ReflectUtils.nullIfEmpty(tag);
                break;
            }
            default: {
                Locale locale = (Locale) value;
                Intrinsics.checkNotNull(locale);
                MainApplication.currentLocale = locale;
            }
        }
    }
}
