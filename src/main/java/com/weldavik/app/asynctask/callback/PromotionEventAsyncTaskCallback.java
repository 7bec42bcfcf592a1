package com.weldavik.app.asynctask.callback;

import com.weldavik.app.pojo.PromotionEvent;
import java.util.List;

/**
 * Receives the result of the matching async task on the UI thread.
 */
public interface PromotionEventAsyncTaskCallback {

	public void getPromotionEventResult(boolean isSuccess, List<PromotionEvent> promotionEventList);
}
