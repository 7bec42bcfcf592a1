/*
 * Kotlin-style suspending contract for running and cancelling background services, with a readable
 * and writable reschedule flag.
 */
package app.background;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface BackgroundServiceRunner {
    boolean cancelRunBackgroundServices();

    boolean getNeedsJobReschedule();

    Object runBackgroundServices(Continuation<? super Unit> continuation);

    void setNeedsJobReschedule(boolean needsJobReschedule);
}
