/*
 * Asks the lucky draw service for a lucky draw action result for this device on a worker thread
 * and delivers it to a callback on the UI thread. The device key is DeviceUtil.getDeviceUUID of
 * the static application reference, read inside doInBackground. A LanghamException is printed and
 * leaves the result null, which onPostExecute reports as a failure with null data.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.asynctask.callback.LuckyDrawActionResultAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.LuckyDrawActionResult;
import com.weldavik.app.service.LuckyDrawService;
import com.weldavik.app.util.DeviceUtil;

public class LuckyDrawActionResultAsyncTask extends
		AsyncTask<Void, Void, LuckyDrawActionResult> {
	
	private LuckyDrawActionResultAsyncTaskCallback callback;
	private LuckyDrawService service;
	
	public LuckyDrawActionResultAsyncTask(LuckyDrawActionResultAsyncTaskCallback callback) {
		super();
		//initialize the service
		this.service = CustomServiceFactory.getLuckyDrawService();
		//initialize the callback
		this.callback = callback;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected LuckyDrawActionResult doInBackground(Void... params) {
		LuckyDrawActionResult result = null;
		
		try {
			result = service.getLuckyDrawActionResult(DeviceUtil.getDeviceUUID(AndroidProjectApplication.application));
		} catch (LanghamException e) {
			e.printStackTrace();
			result = null;
		}
		
		return result;
	}
	
	@Override
	protected void onPostExecute(LuckyDrawActionResult result) {
		super.onPostExecute(result);
		
		if (callback != null) {
			if (result != null) {
				// The third callback argument is null on both paths, so callers get no error
				// detail from this task.
				callback.getLuckyDrawActionResult(true, result, null);
			} else {
				callback.getLuckyDrawActionResult(false, null, null);
			}
		}
	}

}
