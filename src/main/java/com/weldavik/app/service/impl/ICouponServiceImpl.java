/*
 * Links scanned senstation codes to coupon activation and redemption, using a local SQLite cache
 * and a remote XML API. createSenstationCodeListFromDatabse loads the known activate and redeem
 * codes into two in-memory lists, and senstataionIdReceived matches each incoming code against
 * them. On a match, a handler checks the network on the caller's thread and then runs the database
 * and server work on a new thread. Results flow back through the shared iCouponStatusList cache,
 * through SharedPreferences flags for activated coupons, Facebook-share coupons and persisted
 * statuses, and through callbacks on the application object and the one registered refreshing
 * callback. The remaining methods map coupon, jetso, lucky draw and senstation rows into pojos.
 */
package com.weldavik.app.service.impl;

import android.app.Activity;
import android.app.Service;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Vibrator;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.ApiConstant;
import com.weldavik.app.R;
import com.weldavik.app.activity.AndroidProjectFrameworkActivity;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.parser.ICouponServiceObjectParser;
import com.weldavik.app.pojo.ICoupon;
import com.weldavik.app.pojo.ICouponStatus;
import com.weldavik.app.pojo.JetSo;
import com.weldavik.app.pojo.LanghamGeneralAPIResult;
import com.weldavik.app.pojo.Location;
import com.weldavik.app.pojo.LuckyDraw;
import com.weldavik.app.pojo.Senstation;
import com.weldavik.app.service.AlertDialogService;
import com.weldavik.app.service.HttpConnectionService;
import com.weldavik.app.service.ICouponService;
import com.weldavik.app.service.PromotionService;
import com.weldavik.app.service.callback.ICouponServiceCallback;
import com.weldavik.app.service.sns.facebook.FacebookSessionStore;
import com.weldavik.app.util.DeviceUtil;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.NetworkConnective;
import com.weldavik.app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

public class ICouponServiceImpl implements ICouponService {

	/**
	 * Prefix that logger puts on its messages so this service's lines can be picked out of the
	 * shared log.
	 */
	private static final String ICOUPON_TAG = "ICOUPONTag";
	/**
	 * Shared status cache. It is null until restoreICouponStatus finds stored entries or a server
	 * call returns a parsed list. getActivateICouponList, getICouponStatusFromServer and the
	 * activate handler's worker thread all replace it, and both getters hand out this same list
	 * object.
	 */
	private List<ICouponStatus> iCouponStatusList;

	/**
	 * Set for the whole time createSenstationCodeListFromDatabse rebuilds the lists.
	 * senstataionIdReceived skips matching while it is set, so a code is never checked against a
	 * half-filled list.
	 */
	private boolean codeListPreparing = false;
	/**
	 * Read once from the static field when the instance is built. Only the device UUID lookups use
	 * this copy; every other call reads the static field directly.
	 */
	private AndroidProjectApplication application = AndroidProjectApplication.application;
	/**
	 * Non-empty activate codes, one per senstation row, with duplicates kept. It is cleared and
	 * refilled on every rebuild.
	 */
	private List<String> activateSenstationCodeList = new ArrayList<String>();
	/**
	 * Non-empty redeem codes, filled the same way and at the same time as the activate list.
	 */
	private List<String> redeemSenstationCodeList = new ArrayList<String>();
	
	/**
	 * One listener slot. Registering a callback replaces the previous one, and null means no one
	 * is told when a signal is accepted.
	 */
	private ICouponServiceCallback senstationRefreshingCallback;
	
	/**
	 * Fills the status cache from the values saved by saveICouponStatus. The cached getters can
	 * therefore return the last session's data before any network call is made.
	 */
	public ICouponServiceImpl(){
		restoreICouponStatus();
	}
	
	@Override
	public void addSenstationRefeshingCallback(ICouponServiceCallback callback) {
		senstationRefreshingCallback = callback;
	}

	@Override
	public void removeSenstationRefesgingCallback() {
		senstationRefreshingCallback = null;
	}

	private void logger(String message)
	{
		// A null message is logged as the word null after the tag rather than being dropped.
		LogController.log(ICOUPON_TAG + " >>> " + ((message == null) ? "null" : message));
	}
	
