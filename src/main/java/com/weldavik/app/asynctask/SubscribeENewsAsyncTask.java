/*
 * Sends an e-news subscription (name, email, gender) to the setting service on a worker thread and
 * reports the general API result to a callback on the UI thread. The service is obtained in the
 * constructor, so building the task already calls the factory. A thrown service exception is
 * printed and turned into null, which the callback receives as failure.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;

import com.weldavik.app.asynctask.callback.SubscribeENewsAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.LanghamGeneralAPIResult;
import com.weldavik.app.service.SettingService;

public class SubscribeENewsAsyncTask extends AsyncTask<Void, Void, LanghamGeneralAPIResult>{

	private String name;
	private String email;
	private String gender;
	private SettingService settingService;
	private SubscribeENewsAsyncTaskCallback subscribeENewsAsyncTaskCallback;
	
	public SubscribeENewsAsyncTask(String name, String email, String gender, SubscribeENewsAsyncTaskCallback subscribeENewsAsyncTaskCallback) {
		this.subscribeENewsAsyncTaskCallback = subscribeENewsAsyncTaskCallback;
		this.settingService = CustomServiceFactory.getSettingService();
		this.name = name;
		this.email = email;
		this.gender = gender;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected LanghamGeneralAPIResult doInBackground(Void... params) {
		LanghamGeneralAPIResult result = null;
		try {
			// The three values are passed as given; this class does not check the email or gender.
			result = this.settingService.subscribeEnews(name, email, gender);
		} catch (LanghamException langhamException) {
			langhamException.printStackTrace();
		}
		return result;
	}
	
	@Override
	protected void onPostExecute(LanghamGeneralAPIResult langhamGeneralAPIResult) {
		super.onPostExecute(langhamGeneralAPIResult);
		
		if (this.subscribeENewsAsyncTaskCallback != null) {
			// A non-null result counts as success here even if its own contents report an error,
			// and the third argument is null in both branches.
			if (langhamGeneralAPIResult != null) {
				this.subscribeENewsAsyncTaskCallback.subscribeENewsResult(true, langhamGeneralAPIResult, null);
			} else {
				this.subscribeENewsAsyncTaskCallback.subscribeENewsResult(false, null, null);
			}
		}
	}

}
