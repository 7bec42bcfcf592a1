/*
 * An immutable pair of a Runnable and an Executor; the constructor takes the runnable first and
 * the executor second.
 */
package mlkit.internal;

import java.util.concurrent.Executor;

public final class ExecutorRunnablePair {
    public final Executor executor;
    public final Runnable runnable;

    public ExecutorRunnablePair(Runnable runnable, Executor executor) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
