/*
 * Looks up the lock-award result for one lucky-draw id, together with this device's UUID, on a
 * background thread and reports it to a callback on the UI thread. doInBackground turns a thrown
 * service exception into null. onPostExecute then reports any null as failure, so a service error
 * and an empty reply reach the caller the same way.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.asynctask.callback.LuckyDrawLockAwardResultAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.LuckyDrawLockAwardResult;
import com.weldavik.app.service.LuckyDrawService;
import com.weldavik.app.util.DeviceUtil;

public class LuckyDrawLockAwardResultAsyncTask extends AsyncTask<Void, Void, LuckyDrawLockAwardResult> {

	private LuckyDrawService service = CustomServiceFactory.getLuckyDrawService();
	private LuckyDrawLockAwardResultAsyncTaskCallback callback;
	private String id;
	
	public LuckyDrawLockAwardResultAsyncTask(LuckyDrawLockAwardResultAsyncTaskCallback callback, String id){
		this.callback = callback;
		this.id = id;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected LuckyDrawLockAwardResult doInBackground(Void... params) {
		LuckyDrawLockAwardResult result = null;
		try {
			// The device UUID is read through the application-wide object rather than a context
			// passed in, so the task needs none.
			result = this.service.getLuckyDrawLockAwardResult(this.id, DeviceUtil.getDeviceUUID(AndroidProjectApplication.application));
		} catch (LanghamException ex) {
			ex.printStackTrace();
		}
		return result;
	}
	
	@Override
	protected void onPostExecute(LuckyDrawLockAwardResult result) {
		super.onPostExecute(result);
		// With a null callback the result is dropped, and the third argument is null in both
		// branches.
		if (this.callback != null) {
			if (result != null) {
				this.callback.getLuckyDrawLockAwardResult(true, result, null);
			} else {
				this.callback.getLuckyDrawLockAwardResult(false, null, null);
			}
		}
	}

}
