package app.timezone;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import zones.RulesInitializer;

public abstract class TzdbInitializer {
    public static final AtomicBoolean initialized = new AtomicBoolean();

    /**
     * Only the first call does any work, since the flag is set before the checks, so a call that
     * throws is never retried.
     */
    public static void initialize(Context context) {
        if (!initialized.getAndSet(true)) {
            AssetTzdbProvider provider = new AssetTzdbProvider(context);

            // Throws when time-zone rules have already been initialized.
            if (RulesInitializer.initialized.get()) {
                throw new IllegalStateException("Already initialized");
            }

            // Retry the swap until it succeeds or another initializer has been set.
            AtomicReference exact = RulesInitializer.initializer;
            while (true) {
                if (exact.compareAndSet(null, provider))
                    break;
                else if (exact.get() != null)
                    throw new IllegalStateException("Initializer was already set, possibly with a default during initialization");
            }
        }
    }
}
