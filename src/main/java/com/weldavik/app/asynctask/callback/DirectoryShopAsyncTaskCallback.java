package com.weldavik.app.asynctask.callback;

import com.weldavik.app.asynctask.DirectoryShopCategoryAsyncTask.SHOP_CATEGORY_TYPE;
import com.weldavik.app.pojo.Shop;
import java.util.List;

/**
 * Receives the result of the matching async task on the UI thread.
 */
public interface DirectoryShopAsyncTaskCallback {

	public void getShopListByTypeShoppingResult(boolean isSuccess, List<Shop> shopList, SHOP_CATEGORY_TYPE type);

	public void getShopListByTypeDiningResult(boolean isSuccess, List<Shop> shopList, SHOP_CATEGORY_TYPE type);
}
