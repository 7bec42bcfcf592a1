package com.weldavik.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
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
	}

	public static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in 10 s");
			}
			Thread.sleep(20);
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
