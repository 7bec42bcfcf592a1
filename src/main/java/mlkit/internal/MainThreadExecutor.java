/*
 * A singleton Executor that posts each runnable to the handler of the shared TaskExecutor, whose
 * looper runs on the MLHandler thread.
 */
package mlkit.internal;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable runnable) {
        TaskExecutor taskExecutor = TaskExecutor.getInstance();
        taskExecutor.handler.post(runnable);
    }
}
