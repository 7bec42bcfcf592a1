package com.weldavik.app.service;

/**
 * Image runnables go to a pool managed by startImageExecutor and stopImageExecutor.
 */
public interface ThreadService {

	/**
	 * execute the runnable provide(e.g. receiving image)
	 * @param r
	 */
	public void executImageRunnable(Runnable r);
	
	/**
	 * start the thread pool for image downloading
	 */
	public void startImageExecutor();
	
	/**
	 * stop the thread pool for image downloading
	 */
	public void stopImageExecutor();
}
