package app.timezone;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;
import org.threeten.bp.zone.ZoneRulesInitializer;

public abstract class TzdbInitializer {
    public static final AtomicBoolean initialized = new AtomicBoolean();

    /**
     * Only the first call does any work, since the flag is set before the checks, so a call that
     * throws is never retried.
     */
    public static void initialize(Context context) {
        if (!initialized.getAndSet(true)) {
            AssetTzdbProvider provider = new AssetTzdbProvider(context);

            // Throws when time-zone rules have already been initialized or an initializer was set.
            ZoneRulesInitializer.setInitializer(provider);
        }
    }
}
