package com.weldavik.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.weldavik.app.factory.GeneralServiceFactory;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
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

	public static void startBackend() throws Exception {
		BackendServer.start(18080);
		LegacyApi.reset();
		deleteAll(new File(Constants.SAVE_PATH));
		// The services are single for the process, and the language chosen by an earlier test stays in them.
		GeneralServiceFactory.getLocaleService().loadUserPreferredLanguage(RuntimeEnvironment.getApplication());
	}

	public static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in 10 s");
			}
			Thread.sleep(10);
		}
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
