/*
 * A lazily created singleton that owns a background HandlerThread named MLHandler and a handler on
 * its looper. callInBackground wraps a Callable in a mode 0 CallableTask, posts it through
 * MainThreadExecutor to that handler, and returns the completion source's task right away.
 */
package mlkit.internal;

import android.os.HandlerThread;
import android.os.Looper;

import handlers.TaskHandler;

import java.util.concurrent.Callable;

import tasks.Task;
import tasks.TaskCompletionSource;

public final class TaskExecutor {
    public static final Object LOCK = new Object();
    public static TaskExecutor instance;
    public final TaskHandler handler;

    public TaskExecutor(Looper looper) {
        TaskHandler taskHandler = new TaskHandler(looper, 4, false);
        Looper.getMainLooper();
        this.handler = taskHandler;
    }

    public static TaskExecutor getInstance() {
        TaskExecutor taskExecutor;
        synchronized (LOCK) {
            // Creation happens under LOCK, so concurrent first callers share one thread and one
            // executor.
            if (instance == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                instance = new TaskExecutor(handlerThread.getLooper());
            }
            taskExecutor = instance;
        }
        return taskExecutor;
    }

    public static Task callInBackground(Callable callable) {
        TaskCompletionSource completionSource = new TaskCompletionSource();
        MainThreadExecutor.INSTANCE.execute(new CallableTask(callable, completionSource, 0));
        return completionSource.task;
    }
}
