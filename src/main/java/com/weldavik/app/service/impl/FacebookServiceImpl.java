/*
 * Adapts a Facebook sharing library to the app's own SNS service interface. Calls from screens go
 * to one library service object, which reports back through the status methods here; those methods
 * update local state and notify the app listener. Login runs in two steps: a successful login
 * saves a logged-in flag and asks for the profile, and the profile reply saves name, id and email
 * before notifying the listener again. The conversion methods build share content from mall pojos
 * by joining text picked for the current language with an image URL under the API domain. All
 * settings go into the library's static Config, so every instance shares them.
 */
package com.weldavik.app.service.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.facebook.FacebookDialogException;
import com.google.gson.Gson;
import com.gt.snssharinglibrary.Config;
import com.gt.snssharinglibrary.service.SNSServiceCallback;
import com.gt.snssharinglibrary.service.SNSServiceImpl;
import com.gt.snssharinglibrary.service.impl.FacebookService30Impl;
import com.weldavik.app.Constants;
import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.ApiConstant;
import com.weldavik.app.R;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.pojo.FacebookFeedResponse;
import com.weldavik.app.pojo.ICoupon;
import com.weldavik.app.pojo.JetSo;
import com.weldavik.app.pojo.Location;
import com.weldavik.app.pojo.LuckyDraw;
import com.weldavik.app.pojo.NewShop;
import com.weldavik.app.pojo.PromotionEvent;
import com.weldavik.app.pojo.PromotionLiveStage;
import com.weldavik.app.pojo.SNSShareDetail;
import com.weldavik.app.pojo.Shop;
import com.weldavik.app.service.LocaleService;
import com.weldavik.app.service.SNSService;
import com.weldavik.app.service.sns.facebook.FacebookSessionStore;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Registered with the library as its callback, so the library's results arrive in the status
 * methods below; the listener and activity fields it writes come from the superclass.
 */
public class FacebookServiceImpl extends SNSServiceSuperImpl implements SNSService, SNSServiceCallback{

	public static final int FACEBOOK_SERVICE_LOGIN_CALLBACK_REQUEST_CODE = 3387;
	
	/**
	 * The single library service that does all Facebook work; every public call is handed to it,
	 * and it answers through this object's status methods.
	 */
	private com.gt.snssharinglibrary.service.SNSService facebookServiceImpl;
	
