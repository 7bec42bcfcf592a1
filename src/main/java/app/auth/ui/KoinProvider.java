/*
 * Acts as a no-argument function that, when invoked, asks its component for the dependency
 * container and resolves a StringValidator from the container's root scope under the stored
 * qualifier. AuthViewModel hands instances to Lazies.create, so the resolve happens when the lazy
 * value is read rather than at construction.
 */
package app.auth.ui;

import container.DependencyContainer;

import di.DependencyComponent;

import functions.NoArgFunction;

import qualifiers.DependencyQualifier;
import qualifiers.NamedQualifier;

import runtime.FunctionBase;
import runtime.Reflections;

import validation.StringValidator;

// Lazily resolves the StringValidator registered under the given qualifier; every index resolves it the same way.
public final class KoinProvider extends FunctionBase implements NoArgFunction {
    /**
     * Only selects a switch branch. Every branch is identical, so any int gives the same result,
     * including values past 7 that reach default.
     */
    public final int index;
    public final DependencyComponent koin;
    public final DependencyQualifier qualifier;

    public KoinProvider(DependencyComponent koin, NamedQualifier qualifier, int index) {
        super(0);
        this.index = index;
        this.koin = koin;
        this.qualifier = qualifier;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // getKoin is called on each invoke, so the container current at that moment is
                // used rather than one captured at construction.
                DependencyContainer koin = this.koin.getKoin();
                // StringValidator.class is turned into a class reference for the lookup. The
                // result is returned as Object without a cast, so callers must cast it.
                return koin.registry.root.resolve(null, Reflections.factory.classOf(StringValidator.class), this.qualifier);
            case 1:
                DependencyContainer koin2 = this.koin.getKoin();
                return koin2.registry.root.resolve(null, Reflections.factory.classOf(StringValidator.class), this.qualifier);
            case 2:
                DependencyContainer koin3 = this.koin.getKoin();
                return koin3.registry.root.resolve(null, Reflections.factory.classOf(StringValidator.class), this.qualifier);
            case 3:
                DependencyContainer koin4 = this.koin.getKoin();
                return koin4.registry.root.resolve(null, Reflections.factory.classOf(StringValidator.class), this.qualifier);
            case 4:
                DependencyContainer koin5 = this.koin.getKoin();
                return koin5.registry.root.resolve(null, Reflections.factory.classOf(StringValidator.class), this.qualifier);
            case 5:
                DependencyContainer koin6 = this.koin.getKoin();
                return koin6.registry.root.resolve(null, Reflections.factory.classOf(StringValidator.class), this.qualifier);
            case 6:
                DependencyContainer koin7 = this.koin.getKoin();
                return koin7.registry.root.resolve(null, Reflections.factory.classOf(StringValidator.class), this.qualifier);
            case 7:
                DependencyContainer koin8 = this.koin.getKoin();
                return koin8.registry.root.resolve(null, Reflections.factory.classOf(StringValidator.class), this.qualifier);
            default:
                DependencyContainer koin9 = this.koin.getKoin();
                return koin9.registry.root.resolve(null, Reflections.factory.classOf(StringValidator.class), this.qualifier);
        }
    }
}
