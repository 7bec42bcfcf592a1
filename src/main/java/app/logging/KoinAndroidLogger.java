/*
 * Sends Koin's log messages to Android's Log under the "[Koin]" tag when mode is 0, choosing the
 * Log method from the message level. Any other mode null-checks both arguments and then drops the
 * message.
 */
package app.logging;

import org.koin.core.logger.Logger;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.logger.Level;

public final class KoinAndroidLogger extends Logger {
    /**
     * Fixed in the constructor: 0 writes every message to Log, and any other value discards every
     * message.
     */
    public final int mode;

    public KoinAndroidLogger(Level level, int mode) {
        super(level);
        this.mode = mode;
    }

    @Override
    public final void display(Level level, String msg) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(level, "level");
                Intrinsics.checkNotNullParameter(msg, "msg");
                switch (level) {
                    case DEBUG:
                        Log.d("[Koin]", msg);
                        return;
                    case INFO:
                        Log.i("[Koin]", msg);
                        return;
                    case WARNING:
                        Log.w("[Koin]", msg);
                        return;
                    case ERROR:
                        Log.e("[Koin]", msg);
                        return;
                    // Any Level constant not matched above is still written, as an error, rather
                    // than dropped.
                    default:
                        Log.e("[Koin]", msg);
                        return;
                }
            default:
                // Discards all messages
                Intrinsics.checkNotNullParameter(level, "level");
                Intrinsics.checkNotNullParameter(msg, "msg");
                return;
        }
    }
}
