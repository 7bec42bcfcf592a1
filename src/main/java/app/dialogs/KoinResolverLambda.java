package app.dialogs;

import collections.Lambda;
import collections.Reflection;

import functions.Provider2;

import injection.KoinComponent;

import resources.ResourceProvider;

import stores.SettingsStore;

/**
 * Variant 0 resolves SettingsStore and any other variant resolves ResourceProvider. Each call
 * looks the type up in the root Koin scope, not a child scope.
 */
public final class KoinResolverLambda extends Lambda implements Provider2 {
    public final int variant;
    public final KoinComponent component;

    public KoinResolverLambda(KoinComponent koinComponent, int i) {
        super(0);
        this.variant = i;
        this.component = koinComponent;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.component.getKoin().scopeRegistry.rootScope.get(null, Reflection.factory.getOrCreateKotlinClass(SettingsStore.class), null);
            default:
                return this.component.getKoin().scopeRegistry.rootScope.get(null, Reflection.factory.getOrCreateKotlinClass(ResourceProvider.class), null);
        }
    }
}
