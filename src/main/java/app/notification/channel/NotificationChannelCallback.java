/*
 * Callbacks for creating a notification channel from a payload and for handling a JSON channel
 * list.
 */
package app.notification.channel;

import notifications.NotificationPayload;

import org.json.JSONArray;

public interface NotificationChannelCallback {
	String createNotificationChannel(NotificationPayload payload);

	void processChannelList(JSONArray channels);
}
