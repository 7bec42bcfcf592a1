/*
 * Loads the JetSo list through the coupon service's database query on a worker thread and delivers
 * it to a callback on the UI thread. If the query throws a LanghamException, doInBackground
 * returns null. onPostExecute reports that null as a failure, and any non-null list, empty
 * included, as a success.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;

import com.weldavik.app.asynctask.callback.JetSoListAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.JetSo;
import com.weldavik.app.service.ICouponService;

import java.util.List;

public class JetSoListAsyncTask extends AsyncTask<Void, Void, List<JetSo>> {
	
	private JetSoListAsyncTaskCallback jetSoAsyncTaskCallback;
	private ICouponService iCouponService;
	
	public JetSoListAsyncTask(JetSoListAsyncTaskCallback jetSoAsyncTaskCallback) {
		super();
		this.iCouponService = CustomServiceFactory.getICouponService();
		this.jetSoAsyncTaskCallback = jetSoAsyncTaskCallback;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected List<JetSo> doInBackground(Void... params) {
		
		List<JetSo> jetSoList = null;
		
		try {
			jetSoList = iCouponService.getJetSoListFromDatabase();
		} catch (LanghamException e) {
			e.printStackTrace();
			jetSoList = null;
		}
		
		return jetSoList;
	}
	
	@Override
	protected void onPostExecute(List<JetSo> jetSoList) {
		super.onPostExecute(jetSoList);
		
		// With no callback the loaded list is simply discarded; the third callback argument is
		// always null.
		if (jetSoAsyncTaskCallback != null) {
			if (jetSoList != null) {
				jetSoAsyncTaskCallback.getJetSoListResult(true, jetSoList, null);
			} else {
				jetSoAsyncTaskCallback.getJetSoListResult(false, null, null);
			}
		}
	}
	
}
