/*
 * Implements the email channel of the SNS service. The account, feed, like and lifecycle methods
 * do nothing, and the login checks always report false, so the only real action is post, which
 * opens a chooser of email apps. The other methods turn each content object (promotion event, new
 * shop, shop, live stage, lucky draw, coupon, JetSo) into an SNSShareDetail. Each converter takes
 * localized text from LocaleService, joins it into a newline-separated description, and builds a
 * picture URL from the ApiConstant domain, a per-type prefix and a file name. post reads only the
 * title and description of such a detail.
 */
package com.weldavik.app.service.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.ApiConstant;
import com.weldavik.app.R;
import com.weldavik.app.factory.GeneralServiceFactory;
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
import com.weldavik.app.service.sns.SNSServiceCallback;

import java.util.List;

/**
 * Keeps no fields; every method works only on its arguments and on static application state.
 */
public class EmailServiceImpl extends SNSServiceSuperImpl implements SNSService {
	
	/**
	 * The callback is dropped and nothing is stored, so this channel never reports results back
	 * through it.
	 */
	public void setSNSServiceCallback(SNSServiceCallback cb){
		
	}
	
	/**
	 * Always false, because this class keeps no session for any context.
	 */
	public boolean isLoggedIn(Context context){
		return false;
	}

	@Override
	public boolean isUserLoggedIn() {
		return false;
	}

	/**
	 * Does nothing, so isUserLoggedIn and isLoggedIn stay false after a call.
	 */
	@Override
	public void login(Context appContext) {
		
	}

	/**
	 * The handler is never used, so nothing waiting on it receives a message.
	 */
	@Override
	public void logout(Context context, final Handler handler) {
		
	}

	/**
	 * No profile is fetched and no callback fires.
	 */
	@Override
	public void getProfile(Context appContext) {
	}

	/**
	 * A null detail does nothing. appContext must be an Activity, because the cast below throws
	 * ClassCastException for any other Context.
	 */
	@Override
	public void post(Context appContext, SNSShareDetail detail) {
		if (detail != null) {
			// ACTION_SENDTO with a mailto: URI with no address lets the user pick an email app and
			// fill in the recipient.
			Intent intent = new Intent(Intent.ACTION_SENDTO);
			intent.putExtra(Intent.EXTRA_SUBJECT, detail.getTitle());
			intent.putExtra(Intent.EXTRA_TEXT, detail.getDescription());
			intent.setType("text/plain");
			// setData clears the type set on the line above, so apps match the intent by the
			// mailto: scheme alone.
			intent.setData(Uri.parse("mailto:"));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			((Activity)appContext).startActivity(Intent.createChooser(intent, ((Activity)appContext).getResources().getString(R.string.email_sharing_label)));
		}
	}
	
	@Override
	public void getLanghamFeedList() {
		// do nothing
	}

	@Override
	public void openViewToLikePage(Activity activity, Object feedObject) {
		// do nothing
	}

