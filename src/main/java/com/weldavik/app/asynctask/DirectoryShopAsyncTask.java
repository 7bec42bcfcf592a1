/*
 * Fetches either the dining or the shopping shop list from the directory service in the
 * background. It reports the list to one of two callback methods, chosen by the same type test
 * used for the fetch. Success means the list is non-null; a caught LanghamException gives false
 * with a null list.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;
import com.weldavik.app.asynctask.DirectoryShopCategoryAsyncTask.SHOP_CATEGORY_TYPE;
import com.weldavik.app.asynctask.callback.DirectoryShopAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.Shop;

import java.util.List;

/**
 * Loads the shops of one directory type (shopping or dining).
 */
public class DirectoryShopAsyncTask extends AsyncTask<Void, Void, List<Shop>> {

	private SHOP_CATEGORY_TYPE type;
	private DirectoryShopAsyncTaskCallback callback;

	public DirectoryShopAsyncTask(SHOP_CATEGORY_TYPE type, DirectoryShopAsyncTaskCallback callback) {
		this.type = type;
		this.callback = callback;
	}

	@Override
	protected List<Shop> doInBackground(Void... params) {
		try {
			// Only DINING selects the dining list; SHOPPING, ALL and a null type all fall through
			// to the shopping list, and onPostExecute splits the same way, so ALL is reported as
			// shopping.
			if (type == SHOP_CATEGORY_TYPE.DINING) {
				return CustomServiceFactory.getDirectoryService().getShopByTypeDining();
			}
			return CustomServiceFactory.getDirectoryService().getShopByTypeShopping();
		} catch (LanghamException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(List<Shop> result) {
		super.onPostExecute(result);
		if (callback != null) {
			if (type == SHOP_CATEGORY_TYPE.DINING) {
				callback.getShopListByTypeDiningResult(result != null, result, type);
			} else {
				callback.getShopListByTypeShoppingResult(result != null, result, type);
			}
		}
	}

}
