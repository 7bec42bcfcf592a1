/*
 * Consumes a Throwable and does nothing beyond rejecting null; IGNORE_ERROR is the shared instance
 * for discarding errors.
 */
package app.home.announcement;

public final class IgnoreErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public static final IgnoreErrorConsumer IGNORE_ERROR = new IgnoreErrorConsumer();

    public final void accept(Object error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Throwable) error, "it");
    }
}
