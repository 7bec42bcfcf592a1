/*
 * Runs tasks one at a time per thread. Any nonzero mode installs a fresh queue on the current
 * thread and runs its task. Mode 0 adds its task to that queue and drains the queue only when it
 * was empty, so a task started while another is running waits its turn instead of nesting.
 */
package mlkit.internal;

import checks.Preconditions;

import java.util.ArrayDeque;
import java.util.Deque;

public final class SerialExecutionRunnable implements Runnable {
    public final Runnable task;
    public final int mode;

    public SerialExecutionRunnable(Runnable runnable, int mode) {
        this.mode = mode;
        this.task = runnable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Queue the task; only the first caller drains the per-thread queue in order.
                Deque deque = (Deque) TaskQueueHolder.threadQueue.get();
                // The thread must already have a queue from a nonzero-mode runnable; otherwise
                // this check fails.
                Preconditions.checkNotNull(deque);
                deque.add(this.task);
                // For example, if task A starts B while running, B makes the size 2 and returns at
                // once; after A finishes, the loop removes A, finds B and runs it.
                if (deque.size() <= 1) {
                    while (true) {
                        ((Runnable) deque.peekFirst()).run();
                        deque.removeFirst();
                        Runnable runnable = (Runnable) deque.peekFirst();
                        if (runnable == null) {
                            return;
                        }
                    }
                } else {
                    return;
                }
            default:
                TaskQueueHolder.threadQueue.set(new ArrayDeque());
                this.task.run();
                return;
        }
    }
}
