/*
 * A phantom reference that is enqueued on the given queue once its TrackedObject becomes phantom
 * reachable; it carries the set it belongs to and a no-op cleanup action.
 */
package mlkit.internal;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference {
    public final Set trackedSet;
    public final Runnable cleanupAction;

    public CleanupReference(TrackedObject referent, ReferenceQueue referenceQueue, Set set) {
        super(referent, referenceQueue);
        this.trackedSet = set;
        this.cleanupAction = NoOpRunnable.INSTANCE;
    }
}
