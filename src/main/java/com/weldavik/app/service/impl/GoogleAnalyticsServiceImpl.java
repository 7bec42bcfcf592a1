/*
 * Maps screen and share ids to tracking templates and reports them through EasyTracker. The
 * constructor fills a HashMap of GATrackerPojo entries keyed by id. sendTracking looks up an id
 * and fills in the placeholders of that entry's category, action and label. It then sends a page
 * view when action and label are both empty, and an event otherwise. The gaTrackerPojo field is
 * written both while the map is built and during each send, so every call on one instance goes
 * through that single field.
 */
package com.weldavik.app.service.impl;

import com.google.analytics.tracking.android.EasyTracker;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.pojo.GATrackerPojo;
import com.weldavik.app.service.GoogleAnalyticsService;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class GoogleAnalyticsServiceImpl implements GoogleAnalyticsService {
    
    /**
     * Tracking entries keyed by their id; HashMap.put replaces an earlier entry with the same id.
     */
    private Map<String, GATrackerPojo> gaTrackerPojoMap;
    /**
     * Working reference set by addNewGATrackerPojo and by sendTracking, and reset to null after
     * each send.
     */
    private GATrackerPojo gaTrackerPojo;
    
	public GoogleAnalyticsServiceImpl() {
        gaTrackerPojoMap = new HashMap<String, GATrackerPojo>();
        gaTrackerPojo = null;
        // Must run after the map is created, because setupPojoMap starts by clearing it.
        setupPojoMap();
	}

    /**
     * An id that is absent from the map sends nothing and only logs. replaceId fills the bracketed
     * placeholder of the chosen entry.
     */
    @Override
    public void sendTracking(final String id, final String replaceId){
        LogController.log("GoogleAnalyticsService >>> 111");
        if(gaTrackerPojoMap != null){
            LogController.log("GoogleAnalyticsService >>> 222");
            if(gaTrackerPojoMap.containsKey(id)){
                LogController.log("GoogleAnalyticsService >>> 333");
                gaTrackerPojo = gaTrackerPojoMap.get(id);
                LogController.log("GoogleAnalyticsService >>> 444");
                if(gaTrackerPojo != null){
                    LogController.log("GoogleAnalyticsService >>> 555");
                    // Entries made with the two-argument overload have no action or label, so they
                    // go to sendView with the expanded category as the page name. For example, id
                    // "0" under English becomes "pg_EN_Home".
                    if(StringUtil.isStringEmpty(gaTrackerPojo.getAction()) && StringUtil.isStringEmpty(gaTrackerPojo.getLabel())){
                        EasyTracker.getTracker().sendView(replaceTrackText(gaTrackerPojo.getCategory(), replaceId));
                    }else{
                        // Event value is always 0. For example, id "0.1.2" with replaceId "7"
                        // under TC sends category "PromotionShare", action "Facebook" and label
                        // "TC_[7]_fromHome".
                        EasyTracker.getTracker().sendEvent(
                                replaceTrackText(gaTrackerPojo.getCategory(), replaceId), 
                                replaceTrackText(gaTrackerPojo.getAction(), replaceId), 
                                replaceTrackText(gaTrackerPojo.getLabel(), replaceId), 
                                0L);
                    }
                    
                    LogController.log("GoogleAnalyticsService >>> sendTracking - " + gaTrackerPojo);
                }
            }
        }
        // Runs whether or not anything was sent, so the shared field never keeps an entry between
        // calls.
        gaTrackerPojo = null;
    }
	
    private void setupPojoMap(){
        // Clearing first means a repeated call rebuilds the table instead of adding to it.
        gaTrackerPojoMap.clear();
        // Ids follow a dotted screen hierarchy. Templates may use %language% and one of the tokens
        // [ID], [id], [SHOPid] or [BannerID], which replaceTrackText fills in.
        addNewGATrackerPojo("A",                "pg_%language%_SplashScreen_[ID]");
        addNewGATrackerPojo("0",                "pg_%language%_Home");
        addNewGATrackerPojo("0.1",              "pg_%language%_PromotionPage_[BannerID]_fromHome");
        addNewGATrackerPojo("0.1.1",            "PromotionShare",       "Click",    "%language%_[BannerID]_fromHome");
        addNewGATrackerPojo("0.1.2",            "PromotionShare",       "Facebook", "%language%_[BannerID]_fromHome");
        addNewGATrackerPojo("0.1.3",            "PromotionShare",       "Weibo",    "%language%_[BannerID]_fromHome");
        addNewGATrackerPojo("0.1.4",            "PromotionShare",       "Email",    "%language%_[BannerID]_fromHome");
        addNewGATrackerPojo("1",                "pg_%language%_eNews");
        addNewGATrackerPojo("1.1",              "pg_%language%_eNews_login");
        addNewGATrackerPojo("1.1.1",            "Login",                "Click",    "%language%_Facebook_login");
        addNewGATrackerPojo("1.1.2",            "Login",                "Click",    "%language%_Weibo_login");
        addNewGATrackerPojo("2",                "pg_%language%_Promotion");
        addNewGATrackerPojo("2.1",              "pg_%language%_PromotionTab1");
        addNewGATrackerPojo("2.1.1",            "pg_%language%_PromotionPage_[BannerID]_fromTab");
        addNewGATrackerPojo("2.1.1.1",          "PromotionShare",       "Click",    "%language%_[BannerID]_fromTab");
        addNewGATrackerPojo("2.1.1.2",          "PromotionShare",       "Facebook", "%language%_[BannerID]_fromTab");
        addNewGATrackerPojo("2.1.1.3",          "PromotionShare",       "Weibo",    "%language%_[BannerID]_fromTab");
        addNewGATrackerPojo("2.1.1.4",          "PromotionShare",       "Email",    "%language%_[BannerID]_fromTab");
        addNewGATrackerPojo("2.2",              "pg_%language%_PromotionTab2");
        addNewGATrackerPojo("2.2.1",            "pg_%language%_PromotionPage_[BannerID]_fromTab");
        addNewGATrackerPojo("2.2.1.1",          "PromotionShare",       "Click",    "%language%_[BannerID]_fromTab");
        addNewGATrackerPojo("2.2.1.2",          "PromotionShare",       "Facebook", "%language%_[BannerID]_fromTab");
        addNewGATrackerPojo("2.2.1.3",          "PromotionShare",       "Weibo",    "%language%_[BannerID]_fromTab");
        addNewGATrackerPojo("2.2.1.4",          "PromotionShare",       "Email",    "%language%_[BannerID]_fromTab");
        addNewGATrackerPojo("2.3",              "pg_%language%_PromotionTab3");
        addNewGATrackerPojo("2.3.1",            "pg_%language%_PromotionTab3_[id]");
        addNewGATrackerPojo("2.3.1.1",          "L12LiveShare",         "Click",    "%language%_[id]");
        addNewGATrackerPojo("2.3.1.2",          "L12LiveShare",         "Facebook", "%language%_[id]");
        addNewGATrackerPojo("2.3.1.3",          "L12LiveShare",         "Weibo",    "%language%_[id]");
        addNewGATrackerPojo("2.3.1.4",          "L12LiveShare",         "Email",    "%language%_[id]");
        addNewGATrackerPojo("3",                "pg_%language%_iCoupon");
        addNewGATrackerPojo("3.1",              "pg_%language%_iCouponTab1");
        addNewGATrackerPojo("3.1.1",            "pg_%language%_iCoupon_[id]");
        addNewGATrackerPojo("3.2",              "pg_%language%_iCouponTab2");
        addNewGATrackerPojo("3.2.1",            "pg_%language%_iCouponTab2_DetailPage_[id]");
        addNewGATrackerPojo("3.2.1.1",          "JetsoZoneShare",       "Click",    "%language%_[id]");
        addNewGATrackerPojo("3.2.1.2",          "JetsoZoneShare",       "Facebook", "%language%_[id]");
        addNewGATrackerPojo("3.2.1.3",          "JetsoZoneShare",       "Weibo",    "%language%_[id]");
        addNewGATrackerPojo("3.2.1.4",          "JetsoZoneShare",       "Email",    "%language%_[id]");
        addNewGATrackerPojo("4",                "pg_%language%_Directory");
        addNewGATrackerPojo("4.1",              "pg_%language%_DirectoryTab1");
        // Tab 1 and tab 2 share the same shop page template, so both report under one page name.
        addNewGATrackerPojo("4.1.1",            "pg_%language%_Shop[SHOPid]");
        addNewGATrackerPojo("4.2",              "pg_%language%_DirectoryTab2");
        addNewGATrackerPojo("4.2.1",            "pg_%language%_Shop[SHOPid]");
        addNewGATrackerPojo("5",                "pg_%language%_More");
        addNewGATrackerPojo("5.1",              "pg_%language%_Carpark");
        addNewGATrackerPojo("5.2",              "pg_%language%_Language");
        addNewGATrackerPojo("5.3",              "pg_%language%_WIFI");
        addNewGATrackerPojo("5.4",              "pg_%language%_Voucher");
        addNewGATrackerPojo("5.4.1",            "pg_%language%_VoucherDetails");
        addNewGATrackerPojo("5.4.2",            "pg_%language%_VoucherShop");
        addNewGATrackerPojo("5.5",              "pg_%language%_ElectricCar");
        addNewGATrackerPojo("5.6",              "pg_%language%_Intro");
        addNewGATrackerPojo("5.7",              "pg_%language%_Address");
        addNewGATrackerPojo("5.8",              "pg_%language%_Notice");
        addNewGATrackerPojo("5.9",              "pg_%language%_Newsletter");
        addNewGATrackerPojo("5.10",             "pg_%language%_Contact");
        addNewGATrackerPojo("5.11",             "pg_%language%_Setting");
        addNewGATrackerPojo("5.12",             "pg_%language%_Disclaimer");
        addNewGATrackerPojo("5.13",             "pg_%language%_Privacy");
    }
    
    /**
     * Builds a page-view entry, with action and label passed as null.
     */
    private void addNewGATrackerPojo(String id, String category){
        addNewGATrackerPojo(id, category, null, null);
    }
    
    private void addNewGATrackerPojo(String id, String category, String action, String label){
        gaTrackerPojo = new GATrackerPojo(id, category, action, label);
        // Keyed by the id stored in the new entry, which is the id passed in.
        gaTrackerPojoMap.put(gaTrackerPojo.getId(), gaTrackerPojo);
    }

    /**
     * Always replaces %language%. The bracket tokens are filled only when replaceId is non-empty;
     * otherwise they stay literal, as in "pg_EN_Shop[SHOPid]". For example,
     * "pg_%language%_Shop[SHOPid]" with replaceId "42" under SC gives "pg_SC_Shop[42]". text must
     * be non-null, since replace is called on it directly.
     */
    private String replaceTrackText(String text, String replaceId){
        text = text.replace("%language%", getCurrentLauageCode());
        if(StringUtil.isStringEmpty(replaceId)){
            return text;
        }else{
            // Each replace covers every occurrence and is case-sensitive, which is why [ID] and
            // [id] need separate lines. The brackets stay around the inserted id.
            text = text.replace("[ID]", "[" + replaceId + "]");
            text = text.replace("[id]", "[" + replaceId + "]");
            text = text.replace("[SHOPid]", "[" + replaceId + "]");
            text = text.replace("[BannerID]", "[" + replaceId + "]");
        }
        return text;
    }
    
    /**
     * Maps EN, TC and SC to their two-letter codes. Any other language type falls back to "EN".
     * The locale service is queried again for each comparison it reaches.
     */
    private String getCurrentLauageCode(){
        return GeneralServiceFactory.getLocaleService().getCurrentLanguageType().equals(LocaleServiceImpl.LANGUAGE_TYPE.EN) 
                            ? "EN" 
                            : GeneralServiceFactory.getLocaleService().getCurrentLanguageType().equals(LocaleServiceImpl.LANGUAGE_TYPE.TC) 
                                ? "TC" 
                                : GeneralServiceFactory.getLocaleService().getCurrentLanguageType().equals(LocaleServiceImpl.LANGUAGE_TYPE.SC) 
                                    ? "SC" 
                                    : "EN";
    }
}