	@Override
	public void likeFeed(Object feedObject) {
		// do nothing
	}

	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		
	}
	
	/**
	 * Example description with a trailing space before each break: "Name \nDate \nTime \nAddress
	 * \nDescription". Returns null when promotionEvent is null.
	 */
	@Override
	public SNSShareDetail promotionEventToSNShareDetail(PromotionEvent promotionEvent) {
		if (promotionEvent != null) {
			LocaleService localeService = GeneralServiceFactory.getLocaleService();
			SNSShareDetail detail = null;
			String title = AndroidProjectApplication.application.getString(R.string.sharing_weldavik);
			String description = "";
			// The En, Tc and Sc variants go to the locale service, which returns the single string
			// used for this field. The same pattern repeats for address and description.
			description += localeService.textByLangaugeChooser(AndroidProjectApplication.application, promotionEvent.getNameEn(), promotionEvent.getNameTc(), promotionEvent.getNameSc()) + " \n";
			description += promotionEvent.getEventDate() + " \n";
			description += promotionEvent.getEventTime() + " \n";
			description += localeService.textByLangaugeChooser(AndroidProjectApplication.application, promotionEvent.getAddressEn(), promotionEvent.getAddressTc(), promotionEvent.getAddressSc()) + " \n";
			description += localeService.textByLangaugeChooser(AndroidProjectApplication.application, promotionEvent.getDescriptionEn(), promotionEvent.getDescriptionTc(), promotionEvent.getDescriptionSc());
			// The link is the same fixed page for every converter in this class. It does not
			// depend on the item being shared.
			String link = "https://www.facebook.com/examplemall";
			String fileName = localeService.textByLangaugeChooser(AndroidProjectApplication.application, promotionEvent.getAppImageEn(), promotionEvent.getAppImageTc(), promotionEvent.getAppImageSc());
			// If fileName is null, Java string concatenation appends the text "null" to the URL.
			String picture = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_PROMOTION + fileName;
			// The second argument and the last three are left null; only title, description, link
			// and picture are set.
			detail = new SNSShareDetail(title, null, description, link, picture, null, null, null);
			return detail;
		}
		return null;
	}

	/**
	 * newShop must hold a non-null shop, and that shop a non-null location list. Otherwise the
	 * calls below throw NullPointerException.
	 */
	@Override
	public SNSShareDetail newShopToSNShareDetail(NewShop newShop) {		
		if (newShop != null) {
			LocaleService localeService = GeneralServiceFactory.getLocaleService();
			Shop shop = newShop.getShop();
			List<Location> locationList = shop.getLocationList();
			List<String> imageList = shop.getImageList();
			SNSShareDetail detail = null;
			
			String title = AndroidProjectApplication.application.getString(R.string.sharing_weldavik);
			String description = localeService.textByLangaugeChooser(AndroidProjectApplication.application, shop.getNameEn(), shop.getNameTc(), shop.getNameSc());
			description = description + "\n";
			// Each location adds floorCode, a space, then the localized name, with " , " between
			// entries and none after the last. Example with two locations: "G01 Hall , L2 Atrium".
			// An empty list leaves the name, followed by two line breaks, then the description.
			for (int i = 0; i < locationList.size(); i++) {
				Location location = locationList.get(i);
				description = description + location.getFloorCode() + " ";
				if (i < locationList.size() - 1) {
					description = description + localeService.textByLangaugeChooser(AndroidProjectApplication.application, location.getNameEn(), location.getNameTc(), location.getNameSc());
					description = description + " , ";
				} else {
					description = description + localeService.textByLangaugeChooser(AndroidProjectApplication.application, location.getNameEn(), location.getNameTc(), location.getNameSc());
				}
			}
			description = description + "\n";
			// The description comes from the NewShop wrapper, not from the inner shop.
			// shopToSNShareDetail differs in exactly this line.
			description = description + localeService.textByLangaugeChooser(AndroidProjectApplication.application, newShop.getDescriptionEn(), newShop.getDescriptionTc(), newShop.getDescriptionSc());
			String link = "https://www.facebook.com/examplemall";
			String picture = null;
			// Only the first image is used. A null or empty list leaves picture null.
			if (imageList != null && imageList.size() > 0) {
				String fileName = imageList.get(0);
				// The %shopType% placeholder in the prefix is replaced by the shop's type.
				// Example: type "dining" yields domain + the prefix with "dining" in place of the
				// placeholder + the file name.
				picture = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_TYPE_IMAGE.replace("%shopType%", shop.getType());
				picture += fileName;
			}
			
			detail = new SNSShareDetail(title, null, description, link, picture, null, null, null);
			return detail;
		}
		return null;
	}

	/**
	 * Same format and image rules as newShopToSNShareDetail, except the description text is read
	 * from the shop itself. Null shop returns null. A non-null shop needs a non-null location
	 * list.
	 */
	@Override
	public SNSShareDetail shopToSNShareDetail(Shop shop) {		
		if (shop != null) {
			LocaleService localeService = GeneralServiceFactory.getLocaleService();
			List<Location> locationList = shop.getLocationList();
			List<String> imageList = shop.getImageList();
			SNSShareDetail detail = null;
			
			String title = AndroidProjectApplication.application.getString(R.string.sharing_weldavik);
			String description = localeService.textByLangaugeChooser(AndroidProjectApplication.application, shop.getNameEn(), shop.getNameTc(), shop.getNameSc());
			description = description + "\n";
			for (int i = 0; i < locationList.size(); i++) {
				Location location = locationList.get(i);
				description = description + location.getFloorCode() + " ";
				if (i < locationList.size() - 1) {
					description = description + localeService.textByLangaugeChooser(AndroidProjectApplication.application, location.getNameEn(), location.getNameTc(), location.getNameSc());
					description = description + " , ";
				} else {
					description = description + localeService.textByLangaugeChooser(AndroidProjectApplication.application, location.getNameEn(), location.getNameTc(), location.getNameSc());
				}
			}
			description = description + "\n";
			description = description + localeService.textByLangaugeChooser(AndroidProjectApplication.application, shop.getDescriptionEn(), shop.getDescriptionTc(), shop.getDescriptionSc());
			String link = "https://www.facebook.com/examplemall";
			String picture = null;
			if (imageList != null && imageList.size() > 0) {
				String fileName = imageList.get(0);
				picture = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_TYPE_IMAGE.replace("%shopType%", shop.getType());
				picture += fileName;
			}
			
			detail = new SNSShareDetail(title, null, description, link, picture, null, null, null);
			return detail;
		}
		return null;
	}

	@Override
	public SNSShareDetail promotionLiveStageToSNShareDetail(PromotionLiveStage promotionLiveStage) {
		if (promotionLiveStage != null) {
			LocaleService localeService = GeneralServiceFactory.getLocaleService();
			SNSShareDetail detail = null;
			String title = AndroidProjectApplication.application.getString(R.string.sharing_weldavik);
			// The performer is used as is, without locale selection. A null performer becomes the
			// text "null" once concatenated.
			String description = promotionLiveStage.getPerformer();
			description = description + "\n";
			// Start and end times are joined with " - " using their string forms, with no date
			// formatting.
			description = description + promotionLiveStage.getPublishStartDatetime() + " - " + promotionLiveStage.getPublishEndDatetime();
			description = description + "\n";
			description = description + localeService.textByLangaugeChooser(AndroidProjectApplication.application, promotionLiveStage.getDescriptionEn(), promotionLiveStage.getDescriptionTc(), promotionLiveStage.getDescriptionSc());
			String link = "https://www.facebook.com/examplemall";
			String fileName = localeService.textByLangaugeChooser(AndroidProjectApplication.application, promotionLiveStage.getAppImageEn(), promotionLiveStage.getAppImageTc(), promotionLiveStage.getAppImageSc());
			// The image file name is chosen per language, like the text fields.
			String picture = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_LIVESTAGE_IMAGE + fileName;
			detail = new SNSShareDetail(title, null, description, link, picture, null, null, null);
			return detail;
		}
		return null;
	}

	/**
	 * Layout: localized title, then the event start and end joined by " - ", then the localized
	 * description. Null input returns null.
	 */
	@Override
	public SNSShareDetail luckyDrawToSNShareDetail(LuckyDraw luckyDraw) {
		if (luckyDraw != null) {
			LocaleService localeService = GeneralServiceFactory.getLocaleService();
			SNSShareDetail detail = null;
			String title = AndroidProjectApplication.application.getString(R.string.sharing_weldavik);
			String description = localeService.textByLangaugeChooser(AndroidProjectApplication.application, luckyDraw.getTitleEn(), luckyDraw.getTitleTc(), luckyDraw.getTitleSc());
			description = description + "\n";
			description = description + luckyDraw.getEventStartDatetime() + " - " + luckyDraw.getEventEndDatetime();
			description = description + "\n";
			description = description + localeService.textByLangaugeChooser(AndroidProjectApplication.application, luckyDraw.getDescriptionEn(), luckyDraw.getDescriptionTc(), luckyDraw.getDescriptionSc());
			String link = "https://www.facebook.com/examplemall";
			// The image name has a single value, so it is not chosen by locale, unlike the coupon
			// and promotion converters.
			String fileName = luckyDraw.getImage();
			String picture = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_LUCKY_DRAW_IMAGE + fileName;
			detail = new SNSShareDetail(title, null, description, link, picture, null, null, null);
			return detail;
		}
		return null;
	}
	
	/**
	 * Two-line description: localized title, then localized description. The image name is chosen
	 * per language. Null input returns null.
	 */
	@Override
	public SNSShareDetail iCouponToSNShareDetail(ICoupon iCoupon) {
		if (iCoupon != null) {
			LocaleService localeService = GeneralServiceFactory.getLocaleService();
			SNSShareDetail detail = null;
			String title = AndroidProjectApplication.application.getString(R.string.sharing_weldavik);
			String description = localeService.textByLangaugeChooser(AndroidProjectApplication.application, iCoupon.getTitleEn(), iCoupon.getTitleTc(), iCoupon.getTitleSc());
			description = description + "\n";
			description = description + localeService.textByLangaugeChooser(AndroidProjectApplication.application, iCoupon.getDescriptionEn(), iCoupon.getDescriptionTc(), iCoupon.getDescriptionSc());
			String link = "https://www.facebook.com/examplemall";
			String fileName = localeService.textByLangaugeChooser(AndroidProjectApplication.application, iCoupon.getImageEn(), iCoupon.getImageTc(), iCoupon.getImageSc());
			String picture = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_ICOUPON_IMAGE + fileName;
			detail = new SNSShareDetail(title, null, description, link, picture, null, null, null);
			return detail;
		}
		return null;
	}
	
	/**
	 * Two-line description of the localized name and description. The single image name is placed
	 * under the same prefix as coupon images.
	 */
	@Override
	public SNSShareDetail JetSoToSNShareDetail(JetSo jetSo) {
		if (jetSo != null) {
			LocaleService localeService = GeneralServiceFactory.getLocaleService();
			SNSShareDetail detail = null;
			String title = AndroidProjectApplication.application.getString(R.string.sharing_weldavik);
			String description = localeService.textByLangaugeChooser(AndroidProjectApplication.application, jetSo.getNameEn(), jetSo.getNameTc(), jetSo.getNameSc());
			description = description + "\n";
			description = description + localeService.textByLangaugeChooser(AndroidProjectApplication.application, jetSo.getDescriptionEn(), jetSo.getDescriptionTc(), jetSo.getDescriptionSc());
			String link = "https://www.facebook.com/examplemall";
			String fileName = jetSo.getImage();
			String picture = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_ICOUPON_IMAGE + fileName;
			detail = new SNSShareDetail(title, null, description, link, picture, null, null, null);
			return detail;
		}
		return null;
	}
}
