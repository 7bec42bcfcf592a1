/*
 * Fetches the new-shop list from the promotion service in the background and delivers it to a
 * callback on the UI thread. It works like the promotion event task and differs only in which
 * service method it calls and which callback method gets the list.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;

import com.weldavik.app.asynctask.callback.PromotionNewShopAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.NewShop;
import com.weldavik.app.service.PromotionService;

import java.util.List;

public class PromotionNewShopAsyncTask extends AsyncTask<Void, Void, List<NewShop>> {

	private PromotionService promotionService = CustomServiceFactory.getPromotionService();
	private PromotionNewShopAsyncTaskCallback callback;
	
	public PromotionNewShopAsyncTask(PromotionNewShopAsyncTaskCallback callback) {
		this.callback = callback;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected List<NewShop> doInBackground(Void... params) {
		List<NewShop> result = null;
		try {
			// Any thrown service exception is printed and result stays null.
			result = this.promotionService.getNewShopList();
		} catch (LanghamException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	protected void onPostExecute(List<NewShop> result) {
		super.onPostExecute(result);
		// A null result gives false with a null list, and any non-null list, empty or not, gives
		// true.
		if (this.callback != null) {
			if (result != null) {
				this.callback.getNewShopResult(true, result);
			} else {
				this.callback.getNewShopResult(false, null);
			}
		}
	}

}
