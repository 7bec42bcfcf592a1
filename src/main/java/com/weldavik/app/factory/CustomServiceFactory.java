/*
 * Creates the app's services lazily on first request and keeps them in static fields, so every
 * later call returns the same instance for the life of the process. Each shared getter is static
 * synchronized on the class, so two threads, such as two async tasks' background threads, cannot
 * both see null and build two copies. The Facebook and Weibo getters are neither cached nor
 * synchronized, and they build a new object bound to the given activity on every call. Nothing
 * resets these fields, so state held inside a shared service lasts as long as the process.
 */
package com.weldavik.app.factory;

import android.app.Activity;

import com.weldavik.app.service.AdBannerService;
import com.weldavik.app.service.ContentService;
import com.weldavik.app.service.DirectoryService;
import com.weldavik.app.service.GCMService;
import com.weldavik.app.service.ICouponService;
import com.weldavik.app.service.LuckyDrawService;
import com.weldavik.app.service.NotificationService;
import com.weldavik.app.service.PromotionService;
import com.weldavik.app.service.SNSService;
import com.weldavik.app.service.SenstationService;
import com.weldavik.app.service.SettingService;
import com.weldavik.app.service.ThreadService;
import com.weldavik.app.service.impl.AdBannerServiceImpl;
import com.weldavik.app.service.impl.ContentServiceImpl;
import com.weldavik.app.service.impl.DirectoryServiceImpl;
import com.weldavik.app.service.impl.EmailServiceImpl;
import com.weldavik.app.service.impl.FacebookServiceImpl;
import com.weldavik.app.service.impl.GCMServiceImpl;
import com.weldavik.app.service.impl.ICouponServiceImpl;
import com.weldavik.app.service.impl.LuckyDrawServiceImpl;
import com.weldavik.app.service.impl.NotificationServiceImpl;
import com.weldavik.app.service.impl.PromotionServiceImpl;
import com.weldavik.app.service.impl.SenstationServiceImpl;
import com.weldavik.app.service.impl.SettingServiceImpl;
import com.weldavik.app.service.impl.ThreadServiceImpl;
import com.weldavik.app.service.impl.WeiboServiceImpl;

/**
 * Hands out the app's own services: one instance each, except the SNS services, which are made
 * for the activity that asks.
 */
public class CustomServiceFactory {

	/**
	 * Each field stays null until its getter first runs and is written only inside that getter
	 * while the class lock is held.
	 */
	private static ContentService contentService;
	private static PromotionService promotionService;
	private static DirectoryService directoryService;
	private static ICouponService iCouponService;
	private static LuckyDrawService luckyDrawService;
	private static NotificationService notificationService;
	private static SettingService settingService;
	private static SenstationService senstationService;
	private static AdBannerService adBannerService;
	private static GCMService gcmService;
	/**
	 * Typed as SNSService like the Facebook and Weibo services, but unlike them it is built
	 * without an activity and shared.
	 */
	private static SNSService emailService;
	private static ThreadService weiboThreadService;

	/**
	 * For example, the first call, say from DbVersionCheckingAsyncTask's background thread, finds
	 * null and builds a ContentServiceImpl. A later call from DownloadDatabaseAsyncTask gets that
	 * same object.
	 */
	public static synchronized ContentService getContentService() {
		if (contentService == null) {
			contentService = new ContentServiceImpl();
		}
		return contentService;
	}

	public static synchronized PromotionService getPromotionService() {
		if (promotionService == null) {
			promotionService = new PromotionServiceImpl();
		}
		return promotionService;
	}

	public static synchronized DirectoryService getDirectoryService() {
		if (directoryService == null) {
			directoryService = new DirectoryServiceImpl();
		}
		return directoryService;
	}

	public static synchronized ICouponService getICouponService() {
		if (iCouponService == null) {
			iCouponService = new ICouponServiceImpl();
		}
		return iCouponService;
	}

	public static synchronized LuckyDrawService getLuckyDrawService() {
		if (luckyDrawService == null) {
			luckyDrawService = new LuckyDrawServiceImpl();
		}
		return luckyDrawService;
	}

	public static synchronized NotificationService getNotificationService() {
		if (notificationService == null) {
			notificationService = new NotificationServiceImpl();
		}
		return notificationService;
	}

	public static synchronized SettingService getSettingService() {
		if (settingService == null) {
			settingService = new SettingServiceImpl();
		}
		return settingService;
	}

	public static synchronized SenstationService getSenstationService() {
		if (senstationService == null) {
			senstationService = new SenstationServiceImpl();
		}
		return senstationService;
	}

	public static synchronized AdBannerService getAdBannerService() {
		if (adBannerService == null) {
			adBannerService = new AdBannerServiceImpl();
		}
		return adBannerService;
	}

	public static synchronized GCMService getGCMService() {
		if (gcmService == null) {
			gcmService = new GCMServiceImpl();
		}
		return gcmService;
	}

	public static synchronized SNSService getEmailService() {
		if (emailService == null) {
			emailService = new EmailServiceImpl();
		}
		return emailService;
	}

	/**
	 * Not cached: each call makes a new FacebookServiceImpl for the given activity, so two calls
	 * return two distinct objects.
	 */
	public static SNSService getFacebookService(Activity activity) {
		return new FacebookServiceImpl(activity);
	}

	/**
	 * Like the Facebook getter, this builds a fresh WeiboServiceImpl for the given activity on
	 * every call.
	 */
	public static SNSService getWeiboService(Activity activity) {
		return new WeiboServiceImpl(activity);
	}

	/**
	 * Cached once like the shared services; the instance is a ThreadServiceImpl built with no
	 * activity.
	 */
	public static synchronized ThreadService getWeiboThreadService() {
		if (weiboThreadService == null) {
			weiboThreadService = new ThreadServiceImpl();
		}
		return weiboThreadService;
	}

}
