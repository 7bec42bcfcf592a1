/*
 * Fetches a dependency from Koin's root scope each time it is invoked; the variant set at
 * construction chooses what to fetch.
 */
package app.dialogs;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import org.koin.core.component.KoinComponent;

import resources.ResourceProvider;

import stores.SettingsStore;

public final class KoinResolverLambda extends Lambda implements Function0 {
    public final int variant;
    public final KoinComponent component;

    public KoinResolverLambda(KoinComponent koinComponent, int i) {
        super(0);
        this.variant = i;
        this.component = koinComponent;
    }

    @Override
    public final Object invoke() {
        // Variant 0 returns the SettingsStore instance. Every other value, negatives included,
        // returns the ResourceProvider. Both are looked up by Kotlin class with no qualifier and
        // no parameters.
        switch (this.variant) {
            case 0:
                return this.component.getKoin().scopeRegistry.rootScope.get(null, Reflection.getOrCreateKotlinClass(SettingsStore.class), null);
            default:
                return this.component.getKoin().scopeRegistry.rootScope.get(null, Reflection.getOrCreateKotlinClass(ResourceProvider.class), null);
        }
    }
}
