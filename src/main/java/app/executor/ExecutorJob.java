/*
 * Adapts ExecutorTaskRunner to the TaskHandle contract, running the given BackgroundTask on the
 * supplied Executor without added behaviour.
 */
package app.executor;

import app.runner.ExecutorTaskRunner;

import app.contract.TaskHandle;

import app.task.BackgroundTask;

import java.util.concurrent.Executor;

public final class ExecutorJob extends ExecutorTaskRunner implements TaskHandle {
    public ExecutorJob(BackgroundTask task, Executor executor) {
        super(task, executor);
    }
}
