/*
 * Accepts DataItems for storage; DebugMetaHintCache routes each one to one of its two caches.
 */
package app.telemetry.hints;

import model.DataItem;

public interface HintSink {
    void store(DataItem item);
}
