/*
 * The three methods match the three category types. DirectoryShopCategoryAsyncTask calls exactly
 * one of them per run, passing whether the list is non-null, the list itself, and the type the
 * task was built with.
 */
package com.weldavik.app.asynctask.callback;

import com.weldavik.app.asynctask.DirectoryShopCategoryAsyncTask.SHOP_CATEGORY_TYPE;
import com.weldavik.app.pojo.ShopCategory;
import java.util.List;

/**
 * Receives the result of the matching async task on the UI thread.
 */
public interface DirectoryShopCategoryAsyncTaskCallback {

	public void getShopCategoryListByTypeAllResult(boolean isSuccess, List<ShopCategory> shopCategoryList, SHOP_CATEGORY_TYPE type);

	public void getShopCategoryListByTypeShoppingResult(boolean isSuccess, List<ShopCategory> shopCategoryList, SHOP_CATEGORY_TYPE type);

	public void getShopCategoryListByTypeDiningResult(boolean isSuccess, List<ShopCategory> shopCategoryList, SHOP_CATEGORY_TYPE type);
}
