/*
 * A no-argument callback that resolves a ResourceLookup result from the stored component,
 * qualifier and factory. Every kind takes the same path: H5.n0.a(component) yields an object, and
 * its a(factory, kClass, qualifier) call produces the return value, with kClass the Kotlin class
 * of ResourceLookup.
 */
package app.view.base;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import android.content.ComponentCallbacks;

import resource.ResourceLookup;

public final class ComponentInjector extends Lambda implements Function0 {

    public final int kind;

    public final ComponentCallbacks component;
    public final rh.a_2 qualifier;
    public final Function0 factory;

    public ComponentInjector(ComponentCallbacks component, rh.b_2 qualifier, Lambda factory, int kind) {
        super(0);
        this.kind = kind;
        this.component = component;
        this.qualifier = qualifier;
        // The factory is cast to Function0 here, so a Lambda that is not a Function0 fails at
        // construction rather than at invoke.
        this.factory = (Function0) factory;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:

                th.a_2 koin = H5.n0.a(component);
                KClass kClass = Reflection.getOrCreateKotlinClass(ResourceLookup.class);
                rh.a_2 qualifier = this.qualifier;
                return koin.a(factory, kClass, qualifier);
            default:
                th.a_2 koin1 = H5.n0.a(component);
                KClass kClass1 = Reflection.getOrCreateKotlinClass(ResourceLookup.class);
                rh.a_2 qualifier1 = this.qualifier;
                return koin1.a(factory, kClass1, qualifier1);
        }
    }

}
