/*
 * Suspending contract that clears the oldest notifications once the count exceeds a limit.
 */
package app.notification;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface NotificationLimitEnforcer {
    Object clearOldestOverLimit(int limit, Continuation<? super Unit> continuation);
}
