/*
 * Provides one shared instance that keeps three objects built with it. Two are built with no
 * arguments, and one is built from the resource path of the phone number metadata.
 */
package app.di;

import V7.b_2;

import W7.d_2;

import io.sentry.hints.i_2;
import io.sentry.internal.debugmeta.c_2;

import java.util.concurrent.ConcurrentHashMap;

public final class AppServices {
    /**
     * Created eagerly when the class initializes, so the constructor body runs once per class
     * load.
     */
    public static final AppServices INSTANCE = new AppServices();

    public final b_2 phoneNumberMetadataLoader = new b_2();

    public final V7.a_2 phoneNumberFormatsLoader = new V7.a_2();

    /**
     * The path is a classpath resource location, passed in unchanged.
     */
    public final d_2 phoneNumberMetadataSource = new d_2("/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto");

    public AppServices() {
        // These objects are constructed but not kept.
        new c_2(new i_2(11));
        new c_2(new gg.d_2());
        new ConcurrentHashMap<>();
        new d_2("/com/google/i18n/phonenumbers/data/ShortNumberMetadataProto");
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        new d_2("/com/google/i18n/phonenumbers/data/PhoneNumberAlternateFormatsProto");
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }
}
