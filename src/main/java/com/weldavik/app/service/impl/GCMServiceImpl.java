/*
 * Registers or unregisters the device with Google Cloud Messaging, first running the library's
 * device and manifest checks, which throw when either is unfit.
 */
package com.weldavik.app.service.impl;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;
import com.weldavik.app.service.GCMService;

public class GCMServiceImpl implements GCMService {

	@Override
	public void register(Context context) {
		GCMRegistrar.checkDevice(context);
		GCMRegistrar.checkManifest(context);
		GCMRegistrar.register(context, "YOUR_GCM_SENDER_ID");
	}

	@Override
	public void unregister(Context context) {
		GCMRegistrar.checkDevice(context);
		GCMRegistrar.checkManifest(context);
		GCMRegistrar.unregister(context);
	}

}
