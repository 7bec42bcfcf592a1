/*
 * Runs image Runnables on a fixed pool of Constants.IMAGE_THREAD_POOL_MAX_SIZE threads that is
 * created on first use. All three methods lock the instance, so starting, submitting and stopping
 * never interleave.
 */
package com.weldavik.app.service.impl;

import com.weldavik.app.Constants;
import com.weldavik.app.service.ThreadService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadServiceImpl implements ThreadService {

	private ExecutorService imageExecutor;

	@Override
	public synchronized void executImageRunnable(Runnable r) {
		if (imageExecutor == null) {
			startImageExecutor();
		}
		imageExecutor.execute(r);
	}

	@Override
	public synchronized void startImageExecutor() {
		if (imageExecutor == null || imageExecutor.isShutdown()) {
			imageExecutor = Executors.newFixedThreadPool(Constants.IMAGE_THREAD_POOL_MAX_SIZE);
		}
	}

	@Override
	public synchronized void stopImageExecutor() {
		if (imageExecutor != null) {
			// shutdownNow interrupts running tasks and drops queued ones. Nulling the field lets
			// the next executImageRunnable build a fresh pool.
			imageExecutor.shutdownNow();
			imageExecutor = null;
		}
	}

}
