package com.weldavik.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.TextView;

import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.factory.CustomServiceFactory;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubs.backend.BackendServer;
import stubs.backend.LegacyApi;

/**
 * What the older app's tests share: the backend stand-in, a clean device (the app keeps its
 * files under a fixed path) and waiting for its AsyncTasks and image threads.
 */
public final class LegacyTestSupport {

	private LegacyTestSupport() {
	}

	private static AndroidProjectApplication lastApplication;

	public static void startBackend() throws Exception {
		// The services are single for the process, made for the first application: close the
		// previous test's application, as its home screen would, and drop the services, so that
		// this test's application gets new ones, as a new process would.
		if (lastApplication != null) {
			lastApplication.applicationClosing();
		}
		for (Class<?> factory : new Class<?>[] {GeneralServiceFactory.class, CustomServiceFactory.class}) {
			for (Field field : factory.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					field.set(null, null);
				}
			}
		}
		com.gt.snssharinglibrary.Config.FACEBOOK_FEEDER_ID = null;
		lastApplication = (AndroidProjectApplication) RuntimeEnvironment.getApplication();
		BackendServer.start(18080);
		LegacyApi.reset();
		deleteAll(new File(Constants.SAVE_PATH));
	}

	public static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in 30 s");
			}
			Thread.sleep(10);
		}
	}

	/**
	 * Waits, as a user does, for the content that the start-up downloads: its "Downloading new
	 * content" dialog shows, then goes. The content database is replaced meanwhile.
	 */
	public static void contentDownloaded() throws Exception {
		final String downloading = RuntimeEnvironment.getApplication().getString(R.string.download_database);
		await(() -> {
			boolean done = false;
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				if (dialog instanceof ProgressDialog && downloading.equals(String.valueOf(shadowOf((ProgressDialog) dialog).getMessage()))) {
					done = !dialog.isShowing();
				}
			}
			return done;
		});
	}

	/** The dialog showing that message, once it shows. */
	public static AlertDialog dialogShowing(String message) throws Exception {
		final AlertDialog[] found = new AlertDialog[1];
		await(() -> {
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				TextView text = dialog.findViewById(android.R.id.message);
				if (dialog.isShowing() && dialog instanceof AlertDialog && text != null && message.equals(text.getText().toString())) {
					found[0] = (AlertDialog) dialog;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	private static void deleteAll(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteAll(child);
			}
		}
		file.delete();
	}
}
