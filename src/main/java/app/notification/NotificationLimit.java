/*
 * Singleton that exposes one fixed notification cap of 49 through a getter.
 */
package app.notification;

public final class NotificationLimit {
    public static final NotificationLimit INSTANCE = new NotificationLimit();
    /**
     * Constant cap; callers get it through getMaxNumberOfNotifications.
     */
    private static final int maxNumberOfNotifications = 49;

    private NotificationLimit() {
    }

    public final int getMaxNumberOfNotifications() {
        return maxNumberOfNotifications;
    }
}
