/*
 * Runs a subclass's main-thread work at most once when the handle is disposed. The first caller to
 * win the atomic flag runs it inline on the main thread or schedules it there.
 */
package app.concurrent;

import android.os.Looper;

import com.google.firebase.messaging.x_2;

import disposables.DisposableHandle;

import java.util.concurrent.atomic.AtomicBoolean;

import reactive.TaskScheduler;

import schedulers.MainThreadSchedulers;

public abstract class MainThreadTask implements DisposableHandle {
	/**
	 * Set by the first dispose; compareAndSet lets only one thread through.
	 */
	public final AtomicBoolean started = new AtomicBoolean();

	public abstract void runOnMainThread();

	// Runs once; off the main thread the work is posted to the main-thread scheduler.
	@Override // disposables.DisposableHandle
	public final void dispose() {
		if (this.started.compareAndSet(false, true)) {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				runOnMainThread();
			} else {
				TaskScheduler scheduler = MainThreadSchedulers.scheduler;
				if (scheduler == null) {
					// The flag is already set by this point, so a later dispose will not run the
					// task either.
					throw new NullPointerException("scheduler == null");
				}
				scheduler.schedule(new x_2(28, this));
			}
		}
	}
}
