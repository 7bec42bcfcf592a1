/*
 * Builds server URLs from one base domain resolved once per process. initApiConstant chooses the
 * domain from the fixed link type, reading the production value from a string resource through the
 * application's static instance, and precomputes the version-checking link. getAPI maps each key
 * to the domain plus its path and initialises lazily through getDomain, so the application
 * instance must exist before the first URL is built. The image prefixes are relative folder paths
 * shared with other classes.
 */
package com.weldavik.app;

import com.weldavik.app.util.StringUtil;

public class ApiConstant
{

	/**
	 * Selects which domain initApiConstant assigns.
	 */
	public enum LINK_TYPE {
		LOCAL_UAT,
		PRODUCTION
	}

	/**
	 * Keys accepted by getAPI; each one maps to exactly one path constant below.
	 */
	public enum API_KEY {
		ADD_AND_UPDATE_USER,
		SUBSCRIBE_ENEWS,
		LIST_ICOUPON,
		ACTIVATE_ICOUPON,
		REDEEM_ICOUPON,
		NOTIFICATION_NEW_COUNT,
		NOTIFICATION_LIST,
		LUCKY_DRAW_ACTION,
		LUCKY_DRAW_LOCK_AWARD,
		LUCKY_DRAW_CHANCE,
		LUCKY_DRAW_SUBMIT_FORM
	}

    //
    // API Domain
    //
    private final static String LOCAL_UAT_DOMAIN = "http://203.0.113.10/mallapp/";

    private final static String PRODUCTION_DOMAIN = "http://www.mallapp.example/mallapp/";

    // API Link
    public static final LINK_TYPE currentLinkType = LINK_TYPE.PRODUCTION;

    /**
     * An empty value means not yet resolved; initApiConstant and getDomain both test this, so the
     * first resolved domain is reused afterwards.
     */
    private static String apiDomain = "";

    //
    // API Path
    //

    private static String DATABASE_VERSION_CHECKING = "version/version.xml";

    /**
     * Null until initApiConstant runs, because initApiLink is its only writer.
     */
    public static String API_DATABASE_VERSION_CHECKING;

    private final static String ADD_AND_UPDATE_USER_API_PREFIX = "api/addNUpdateUser.do";

    private final static String SUBSCRIBE_ENEWS_API_PREFIX = "api/subscribeENews.do";

    private final static String LIST_ICOUPON_API_PREFIX = "api/listIcoupon.do";

    private final static String ACTIVATE_ICOUPON_API_PREFIX = "api/activateIcoupon.do";

    private final static String REDEEM_ICOUPON_API_PREFIX = "api/redeemIcoupon.do";

    private final static String NOTIFICATION_NEW_COUNT_API_PREFIX = "api/newNotification.do";

    private final static String NOTIFICATION_LIST_API_PREFIX = "api/listNotification.do";

    private final static String LUCKY_DRAW_ACTION_API_PREFIX = "api/luckyDraw.do";

    private final static String LUCKY_DRAW_LOCK_AWARD_API_PREFIX = "api/lockAward.do";

    private final static String LUCKY_DRAW_CHANCE_API_PREFIX = "api/checkLuckyDrawStatus.do";

    private final static String LUCKY_DRAW_SUBMIT_FORM_API_PREFIX = "api/submitLuckyDrawForm.do";

    //
    // Image Path
    //
    public static String IMAGE_PREFIX_HIGHLIGHT = "images/highlight/";

    public static String IMAGE_PREFIX_PROMOTION = "images/promotion/";

    /**
     * Holds a %shopType% placeholder instead of a fixed folder, which has to be substituted before
     * the path is used.
     */
    public static String IMAGE_PREFIX_TYPE_IMAGE = "images/%shopType%/";

    public static String IMAGE_PREFIX_LIVESTAGE_IMAGE = "images/livestage/";

    public static String IMAGE_PREFIX_MORE_IMAGE = "images/more/";

