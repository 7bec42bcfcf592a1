package com.weldavik.app.asynctask.callback;

import com.weldavik.app.pojo.NewShop;
import java.util.List;

/**
 * Receives the result of the matching async task on the UI thread.
 */
public interface PromotionNewShopAsyncTaskCallback {

	public void getNewShopResult(boolean isSuccess, List<NewShop> newShopList);
}
