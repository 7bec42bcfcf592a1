/*
 * Wraps a Koin root-scope lookup in a Kotlin Function0, so one class can supply any of several
 * dependencies on demand. The integer kind fixed at construction decides which type invoke() asks
 * Koin for. Each call goes through the owner's Koin instance to the root scope and asks for that
 * type with no qualifier and no parameters, so nothing is resolved until invoke() runs.
 */
package app.auth.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import app.validation.ValidatorProvider;
import app.resource.ResourceProvider;
import app.prefs.AppSettings;
import app.prefs.PreferencesStore;
import app.analytics.AnalyticsTracker;
import app.image.BitmapEncoder;
import app.image.ImageLoader;
import crypto.AuthRepository;
import app.colors.ColorsProvider;

/** Resolves one dependency from Koin's root scope; {@code kind} selects which one. */
public final class KoinResolver extends Lambda implements Function0 {
    /**
     * Picks the requested type in invoke() and stays fixed for the object's lifetime. Several
     * values map to the same type: for example 3, 4, 6 and 9 all ask for ResourceProvider, and any
     * value outside 0–28 also yields ResourceProvider.
     */
    public final int kind;
    /**
     * Supplies the Koin instance. It is read on every invoke() rather than at construction, so the
     * Koin container must be started before the first invoke(), though not before this object is
     * built.
     */
    public final KoinComponent owner;

    public KoinResolver(KoinComponent owner, int kind) {
        // Arity 0 matches Function0, because invoke() takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Does a fresh root-scope lookup on every call and caches nothing itself. Whether two calls,
     * or two kinds naming the same type, return the same instance depends on how that type is
     * declared in the Koin module. A type with no definition makes Koin's get throw rather than
     * return null.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The two trailing nulls mean no qualifier and no parameters, so the type's
                // default definition is resolved; the same holds for every branch below.
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ValidatorProvider.class), null, null);
            case 1:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ValidatorProvider.class), null, null);
            case 2:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BitmapEncoder.class), null, null);
            case 3:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null);
            case 4:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null);
            case 5:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
            case 6:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null);
            case 7:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ColorsProvider.class), null, null);
            case 8:
                // Kind 8 resolves AuthRepository, and so does kind 27.
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null);
            case 9:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null);
            case 10:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null);
            case 11:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ColorsProvider.class), null, null);
            case 12:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ColorsProvider.class), null, null);
            case 13:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ColorsProvider.class), null, null);
            case 14:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null);
            case 15:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ValidatorProvider.class), null, null);
            case 16:
                // Kinds 16, 17 and 28 all resolve PreferencesStore.
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null);
            case 17:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null);
            case 18:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null);
            case 19:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
            case 20:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
            case 21:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ColorsProvider.class), null, null);
            case 22:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null);
            case 23:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null);
            case 24:
                // Kinds 24 to 26 all resolve ImageLoader.
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
            case 25:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
            case 26:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
            case 27:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null);
            case 28:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null);
            // Catches every other kind, including negatives and values above 28. For example, kind
            // 29 or -1 returns the ResourceProvider, so an out-of-range kind does not fail but
            // quietly yields this type.
            default:
                return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null);
        }
    }
}
