/*
 * Contract of three Kotlin suspend-style operations, each taking a Continuation and returning
 * Object, for updating or clearing group summary notifications after a dismissal, a child removal
 * or a summary click.
 */
package app.notification.summary;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface NotificationSummaryActions {
    Object updatePossibleDependentSummaryOnDismiss(
        int androidId,
        Continuation<? super Unit> continuation
    );
    Object clearNotificationOnSummaryClick(
            String notificationGroup,
            Continuation<? super Unit> continuation
    );
    Object updateSummaryNotificationAfterChildRemoved(
            String group,
            boolean allowCurrentOne,
            Continuation<? super Unit> continuation
    );

}
