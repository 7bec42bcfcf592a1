/*
 * Executor that runs each submitted task at once on the calling thread, before execute returns.
 */
package app.ipc2;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
