/*
 * Routes each DataItem to one of two caches according to a string key computed for that item.
 */
package app.telemetry.hints;

import app.telemetry2.ReportHub;

import io.sentry.hints.i_2;
import io.sentry.internal.debugmeta.c_2;

import model.DataItem;

public final class DebugMetaHintCache implements HintSink {
    public final c_2 hintsCache;
    public final c_2 fallbackCache;

    public DebugMetaHintCache() {
        this.hintsCache = new c_2(new i_2(11));
        this.fallbackCache = new c_2(new ReportHub());
    }

    @Override
    public final void store(DataItem item) {
        c_2 taggedHolder = this.fallbackCache;
        // The key comes from the fallback cache's lookup, cast to String; key "001" sends the item
        // to hintsCache and any other key to fallbackCache, while a null key throws
        // NullPointerException.
        if (!((String) ((HintKeyLookup) taggedHolder.c).lookup(item)).equals("001")) {
            taggedHolder.b(item);
        } else {
            this.hintsCache.b(item);
        }
    }
}
