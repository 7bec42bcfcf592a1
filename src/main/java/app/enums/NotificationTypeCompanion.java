package app.enums;

/**
 * Empty holder class. It only backs NotificationType's static Companion field.
 */
public final class NotificationTypeCompanion {
}
