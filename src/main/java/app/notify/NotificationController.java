/*
 * Holds the application, context, config and preference stores that notification code reads, plus
 * two ObservableValue fields created fresh with each controller. NotificationDisplayListener reads
 * these fields directly and posts through requireNotificationManager.
 */
package app.notify;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import collections.NullChecks;

import settings.ConfigStore;
import settings.PreferencesStore;

import alerts.NotificationListener;
import alerts.NotificationRepository;

import reactive.ObservableValue;

public final class NotificationController implements NotificationRepository {
    public final Application application;
    public final Context context;
    public final ConfigStore config;
    public final PreferencesStore preferences;
    /**
     * The constructor leaves this null, so it must be assigned before requireNotificationManager
     * is called.
     */
    public NotificationManager notificationManager;
    public final ObservableValue pendingQueue;
    public final ObservableValue shownQueue;
    public NotificationListener listener;

    public NotificationController(Application application, Context context, ConfigStore configStore, PreferencesStore preferencesStore) {
        this.application = application;
        this.context = context;
        this.config = configStore;
        this.preferences = preferencesStore;
        this.pendingQueue = new ObservableValue();
        this.shownQueue = new ObservableValue();
    }

    public final NotificationManager requireNotificationManager() {
        NotificationManager manager = this.notificationManager;
        if (manager != null) {
            return manager;
        }
        NullChecks.throwUninitialized("notificationManager");
        // Reached only if throwUninitialized returns; throw null then raises a
        // NullPointerException, so this method never returns null.
        throw null;
    }
}
