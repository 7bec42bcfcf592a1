/*
 * Pairs a mutable last-active time with a fixed ten-second timeout, stored as 10,000 milliseconds.
 */
package app.analytics;

import java.util.concurrent.TimeUnit;

public final class SessionTimer {
    public long lastActiveTime;
    public final long timeoutMillis = TimeUnit.SECONDS.toMillis(10);

    public SessionTimer() {
    }
}
