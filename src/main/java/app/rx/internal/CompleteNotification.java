/*
 * Single-constant enum used as a completion marker, printed as NotificationLite.Complete.
 */
package app.rx.internal;

public enum CompleteNotification {
    COMPLETE;

    @Override
    public String toString() {
        return "NotificationLite.Complete";
    }
}
