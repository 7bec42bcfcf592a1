/*
 * Receives the results of two async loads, the live-stage type list and the live-stage list, each
 * with a success flag.
 */
package com.weldavik.app.adapter;

import com.weldavik.app.pojo.PromotionLiveStage;
import com.weldavik.app.pojo.PromotionLiveStageType;

import java.util.List;

public interface LiveStageAsyncTaskCallback {
	public void getLiveStageTypeResult(boolean isSuccess, List<PromotionLiveStageType> liveStageTypeList);
	
	public void getLiveStageListResult(boolean isSuccess, List<PromotionLiveStage> liveStageList);
	
}
