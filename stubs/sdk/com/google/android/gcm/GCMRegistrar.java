// Stand-in for GCMRegistrar of the GCM client library; GCM is retired and the library is not
// served (push services are not rebuilt). register() makes a registration id on this device and
// hands it to the app's <package>.GCMIntentService as GCM would; unregister() tells it the id is
// gone.
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public final class GCMRegistrar {

	public static void checkDevice(Context context) {
	}

	public static void checkManifest(Context context) {
	}

	public static void register(Context context, String... senderIds) {
		Intent intent = serviceIntent(context, GCMBaseIntentService.ACTION_REGISTRATION);
		intent.putExtra(GCMBaseIntentService.EXTRA_REGISTRATION_ID, UUID.randomUUID().toString());
		context.startService(intent);
	}

	public static void unregister(Context context) {
		Intent intent = serviceIntent(context, GCMBaseIntentService.ACTION_REGISTRATION);
		intent.putExtra(GCMBaseIntentService.EXTRA_UNREGISTERED, context.getPackageName());
		context.startService(intent);
	}

	private static Intent serviceIntent(Context context, String action) {
		Intent intent = new Intent(action);
		intent.setClassName(context, context.getPackageName() + ".GCMIntentService");
		return intent;
	}

}
