/*
 * Creates threads through Executors.defaultThreadFactory, wrapping each task in a PriorityRunnable
 * with value 4 and naming each thread after the pool plus a shared counter.
 */
package app.executor2;

import concurrent.PriorityRunnable;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory;
    public final String poolName;
    public final AtomicInteger threadCounter;

    public NamedThreadFactory() {
        AtomicInteger atomicInteger = new AtomicInteger();
        this.threadCounter = atomicInteger;
        this.defaultFactory = Executors.defaultThreadFactory();
        this.poolName = "GAC_Executor";
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.defaultFactory.newThread(new PriorityRunnable(runnable, 4));
        // getAndIncrement returns the old count, so names run GAC_Executor[0], GAC_Executor[1] and
        // onward, and concurrent calls never get the same number.
        newThread.setName(this.poolName + "[" + this.threadCounter.getAndIncrement() + "]");
        return newThread;
    }
}
