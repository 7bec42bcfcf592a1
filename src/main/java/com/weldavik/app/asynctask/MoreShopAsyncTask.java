/*
 * Fetches the shop list for the cash type from the directory service in the background and passes
 * it to a callback on the UI thread. The flag that goes with it is true only when the list is
 * non-null.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;

import com.weldavik.app.asynctask.callback.MoreShopAsyncTaskCallBack;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.Shop;
import com.weldavik.app.service.DirectoryService;

import java.util.List;

public class MoreShopAsyncTask extends AsyncTask<Void, Void, List<Shop>> {
	private DirectoryService directoryService = CustomServiceFactory.getDirectoryService();
	private MoreShopAsyncTaskCallBack moreShopAsyncTaskCallBack;

	public MoreShopAsyncTask(MoreShopAsyncTaskCallBack callback) {
		this.moreShopAsyncTaskCallBack = callback;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected List<Shop> doInBackground(Void... params) {
		List<Shop> result = null;
		try {
			// A thrown service exception is printed and leaves result null, which the post step
			// reports as failure.
			result = directoryService.getShopByTypeCash();
		} catch (LanghamException lex) {
			lex.printStackTrace();
		}
		return result;
	}
	
	@Override
	protected void onPostExecute(List<Shop> result) {
		super.onPostExecute(result);
		if (moreShopAsyncTaskCallBack != null) {
			// An empty but non-null list still counts as success, and on failure the null list
			// itself is passed on.
			moreShopAsyncTaskCallBack.getShopListByTypeCashResult(result != null ? true : false, result);
		}
	}
}
