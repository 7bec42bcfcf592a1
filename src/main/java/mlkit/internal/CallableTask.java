/*
 * A Runnable that bridges a Callable to a TaskCompletionSource. Mode 0 runs the callable and
 * completes the source with its result or with an exception. Any other mode expects the callable
 * to return a Task and attaches a completion listener to it on the direct executor.
 */
package mlkit.internal;

import app.callbacks3.DispatchHandler;

import app.error.MessageException;

import java.util.concurrent.Callable;

import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskExecutors;

public final class CallableTask implements Runnable {
    public final Callable callable;
    public final TaskCompletionSource completionSource;
    public final int mode;

    public CallableTask(Callable callable, TaskCompletionSource source, int mode) {
        this.mode = mode;
        this.callable = callable;
        this.completionSource = source;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Callable callable = this.callable;
                TaskCompletionSource source = this.completionSource;
                Object result;
                try {
                    result = callable.call();
                } catch (MessageException e) {
                    source.setException(e);
                    return;
                } catch (Exception e2) {
                    source.setException(new MessageException("Internal error has occurred when executing ML Kit tasks", e2));
                    return;
                }
                source.setResult(result);
                return;
            default:
                try {
                    ((Task) this.callable.call()).addOnCompleteListener(TaskExecutors.DIRECT, new DispatchHandler(5, this));
                    return;
                } catch (Exception e3) {
                    this.completionSource.setException(e3);
                    return;
                }
        }
    }
}
