/*
 * Computes a key object for a DataItem; DebugMetaHintCache casts it to String to choose a cache.
 */
package app.telemetry.hints;

import model.DataItem;

public interface HintKeyLookup {
    Object lookup(DataItem item);
}
