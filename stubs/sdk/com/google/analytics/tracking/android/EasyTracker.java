// Stand-in for EasyTracker of the Google Analytics v2 SDK, which is no longer served (analytics
// services are not rebuilt): the tracker takes the views and events and sends them nowhere.
package com.google.analytics.tracking.android;

public class EasyTracker {

	private static final Tracker tracker = new Tracker();

	public static Tracker getTracker() {
		return tracker;
	}

	public static class Tracker {

		public void sendView(String screenName) {
		}

		public void sendEvent(String category, String action, String label, Long value) {
		}

	}

}
