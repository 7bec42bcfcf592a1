/*
 * Zero-argument function that does nothing and returns Unit. It is the default for the
 * image-loaded callback.
 */
package app.ui.adapters;

public final class NoOpCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Shared default for onFirstImageLoaded. invoke only returns Unit.INSTANCE.
     */
    public static final NoOpCallback INSTANCE = new NoOpCallback(0);

    /**
     * INSTANCE passes arity 0, which matches Function0.
     */
    public NoOpCallback(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