	@Override
	public Senstation getSenstationByActivateIdFromDatabse(String senstationActivateId) throws LanghamException {
		Senstation senstation = null;
		Cursor c = null;
		try {
			SQLiteDatabase dB = GeneralServiceFactory.getSqliteDatabaseService().getSQLiteDatabase();
			if (dB != null) {

				String[] projection = {};
				String selection = "activate_id = ?";
				String[] selectionArgs = { senstationActivateId };
				String groupBy = "";
				String having = "";
				String sortOrder = "";
				c = dB.query(
						"senstation", 
						projection, 
						selection, 
						selectionArgs, 
						groupBy, 
						having, 
						sortOrder
						);
				
				// On an empty cursor, moveToFirst leaves it after the last row, so the loop body
				// never runs and null is returned.
				c.moveToFirst();
				while (!c.isAfterLast()) {
					
					int id = c.getInt(c.getColumnIndex("id"));
					String name = c.getString(c.getColumnIndex("name"));
					String activativeSenstationCode = c.getString(c.getColumnIndex("activate_id"));
					String redeemSenstationCode = c.getString(c.getColumnIndex("redeem_id"));
					
					senstation = new Senstation(id, name, activativeSenstationCode, redeemSenstationCode);
					
					c.moveToNext();
				}
			}
		} catch (Exception e) {
			LogController.log("createSenstationCodeListFromDatabse Exception " + e.getMessage());
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return senstation;
	}
	
	@Override
	public Senstation getSenstationByIdFromDatabse(String senstationId) throws LanghamException {
		Senstation senstation = null;
		Cursor c = null;
		try {
			SQLiteDatabase dB = GeneralServiceFactory.getSqliteDatabaseService().getSQLiteDatabase();
			if (dB != null) {

				String[] projection = {};
				String selection = "id = ?";
				String[] selectionArgs = { senstationId };
				String groupBy = "";
				String having = "";
				String sortOrder = "";
				c = dB.query(
						"senstation", 
						projection, 
						selection, 
						selectionArgs, 
						groupBy, 
						having, 
						sortOrder
						);
				
				c.moveToFirst();
				while (!c.isAfterLast()) {
					
					int id = c.getInt(c.getColumnIndex("id"));
					String name = c.getString(c.getColumnIndex("name"));
					String activativeSenstationCode = c.getString(c.getColumnIndex("activate_id"));
					String redeemSenstationCode = c.getString(c.getColumnIndex("redeem_id"));
					
					senstation = new Senstation(id, name, activativeSenstationCode, redeemSenstationCode);
					
					c.moveToNext();
				}
			}
		} catch (Exception e) {
			LogController.log("getSenstationByIdFromDatabse Exception " + e.getMessage());
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return senstation;
	}

	@Override
	public void createSenstationCodeListFromDatabse() {
		codeListPreparing = true;
		// Both lists are emptied before the query, so deleted senstations stop matching. If the
		// database is unavailable, both lists end up empty.
		activateSenstationCodeList.clear();
		redeemSenstationCodeList.clear();
		Cursor c = null;
		try {
			SQLiteDatabase dB = GeneralServiceFactory.getSqliteDatabaseService().getSQLiteDatabase();
			if (dB != null) {

				String[] projection = {};
				String selection = "";
				String[] selectionArgs = {};
				String groupBy = "";
				String having = "";
				String sortOrder = "";
				c = dB.query("senstation", 
						projection, 
						selection, 
						selectionArgs, 
						groupBy, 
						having, 
						sortOrder
						);
				
				c.moveToFirst();
				while (!c.isAfterLast()) {
					
					String activativeSenstationCode = c.getString(c.getColumnIndex("activate_id"));
					String redeemSenstationCode = c.getString(c.getColumnIndex("redeem_id"));
					
					// Null or empty codes are skipped so that a blank incoming code can never
					// match a row with no code.
					if (!StringUtil.isStringEmpty(activativeSenstationCode)) {
						activateSenstationCodeList.add(activativeSenstationCode);
					}
					if (!StringUtil.isStringEmpty(redeemSenstationCode)) {
						redeemSenstationCodeList.add(redeemSenstationCode);
					}
					
					c.moveToNext();
				}
			}
		} catch (Exception e) {
			LogController.log("createSenstationCodeListFromDatabse Exception " + e.getMessage());
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		codeListPreparing = false;
	}
	
	@Override
	public void senstataionIdReceived(String code) {
		
		if (code != null) {
			
			logger("senstationId received " + code);
			
			// During a rebuild both loops are skipped, and the code is dropped rather than queued.
			if (activateSenstationCodeList!= null && !codeListPreparing) {
				for(String activateSenstationCode : activateSenstationCodeList) {
					if (activateSenstationCode != null && activateSenstationCode.equals(code)) {
						
						logger("senstationId mapping found in activateCodeList");
						// Marks the senstation service busy before the handler starts. The
						// handlers clear the flag when there is no network, when a redeem
						// finishes, or when the activate flow finds nothing new.
						CustomServiceFactory.getSenstationService().setAcceptedProcessing(true);
						
						String deviceUUID = DeviceUtil.getDeviceUUID(application);

						getActivateICouponListHandler(deviceUUID, code);
	
						// Returning here keeps a code that also appears in the redeem list from
						// being redeemed as well.
						return;
					}
				}
			}
			
			if (redeemSenstationCodeList!= null && !codeListPreparing) {
				for(String redeemSenstationCode : redeemSenstationCodeList) {
					if (redeemSenstationCode != null && redeemSenstationCode.equals(code)) {
						
						logger("senstationId mapping found in redeeemCodeList");
						CustomServiceFactory.getSenstationService().setAcceptedProcessing(true);
						
						String deviceUUID = DeviceUtil.getDeviceUUID(application);
	
						redeemICouponHandler(deviceUUID, code);
						
						// Only the first match is used, so a duplicated redeem code still triggers
						// a single redeem call.
						break;
					}
				}
			}
		} else {
			logger("senstationId received but this is null");
		}
	}

	@Override
	public void getActivateICouponListHandler(final String deviceUUID,
			final String senstationId) {
		
		// When offline, haveNetworkForSignalCall has already shown the dialog and cleared the
		// processing flag, so no thread is started.
		if (!haveNetworkForSignalCall()) {
			return;
		}
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					
					// Returns the coupons whose senstation carries this activate code, or every
					// coupon when that code belongs to the TV Kiosk senstation. A database error
					// here becomes a LanghamException, which the outer catch only logs.
					List<ICoupon> list = getICouponBySenstationId(senstationId);

					if (list != null) {
						boolean haveICouponNotYetActivate = false;
						// This first pass only decides whether anything is new: a coupon counts as
						// new when its id has no true flag in the activated preferences. For
						// example, with ids 3 and 7 where only 3 is flagged, the result is true.
						for (int i = 0; i < list.size(); i++) {
							ICoupon iCoupon = list.get(i);
							if (iCoupon != null) {
								boolean isActivatedTemp = isICouponIdActivated(iCoupon.getId()+"");
								if (!isActivatedTemp) {
									LogController.log("haveICouponNotYetActivate and id : " + iCoupon.getId() + " " + iCoupon.getRequirement());
									haveICouponNotYetActivate = true;
								}
							}
						}
						LogController.log("haveICouponNotYetActivate " + haveICouponNotYetActivate);
						
						if (haveICouponNotYetActivate) {
							// The vibration, the callback and the detected page all come before
							// the server calls, so the user gets feedback before any slow request
							// runs.
							globalSignalReceived();
							
							AndroidProjectApplication.application.startDetectedPincastPage(senstationId);
							
							// The second pass visits every coupon in the list, including ones
							// already flagged, so already-activated non-Facebook coupons are sent
							// to the server again.
							for (int i = 0; i < list.size(); i++) {
								boolean noNeedActive = false;
								
								ICoupon iCoupon = list.get(i);
								if (iCoupon != null) {
									// The requirement is lowercased and trimmed before the
									// comparison, so " FB " matches. Such coupons are marked as
									// needing a Facebook share and recorded as activated locally,
									// with no server call.
									if (!StringUtil.isStringEmpty(iCoupon.getRequirement()) && iCoupon.getRequirement().toLowerCase().trim().equals("fb")) {
										
										saveICouponIdNeedToShareFacebook(iCoupon.getId()+"");
										noNeedActive = true;
										//no need activate function with facebook type
										saveActivatedICouponId(iCoupon.getId()+"");
									}
									if (!noNeedActive) {
										
										// The coupon's own senstation_set selects the senstation
										// whose activate id is sent. In the TV Kiosk case this can
										// be a different senstation from the one whose code was
										// scanned.
										Senstation senstation = getSenstationByIdFromDatabse(iCoupon.getSenstationSet() + "");

										if (senstation != null) {
				
											List<ICouponStatus> testTemp = null;
											
											try {
												LogController.log("get Activate Senstation Start for id : " + iCoupon.getId() + " " + senstation.getActivateId());
												// Each call also replaces the shared cache and asks
												// the activity to refresh, inside
												// getActivateICouponList.
												testTemp = getActivateICouponList(deviceUUID, senstation.getActivateId());
												
												if (testTemp!= null) {
													for (ICouponStatus iCouponStatus : testTemp) {
														if (iCouponStatus != null) {
															try {
																LogController.log("get Activate Senstation code checking for id : " + iCouponStatus.getId());
																// Compares the status id string with the coupon's
																// int id turned into a string, for example 12
																// becomes "12". Exceptions here, such as a null
																// status id, are swallowed so the remaining entries
																// are still checked.
																if (iCouponStatus.getId().equals(iCoupon.getId()+"")) {
																	
																	LogController.log("get Activate Senstation code Finished for id : " + iCoupon.getId() + " " + senstation.getActivateId());
																	
																	saveActivatedICouponId(iCoupon.getId()+"");
																}
															} catch (Exception e) {
																
															}
														}
													}
												} 
											} catch (LanghamException e) {
												// Any LanghamException that carries a non-empty
												// status flags the coupon as activated, so it will
												// not count as new on the next scan. A null download
												// throws with status "1", which also counts.
												// Exceptions without a status leave the coupon
												// unflagged.
												if (e != null && !StringUtil.isStringEmpty(e.getStatus())) {
													LogController.log("get Activate Senstation save for id in handle exception : " + iCoupon.getId() + " " + senstation.getActivateId());
													saveActivatedICouponId(iCoupon.getId()+"");
												}
											}
											// On an exception testTemp stays null, so the cache
											// keeps whatever the last successful call stored.
											if (testTemp!= null) {
												iCouponStatusList = testTemp;
											}
										}
									}
								}
							}
						} else {
							// Nothing is new, so no further work follows and the processing flag
							// is released here.
							CustomServiceFactory.getSenstationService().setAcceptedProcessing(false);
						}
					}
					// Runs whenever the coupon lookup succeeded, even when it returned null. It is
					// skipped when a LanghamException reaches the outer catch.
					AndroidProjectApplication.application.callICouponListUpdateStatus();
				} catch (LanghamException e2) {
					logger("getActivateICouponListHandler " + e2.getMessage());
					e2.printStackTrace();
				}
			}
		}).start();
	}

	@Override
	public void redeemICouponHandler(final String deviceUUID,
			final String senstationId) {
		
		if (!haveNetworkForSignalCall()) {
			return;
		}
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					LanghamGeneralAPIResult langhamGeneralAPIResult = redeemICoupon(deviceUUID, senstationId);
						
					// A null result gives a null status, which produces no UI at all; only the
					// processing flag is cleared.
					String status = (langhamGeneralAPIResult != null) ? langhamGeneralAPIResult.getStatus() : null;
					
					logger("redeemICouponHandler status " + status);

					if (status != null) {
						// The list status update runs for every non-null status, before the
						// status-specific feedback.
						AndroidProjectApplication.application.callICouponListUpdateStatus();
						// The status is trimmed before comparison. "0" shows the thanks message,
						// and "8" and "9" are passed on unchanged to the lucky draw page; all
						// three also vibrate. Any other value, such as "3", notifies the callback
						// directly and shows the error dialog built from the whole result.
						if (status.trim().equals("0")) {
							globalSignalReceived();
							AndroidProjectApplication.application.displayICouponThanksToUse();
						} else if (status.trim().equals("8")) {
							globalSignalReceived();
							AndroidProjectApplication.application.gotoLuckyDrawPage("8");
						} else if (status.trim().equals("9")) {
							globalSignalReceived();
							AndroidProjectApplication.application.gotoLuckyDrawPage("9");
						} else {
							
							if (senstationRefreshingCallback != null) {
								senstationRefreshingCallback.senstationSignalReceived();
							}
							
							AndroidProjectApplication.application.showRedeemErrorMessageDialog(langhamGeneralAPIResult);
						}
					} 
				} catch (LanghamException e2) {
					if (e2 != null) {
						logger("redeemICouponHandler LanghamException " + e2.getStatus() + " " + e2.getErrMsgEn());
					}
				}
				// Placed after the try/catch so the flag is released after success, after an error
				// status and after a LanghamException alike.
				CustomServiceFactory.getSenstationService().setAcceptedProcessing(false);
			}
		}).start();
	}
	
	@Override
	public List<ICouponStatus> getCachedActivateICouponList() {
		return iCouponStatusList;
	}

	@Override
	public List<ICouponStatus> getActivateICouponList(final String deviceUUID,
			final String senstationId) throws LanghamException {
		String url = ApiConstant.getAPI(ApiConstant.API_KEY.ACTIVATE_ICOUPON);
		
		// fbId: the Facebook user signed in on this phone, whose share the server looks for.
		String[] parameterName = {"uuid", "sentationId", "fbId"};
		String[] parameterValue = {deviceUUID, senstationId, FacebookSessionStore.restoreFacebookId(AndroidProjectApplication.application)};
		
		HttpConnectionService httpConnectionService = GeneralServiceFactory.getHttpConnectionService(AndroidProjectApplication.application);

		Document document = httpConnectionService.downloadXML(url, parameterName, parameterValue, HttpConnectionServiceImpl.CALLING_METHOD.POST);
		// A null document fails with status "1" before parsing, and the cache is left untouched.
		if (document == null) {
			throw new LanghamException("1", "download_return_null_gereral_message");
		}
		
		ICouponServiceObjectParser iCouponServiceObjectParser = new ICouponServiceObjectParser();
		
		List<ICouponStatus> list = iCouponServiceObjectParser.parseICouponListFromNetwork(document);
		// Only a non-null parse replaces the cache and triggers the activity refresh. A null parse
		// is returned as-is and leaves the earlier list in place.
		if (list!= null) {
			iCouponStatusList = list;
			AndroidProjectApplication.application.requestToRefreshICouponListToActivity();
		}
		return list;
	}

	@Override
	public LanghamGeneralAPIResult redeemICoupon(
			final String deviceUUID, String senstationId)
			throws LanghamException {
		String url = ApiConstant.getAPI(ApiConstant.API_KEY.REDEEM_ICOUPON);
		
		String[] parameterName = {"uuid", "sentationId"};
		String[] parameterValue = {deviceUUID, senstationId};
		
		HttpConnectionService httpConnectionService = GeneralServiceFactory.getHttpConnectionService(AndroidProjectApplication.application);

		Document document = httpConnectionService.downloadXML(url, parameterName, parameterValue, HttpConnectionServiceImpl.CALLING_METHOD.POST);
		if (document == null) {
			throw new LanghamException("1", "download_return_null_gereral_message");
		}
		
		ICouponServiceObjectParser iCouponServiceObjectParser = new ICouponServiceObjectParser();
		
		LanghamGeneralAPIResult result = iCouponServiceObjectParser.parseRedeemICouponStatusFromNetwork(document);
		
		AndroidProjectApplication.application.requestToRefreshICouponListToActivity();
		
		return result;
	}

	@Override
	public List<ICouponStatus> getICouponStatusFromServer(final String deviceUUID) throws LanghamException {
		String url = ApiConstant.getAPI(ApiConstant.API_KEY.LIST_ICOUPON);
		
		String[] parameterName = {"uuid"};
		String[] parameterValue = {deviceUUID};
		
		HttpConnectionService httpConnectionService = GeneralServiceFactory.getHttpConnectionService(AndroidProjectApplication.application);

		Document document = httpConnectionService.downloadXML(url, parameterName, parameterValue, HttpConnectionServiceImpl.CALLING_METHOD.POST);
		if (document == null) {
			throw new LanghamException("1", "download_return_null_gereral_message");
		}
		
		ICouponServiceObjectParser iCouponServiceObjectParser = new ICouponServiceObjectParser();
		
		List<ICouponStatus> list = iCouponServiceObjectParser.parseICouponListFromNetwork(document);
		
		if (list!= null) {
			iCouponStatusList = list;
			
			// saveICouponStatus wipes its preferences file first, so the stored set ends up
			// mirroring exactly this list.
			saveICouponStatus(list);
		}
		
		return list;
	}

	@Override
	public List<ICoupon> getICouponListFromDatabase() throws LanghamException {

		PromotionService promotionService = CustomServiceFactory.getPromotionService();

		List<ICoupon> iCouponList = null;
		Cursor c = null;
		// The error is held and thrown only after finally has closed the cursor. Any exception,
		// runtime ones included, becomes a LanghamException with status "1" and the original
		// message.
		LanghamException errorToBeThrowed = null;

		try {
			SQLiteDatabase dB = GeneralServiceFactory.getSqliteDatabaseService().getSQLiteDatabase();
			if (dB != null) {

				String table = "icoupon";
				String[] columns = {};
				String selection = "";
				String[] selectionArgs = {};
				String groupBy = "";
				String having = "";
				String orderBy = "";
				
				c = dB.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);

				iCouponList = new ArrayList<ICoupon>();
				
				int id;
				String titleEn;
				String titleZh;
				String titleSc;
				String imageEn;
				String imageZh;
				String imageSc;
				String bannerAndroid;
				String descriptionEn;
				String descriptionZh;
				String descriptionSc;
				String detailEn;
				String detailZh;
				String detailSc;
				Location location;
				int locationId;
				String requirement;
				String senstationSet;
				String publishStartDatetime;
				String publishEndDatetime;
				String senstationActivateId = null;
				String senstationName = null;
				String senstationRedeemId = null;
				ICoupon iCoupon;
				Senstation senstation;
				
				c.moveToFirst();
				
				while (!c.isAfterLast()) {

					id = c.getInt(c.getColumnIndex("id"));

					titleEn = c.getString(c.getColumnIndex("title_en"));
					titleZh = c.getString(c.getColumnIndex("title_zh"));
					titleSc = c.getString(c.getColumnIndex("title_sc"));

					imageEn = c.getString(c.getColumnIndex("image_en"));
					imageZh = c.getString(c.getColumnIndex("image_zh"));
					imageSc = c.getString(c.getColumnIndex("image_sc"));
					bannerAndroid = c.getString(c.getColumnIndex("banner_android"));

					descriptionEn = c.getString(c.getColumnIndex("description_en"));
					descriptionZh = c.getString(c.getColumnIndex("description_zh"));
					descriptionSc = c.getString(c.getColumnIndex("description_sc"));

					detailEn = c.getString(c.getColumnIndex("detail_en"));
					detailZh = c.getString(c.getColumnIndex("detail_zh"));
					detailSc = c.getString(c.getColumnIndex("detail_sc"));

					locationId = c.getInt(c.getColumnIndex("location_id"));
					
					requirement = c.getString(c.getColumnIndex("requirement"));

					// The integer column is turned into its decimal string, for example 5 becomes
					// "5". This string is the key for getSenstationByIdFromDatabse and is also
					// stored in the coupon.
					senstationSet = c.getInt(c.getColumnIndex("senstation_set")) + "";

					publishStartDatetime = c.getString(c.getColumnIndex("publish_start_datetime"));
					publishEndDatetime = c.getString(c.getColumnIndex("publish_end_datetime"));

					// One location query runs per coupon row.
					location = promotionService.getLocationById(locationId + "");
					// Reset for every row, so a coupon without a matching senstation gets nulls
					// rather than the previous row's values.
					senstationName = senstationActivateId = senstationRedeemId = null;

					// Failures in this lookup come back as null, so the coupon is still built
					// without senstation details.
					senstation = getSenstationByIdFromDatabse(senstationSet);
					if (senstation != null) {
						senstationName = senstation.getName();
						senstationActivateId = senstation.getActivateId();
						senstationRedeemId = senstation.getRedeemId();
					}
					
					iCoupon = new ICoupon(
							id, titleEn, titleZh, titleSc, imageEn, imageZh, imageSc, bannerAndroid, 
							descriptionEn, descriptionZh, descriptionSc, detailEn, detailZh, detailSc, 
							location, requirement, senstationSet, publishStartDatetime, publishEndDatetime,
							senstationName, senstationActivateId, senstationRedeemId);
					
					iCouponList.add(iCoupon);
					
					c.moveToNext();
				}
			}
		} catch (Exception e) {
			LogController.log("parseICouponListFromDatabase Exception " + e.getMessage());
			e.printStackTrace();
			errorToBeThrowed = new LanghamException("1", e.getMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}

		if (errorToBeThrowed != null) {
			throw errorToBeThrowed;
		}
		return iCouponList;
	}
	
	@Override
	public List<ICoupon> getICouponListBySenstationSetFromDatabase(String senstationSetValue) throws LanghamException {

		PromotionService promotionService = CustomServiceFactory.getPromotionService();

		List<ICoupon> iCouponList = null;
		Cursor c = null;
		LanghamException errorToBeThrowed = null;

		try {
			SQLiteDatabase dB = GeneralServiceFactory.getSqliteDatabaseService().getSQLiteDatabase();
			if (dB != null) {

				String table = "icoupon";
				String[] columns = {};
				String selection = "senstation_set = ?";
				String[] selectionArgs = {senstationSetValue};
				String groupBy = "";
				String having = "";
				String orderBy = "";
				
				c = dB.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);

				iCouponList = new ArrayList<ICoupon>();
				
				int id;
				String titleEn;
				String titleZh;
				String titleSc;
				String imageEn;
				String imageZh;
				String imageSc;
				String bannerAndroid;
				String descriptionEn;
				String descriptionZh;
				String descriptionSc;
				String detailEn;
				String detailZh;
				String detailSc;
				Location location;
				int locationId;
				String requirement;
				String senstationSet = null;
				String publishStartDatetime;
				String publishEndDatetime;
				String senstationActivateId = null;
				String senstationName = null;
				String senstationRedeemId = null;
				ICoupon iCoupon;
				Senstation senstation;
				
				c.moveToFirst();
				
				while (!c.isAfterLast()) {

					id = c.getInt(c.getColumnIndex("id"));

					titleEn = c.getString(c.getColumnIndex("title_en"));
					titleZh = c.getString(c.getColumnIndex("title_zh"));
					titleSc = c.getString(c.getColumnIndex("title_sc"));

					imageEn = c.getString(c.getColumnIndex("image_en"));
					imageZh = c.getString(c.getColumnIndex("image_zh"));
					imageSc = c.getString(c.getColumnIndex("image_sc"));
					bannerAndroid = c.getString(c.getColumnIndex("banner_android"));

					descriptionEn = c.getString(c.getColumnIndex("description_en"));
					descriptionZh = c.getString(c.getColumnIndex("description_zh"));
					descriptionSc = c.getString(c.getColumnIndex("description_sc"));

					detailEn = c.getString(c.getColumnIndex("detail_en"));
					detailZh = c.getString(c.getColumnIndex("detail_zh"));
					detailSc = c.getString(c.getColumnIndex("detail_sc"));

					locationId = c.getInt(c.getColumnIndex("location_id"));
					
					requirement = c.getString(c.getColumnIndex("requirement"));

					senstationSet = c.getInt(c.getColumnIndex("senstation_set")) + "";

					publishStartDatetime = c.getString(c.getColumnIndex("publish_start_datetime"));
					publishEndDatetime = c.getString(c.getColumnIndex("publish_end_datetime"));

					location = promotionService.getLocationById(locationId + "");
					
					senstation = getSenstationByIdFromDatabse(senstationSet);
					if (senstation != null) {
						senstationName = senstation.getName();
						senstationActivateId = senstation.getActivateId();
						senstationRedeemId = senstation.getRedeemId();
					}
					
					iCoupon = new ICoupon(
							id, titleEn, titleZh, titleSc, imageEn, imageZh, imageSc, bannerAndroid, 
							descriptionEn, descriptionZh, descriptionSc, detailEn, detailZh, detailSc, 
							location, requirement, senstationSet, publishStartDatetime, publishEndDatetime,
							senstationName, senstationActivateId, senstationRedeemId);
					
					iCouponList.add(iCoupon);
					
					c.moveToNext();
				}
			}
		} catch (Exception e) {
			LogController.log("parseICouponListFromDatabase Exception " + e.getMessage());
			e.printStackTrace();
			errorToBeThrowed = new LanghamException("1", e.getMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		if (errorToBeThrowed != null) {
			throw errorToBeThrowed;
		}
		return iCouponList;
	}
	
	@Override
	public List<JetSo> getJetSoListFromDatabase() throws LanghamException {

		List<JetSo> jetSoList = null;
		Cursor c = null;
		LanghamException errorToBeThrowed = null;

		try {
			SQLiteDatabase dB = GeneralServiceFactory.getSqliteDatabaseService().getSQLiteDatabase();
			if (dB != null) {

				String table = "jetso";
				String[] columns = {};
				String selection = "";
				String[] selectionArgs = {};
				String groupBy = "";
				String having = "";
				String orderBy = "sequence";
				
				c = dB.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);

				jetSoList = new ArrayList<JetSo>();
				
				int id;
				String nameZh;
				String nameSc;
				String nameEn;
				String thumbnail;
				String luckyDrawId;
				String image;
				String titleZh;
				String titleSc;
				String titleEn;
				String descriptionZh;
				String descriptionSc;
				String descriptionEn;
				String publishStartDatetime;
				String publishEndDatetime;
				String createDatetime;
				JetSo jetso;
				
				c.moveToFirst();
				
				while (!c.isAfterLast()) {

					id = c.getInt(c.getColumnIndex("id"));

					nameZh = c.getString(c.getColumnIndex("name_zh"));
					nameSc = c.getString(c.getColumnIndex("name_sc"));
					nameEn = c.getString(c.getColumnIndex("name_en"));
					
					thumbnail = c.getString(c.getColumnIndex("thumbnail"));
					
					luckyDrawId = c.getString(c.getColumnIndex("lucky_draw_id"));
					
					image = c.getString(c.getColumnIndex("image"));

					titleZh = c.getString(c.getColumnIndex("title_zh"));
					titleSc = c.getString(c.getColumnIndex("title_sc"));
					titleEn = c.getString(c.getColumnIndex("title_en"));

					descriptionZh = c.getString(c.getColumnIndex("description_zh"));
					descriptionSc = c.getString(c.getColumnIndex("description_sc"));
					descriptionEn = c.getString(c.getColumnIndex("description_en"));

					publishStartDatetime = c.getString(c.getColumnIndex("publish_start_datetime"));
					
					publishEndDatetime = c.getString(c.getColumnIndex("publish_end_datetime"));
					
					createDatetime = c.getString(c.getColumnIndex("create_datetime"));
					
					jetso = new JetSo(
							id, nameZh, nameSc, nameEn, thumbnail, luckyDrawId, image, 
							titleZh, titleSc, titleEn, descriptionZh, descriptionSc, descriptionEn, 
							publishStartDatetime, publishEndDatetime, createDatetime);
					
					jetSoList.add(jetso);
					
					c.moveToNext();
				}
			}
		} catch (Exception e) {
			LogController.log("parseICouponListFromDatabase Exception " + e.getMessage());
			e.printStackTrace();
			errorToBeThrowed = new LanghamException("1", e.getMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		if (errorToBeThrowed != null) {
			throw errorToBeThrowed;
		}
		return jetSoList;
	}

	@Override
	public LuckyDraw getLuckyDrawFromDatabaseById(String luckyDrawId) throws LanghamException {
		Cursor c = null;
		LanghamException errorToBeThrowed = null;
		LuckyDraw luckyDraw = null;
		try {
			SQLiteDatabase dB = GeneralServiceFactory.getSqliteDatabaseService().getSQLiteDatabase();
			if (dB != null) {

				String table = "lucky_draw";
				String[] columns = {};
				String selection = "id = ?";
				String[] selectionArgs = { luckyDrawId };
				String groupBy = "";
				String having = "";
				String orderBy = "";
				
				c = dB.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
				
				int id;
				String titleZh;
				String titleSc;
				String titleEn;
				String thumbnail;
				String image;
				String descriptionZh;
				String descriptionSc;
				String descriptionEn;
				String fulfillDescriptionZh;
				String fulfillDescriptionSc;
				String fulfillDescriptionEn;
				String noGiftMessageZh;
				String noGiftMessageSc;
				String noGiftMessageEn;
				String beforeFulfillDescriptionZh;
				String beforeFulfillDescriptionSc;
				String beforeFulfillDescriptionEn;
				String obtainInstructionZh;
				String obtainInstructionSc;
				String obtainInstructionEn;
				String tncZh;
				String tncSc;
				String tncEn;
				String licenseNo;
				String icouponCriteria;
				String remarkZh;
				String remarkSc;
				String remarkEn;
				String eventStartDatetime;
				String eventEndDatetime;
				String createDatetime;
				
				// Only the first row is read. When the query is empty, moveToFirst returns false
				// and luckyDraw stays null.
				if(c.moveToFirst()) {
					
					id = c.getInt(c.getColumnIndex("id"));

					titleZh = c.getString(c.getColumnIndex("title_zh"));
					titleSc = c.getString(c.getColumnIndex("title_sc"));
					titleEn = c.getString(c.getColumnIndex("title_en"));
					
					thumbnail = c.getString(c.getColumnIndex("thumbnail"));
					
					image = c.getString(c.getColumnIndex("image"));

					descriptionZh = c.getString(c.getColumnIndex("description_zh"));
					descriptionSc = c.getString(c.getColumnIndex("description_sc"));
					descriptionEn = c.getString(c.getColumnIndex("description_en"));

					fulfillDescriptionZh = c.getString(c.getColumnIndex("fulfill_description_zh"));
					fulfillDescriptionSc = c.getString(c.getColumnIndex("fulfill_description_sc"));
					fulfillDescriptionEn = c.getString(c.getColumnIndex("fulfill_description_en"));

					noGiftMessageZh = c.getString(c.getColumnIndex("no_gift_message_zh"));
					noGiftMessageSc = c.getString(c.getColumnIndex("no_gift_message_sc"));
					noGiftMessageEn = c.getString(c.getColumnIndex("no_gift_message_en"));

					beforeFulfillDescriptionZh = c.getString(c.getColumnIndex("before_fulfill_description_zh"));
					beforeFulfillDescriptionSc = c.getString(c.getColumnIndex("before_fulfill_description_sc"));
					beforeFulfillDescriptionEn = c.getString(c.getColumnIndex("before_fulfill_description_en"));
					
					obtainInstructionZh = c.getString(c.getColumnIndex("obtain_instruction_zh"));
					obtainInstructionSc = c.getString(c.getColumnIndex("obtain_instruction_sc"));
					obtainInstructionEn = c.getString(c.getColumnIndex("obtain_instruction_en"));

					tncZh = c.getString(c.getColumnIndex("tnc_zh"));
					tncSc = c.getString(c.getColumnIndex("tnc_sc"));
					tncEn = c.getString(c.getColumnIndex("tnc_en"));
					
					licenseNo = c.getString(c.getColumnIndex("license_no"));
					
					icouponCriteria = c.getString(c.getColumnIndex("icoupon_criteria"));

					remarkZh = c.getString(c.getColumnIndex("remark_zh"));
					remarkSc = c.getString(c.getColumnIndex("remark_sc"));
					remarkEn = c.getString(c.getColumnIndex("remark_en"));

					eventStartDatetime = c.getString(c.getColumnIndex("event_start_datetime"));
					
					eventEndDatetime = c.getString(c.getColumnIndex("event_end_datetime"));
					
					createDatetime = c.getString(c.getColumnIndex("create_datetime"));
					luckyDraw = new LuckyDraw(id, titleZh, titleSc, titleEn, thumbnail, image,
							descriptionZh, descriptionSc, descriptionEn, fulfillDescriptionZh, fulfillDescriptionSc, fulfillDescriptionEn,
							noGiftMessageZh, noGiftMessageSc, noGiftMessageEn, beforeFulfillDescriptionZh, beforeFulfillDescriptionSc, beforeFulfillDescriptionEn,
							obtainInstructionZh, obtainInstructionSc, obtainInstructionEn, tncZh, tncSc, tncEn,
							licenseNo, icouponCriteria, remarkZh, remarkSc, remarkEn, eventStartDatetime, eventEndDatetime, createDatetime);
				}
			}
		} catch (Exception e) {
			LogController.log("parseICouponListFromDatabase Exception " + e.getMessage());
			e.printStackTrace();
			errorToBeThrowed = new LanghamException("1", e.getMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		if (errorToBeThrowed != null) {
			throw errorToBeThrowed;
		}
		return luckyDraw;
	}
	
	@Override
	public LuckyDraw getLatestLuckyDrawFromDatabase() throws LanghamException {
		Cursor c = null;
		LanghamException errorToBeThrowed = null;
		LuckyDraw luckyDraw = null;
		try {
			SQLiteDatabase dB = GeneralServiceFactory.getSqliteDatabaseService().getSQLiteDatabase();
			if (dB != null) {

				String table = "lucky_draw";
				String[] columns = {};
				String selection = "";
				String[] selectionArgs = {};
				String groupBy = "";
				String having = "";
				String orderBy = "id";
				
				c = dB.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
				
				int id;
				String titleZh;
				String titleSc;
				String titleEn;
				String thumbnail;
				String image;
				String descriptionZh;
				String descriptionSc;
				String descriptionEn;
				String fulfillDescriptionZh;
				String fulfillDescriptionSc;
				String fulfillDescriptionEn;
				String noGiftMessageZh;
				String noGiftMessageSc;
				String noGiftMessageEn;
				String beforeFulfillDescriptionZh;
				String beforeFulfillDescriptionSc;
				String beforeFulfillDescriptionEn;
				String obtainInstructionZh;
				String obtainInstructionSc;
				String obtainInstructionEn;
				String tncZh;
				String tncSc;
				String tncEn;
				String licenseNo;
				String icouponCriteria;
				String remarkZh;
				String remarkSc;
				String remarkEn;
				String eventStartDatetime;
				String eventEndDatetime;
				String createDatetime;
				
				// Rows are ordered by id ascending and only the last is read, so this returns the
				// row with the highest id. It returns null when the table is empty.
				boolean isMoveToLast = c.moveToLast();
				
				LogController.log("c.moveToLast() " + isMoveToLast);
				
				if(isMoveToLast) {
					
					id = c.getInt(c.getColumnIndex("id"));

					titleZh = c.getString(c.getColumnIndex("title_zh"));
					titleSc = c.getString(c.getColumnIndex("title_sc"));
					titleEn = c.getString(c.getColumnIndex("title_en"));
					
					thumbnail = c.getString(c.getColumnIndex("thumbnail"));
					
					image = c.getString(c.getColumnIndex("image"));

					descriptionZh = c.getString(c.getColumnIndex("description_zh"));
					descriptionSc = c.getString(c.getColumnIndex("description_sc"));
					descriptionEn = c.getString(c.getColumnIndex("description_en"));

					fulfillDescriptionZh = c.getString(c.getColumnIndex("fulfill_description_zh"));
					fulfillDescriptionSc = c.getString(c.getColumnIndex("fulfill_description_sc"));
					fulfillDescriptionEn = c.getString(c.getColumnIndex("fulfill_description_en"));

					noGiftMessageZh = c.getString(c.getColumnIndex("no_gift_message_zh"));
					noGiftMessageSc = c.getString(c.getColumnIndex("no_gift_message_sc"));
					noGiftMessageEn = c.getString(c.getColumnIndex("no_gift_message_en"));

					beforeFulfillDescriptionZh = c.getString(c.getColumnIndex("before_fulfill_description_zh"));
					beforeFulfillDescriptionSc = c.getString(c.getColumnIndex("before_fulfill_description_sc"));
					beforeFulfillDescriptionEn = c.getString(c.getColumnIndex("before_fulfill_description_en"));
					
					obtainInstructionZh = c.getString(c.getColumnIndex("obtain_instruction_zh"));
					obtainInstructionSc = c.getString(c.getColumnIndex("obtain_instruction_sc"));
					obtainInstructionEn = c.getString(c.getColumnIndex("obtain_instruction_en"));

					tncZh = c.getString(c.getColumnIndex("tnc_zh"));
					tncSc = c.getString(c.getColumnIndex("tnc_sc"));
					tncEn = c.getString(c.getColumnIndex("tnc_en"));
					
					licenseNo = c.getString(c.getColumnIndex("license_no"));
					
					icouponCriteria = c.getString(c.getColumnIndex("icoupon_criteria"));

					remarkZh = c.getString(c.getColumnIndex("remark_zh"));
					remarkSc = c.getString(c.getColumnIndex("remark_sc"));
					remarkEn = c.getString(c.getColumnIndex("remark_en"));

					eventStartDatetime = c.getString(c.getColumnIndex("event_start_datetime"));
					
					eventEndDatetime = c.getString(c.getColumnIndex("event_end_datetime"));
					
					createDatetime = c.getString(c.getColumnIndex("create_datetime"));
					luckyDraw = new LuckyDraw(id, titleZh, titleSc, titleEn, thumbnail, image,
							descriptionZh, descriptionSc, descriptionEn, fulfillDescriptionZh, fulfillDescriptionSc, fulfillDescriptionEn,
							noGiftMessageZh, noGiftMessageSc, noGiftMessageEn, beforeFulfillDescriptionZh, beforeFulfillDescriptionSc, beforeFulfillDescriptionEn,
							obtainInstructionZh, obtainInstructionSc, obtainInstructionEn, tncZh, tncSc, tncEn,
							licenseNo, icouponCriteria, remarkZh, remarkSc, remarkEn, eventStartDatetime, eventEndDatetime, createDatetime);
					// Logs the whole pojo through its toString after each successful read.
					LogController.log("DB luckyDraw: " + luckyDraw.toString());
				}
			}
		} catch (Exception e) {
			LogController.log("parseICouponListFromDatabase Exception " + e.getMessage());
			e.printStackTrace();
			errorToBeThrowed = new LanghamException("1", e.getMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		if (errorToBeThrowed != null) {
			throw errorToBeThrowed;
		}
		return luckyDraw;
	}

	@Override
	public List<ICoupon> getICouponBySenstationId(String senstationId) throws LanghamException {
		PromotionService promotionService = CustomServiceFactory.getPromotionService();

		List<ICoupon> iCouponList = null;
		Cursor c = null;
		LanghamException errorToBeThrowed = null;

		try {
			SQLiteDatabase dB = GeneralServiceFactory.getSqliteDatabaseService().getSQLiteDatabase();
			if (dB != null) {

				// coupons of the scanned senstation, or all coupons when it is the TV Kiosk
				String tempSql = "";
				tempSql += "select * ";
				tempSql += "from icoupon i ";
					tempSql += "where i.senstation_set in ";
					tempSql += "(";
						tempSql += "select s.id from senstation s where activate_id = ? ";
						tempSql += "and name != 'TV Kiosk' ";
					tempSql += ")";
				tempSql += " UNION ALL ";
					tempSql += "select * ";
					tempSql += "from icoupon i ";
						tempSql += "where 0 < (";
							tempSql += "select count(id) from senstation s where activate_id = ? ";
							tempSql += "and name = 'TV Kiosk' ";
						tempSql += ")";
				// The same value is bound to the placeholder in each half of the union. UNION ALL
				// keeps duplicates, so if the code belongs to both a kiosk row and a non-kiosk
				// row, that other senstation's coupons appear twice.
				String senstationIdArg = String.valueOf(senstationId);
				c = dB.rawQuery(tempSql, new String[] { senstationIdArg, senstationIdArg });
				
				iCouponList = new ArrayList<ICoupon>();
				
				int id;
				String titleEn;
				String titleZh;
				String titleSc;
				String imageEn;
				String imageZh;
				String imageSc;
				String bannerAndroid;
				String descriptionEn;
				String descriptionZh;
				String descriptionSc;
				String detailEn;
				String detailZh;
				String detailSc;
				Location location;
				int locationId;
				String requirement;
				String senstationSet = null;
				String publishStartDatetime;
				String publishEndDatetime;
				String senstationActivateId = null;
				String senstationName = null;
				String senstationRedeemId = null;
				ICoupon iCoupon;
				Senstation senstation;
				
				c.moveToFirst();
				
				while (!c.isAfterLast()) {

					id = c.getInt(c.getColumnIndex("id"));

					titleEn = c.getString(c.getColumnIndex("title_en"));
					titleZh = c.getString(c.getColumnIndex("title_zh"));
					titleSc = c.getString(c.getColumnIndex("title_sc"));

					imageEn = c.getString(c.getColumnIndex("image_en"));
					imageZh = c.getString(c.getColumnIndex("image_zh"));
					imageSc = c.getString(c.getColumnIndex("image_sc"));
					bannerAndroid = c.getString(c.getColumnIndex("banner_android"));

					descriptionEn = c.getString(c.getColumnIndex("description_en"));
					descriptionZh = c.getString(c.getColumnIndex("description_zh"));
					descriptionSc = c.getString(c.getColumnIndex("description_sc"));

					detailEn = c.getString(c.getColumnIndex("detail_en"));
					detailZh = c.getString(c.getColumnIndex("detail_zh"));
					detailSc = c.getString(c.getColumnIndex("detail_sc"));

					locationId = c.getInt(c.getColumnIndex("location_id"));
					
					senstationSet = c.getInt(c.getColumnIndex("senstation_set")) + "";
					
					requirement = c.getString(c.getColumnIndex("requirement"));
					
					publishStartDatetime = c.getString(c.getColumnIndex("publish_start_datetime"));
					publishEndDatetime = c.getString(c.getColumnIndex("publish_end_datetime"));

					location = promotionService.getLocationById(locationId + "");

					senstation = getSenstationByIdFromDatabse(senstationSet);
					if (senstation != null) {
						senstationName = senstation.getName();
						senstationActivateId = senstation.getActivateId();
						senstationRedeemId = senstation.getRedeemId();
					}					
					
					iCoupon = new ICoupon(
							id, titleEn, titleZh, titleSc, imageEn, imageZh, imageSc, bannerAndroid, 
							descriptionEn, descriptionZh, descriptionSc, detailEn, detailZh, detailSc, 
							location, requirement, senstationSet, publishStartDatetime, publishEndDatetime,
							senstationName,senstationActivateId, senstationRedeemId);
					// The senstation fields are cleared after each coupon is built, so the next
					// row starts from nulls when its lookup finds nothing.
					senstationName = senstationActivateId = senstationRedeemId = null;
					
					iCouponList.add(iCoupon);
					
					c.moveToNext();
				}
			}
		} catch (Exception e) {
			LogController.log("parseICouponListFromDatabase Exception " + e.getMessage());
			e.printStackTrace();
			errorToBeThrowed = new LanghamException("1", e.getMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		if (errorToBeThrowed != null) {
			throw errorToBeThrowed;
		}
		return iCouponList;
	}

	@Override
	public void saveICouponIdNeedToShareFacebook(String id) {
		LogController.log("SharedPreferences save iCouponId for ToShareFacebook " + id);
		if (id != null) {
			SharedPreferences sharedPreferences = AndroidProjectApplication.application.getSharedPreferences("shared_preference_icoupon_facebook_required_store_key", Activity.MODE_PRIVATE);
			sharedPreferences.edit().putBoolean("shared_preference_icoupon_facebook_required_key_" + id, true).commit();
		}
	}

	@Override
	public boolean isICouponIdNeedToShareFacebook(String id) {
		boolean result = false;
		LogController.log("SharedPreferences is iCouponId for ToShareFacebook " + id);
		if (id != null) {
			SharedPreferences sharedPreferences = AndroidProjectApplication.application.getSharedPreferences("shared_preference_icoupon_facebook_required_store_key", Activity.MODE_PRIVATE);
			result = sharedPreferences.getBoolean("shared_preference_icoupon_facebook_required_key_" + id, false);
		}
		return result;
	}

	@Override
	public void clearICouponIdNeedToShareFacebook(String id) {
		LogController.log("SharedPreferences clear iCouponId for ToShareFacebook " + id);
		if (id != null) {
			SharedPreferences sharedPreferences = AndroidProjectApplication.application.getSharedPreferences("shared_preference_icoupon_facebook_required_store_key", Activity.MODE_PRIVATE);
			sharedPreferences.edit().putBoolean("shared_preference_icoupon_facebook_required_key_" + id, false).commit();
		}
	}

	@Override
	public List<ICouponStatus> getICouponStatusListFromLocal() {
		return iCouponStatusList;
	}

	/**
	 * Returns true when a network is available. Otherwise it shows a no-network dialog on the
	 * front activity, releases the senstation processing flag and returns false. Both handlers
	 * call it on the caller's thread before they start any worker.
	 */
	private boolean haveNetworkForSignalCall() {
		boolean result = true;
		boolean networkStatus = NetworkConnective.checkNetwork(AndroidProjectApplication.application);
		if (!networkStatus) {
			AndroidProjectFrameworkActivity activity = AndroidProjectApplication.application.getFrontActivity();
			// A missing or finishing activity skips the dialog, but the method still returns false
			// and clears the flag.
			if (activity != null  && !activity.isFinishing()) {
				String title = AndroidProjectApplication.application.getResources().getString(R.string.senstation_no_network_title);
				String message = AndroidProjectApplication.application.getResources().getString(R.string.senstation_no_network_message);
				String positiveBtnLabel = AndroidProjectApplication.application.getResources().getString(R.string.ok);
				
				GeneralServiceFactory.getAlertDialogService().makeNativeDialog(activity, title, message, positiveBtnLabel, null, null, null, true, true);
			}
			CustomServiceFactory.getSenstationService().setAcceptedProcessing(false);
			result = false;
		}
		return result;
	}
	
	/**
	 * Activated flags live in their own preferences file, separate from the share flags. For
	 * example, id "42" is stored under the key shared_preference_icoupon_activate_value_42. This
	 * class never clears them.
	 */
	private void saveActivatedICouponId(String id) {
		if (id!= null) {
			LogController.log("saveActivatedICouponId >>> id " + id);
			SharedPreferences sharedPreferences = AndroidProjectApplication.application.getSharedPreferences("shared_preference_icoupon_activated_key", Activity.MODE_PRIVATE);
			sharedPreferences.edit().putBoolean("shared_preference_icoupon_activate_value_" + id, true).commit();
		}
	}
	
	/**
	 * Reads the flag written by saveActivatedICouponId and returns false for a null id or an
	 * unknown id.
	 */
	private boolean isICouponIdActivated(String id) {
		boolean result = false;
		if (id != null) {
			SharedPreferences sharedPreferences = AndroidProjectApplication.application.getSharedPreferences("shared_preference_icoupon_activated_key", Activity.MODE_PRIVATE);
			result = sharedPreferences.getBoolean("shared_preference_icoupon_activate_value_" + id, false);
		}
		return result;
	}
	
	@Override
	public void showToggleRefreshSenstationDialog(Activity activity,
			final ICouponServiceCallback iCouponServiceCallback) {
		if (activity != null && iCouponServiceCallback != null) {
			AlertDialogService alertDialogService = GeneralServiceFactory.getAlertDialogService();
			String message = activity.getResources().getString(R.string.senstation_refresh_question_message);
			String positiveBtnLabel = activity.getResources().getString(R.string.confirm);
			String negativeBtnLabel = activity.getResources().getString(R.string.cancel);

			DialogInterface.OnClickListener positiveBtnListener = new DialogInterface.OnClickListener() {
				@Override
		    	public void onClick(DialogInterface dialog, int which) {
		    		if (iCouponServiceCallback != null) {
		    			iCouponServiceCallback.senstationRefreshConfirmed();
		    		}
		        }
		    };
			
			alertDialogService.makeNativeDialog(activity, null, message, positiveBtnLabel, positiveBtnListener, negativeBtnLabel, null, true, false);
		}
	}
	
	/**
	 * Notifies the callback first, then vibrates for 1000 ms. Errors from the vibrator service are
	 * printed and swallowed, so the calling worker still goes on to the page navigation.
	 */
	private void globalSignalReceived() {
		if (senstationRefreshingCallback != null) {
			senstationRefreshingCallback.senstationSignalReceived();
		}
		try {
			Vibrator myVibrator = (Vibrator) AndroidProjectApplication.application.getSystemService(Service.VIBRATOR_SERVICE);
			if (myVibrator != null) {
				myVibrator.vibrate(1000L);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void saveICouponStatus(List<ICouponStatus> iCouponStatusList) {
		SharedPreferences sharedPreferences = AndroidProjectApplication.application
				.getSharedPreferences(
						"shared_preference_icoupon_list_statua_main_key", 
						Activity.MODE_PRIVATE);
		
		sharedPreferences
		.edit()
		.clear()
		.commit();

		if (iCouponStatusList != null) {
			for (ICouponStatus iCouponStatus : iCouponStatusList) {
				
				if (iCouponStatus != null) {
					
					LogController.log("locale cacahe saveICouponStatus >>> id : " + iCouponStatus.getId() + " " + iCouponStatus.getStatus());
					
					sharedPreferences
					.edit()
					.putString(iCouponStatus.getId() + "", iCouponStatus.getStatus())
					.commit();
				}				
			}
		}
	}

	@Override
	public void restoreICouponStatus() {
		SharedPreferences sharedPreferences = AndroidProjectApplication.application
				.getSharedPreferences(
						"shared_preference_icoupon_list_statua_main_key", 
						Activity.MODE_PRIVATE);
		Map<String, ?> map = sharedPreferences.getAll();

		// A new list is created only when entries exist, so an empty file leaves the cache as it
		// was, which is null right after construction.
		if (map.size() > 0) {
			iCouponStatusList = new ArrayList<ICouponStatus>();
		}
		
		for (Map.Entry<String, ?> entry : map.entrySet()) {
			
			LogController.log("locale cacahe restoreICouponStatus >>> id : " + entry.getKey() + " " + entry.getValue().toString());
			
			iCouponStatusList.add(new ICouponStatus(entry.getKey(), entry.getValue().toString(), null));
		}
	}
	
}
