/*
 * Fetches the lucky draw status for this device, as a CheckLuckyDrawStatusResult, from the lucky
 * draw service on a worker thread and delivers it to a callback on the UI thread. The device key
 * is DeviceUtil.getDeviceUUID of the static application reference. The result has the same type
 * that LuckyDrawAwardListAsyncTask takes in its constructor, so that task can be started from this
 * one's callback.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.asynctask.callback.LuckyDrawChanceAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.CheckLuckyDrawStatusResult;
import com.weldavik.app.service.LuckyDrawService;
import com.weldavik.app.util.DeviceUtil;

public class LuckyDrawChanceAsyncTask extends
		AsyncTask<Void, Void, CheckLuckyDrawStatusResult> {

	private LuckyDrawChanceAsyncTaskCallback asyncTaskCallback;
	private LuckyDrawService luckyDrawService;
		
	public LuckyDrawChanceAsyncTask(
			LuckyDrawChanceAsyncTaskCallback asyncTaskCallback) {
		super();
		//initialize the lucky draw service
		this.luckyDrawService = CustomServiceFactory.getLuckyDrawService();
		//initialize the async task callback
		this.asyncTaskCallback = asyncTaskCallback;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected CheckLuckyDrawStatusResult doInBackground(Void... params) {
		CheckLuckyDrawStatusResult luckyDrawStatus = null;
		
		try {
			luckyDrawStatus = luckyDrawService.getLuckyDrawStatusResult(DeviceUtil.getDeviceUUID(AndroidProjectApplication.application));
		} catch (LanghamException e) {
			e.printStackTrace();
			luckyDrawStatus = null;
		}
		
		return luckyDrawStatus;
	}
	
	@Override
	protected void onPostExecute(CheckLuckyDrawStatusResult result) {
		super.onPostExecute(result);
		
		// A LanghamException in doInBackground arrives here as null and is reported as a failure;
		// the third callback argument is always null.
		if (asyncTaskCallback != null) {
			if (result != null) {
				asyncTaskCallback.getLuckyDrawChanceResult(true, result, null);
			} else {
				asyncTaskCallback.getLuckyDrawChanceResult(false, null, null);
			}
		}
	}

}