    public static String IMAGE_PREFIX_ICOUPON_IMAGE = "images/icoupon/";

    public static String IMAGE_PREFIX_LUCKY_DRAW_IMAGE = "images/luckyDraw/";

    public static String IMAGE_PREFIX_AD_IMAGE = "images/ad/";

    //
    // Init API Constant
    //
    public static void initApiConstant()
    {
        // Runs only while the domain is empty, so later calls keep the domain chosen first.
        if (StringUtil.isStringEmpty(apiDomain))
        {

            switch (currentLinkType)
            {
            case LOCAL_UAT:
                apiDomain = LOCAL_UAT_DOMAIN;
                break;

            case PRODUCTION:
                // Requires AndroidProjectApplication.application to be set, since the domain comes
                // from its string resources.
                apiDomain = AndroidProjectApplication.application.getString(R.string.legacy_api_domain);
                break;
            // Cannot be reached with the two current enum values, but it keeps a domain assigned
            // if another link type is added.
            default:
                apiDomain = LOCAL_UAT_DOMAIN;
            }

            // Prepare all API link
            initApiLink();
        }
    }

    //
    // Prepare Api Link
    //
    private static void initApiLink()
    {
        // Only the version-checking link is precomputed; getAPI builds every other link on each
        // call.
        API_DATABASE_VERSION_CHECKING = apiDomain + DATABASE_VERSION_CHECKING;
    }

    //
    // Get API Domain
    //
    public static String getDomain()
    {

        // Lazy initialisation lets getAPI work even when applicationStartup has not run yet.
        if (StringUtil.isStringEmpty(apiDomain))
        {
            initApiConstant();
        }

        return apiDomain;
    }

    //
    // Get API By Key
    //
    public static String getAPI(API_KEY key)
    {
        // For example, getAPI(API_KEY.REDEEM_ICOUPON) returns the domain followed by
        // api/redeemIcoupon.do; a null key yields an empty string rather than null.
        if (key != null)
        {
            if (key.equals(API_KEY.ADD_AND_UPDATE_USER))
            {
                return getDomain() + ADD_AND_UPDATE_USER_API_PREFIX;
            }
            else if (key.equals(API_KEY.SUBSCRIBE_ENEWS))
            {
                return getDomain() + SUBSCRIBE_ENEWS_API_PREFIX;
            }
            else if (key.equals(API_KEY.LIST_ICOUPON))
            {
                return getDomain() + LIST_ICOUPON_API_PREFIX;
            }
            else if (key.equals(API_KEY.ACTIVATE_ICOUPON))
            {
                return getDomain() + ACTIVATE_ICOUPON_API_PREFIX;
            }
            else if (key.equals(API_KEY.REDEEM_ICOUPON))
            {
                return getDomain() + REDEEM_ICOUPON_API_PREFIX;
            }
            else if (key.equals(API_KEY.NOTIFICATION_NEW_COUNT))
            {
                return getDomain() + NOTIFICATION_NEW_COUNT_API_PREFIX;
            }
            else if (key.equals(API_KEY.NOTIFICATION_LIST))
            {
                return getDomain() + NOTIFICATION_LIST_API_PREFIX;
            }
            else if (key.equals(API_KEY.LUCKY_DRAW_ACTION))
            {
                return getDomain() + LUCKY_DRAW_ACTION_API_PREFIX;
            }
            else if (key.equals(API_KEY.LUCKY_DRAW_LOCK_AWARD))
            {
                return getDomain() + LUCKY_DRAW_LOCK_AWARD_API_PREFIX;
            }
            else if (key.equals(API_KEY.LUCKY_DRAW_CHANCE))
            {
                return getDomain() + LUCKY_DRAW_CHANCE_API_PREFIX;
            }
            else if (key.equals(API_KEY.LUCKY_DRAW_SUBMIT_FORM))
            {
                return getDomain() + LUCKY_DRAW_SUBMIT_FORM_API_PREFIX;
            }
        }

        return "";
    }
}