	public FacebookServiceImpl(Activity activity){
		// These assignments change static library settings, so they apply to every user of the
		// library, and each later construction overwrites them.
		Config.facebook30SharingType =  Config.SHARING_TYPE.WEB_DIALOG;
		Config.SHOW_LOADING_DIALOG = true;
		facebookServiceImpl = new FacebookService30Impl();
		// Registering this object is what routes login, profile, feed, like and post results to
		// the status methods below.
		facebookServiceImpl.setSNSServiceCallback(this);
		Config.FACEBOOK_PERMISSIONS = new String[]{"publish_stream","photo_upload","email"};
		// The mall's page (the feed's and the like link's): a share goes there, even before the wall was opened.
		Config.FACEBOOK_FEEDER_ID =  "73466702968";
	}
	
	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		// Refreshes the inherited activity field before passing the lifecycle event to the
		// library.
		this.activity = activity;
		facebookServiceImpl.onCreate(activity, savedInstanceState);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent intent) {
		// Refreshes the stored activity as well, then hands the result to the library together
		// with that activity.
		this.activity = activity;
		facebookServiceImpl.onActivityResult(activity, requestCode, resultCode, intent);
	}
	
	/**
	 * The app listener that the status methods notify; while it is null, results are dropped after
	 * any local bookkeeping.
	 */
	public void setSNSServiceCallback(com.weldavik.app.service.sns.SNSServiceCallback snsServiceCallback) {
		this.snsServiceCallback = snsServiceCallback;
	}

	@Override
	public boolean isLoggedIn(Context context) {
		// Asks the library for its session state, whereas isUserLoggedIn reads the flag that
		// logginStatus and loggoutStatus save in FacebookSessionStore.
		return facebookServiceImpl.isLogged(context);
	}

	@Override
	public boolean isUserLoggedIn() {
		return FacebookSessionStore.isUserLoggedOnFacebook();
	}

	@Override
	public void login(Context context) {
		// The context must be an Activity or the cast throws ClassCastException; the outcome
		// arrives later in logginStatus, not as a return value.
		facebookServiceImpl.login((Activity)context, getHandler(), SNSServiceImpl.SNS_LOGIN_TYPE.LOGIN_TYPE_NORMAL_LOGIN);
	}

	@Override
	public void logout(Context context, Handler handler) {
		// Same Activity precondition as login; the outcome comes back through loggoutStatus.
		facebookServiceImpl.logout((Activity)context, handler);
	}

	@Override
	public void getProfile(Context context) {
		facebookServiceImpl.getProfile(context);
	}

	@Override
	public void post(Context context, SNSShareDetail snShareDetail) {
		// Converts the app's share detail into the library's form through the inherited
		// translation before posting; the outcome arrives in postStatus.
		facebookServiceImpl.post(context, translateToGtSNShareDetail(snShareDetail));
	}

	@Override
	public void getLanghamFeedList() {
		// Resets the shared static page ID before each fetch, so the feed comes from this page
		// whatever was assigned to Config since construction; results arrive in getFeedsStatus.
		Config.FACEBOOK_FEEDER_ID =  "73466702968";
		facebookServiceImpl.getFeeds();
	}

	@Override
	public void openViewToLikePage(Activity activity, Object object) {
		
		String url = null;
		
		// Only feed items produce a URL; for null or any other object, url stays null and the
		// check below opens nothing.
		if(object != null){
			LogController.log("Facebook openViewToLikePage");
	
			if(object instanceof FacebookFeedResponse.FacebookData){
				url = "https://www.facebook.com/examplepage";
				
				try{
					activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
					url = "fb://profile/73466702968";
				}catch(Exception e){
					//do not have app on device
				}
			}
		}

		if(!StringUtil.isStringEmpty(url)){
			facebookServiceImpl.openPageByWebView(activity, url);
		}
	}
	
	@Override
	public void likeFeed(Object object) {
		if(object != null){
			LogController.log("Facebook likeFeed");
	
			if(object instanceof FacebookFeedResponse.FacebookData){
				FacebookFeedResponse.FacebookData fb = (FacebookFeedResponse.FacebookData)object;
				// Likes the post by the feed item's id; the result comes back through
				// likeFeedStatus.
				facebookServiceImpl.likeFeed(fb.id);
			}
		}
	}
	
	@Override
	public SNSShareDetail promotionEventToSNShareDetail(PromotionEvent promotionEvent) {
		if(promotionEvent != null){
			LocaleService localeService = GeneralServiceFactory.getLocaleService();
			
			String caption = AndroidProjectApplication.application.getString(R.string.sharing_weldavik);
			String description = "";
			description += localeService.textByLangaugeChooser(AndroidProjectApplication.application, promotionEvent.getNameEn(), promotionEvent.getNameTc(), promotionEvent.getNameSc()) + " ";
			description += promotionEvent.getEventDate() + " ";
			description += promotionEvent.getEventTime() + " ";
			description += localeService.textByLangaugeChooser(AndroidProjectApplication.application, promotionEvent.getAddressEn(), promotionEvent.getAddressTc(), promotionEvent.getAddressSc()) + " ";
			description += localeService.textByLangaugeChooser(AndroidProjectApplication.application, promotionEvent.getDescriptionEn(), promotionEvent.getDescriptionTc(), promotionEvent.getDescriptionSc());
			String linkUrl = "https://www.facebook.com/examplepage";
			String imageFileName =  localeService.textByLangaugeChooser(AndroidProjectApplication.application, promotionEvent.getAppImageEn(), promotionEvent.getAppImageTc(), promotionEvent.getAppImageSc());
			// Domain, promotion image prefix and the file name picked for the current language are
			// joined with no separator added here.
			String pictureUrl = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_PROMOTION + imageFileName;
			String actionName = null;
			String actionLink = null;
			String mediaType = null;
			return new SNSShareDetail(caption, mediaType, description, linkUrl, pictureUrl, actionName, actionLink, null);
		}
		
		return null;
	}

	@Override
	public SNSShareDetail newShopToSNShareDetail(NewShop newShop) {
		if(newShop != null){
			LocaleService localeService = GeneralServiceFactory.getLocaleService();
			
			Shop shop = newShop.getShop();
			List<Location> locationList = shop.getLocationList();
			
			String caption = AndroidProjectApplication.application.getString(R.string.sharing_weldavik);
			String description = "";
			
			description += localeService.textByLangaugeChooser(AndroidProjectApplication.application, shop.getNameEn(), shop.getNameTc(), shop.getNameSc()) + " ";

			// Each location adds its floor code and localized name, with " , " after every entry
			// but the last, so floors G and L1 named X and Y give "G X , L1 Y". An empty list adds
			// nothing and leaves two spaces between name and description.
			for(int i=0;i<locationList.size();i++){
				Location location = locationList.get(i);
				description += location.getFloorCode() + " ";
				if(i<locationList.size()-1)
					description += localeService.textByLangaugeChooser(AndroidProjectApplication.application, location.getNameEn(), location.getNameTc(), location.getNameSc()) + " , ";
				else
					description += localeService.textByLangaugeChooser(AndroidProjectApplication.application, location.getNameEn(), location.getNameTc(), location.getNameSc());
			}
			
			description += " ";
			
			description += localeService.textByLangaugeChooser(AndroidProjectApplication.application, newShop.getDescriptionEn(), newShop.getDescriptionTc(), newShop.getDescriptionSc());
			
			
			String linkUrl = "https://www.facebook.com/examplepage";
			String imageFileName = localeService.textByLangaugeChooser(AndroidProjectApplication.application, newShop.getAppImageEn(), newShop.getAppImageTc(), newShop.getAppImageSc());
			// The %shopType% placeholder in the prefix is replaced by the shop type, so the image
			// path depends on the type; String.replace throws NullPointerException if the type is
			// null.
			String pictureUrl = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_TYPE_IMAGE.replace("%shopType%", shop.getType()) + imageFileName;
			String actionName = null;
			String actionLink = null;
			String mediaType = null;
			return new SNSShareDetail(caption, mediaType, description, linkUrl, pictureUrl, actionName, actionLink, null);
		}
		return null;
	}
	
	
	@Override
	public SNSShareDetail shopToSNShareDetail(Shop shop) {
		if(shop != null){
			LocaleService localeService = GeneralServiceFactory.getLocaleService();
			
			List<Location> locationList = shop.getLocationList();
			List<String> imageList = shop.getImageList();
			String caption = AndroidProjectApplication.application.getString(R.string.sharing_weldavik);
			String description = "";
			
			description += localeService.textByLangaugeChooser(AndroidProjectApplication.application, shop.getNameEn(), shop.getNameTc(), shop.getNameSc()) + " ";

			for(int i=0;i<locationList.size();i++){
				Location location = locationList.get(i);
				description += location.getFloorCode() + " ";
				if(i<locationList.size()-1)
					description += localeService.textByLangaugeChooser(AndroidProjectApplication.application, location.getNameEn(), location.getNameTc(), location.getNameSc()) + " , ";
				else
					description += localeService.textByLangaugeChooser(AndroidProjectApplication.application, location.getNameEn(), location.getNameTc(), location.getNameSc());
			}
			
			description += " ";
			
			description += localeService.textByLangaugeChooser(AndroidProjectApplication.application, shop.getDescriptionEn(), shop.getDescriptionTc(), shop.getDescriptionSc());
			
			
			String linkUrl = "https://www.facebook.com/examplepage";
			String pictureUrl = null;
			
			// Only the first image is used; with a null or empty list the share carries no picture
			// URL.
			if(imageList!=null && imageList.size()>0){
				String imageFileName = imageList.get(0);
				pictureUrl = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_TYPE_IMAGE.replace("%shopType%", shop.getType()) + imageFileName;
			}
			
			String actionName = null;
			String actionLink = null;
			String mediaType = null;
			return new SNSShareDetail(caption, mediaType, description, linkUrl, pictureUrl, actionName, actionLink, null);
		}
		return null;
	}
	
	@Override
	public SNSShareDetail promotionLiveStageToSNShareDetail(PromotionLiveStage promotionLiveStage) {
		if(promotionLiveStage != null){
			LocaleService localeService = GeneralServiceFactory.getLocaleService();
			String caption = AndroidProjectApplication.application.getString(R.string.sharing_weldavik);
			String description = promotionLiveStage.getPerformer() + " ";
			description += promotionLiveStage.getPublishStartDatetime() + " - " + promotionLiveStage.getPublishEndDatetime()+ " ";
			description += localeService.textByLangaugeChooser(AndroidProjectApplication.application, promotionLiveStage.getDescriptionEn(), promotionLiveStage.getDescriptionTc(), promotionLiveStage.getDescriptionSc());
			String linkUrl = "https://www.facebook.com/examplepage";
			String imageFileName =  localeService.textByLangaugeChooser(AndroidProjectApplication.application, promotionLiveStage.getAppImageEn(), promotionLiveStage.getAppImageTc(), promotionLiveStage.getAppImageSc());
			String pictureUrl = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_LIVESTAGE_IMAGE + imageFileName;
			String actionName = null;
			String actionLink = null;
			String mediaType = null;
			return new SNSShareDetail(caption, mediaType, description, linkUrl, pictureUrl, actionName, actionLink, null);
		}
		
		return null;
	}

	@Override
	public void getFeedsStatus(boolean success, Object data, Object error) {
		String errorMsg = "";
		boolean isSuccess = false;

		List<FacebookFeedResponse.FacebookData> facebookFeedList = null;
		
		if(success && data!=null){
			try{
				Gson gson = new Gson();
				// data.toString() is parsed as FacebookFeedResponse JSON; any exception here,
				// including reading data from a null response, is turned into the error message
				// below.
				FacebookFeedResponse facebookFeedResponse = gson.fromJson(data.toString(), FacebookFeedResponse.class);
				facebookFeedList = facebookFeedResponse.data;
				isSuccess = true;
			}catch(Exception e){
				errorMsg = e.toString();
			}
		}
		
		if(snsServiceCallback != null){
			snsServiceCallback.getLanghamFeedListResult(isSuccess, facebookFeedList, errorMsg);
		}
	}

	@Override
	public void getFriendsStatus(boolean isSuccess, Object data, Object error) {
		//not implemented
	}

	@Override
	public void getProfileStatus(int postid, boolean isSuccess, Object result) {
		boolean resultSuccess = false;
		
		if(result!=null && result instanceof String){
			try{
				JSONObject resultJson = new JSONObject((String)result);
				String id = resultJson.getString("id");
				String name = "";
				String email = "";
				// Name and email share one try, so a missing name also skips email: JSON with id
				// and email but no name saves both as empty strings. A missing id fails the outer
				// try, and nothing is saved.
				try{
					name = resultJson.getString("name");
					email = resultJson.getString("email");
				}catch(Exception e){}
				
				FacebookSessionStore.saveFacebookInfo(name, id, email, AndroidProjectApplication.application);
				resultSuccess = true;
			}catch(Exception e){}
		}
		
		if(snsServiceCallback != null){
			// For one successful login the listener gets this second logginStatus, now telling
			// whether the profile was stored, with the raw result.
			snsServiceCallback.logginStatus(Constants.FACEBOOK_CODE, resultSuccess, result);
		}
	}

	@Override
	public void likeFeedStatus(boolean sucess, Object data, Object error) {
		if(snsServiceCallback != null){
			snsServiceCallback.likePageStatus(Constants.FACEBOOK_CODE, sucess);
		}
	}

	@Override
	public void logginStatus(int postid, boolean isSuccess, Object result) {
		LogController.log("Facebook logginStatus isSuccess "+isSuccess+result);
		if(isSuccess){
			FacebookSessionStore.saveUserLoggedToFacebook(true);
			facebookServiceImpl.getProfile(AndroidProjectApplication.application);
		}
		if(snsServiceCallback != null){
			snsServiceCallback.logginStatus(Constants.FACEBOOK_CODE, isSuccess, result);
		}
	}

	@Override
	public void loggoutStatus(int postid, boolean isSuccess, Object result) {
		if(isSuccess){
			// The flag is cleared only on success; a failed logout leaves the stored flag
			// unchanged.
			FacebookSessionStore.saveUserLoggedToFacebook(false);
		}
		
		if(snsServiceCallback != null){
			// Unlike the other callbacks, the request id goes on as the third argument in place of
			// the result.
			snsServiceCallback.loggoutStatus(Constants.FACEBOOK_CODE, isSuccess, postid);
		}
	}

	@Override
	public void postStatus(int postid, boolean isSuccess, Object result) {
		// Dialog errors are only logged with their error code; the listener gets just the success
		// flag.
		if(result instanceof FacebookDialogException){
			LogController.log("Facebook Post error " + result + ((FacebookDialogException)result).getErrorCode());
		}
		
		if(snsServiceCallback != null){
			snsServiceCallback.postStatus(Constants.FACEBOOK_CODE, isSuccess);
		}
		
	}

	@Override
	public SNSShareDetail iCouponToSNShareDetail(ICoupon iCoupon) {
		if(iCoupon != null){
			LocaleService localeService = GeneralServiceFactory.getLocaleService();
			
			String caption = AndroidProjectApplication.application.getString(R.string.sharing_weldavik);
			
			String description = localeService.textByLangaugeChooser(AndroidProjectApplication.application, iCoupon.getTitleEn(), iCoupon.getTitleTc(), iCoupon.getTitleSc()) + " ";
			description += localeService.textByLangaugeChooser(AndroidProjectApplication.application, iCoupon.getDescriptionEn(), iCoupon.getDescriptionTc(), iCoupon.getDescriptionSc());
			
			String linkUrl = "https://www.facebook.com/examplepage";
			String imageFileName =  localeService.textByLangaugeChooser(AndroidProjectApplication.application, iCoupon.getImageEn(), iCoupon.getImageTc(), iCoupon.getImageSc());
			String pictureUrl = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_ICOUPON_IMAGE + imageFileName;
			String actionName = null;
			String actionLink = null;
			String mediaType = null;
			return new SNSShareDetail(caption, mediaType, description, linkUrl, pictureUrl, actionName, actionLink, null);
		}
		
		return null;
	}

	@Override
	public SNSShareDetail JetSoToSNShareDetail(JetSo jetSo) {
		if(jetSo != null){
			LocaleService localeService = GeneralServiceFactory.getLocaleService();
			
			String caption = AndroidProjectApplication.application.getString(R.string.sharing_weldavik);
			
			String description = localeService.textByLangaugeChooser(AndroidProjectApplication.application, jetSo.getNameEn(), jetSo.getNameTc(), jetSo.getNameSc()) + " ";
			description += localeService.textByLangaugeChooser(AndroidProjectApplication.application, jetSo.getDescriptionEn(), jetSo.getDescriptionTc(), jetSo.getDescriptionSc());
			
			String linkUrl = "https://www.facebook.com/examplepage";
			String imageFileName =  jetSo.getImage();
			String pictureUrl = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_ICOUPON_IMAGE + imageFileName;
			String actionName = null;
			String actionLink = null;
			String mediaType = null;
			return new SNSShareDetail(caption, mediaType, description, linkUrl, pictureUrl, actionName, actionLink, null);
		}
		
		return null;
	}

	@Override
	public SNSShareDetail luckyDrawToSNShareDetail(LuckyDraw luckyDraw) {
		if(luckyDraw != null){
			LocaleService localeService = GeneralServiceFactory.getLocaleService();
			String caption = AndroidProjectApplication.application.getString(R.string.sharing_weldavik);
			String description = localeService.textByLangaugeChooser(AndroidProjectApplication.application, luckyDraw.getTitleEn(), luckyDraw.getTitleTc(), luckyDraw.getTitleSc()) + " ";
			description += luckyDraw.getEventStartDatetime() + " - " + luckyDraw.getEventEndDatetime()+ " ";
			description += localeService.textByLangaugeChooser(AndroidProjectApplication.application, luckyDraw.getDescriptionEn(), luckyDraw.getDescriptionTc(), luckyDraw.getDescriptionSc());
			String linkUrl = "https://www.facebook.com/examplepage";
			String imageFileName =  luckyDraw.getImage();
			String pictureUrl = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_LUCKY_DRAW_IMAGE + imageFileName;
			String actionName = null;
			String actionLink = null;
			String mediaType = null;
			return new SNSShareDetail(caption, mediaType, description, linkUrl, pictureUrl, actionName, actionLink, null);
		}
		
		return null;
	}
}
