/*
 * Stores this device's GCM registration id in shared preferences, removes it on unregistration,
 * and turns each push into a notification. onMessage reads the text, wraps it in an intent for
 * HomePageActivity and posts it. Errors are only logged.
 */
package com.weldavik.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.gcm.GCMBaseIntentService;
import com.weldavik.app.activity.home.HomePageActivity;
import com.weldavik.app.util.LogController;

/**
 * Receives from GCM this device's registration id, which is kept for the user registration with
 * the server, and the push messages, which are shown as a notification that opens the home page
 * with the message.
 */
public class GCMIntentService extends GCMBaseIntentService {

	private static final String CHANNEL_ID = "gcm_push_notification";

	public GCMIntentService() {
		super("YOUR_GCM_SENDER_ID");
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		// commit() writes synchronously, so the id is in storage before this callback returns.
		context.getSharedPreferences(Constants.SHARED_PREFERENCE_APPLICATION_KEY, MODE_PRIVATE).edit()
				.putString(Constants.SHARED_PREFERENCE_NOTIFICATION_REGISTRATION_ID_KEY, registrationId).commit();
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		context.getSharedPreferences(Constants.SHARED_PREFERENCE_APPLICATION_KEY, MODE_PRIVATE).edit()
				.remove(Constants.SHARED_PREFERENCE_NOTIFICATION_REGISTRATION_ID_KEY).commit();
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		String message = intent.getStringExtra(Constants.GCM_MESSAGE_RECEIVE_KEY);
		// A push without the message extra shows nothing.
		if (message == null) {
			return;
		}
		Intent homeIntent = new Intent(context, HomePageActivity.class);
		homeIntent.putExtra("gcm_push_notification_message", message);
		// NEW_TASK is needed to start an activity from a service context. CLEAR_TOP closes any
		// screens above an existing home page.
		homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Request code 0 with FLAG_UPDATE_CURRENT makes every push reuse one PendingIntent and
		// overwrite its extra, so a tap always opens the latest message.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, homeIntent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Creating a channel whose id already exists does not add a second one, so this call
			// can repeat on every push.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					context.getString(R.string.gcm_push_notification_title), NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setSmallIcon(R.drawable.ic_launcher).setContentTitle(context.getString(R.string.gcm_push_notification_title))
				.setContentText(message).setContentIntent(pendingIntent).setAutoCancel(true);
		// The fixed id 0 makes each push replace the previous notification instead of stacking.
		manager.notify(0, builder.build());
	}

	@Override
	protected void onError(Context context, String errorId) {
		LogController.log("GCM error " + errorId);
	}

}
