/*
 * Submits a lucky-draw form (id, user name, ID number, phone) through the lucky-draw service off
 * the UI thread and hands the outcome to a callback. A thrown service exception is printed and
 * becomes null. onPostExecute reports any null result as failure with no error object, so the
 * caller cannot tell a rejected form from a failed call.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;

import com.weldavik.app.asynctask.callback.LuckyDrawSubmitFormResultAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.LuckyDrawSubmitFormResult;
import com.weldavik.app.service.LuckyDrawService;

public class LuckyDrawSubmitFormResultAsyncTask extends AsyncTask<Void, Void, LuckyDrawSubmitFormResult> {

	private LuckyDrawService service = CustomServiceFactory.getLuckyDrawService();
	private LuckyDrawSubmitFormResultAsyncTaskCallback callback;
	private String id;
	private String username;
	private String idNumber;
	private String phone;
	
	/**
	 * Values are stored exactly as given, with no empty or null checks, and go straight into the
	 * service call.
	 */
	public LuckyDrawSubmitFormResultAsyncTask(LuckyDrawSubmitFormResultAsyncTaskCallback callback, String id, String username, String idNumber, String phone) {
		this.callback = callback;
		this.id = id;
		this.username = username;
		this.idNumber = idNumber;
		this.phone = phone;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected LuckyDrawSubmitFormResult doInBackground(Void... params) {
		LuckyDrawSubmitFormResult result = null;
		try {
			result = this.service.getLuckyDrawSubmitFormResult(this.id, this.username, this.idNumber, this.phone);
		} catch (LanghamException ex) {
			ex.printStackTrace();
		}
		return result;
	}
	
	@Override
	protected void onPostExecute(LuckyDrawSubmitFormResult result) {
		super.onPostExecute(result);
		// Success is judged only by a non-null result, not by its contents, and the third argument
		// is null either way.
		if (this.callback != null) {
			if (result != null) {
				this.callback.getLuckyDrawSubmitFormResult(true, result, null);
			} else {
				this.callback.getLuckyDrawSubmitFormResult(false, null, null);
			}
		}
	}

}
