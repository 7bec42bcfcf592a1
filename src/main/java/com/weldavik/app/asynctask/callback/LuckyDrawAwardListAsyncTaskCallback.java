package com.weldavik.app.asynctask.callback;

import com.weldavik.app.pojo.LuckyDrawAwardForMyGift;
import java.util.List;

/**
 * Receives the result of the matching async task on the UI thread.
 */
public interface LuckyDrawAwardListAsyncTaskCallback {

	public void getLuckyDrawAwardListResult(boolean isSuccess, List<LuckyDrawAwardForMyGift> awardList);
}
