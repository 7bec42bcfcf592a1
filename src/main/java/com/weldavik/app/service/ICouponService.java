package com.weldavik.app.service;

import android.app.Activity;

import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.pojo.ICoupon;
import com.weldavik.app.pojo.ICouponStatus;
import com.weldavik.app.pojo.JetSo;
import com.weldavik.app.pojo.LanghamGeneralAPIResult;
import com.weldavik.app.pojo.LuckyDraw;
import com.weldavik.app.pojo.Senstation;
import com.weldavik.app.service.callback.ICouponServiceCallback;

import java.util.List;

/**
 * Coupon state comes from three places. Server calls take a device id or user id and throw
 * LanghamException. Database reads cover coupons, JetSo, senstations and lucky draws. A local
 * cache holds activation status, written by saveICouponStatus and read back by
 * restoreICouponStatus and getICouponStatusListFromLocal. The two Handler methods wrap a server
 * call and report through a callback instead of throwing. getActivateICouponListHandler merges the
 * server status into the local cache. Only one senstation refresh callback is held, since its
 * remove method takes no argument. senstataionIdReceived decides whether a received senstation id
 * starts processing. The Facebook share flag is kept per coupon id: save it, query it, then clear
 * it once shared.
 */
public interface ICouponService {
	
	/**
	 * call redeem api to commit the icoupon id to server to indicate that it has been redeemed for the user
	 * @param icouponId
	 * @param userId
	 * @throws LanghamException
	 */
	public LanghamGeneralAPIResult redeemICoupon(String icouponId, String userId) throws LanghamException;
	
	/**
	 * call the redeemICoupon API and invoke callback
	 * @param icouponId
	 * @param userId
	 */
	public void redeemICouponHandler(String icouponId, String userId); 
	

	/**
	 * get iCoupon status(status, expiry date and related senstation id) from local cache
	 * @return
	 */
	public List<ICouponStatus> getICouponStatusListFromLocal();
	
	/**
	 * get the activated icoupon ID list by given a device id
	 * @param deviceId
	 * @param languageCode
	 * @return
	 * @throws LanghamException 
	 */
	public List<ICouponStatus> getActivateICouponList(String deviceId,String languageCode) throws LanghamException;
	

	/**
	 * get the activated icoupon ID and status list from API by given a device id
	 * @param deviceId
	 * @return
	 * @throws LanghamException 
	 */
	public List<ICouponStatus> getICouponStatusFromServer(String deviceId) throws LanghamException;
	
	/**
	 * get the status of current activated iCoupons from server and then merging with that one in local cache
	 * @param languageCode
	 * @param deviceId
	 */
	public void getActivateICouponListHandler(String languageCode,String  deviceId);
	
	/**
	 * get the list of ICoupon from our database
	 * @return
	 * @throws LanghamException
	 */
	public List<ICoupon> getICouponListFromDatabase() throws LanghamException;

	/**
	 * get the JetSo list from our database
	 * @return
	 * @throws LanghamException
	 */
	public List<JetSo> getJetSoListFromDatabase() throws LanghamException;

	/**
	 * get the list of ICoupon by given the senstation set id from the database
	 * @param senstationSetId
	 * @return
	 * @throws LanghamException
	 */
	public List<ICoupon> getICouponListBySenstationSetFromDatabase(String senstationSetId) throws LanghamException;

	
	/**
	 * get the responsible icoupon by senstation id from database
	 * @param senstaionId
	 * @return
	 * @throws LanghamException
	 */
	public List<ICoupon> getICouponBySenstationId(String senstaionId) throws LanghamException;

	/**
	 * get the senstation for displaying in the iCoupon activity by setting id from local
	 * @param senstationId
	 * @return
	 * @throws LanghamException
	 */
	public Senstation getSenstationByIdFromDatabse(String senstationId) throws LanghamException;
	
	/**
	 * get the senstation for displaying in the main activity by activate id from local
	 * @param activateId
	 * @return
	 * @throws LanghamException
	 */
	public Senstation getSenstationByActivateIdFromDatabse(String activateId) throws LanghamException;

	/**
	 * add call back for the activity for knowing the idle senstaion list for refreshing
	 * @param callback
	 */
	public void addSenstationRefeshingCallback(ICouponServiceCallback callback);
	
	/**
	 * remove call back
	 */
	public void removeSenstationRefesgingCallback();
	
	/**
	 * show the dialog for toggling the refresh senstation function
	 * @param activity
	 * @param callback
	 */
	public void showToggleRefreshSenstationDialog(final Activity activity,ICouponServiceCallback callback);
	

	/**
	 * create the senstation code list from the database
	 */
	public void createSenstationCodeListFromDatabse();

	/**
	 * received the senstation from listener, process and determine whether to start progress or not
	 * @param senstationId
	 */
	public void senstataionIdReceived(String senstationId);
	
	/**
	 * save the icoupon activation status into local cache
	 */
	public void saveICouponStatus(List<ICouponStatus> iCouponStatusList);
	
	/**
	 * restore the icoupon activation status from the local cache
	 */
	public void restoreICouponStatus();
	
	/**
	 * cached the receive activate ICoupon list from server 
	 */
	public List<ICouponStatus> getCachedActivateICouponList();
	
	
	/**
	 * check whether the given icoupon id need to share facebook or not
	 * @param iCouponId
	 * @return
	 */
	public boolean isICouponIdNeedToShareFacebook(String iCouponId);
	
	/**
	 * save the icoupon id needed to share on the face book
	 * @param iCouponId
	 */
	public void saveICouponIdNeedToShareFacebook(String iCouponId);
	
	/**
	 * clear the icoupon id needed to share on the face book
	 * @param iCouponId
	 */
	public void clearICouponIdNeedToShareFacebook(String iCouponId);

	/**
	 * get the LuckDraw Object from the database by id
	 * @return
	 * @throws LanghamException 
	 */
	public LuckyDraw getLuckyDrawFromDatabaseById(String luckDrawId) throws LanghamException;

	/**
	 * get the latest LuckDraw Object from the database
	 * @return
	 * @throws LanghamException 
	 */
	public LuckyDraw getLatestLuckyDrawFromDatabase() throws LanghamException;
}
