// Stand-in for GCMBaseIntentService of the GCM client library; GCM is retired and the library is
// not served. It hands a registration, an unregistration or a message to the app's subclass.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

	public static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	public static final String EXTRA_REGISTRATION_ID = "registration_id";
	public static final String EXTRA_UNREGISTERED = "unregistered";

	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService");
	}

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	protected abstract void onMessage(Context context, Intent intent);

	protected abstract void onError(Context context, String errorId);

	@Override
	protected void onHandleIntent(Intent intent) {
		if (ACTION_REGISTRATION.equals(intent.getAction())) {
			if (intent.getStringExtra(EXTRA_UNREGISTERED) != null) {
				onUnregistered(this, intent.getStringExtra(EXTRA_UNREGISTERED));
			} else if (intent.getStringExtra(EXTRA_REGISTRATION_ID) != null) {
				onRegistered(this, intent.getStringExtra(EXTRA_REGISTRATION_ID));
			} else {
				onError(this, intent.getStringExtra("error"));
			}
		} else if (ACTION_RECEIVE.equals(intent.getAction())) {
			onMessage(this, intent);
		}
	}

}
