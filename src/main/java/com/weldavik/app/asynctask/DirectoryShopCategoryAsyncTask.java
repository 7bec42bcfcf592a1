/*
 * Fetches the shop categories for the type given at construction from the directory service in the
 * background. On the UI thread it reports them to the callback method matching that type.
 * doInBackground and onPostExecute test the type in the same order, so the list fetched and the
 * method called always agree; success means the list is non-null.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;
import com.weldavik.app.asynctask.callback.DirectoryShopCategoryAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.ShopCategory;
import com.weldavik.app.service.DirectoryService;

import java.util.List;

/**
 * Loads the shop categories of one directory type (all, shopping or dining).
 */
public class DirectoryShopCategoryAsyncTask extends AsyncTask<Void, Void, List<ShopCategory>> {

	/**
	 * These type keys are shared with DirectoryShopAsyncTask and the callbacks, which receive the
	 * type back with each result.
	 */
	public enum SHOP_CATEGORY_TYPE {
		ALL, SHOPPING, DINING
	}

	private SHOP_CATEGORY_TYPE type;
	private DirectoryShopCategoryAsyncTaskCallback callback;

	public DirectoryShopCategoryAsyncTask(SHOP_CATEGORY_TYPE type, DirectoryShopCategoryAsyncTaskCallback callback) {
		this.type = type;
		this.callback = callback;
	}

	@Override
	protected List<ShopCategory> doInBackground(Void... params) {
		try {
			DirectoryService directoryService = CustomServiceFactory.getDirectoryService();
			if (type == SHOP_CATEGORY_TYPE.SHOPPING) {
				return directoryService.getShopCategoryListByTypeShopping();
			} else if (type == SHOP_CATEGORY_TYPE.DINING) {
				return directoryService.getShopCategoryListByTypeDining();
			}
			// ALL reaches this line, and so does a null type, since neither equality test matches
			// it.
			return directoryService.getShopCategoryListByTypeAll();
		} catch (LanghamException e) {
			e.printStackTrace();
		}
		// A printed LanghamException ends here, so the matching callback gets false and a null
		// list.
		return null;
	}

	@Override
	protected void onPostExecute(List<ShopCategory> result) {
		super.onPostExecute(result);
		if (callback != null) {
			if (type == SHOP_CATEGORY_TYPE.SHOPPING) {
				callback.getShopCategoryListByTypeShoppingResult(result != null, result, type);
			} else if (type == SHOP_CATEGORY_TYPE.DINING) {
				callback.getShopCategoryListByTypeDiningResult(result != null, result, type);
			} else {
				callback.getShopCategoryListByTypeAllResult(result != null, result, type);
			}
		}
	}

}
