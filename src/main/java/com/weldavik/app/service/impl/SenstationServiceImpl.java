/*
 * Listens for codes from a Pincast receiver and forwards each one to the coupon service once per
 * presence period. update receives raw signals from the receiver and passes string data to
 * senstationSignal, unless acceptedProcessing is set. senstationSignal runs a single worker thread
 * that reports the code once and then waits while repeated signals keep resetting its timer. A
 * different code interrupts the worker so a new one reports it. senstationStart and senstationStop
 * create and tear down the receiver.
 */
package com.weldavik.app.service.impl;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.service.ICouponService;
import com.weldavik.app.service.SenstationService;
import com.weldavik.app.util.LogController;
import com.senstation.android.pincast.Pincast;

import java.util.Observable;
import java.util.Observer;

/**
 * The service implemented class of {@link SenstationService}.
 */
public class SenstationServiceImpl implements SenstationService, Observer {

	/**
	 * Set before the receiver is built and reset on failure, so it guards both against a second
	 * start and against stopping when nothing runs.
	 */
	private boolean		      receiving	            = false;
	private Pincast			 tpPositioning;
	public static final int SENSTATION_REFRESHING_SLEEP_TIME = 10000;
	private static final String SENSTATION_TAG		      = "SenstationTag";
	public static final String  SENSTATION_ACTIVITY_PASSING_KEY = "senstation_activity_passing_key";
	private Thread		    thread;
	/**
	 * Idle limit in milliseconds. The worker sleeps in 2000 ms steps while currentTime is at most
	 * 5000, so with no new signals it passes 0, 2000 and 4000 and stops after about 6 seconds.
	 */
	private final int	      MAX_TIME_OUT	        = 5000;
	private int		     currentTime	          = 0;
	private boolean		 keepOn	  	            = false;;
	private String		  currentActiveSenstationCode   = null;
	private boolean		   acceptedProcessing	   = false;
	private String		    sharingSenstationCode;
	private AndroidProjectApplication  application;
	private ICouponService iCouponService;

	public SenstationServiceImpl() {
		application = AndroidProjectApplication.application;

		this.iCouponService = CustomServiceFactory.getICouponService();
	}

	/**
	 * The log method.
	 * 
	 * @param log
	 *                the log message.
	 */
	private void logger(String log) {

		LogController.log(SENSTATION_TAG + " >>> " + (log == null ? "null" : log));
	}

	public void senstationStart() {
		logger("SensationPositioningManager request to start receiver ");

		// A repeated start while receiving does nothing. If construction throws, receiving is
		// cleared so a later start can retry.
		if (!this.receiving) {
			this.receiving = true;

			if (tpPositioning == null) {

				try {
					
					String debugSecret = "0000000000";
					String secret;
					secret = debugSecret;

					tpPositioning = new Pincast(AndroidProjectApplication.application, secret);

					tpPositioning.addObserver(this);

					tpPositioning.start();

					logger("SensationPositioningManager receiver started");

				} catch (Exception e) {
					e.printStackTrace();

					this.receiving = false;

					logger("SensationPositioningManager request to start exception " + e.getMessage());	
				}
			}
		}
	}

	public void senstationStop() {
		logger("SensationPositioningManager request to stop receiver");

		// Stopping removes this observer, stops the receiver and drops it, so the next start
		// builds a fresh instance.
		if (tpPositioning != null && this.receiving) {
			this.receiving = false;

			tpPositioning.deleteObserver(this);

			tpPositioning.stop();

			tpPositioning = null;

			logger("SensationPositioningManager receiver stopped");
		}
	}

	/**
	 * Interrupt failures, including a null thread, are ignored. Clearing acceptedProcessing lets
	 * update pass signals through again.
	 */
	public void clearUpThread() {
		try {
			thread.interrupt();
		} catch (Exception e) {

		}
		thread = null;

		this.acceptedProcessing = false;
	}
	
	public void senstationSignal(final String senstationId) {
		if (application.isApplicationStarted()) {
			logger("SensationPositioningManager message received " + senstationId);
			// Each signal resets the idle timer, so a code that keeps arriving holds the running
			// worker alive without reporting it again.
			this.keepOn = true;
			this.currentTime = 0;
			if (this.currentActiveSenstationCode == null) {
				this.currentActiveSenstationCode = senstationId;
			} else {
				logger("SensationPositioningManager currentActiveSenstationCode " + this.currentActiveSenstationCode);
				logger("SensationPositioningManager senstationId " + senstationId);
				// A different code interrupts the current worker, which then returns from its
				// sleep. The null thread lets a new worker start and report the new code.
				if (!this.currentActiveSenstationCode.equals(senstationId)) {
					this.currentActiveSenstationCode = senstationId;

					if (thread != null) {
						try {
							thread.interrupt();
							thread = null;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
			logger("SensationPositioningManager thread " + thread);
			if (thread == null) {
				thread = new Thread(new Runnable() {

					public void run() {
						logger("SensationPositioningManager message in zone");

						senstationSignalAccepted(senstationId);

						// The loop ends only on timeout or interruption; an interrupt returns at
						// once without setting thread to null itself.
						while (keepOn && (currentTime <= MAX_TIME_OUT)) {
							try {
								Thread.sleep(2000);
							} catch (InterruptedException e) {
								e.printStackTrace();
								return;
							}
							currentTime += 2000;
						}

						logger("SensationPositioningManager message out zone");

						thread = null;

					}
				});
				thread.start();
			}
		} else {
			logger("SensationPositioningManager message received but not accept " + senstationId);
		}
	}

	/**
	 * Synchronized so that concurrent workers forward codes to the coupon service one at a time.
	 */
	public synchronized void senstationSignalAccepted(String senstationId) {
		iCouponService.senstataionIdReceived(senstationId);

	}
	public void setAcceptedProcessing(boolean acceptedProcessing) {

		logger("shareProcessing setAcceptedProcessing " + acceptedProcessing);

		this.acceptedProcessing = acceptedProcessing;

		// Turning processing off also forgets the sharing code.
		if (!acceptedProcessing) {
			this.sharingSenstationCode = null;
		}
	}

	public String getSharingSenstationCode() {
		return sharingSenstationCode;
	}

	public void update(Observable observable, Object data) {
		logger("Raw Signal : " + data);

		// While processing is accepted, incoming signals are ignored, and anything other than
		// string data is dropped.
		if (!acceptedProcessing) {
			logger("Raw Signal accepted");

			if (data != null && (data instanceof String)) {
				senstationSignal((String) data);
			}
		}
	}
	
	/**
	 * Feeds a code through the same path as a real signal, including the acceptedProcessing check.
	 */
	public void testingUpdate(String senstationCode){
		update(null, senstationCode);
	}
}
