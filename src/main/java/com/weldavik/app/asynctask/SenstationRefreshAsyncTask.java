/*
 * Restarts the senstation service and waits about eleven seconds at most for a signal, showing a
 * progress dialog meanwhile and an alert if none arrives. The constructor registers the task with
 * the coupon service as a callback, so senstationSignalReceived can set a shared volatile flag.
 * doInBackground polls that flag once a second. onPostExecute then unregisters the callback,
 * closes the dialog and uses the flag to decide whether to warn.
 */
package com.weldavik.app.asynctask;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.weldavik.app.R;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.LanghamProgressDialog;
import com.weldavik.app.service.AlertDialogService;
import com.weldavik.app.service.ICouponService;
import com.weldavik.app.service.SenstationService;
import com.weldavik.app.service.callback.ICouponServiceCallback;

public class SenstationRefreshAsyncTask extends AsyncTask<Void, Void, Void> implements ICouponServiceCallback {

	private Context context;
	private LanghamProgressDialog langhamProgressDialog = null;
	private SenstationService senstationService;
	private ICouponService iCouponService;
	/**
	 * Volatile because it is set by the service callback and read by the polling loop on the
	 * worker thread.
	 */
	private volatile boolean senstationReceivedDuringRefresh = false;
	
	public SenstationRefreshAsyncTask(Context context) {
		this.context = context;
		this.senstationService = CustomServiceFactory.getSenstationService();
		this.iCouponService = CustomServiceFactory.getICouponService();
		// Registration happens at construction, so a signal that arrives before execute still sets
		// the flag.
		this.iCouponService.addSenstationRefeshingCallback(this);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		String message = this.context.getResources().getString(R.string.senstation_refresing_message);
		this.langhamProgressDialog = new LanghamProgressDialog(this.context);
		this.langhamProgressDialog.setMessage(message);
		this.langhamProgressDialog.show();
		// Stop comes before start, so the refresh begins from a fresh start even if the service
		// was already running.
		this.senstationService.senstationStop();
		this.senstationService.senstationStart();
	}

	@Override
	protected Void doInBackground(Void... params) {
		long countTime = 0;
		long maxTime = 10 * 1000;
		long increase = 1000;
		
		// countTime runs 0, 1000, …, 10000, so up to eleven one-second sleeps run. For example, a
		// signal at 3.5 s is seen at the check after the fourth sleep, about 4 s in.
		while (countTime <= maxTime) {
			if (!this.senstationReceivedDuringRefresh) {
				try {
					Thread.sleep(increase);
				} catch (Exception e) {
					
				}
				countTime += increase;
			} else {
				break;
			}
		}
		
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// Unregistered first so later signals no longer reach this finished task.
		this.iCouponService.removeSenstationRefesgingCallback();
		if (this.langhamProgressDialog != null) {
			this.langhamProgressDialog.dismiss();
		}
		if (!this.senstationReceivedDuringRefresh) {
			try {
				String message = this.context.getResources().getString(R.string.senstation_refresing_no_received_message);
				String positiveBtnLabel = this.context.getResources().getString(R.string.ok);
				AlertDialogService alertDialogService = GeneralServiceFactory.getAlertDialogService();
				// The cast needs an Activity context; any failure here, including a failed cast,
				// is only printed and no alert shows.
				alertDialogService.makeNativeDialog((Activity)this.context, null, message, positiveBtnLabel, null, null, null, true, true);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	@Override
	public void senstationRefreshConfirmed() {
		
	}

	@Override
	public void senstationSignalReceived() {
		this.senstationReceivedDuringRefresh = true;
	}
}
