package com.weldavik.app.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.weldavik.app.pojo.ICoupon;
import com.weldavik.app.pojo.JetSo;
import com.weldavik.app.pojo.LuckyDraw;
import com.weldavik.app.pojo.NewShop;
import com.weldavik.app.pojo.PromotionEvent;
import com.weldavik.app.pojo.PromotionLiveStage;
import com.weldavik.app.pojo.SNSShareDetail;
import com.weldavik.app.pojo.Shop;
import com.weldavik.app.service.sns.SNSServiceCallback;

/**
 * Social network access. getProfile and post need a logged-in user. The ToSNShareDetail methods
 * turn one app object into the content a post takes.
 */
public interface SNSService {

	/**
	 * login required
	 */
	public void getProfile(Context context);

	/**
	 * login required
	 */
	public void post(Context context, SNSShareDetail details);

	public void login(Context context);
	
	/**
	 * The Handler is passed along with the logout request.
	 */
	public void logout(Context context, Handler h);

	/**
	 * Login check that takes a context.
	 */
	public boolean isLoggedIn(Context context);
	
	/**
	 * Login check that takes no context.
	 */
	public boolean isUserLoggedIn();

	/**
	 * Callback for results of calls on this service.
	 */
	public void setSNSServiceCallback(SNSServiceCallback callback);
	
	/**
	 * Called from the hosting activity's onCreate.
	 */
	public void onCreate(Activity activity , Bundle savedInstanceState);
	
	/**
	 * Called from the hosting activity's onActivityResult with its arguments unchanged.
	 */
	public void onActivityResult(Activity activity, int requestCode,	int resultCode, Intent data);
	
	/**
	 * openViewToLikePage 
	 * Likeing the default fan page of LH facebook 
	 * 
	 * @param activity Activity as starting Activity
	 */
	public void openViewToLikePage(Activity activity, Object url);
	
	
	/**
	 * get getLanghamFeedList
	 */
	public void getLanghamFeedList();
	
	/**
	 * likeFeed
	 */
	public void likeFeed(Object shopId);
	
	/**
	 * shopToSNShareDetail
	 * @param shop
	 * @return
	 */
	public SNSShareDetail shopToSNShareDetail(Shop shop);
	
	/**
	 * iCouponToSNShareDetail
	 * @param iCoupon
	 * @return
	 */
	public SNSShareDetail iCouponToSNShareDetail(ICoupon iCoupon);
	
	/**
	 * luckyDrawToSNShareDetail
	 * @param luckyDraw
	 * @return
	 */
	public SNSShareDetail luckyDrawToSNShareDetail(LuckyDraw luckyDraw);
	
	/**
	 * JetSoToSNShareDetail
	 * @param jetSo
	 * @return
	 */
	public SNSShareDetail JetSoToSNShareDetail(JetSo jetSo);
	
	/**
	 * newShopToSNShareDetail
	 * @param newShop
	 * @return
	 */
	public SNSShareDetail newShopToSNShareDetail(NewShop newShop);
	
	/**
	 * promotionLiveStageToSNShareDetail
	 * @param promotionLiveStage
	 * @return
	 */
	public SNSShareDetail promotionLiveStageToSNShareDetail(PromotionLiveStage promotionLiveStage);
	
	
	/**
	 * promotionEventToSNShareDetail
	 * @param promotionEvent
	 * @return
	 */
	public SNSShareDetail promotionEventToSNShareDetail(PromotionEvent promotionEvent);
	
}
