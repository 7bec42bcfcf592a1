/*
 * Builds and posts its own notification in place of the event's default display. onWillDisplay
 * reads the title and body from the event and chooses a tap intent from the session status and the
 * app language tag. It builds the notification on the channel named by the config's
 * prefixedAppName, posts it through the controller's NotificationManager and then calls
 * preventDefault on the event.
 */
package app.notify;

import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;

import app.di2.AppConstants;
import app.di2.UserSession;
import app.nav.ServiceStatus;

import collections.NullChecks;

import com.weldavik.app.application.MainApplication;
import com.weldavik.app.view.inbox.InboxActivity;
import com.onesignal.notifications.internal.NotificationWillDisplayEvent;

import compat.ExpandedTextStyle;
import compat.NotificationBuilder;

import java.util.Date;

import push.DisplayEvent;
import push.DisplayLifecycleListener;

import settings.ConfigStore;

import text.TextMatcher;

public final class NotificationDisplayListener implements DisplayLifecycleListener {
    public final NotificationController notifier;

    public NotificationDisplayListener(NotificationController controller) {
        this.notifier = controller;
    }

    @Override
    public final void onWillDisplay(DisplayEvent event) {
        NullChecks.checkParameter(event, "event");
        NotificationController controller = this.notifier;
        ConfigStore configStore = controller.config;
        // The config must be an AppConstants, the preferences a UserSession and the event a
        // NotificationWillDisplayEvent, or the casts here and below throw ClassCastException.
        String channelId = ((AppConstants) configStore).prefixedAppName;

        NotificationWillDisplayEvent willDisplayEvent = (NotificationWillDisplayEvent) event;
        // String.valueOf turns a null title or body into the literal text "null".
        String title = String.valueOf(willDisplayEvent.getNotification().getTitle());
        String message = String.valueOf(willDisplayEvent.getNotification().getBody());

        // Only a normal status outside the inbox gets a tap target that opens the inbox
        Intent intent = (((UserSession) controller.preferences).dataStore != ServiceStatus.NORMAL || 
                         MainApplication.appLanguageTag == null || 
                         TextMatcher.contains(MainApplication.appLanguageTag, "inbox", true)) 
                        ? new Intent() 
                        : new Intent(controller.context, InboxActivity.class).putExtra("action", "personal.message");

        NullChecks.checkParameter(channelId, "channel");
        PendingIntent pendingIntent = PendingIntent.getActivity(controller.context, 0, intent, 201326592);
        NullChecks.checkExpression(pendingIntent, "getActivity(...)");

        NotificationBuilder builder = new NotificationBuilder(controller.context, channelId);
        builder.notification.icon = 2131230952;
        builder.contentTitle = NotificationBuilder.limitLength(title);
        builder.contentText = NotificationBuilder.limitLength(message);
        builder.setFlag(16, true);
        builder.showWhen = true;
        builder.priority = 2;
        builder.visibility = 1;
        builder.setSound(RingtoneManager.getDefaultUri(2));

        ExpandedTextStyle bigTextStyle = new ExpandedTextStyle(0);
        // The expanded text uses the same limitLength result of the body as contentText, so
        // collapsed and expanded views start from one value.
        bigTextStyle.bigText = NotificationBuilder.limitLength(message);
        builder.setStyle(bigTextStyle);
        builder.setDefaults(-1);
        builder.contentIntent = pendingIntent;

        // The id is the current millisecond time cast to int, keeping only its low 32 bits, so
        // notifications posted in different milliseconds normally get different ids and do not
        // replace each other.
        controller.requireNotificationManager().notify((int) new Date().getTime(), builder.build());
        // The notification is shown here, so the default display is suppressed
        willDisplayEvent.preventDefault();
    }
}
