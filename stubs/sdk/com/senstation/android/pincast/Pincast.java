// Stand-in for the Pincast receiver of the proximity-signal SDK (com.senstation.android.pincast),
// which no registry serves and whose hardware cannot be had. A started receiver tells its
// observers each signal code; signal() is how a test or the start hands the app a code, as the
// in-mall transmitter would.
package com.senstation.android.pincast;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class Pincast extends Observable {

	private static final List<Pincast> started = new ArrayList<Pincast>();

	public Pincast(Context context, String secret) {
	}

	public void start() {
		synchronized (started) {
			started.add(this);
		}
	}

	public void stop() {
		synchronized (started) {
			started.remove(this);
		}
	}

	public static void signal(String code) {
		List<Pincast> receivers;
		synchronized (started) {
			receivers = new ArrayList<Pincast>(started);
		}
		for (Pincast receiver : receivers) {
			receiver.setChanged();
			receiver.notifyObservers(code);
		}
	}

}
