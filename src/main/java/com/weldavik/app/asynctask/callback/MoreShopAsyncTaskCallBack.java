package com.weldavik.app.asynctask.callback;

import com.weldavik.app.pojo.Shop;
import java.util.List;

/**
 * Receives the result of the matching async task on the UI thread.
 */
public interface MoreShopAsyncTaskCallBack {

	public void getShopListByTypeCashResult(boolean isSuccess, List<Shop> shopList);
}
