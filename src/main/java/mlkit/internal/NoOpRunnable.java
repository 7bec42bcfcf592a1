/*
 * A shared Runnable whose run does nothing, for places that require a runnable.
 */
package mlkit.internal;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
