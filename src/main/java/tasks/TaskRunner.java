/*
 * A Runnable whose type picks the task: 0 does nothing, 1 loads emoji support inside a trace
 * section, and any other value sweeps registered scheduled executors. toString names only type 0.
 */
package tasks;

import android.os.Trace;

import emoji.EmojiLoader;

import executors.ExecutorRegistry;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import tracing.TraceSupport;

public final class TaskRunner implements Runnable {
    public final int type;

    public TaskRunner(int type) {
        this.type = type;
    }

    private final void noop() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                return;
            case 1:
                try {
                    int i = TraceSupport.state;
                    // The section is ended in finally, so the trace stays balanced even if loading
                    // throws.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // Loading is skipped when no loader instance exists yet.
                    if (EmojiLoader.instance != null) {
                        EmojiLoader.get().load();
                    }
                    return;
                } finally {
                    Trace.endSection();
                }
            default:
                // Iterates over a copy of the keys so that removing entries from the registry
                // during the loop cannot disturb iteration.
                ArrayList arrayList = new ArrayList(ExecutorRegistry.executors.keySet());
                int index = 0;
                while (true) {
                    int size = arrayList.size();
                    while (index < size) {
                        Object obj = arrayList.get(index);
                        index++;
                        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) obj;
                        // Drops executors that are shut down from the registry; live ones are
                        // purged, which removes cancelled tasks from their queues.
                        if (scheduledThreadPoolExecutor.isShutdown()) {
                            ExecutorRegistry.executors.remove(scheduledThreadPoolExecutor);
                        } else {
                            scheduledThreadPoolExecutor.purge();
                        }
                    }
                    return;
                }
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        // Only type 0 has a readable name; other types fall back to Object's identity string.
        switch (this.type) {
            case 0:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }
}
