/*
 * Receives log messages at a given level, with or without an accompanying exception.
 */
package mlkit.logging;

import java.util.logging.Level;

public interface LogSink {
    void log(Level level, String message);

    void logWithException(Level level, String message, Exception exception);
}
