package app.home.announcement;

/**
 * Shared consumer that accepts a throwable and takes no action on it.
 */
public final class IgnoreErrorConsumer implements Ae.a_2 {
    public static final IgnoreErrorConsumer IGNORE_ERROR = new IgnoreErrorConsumer();

    public final void accept(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Throwable) obj, "it");
    }
}
