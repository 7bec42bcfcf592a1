/*
 * Static holder for shared helper instances, plus an argument check that rejects zero and
 * negatives.
 */
package tasks;

import buffers.BufferSupplier;

import caches.CacheSupplier;

import pools.PoolSupplier;

import scheduling.Scheduler;

public abstract class Checks {
    public static final BufferSupplier reusableBuffer = new BufferSupplier(2);
    public static final TaskRunner emptyRunnable = new TaskRunner(0);
    public static final PoolSupplier ioPool = new PoolSupplier(2);
    public static final CacheSupplier cacheStore = new CacheSupplier(2);
    public static final Scheduler sharedCounter = new Scheduler();

    /**
     * For example, checkPositive(0, "n") throws "n > 0 required but it was 0".
     */
    public static void checkPositive(int i, String name) {
        if (i <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + i);
        }
    }
}
