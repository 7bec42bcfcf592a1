/*
 * A process-wide holder for the component runtime, reached through getInstance, which fails until
 * an instance has been set.
 */
package mlkit.internal;

import android.content.Context;

import checks.Preconditions;

import components.ComponentRuntime;

public final class MlKitContext {
    public static final Object LOCK = new Object();
    public static MlKitContext instance;
    public ComponentRuntime runtime;

    public static MlKitContext getInstance() {
        synchronized (LOCK) {
            Preconditions.checkState("MlKitContext has not been initialized", instance != null);
            MlKitContext mlKitContext = instance;
            Preconditions.checkNotNull(mlKitContext);
            return mlKitContext;
        }
    }

    public final Object get(Class cls) {
        // Fails if this object is no longer the current instance; otherwise the lookup goes to the
        // runtime.
        Preconditions.checkState("MlKitContext has been deleted", instance == this);
        Preconditions.checkNotNull(this.runtime);
        return this.runtime.get(cls);
    }

    /**
     * Returns the Context registered with the runtime.
     */
    public final Context getApplicationContext() {
        return (Context) get(Context.class);
    }
}
