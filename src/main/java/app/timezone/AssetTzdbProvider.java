/*
 * Supplies ThreeTenBP with time-zone rules read from TZDB.dat in the app's assets. TzdbInitializer
 * installs it once as the initializer, and ThreeTenBP calls initializeProviders when zone rules
 * are first needed, which loads the file and registers the resulting provider.
 */
package app.timezone;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

public final class AssetTzdbProvider extends ZoneRulesInitializer {
    public final Context context;
    public final String assetPath;

    public AssetTzdbProvider(Context context) {
        this.context = context;
        this.assetPath = "org/threeten/bp/TZDB.dat";
    }

    @Override
    protected final void initializeProviders() {
        InputStream inputStream = null;
        TzdbZoneRulesProvider provider;
        try {
            inputStream = context.getAssets().open(assetPath);
            provider = new TzdbZoneRulesProvider(inputStream);
        } catch (IOException ex) {
            // A missing asset or a read failure becomes an IllegalStateException that names the
            // path and keeps the original exception as its cause, so registration is reached only
            // after a successful load.
            throw new IllegalStateException(assetPath + " missing from assets", ex);
        } finally {
            // The stream is closed whether or not parsing succeeded, and a failure to close is
            // ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {

                }
            }
        }
        ZoneRulesProvider.registerProvider(provider);
    }
}
