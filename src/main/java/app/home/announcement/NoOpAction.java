/*
 * A Function0 that returns Unit and does nothing else; NO_OP is the shared instance, passed to
 * openMenu by HomeSectionConsumer.
 */
package app.home.announcement;

public final class NoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpAction NO_OP = new NoOpAction(0);

    public NoOpAction(int arity) {
        super(arity);
    }

    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
