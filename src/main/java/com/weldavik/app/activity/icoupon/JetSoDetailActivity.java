/*
 * Shows the detail page for one item handed over in the launching intent: its picture, its title
 * and its HTML description in the user's language, plus a share button. onCreate reads the item
 * and then runs four steps in order: wire the header, look up and hide the unused detail widgets,
 * fill in the content, and apply a background style chosen by another intent extra. setDetail must
 * run after setupViews because it writes into the views that method finds. The picture is
 * downloaded by an ImageReceiver run through the thread service, which reports back through
 * updateToView. Sharing goes from the selector dialog to shareIconOnClick; Facebook and Weibo log
 * in first when needed, logginStatus carries on with the post, and postStatus reports the result
 * in a dialog.
 */
package com.weldavik.app.activity.icoupon;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldavik.app.Constants;
import com.weldavik.app.ApiConstant;
import com.weldavik.app.R;
import com.weldavik.app.activity.AndroidProjectFrameworkActivity;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.MainLayoutBackgroundRelative;
import com.weldavik.app.item.OptionsDialogSNSShareSelector;
import com.weldavik.app.item.callback.OptionsDialogSelectCallback;
import com.weldavik.app.pojo.JetSo;
import com.weldavik.app.pojo.SNSShareDetail;
import com.weldavik.app.runnable.ImageReceiver;
import com.weldavik.app.runnable.ImageReceiverCallback;
import com.weldavik.app.service.LocaleService;
import com.weldavik.app.service.SNSService;
import com.weldavik.app.service.ThreadService;
import com.weldavik.app.service.sns.SNSServiceCallback;
import com.weldavik.app.util.DeviceUtil;
import com.weldavik.app.util.ImageCahceController;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;

public class JetSoDetailActivity extends AndroidProjectFrameworkActivity implements ImageReceiverCallback, OptionsDialogSelectCallback, SNSServiceCallback {

    /**
     * Intent extra key under which the caller must put the Serializable JetSo; without it the page
     * opens with the empty defaults below.
     */
    public static final String JETSO_DETAIL_ACTIVITY_ITEM_KEY = "intent_selected_more_item_key";

    private TextView pageTitle;
    private RelativeLayout pageTitleIcon;
    private View pageBackBtn, pageShareBtn;

    private ImageView thumbnail, shopTypeIcon;
    private View discountArea;
    private TextView detailTitle, detailLabel1, detailText1, detailLabel2, detailText2, detailLabel3, detailText3;
    private WebView detailDescription;

    /**
     * Defaults used when no item arrives: a null thumbnail hides the image, and the title and
     * description stay empty strings.
     */
    private String thumbnailString = null, detailTitleString = "", detailDescriptionString = "";

    private ImageCahceController imageCahceController;
    private ImageReceiver imageReceiver;
    private ThreadService threadService;
    private LocaleService localeService;

    /**
     * The item id as text, attached to every analytics event this page sends; it stays null if the
     * item could not be read.
     */
    private String eventId = null;
    private SNSService facebookSnsService = null, weiboSnsService = null, emailService = null;
    private JetSo jetSo;

    /**
     * Overwritten in setSpecialStyle from the intent, and reset to the home key if the intent has
     * no value for it.
     */
    public String currentStyle = "style_key_home";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_and_promotion_details_view_page);
        // Created before any image request so that updateToView always has a cache to store
        // results in.
        this.imageCahceController = new ImageCahceController(10);
        this.threadService = GeneralServiceFactory.getThreadService();
        this.localeService = GeneralServiceFactory.getLocaleService();
        this.facebookSnsService = CustomServiceFactory.getFacebookService(this);
        this.weiboSnsService = CustomServiceFactory.getWeiboService(this);
        this.emailService = CustomServiceFactory.getEmailService();
        // A missing extras bundle or item throws a NullPointerException in this block; the empty
        // catch swallows it, so the page still opens with jetSo and eventId null.
        try {
            this.jetSo = (JetSo) this.getIntent().getExtras().getSerializable(JetSoDetailActivity.JETSO_DETAIL_ACTIVITY_ITEM_KEY);
            this.eventId = String.valueOf(this.jetSo.getId());
            GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("3.2.1", this.eventId);
        } catch (Exception e) {
        }
        // The header is wired first, setupViews then finds the views, setDetail fills them, and
        // setSpecialStyle only touches the surrounding layouts, so it can come last.
        setHeaderButonEvent();
        setupViews();
        setDetail();
        setSpecialStyle();
    }

    private void setSpecialStyle() {
        // A null extras bundle throws and is swallowed, keeping the home default; getString
        // returns null for an absent key, which the check below catches.
        try {
            this.currentStyle = this.getIntent().getExtras().getString("background_style_key");
        } catch (Exception ex) {
        }
        if (this.currentStyle == null) {
            this.currentStyle = "style_key_home";
        }
        MainLayoutBackgroundRelative mainLayoutBackgroundRelative = (MainLayoutBackgroundRelative) this.findViewById(R.id.main_layout_background_relative_layout);
        View upperLayout = this.findViewById(R.id.detail_box_upper_layout);
        View contentLayout = this.findViewById(R.id.detail_box_content_layout);
        View lowerLayout = this.findViewById(R.id.detail_box_lower_layout);
        LinearLayout titleLayout = (LinearLayout) this.findViewById(R.id.detail_box_title_layout);
        // Only the "more" and "directory" styles recolour the content and title box and swap the
        // upper and lower box drawables; the other styles change only the main background, and an
        // unknown key leaves the layout as inflated.
        if (this.currentStyle.equals("style_key_home")) {
            mainLayoutBackgroundRelative.setBackgroundStyle(MainLayoutBackgroundRelative.BACKGROUND_STYLE.STYLE_HOME);
        } else if (this.currentStyle.equals("style_key_more")) {
            mainLayoutBackgroundRelative.setBackgroundStyle(MainLayoutBackgroundRelative.BACKGROUND_STYLE.STYLE_MORE);
            // Opaque ARGB colour: the leading ff is full alpha.
            contentLayout.setBackgroundColor(0xff172222);
            titleLayout.setBackgroundColor(0xff172222);
            upperLayout.setBackgroundDrawable(this.resources.getDrawable(R.drawable.more_detail_box_upper));
            lowerLayout.setBackgroundDrawable(this.resources.getDrawable(R.drawable.more_detail_box_lower));
        } else if (this.currentStyle.equals("style_key_directory")) {
            mainLayoutBackgroundRelative.setBackgroundStyle(MainLayoutBackgroundRelative.BACKGROUND_STYLE.STYLE_DIRECTORY);
            contentLayout.setBackgroundColor(0xff352323);
            titleLayout.setBackgroundColor(0xff352323);
            upperLayout.setBackgroundDrawable(this.resources.getDrawable(R.drawable.directory_detail_box_upper));
            lowerLayout.setBackgroundDrawable(this.resources.getDrawable(R.drawable.directory_detail_box_lower));
        } else if (this.currentStyle.equals("style_key_whathot")) {
            mainLayoutBackgroundRelative.setBackgroundStyle(MainLayoutBackgroundRelative.BACKGROUND_STYLE.STYLE_WHATHOT);
        } else if (this.currentStyle.equals("style_key_social_wall")) {
            mainLayoutBackgroundRelative.setBackgroundStyle(MainLayoutBackgroundRelative.BACKGROUND_STYLE.STYLE_SOCAL_WALL);
        }
    }

    private void setHeaderButonEvent() {
        this.pageTitle = (TextView) this.findViewById(R.id.header_button_banner_title);
        this.pageTitleIcon = (RelativeLayout) this.findViewById(R.id.btn_home_layout);
        this.pageBackBtn = this.findViewById(R.id.header_button_banner_back_btn);
        this.pageShareBtn = this.findViewById(R.id.header_button_banner_share_btn);
        // The header shows the icon layout in place of a text title.
        this.pageTitle.setVisibility(View.GONE);
        this.pageTitleIcon.setVisibility(View.VISIBLE);
        this.pageBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JetSoDetailActivity.this.finish();
            }
        });
        this.pageShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("3.2.1.1", JetSoDetailActivity.this.eventId);
                // Dialog spans the screen width, height is half of it
                OptionsDialogSNSShareSelector optionsDialogSNSSelector = new OptionsDialogSNSShareSelector(JetSoDetailActivity.this, JetSoDetailActivity.this, DeviceUtil.getDeviceWidth(JetSoDetailActivity.this), Math.round(DeviceUtil.getDeviceWidth(JetSoDetailActivity.this) / 2.0F));
                optionsDialogSNSSelector.show();
            }
        });
    }

    private void setupViews() {
        this.thumbnail = (ImageView) this.findViewById(R.id.shop_detail_pic_whats_hot);
        this.shopTypeIcon = (ImageView) this.findViewById(R.id.shop_details_shop_title_icon);
        this.discountArea = this.findViewById(R.id.shop_details_shop_details_dicount_area);
        this.detailTitle = (TextView) this.findViewById(R.id.shop_details_shop_title);
        this.detailLabel1 = (TextView) this.findViewById(R.id.shop_details_shop_label1);
        this.detailLabel2 = (TextView) this.findViewById(R.id.shop_details_shop_label2);
        this.detailLabel3 = (TextView) this.findViewById(R.id.shop_details_shop_label3);

        this.detailText1 = (TextView) this.findViewById(R.id.shop_details_shop_text1);
        this.detailText2 = (TextView) this.findViewById(R.id.shop_details_shop_text2);
        this.detailText3 = (TextView) this.findViewById(R.id.shop_details_shop_text3);
        this.detailDescription = (WebView) this.findViewById(R.id.shop_details_shop_details_description_web_view);
        this.pageShareBtn = this.findViewById(R.id.header_button_banner_share_btn);

        // The layout carries shop fields that this page does not use, so the labels, texts,
        // discount area and shop icon are hidden; only the image, title and description remain.
        this.discountArea.setVisibility(View.GONE);
        this.shopTypeIcon.setVisibility(View.GONE);
        this.detailLabel1.setVisibility(View.GONE);
        this.detailLabel2.setVisibility(View.GONE);
        this.detailLabel3.setVisibility(View.GONE);
        this.detailText1.setVisibility(View.GONE);
        this.detailText2.setVisibility(View.GONE);
        this.detailText3.setVisibility(View.GONE);
        this.pageShareBtn.setVisibility(View.VISIBLE);
        this.thumbnail.setVisibility(View.VISIBLE);
    }

    private void setDetail() {
        if (this.jetSo != null) {
            this.thumbnailString = this.jetSo.getImage();
            // The locale service picks one of the three name variants to match the current
            // language; the description is chosen the same way.
            this.detailTitleString = this.localeService.textByLangaugeChooser(this, this.jetSo.getNameEn(), this.jetSo.getNameTc(), this.jetSo.getNameSc());
            this.detailDescriptionString = this.localeService.textByLangaugeChooser(this, this.jetSo.getDescriptionEn(), this.jetSo.getDescriptionTc(), this.jetSo.getDescriptionSc());
        }
        LogController.log("Informative thumbnailString " + this.thumbnailString);
        // Builds an absolute URL from the API domain, the image prefix and the item's relative
        // path, then passes it through StringUtil.imageLinkTo2X before the download starts.
        if (this.thumbnailString != null) {
            this.thumbnailString = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_ICOUPON_IMAGE + this.thumbnailString;
            this.thumbnailString = StringUtil.imageLinkTo2X(this.thumbnailString, this);
            // Position 1 is echoed back in updateToView; there is only one image, so the position
            // is never checked there.
            this.getBitmapFromURL(1, this.thumbnailString);
        } else {
            this.thumbnail.setVisibility(View.GONE);
        }
        // The title is null only if the chooser returned null; with no item it is the empty
        // default.
        if (this.detailTitleString != null) {
            this.detailTitle.setText(this.detailTitleString);
        }
        // The description is rendered as HTML in the WebView; with no item an empty string is
        // loaded.
        StringUtil.setHtmlTextToWebView(this.detailDescription, this.detailDescriptionString);
    }

    private void getBitmapFromURL(int position, String src) {
        // The receiver gets the URL, a local folder path for the image file, this activity as the
        // callback, and the position to echo back.
        this.imageReceiver = new ImageReceiver(this, src, "/data/data/com.weldavik.app/files/images/promotion_page/", this, position, false);
        this.threadService.executImageRunnable(this.imageReceiver);
    }

    @Override
    public void updateToView(Bitmap bitmap, int position, String url) {
        // Every result goes to the cache, even a null bitmap; only a non-null bitmap replaces what
        // the thumbnail view shows.
        this.imageCahceController.thumbnailCacheController(url, bitmap);
        if (bitmap != null) {
            this.thumbnail.setImageBitmap(bitmap);
        }

    }

    /**
     * The null check covers a call made before onCreate has created the cache.
     */
    public void destory() {
        if (this.imageCahceController != null) {
            this.imageCahceController.clearThumbnailCache();
        }
    }

    @Override
    public void shareIconOnClick(int returnCode) {
        // Each branch first sends its own analytics event. For Facebook and Weibo the callback is
        // set before either the login or the post, so that logginStatus and postStatus reach this
        // activity. Email posts directly, with no login step.
        switch (returnCode) {
        case Constants.FACEBOOK_CODE: {
            GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("3.2.1.2", this.eventId);
            // Logs the login state; isLoggedIn is called again on the next line to choose the
            // branch.
            LogController.log("Facebook is logged >>>> " + this.facebookSnsService.isLoggedIn(this));
            if (!this.facebookSnsService.isLoggedIn(this)) {
                this.facebookSnsService.setSNSServiceCallback(this);
                this.facebookSnsService.login(this);
            } else {
                this.facebookSnsService.setSNSServiceCallback(this);
                this.facebookSnsService.post(this, this.createSnsShareDetail(Constants.FACEBOOK_CODE));
            }
            break;
        }
        case Constants.WEIBO_CODE: {
            GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("3.2.1.3", this.eventId);
            if (!this.weiboSnsService.isLoggedIn(this)) {
                this.weiboSnsService.setSNSServiceCallback(this);
                this.weiboSnsService.login(this);
            } else {
                this.weiboSnsService.setSNSServiceCallback(this);
                this.weiboSnsService.post(this, this.createSnsShareDetail(Constants.WEIBO_CODE));
            }
            break;
        }
        case Constants.EMAIL_CODE: {
            GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("3.2.1.4", this.eventId);
            this.emailService.post(this, this.createSnsShareDetail(Constants.EMAIL_CODE));
            break;
        }
        }
    }

    // 1 = Facebook, 2 = Weibo, 3 = e-mail
    private SNSShareDetail createSnsShareDetail(int snsCode) {
        // Returns null when no item was received or the code matches none of the three, and that
        // null is what post then receives.
        if (this.jetSo != null) {
            if (snsCode == Constants.FACEBOOK_CODE) {
                return this.facebookSnsService.JetSoToSNShareDetail(this.jetSo);
            } else if (snsCode == Constants.WEIBO_CODE) {
                return this.weiboSnsService.JetSoToSNShareDetail(this.jetSo);
            } else if (snsCode == Constants.EMAIL_CODE) {
                return this.emailService.JetSoToSNShareDetail(this.jetSo);
            }
        }
        return null;
    }

    /**
     * Required by the callback interface; this page has no database work to react to.
     */
    @Override
    public void databaseUpdated() {
    }

    @Override
    public void logginStatus(int snsCode, boolean isSuccessLogin, Object errorObject) {
        // After a successful login, the post the user asked for goes ahead. A failed login does
        // nothing and shows no message.
        if (isSuccessLogin) {
            switch (snsCode) {
            case Constants.FACEBOOK_CODE: {
                this.facebookSnsService.setSNSServiceCallback(this);
                this.facebookSnsService.post(this, this.createSnsShareDetail(Constants.FACEBOOK_CODE));
                break;
            }
            case Constants.WEIBO_CODE: {
                this.weiboSnsService.setSNSServiceCallback(this);
                this.weiboSnsService.post(this, this.createSnsShareDetail(Constants.WEIBO_CODE));
                break;
            }
            }
        }
    }

    @Override
    public void loggoutStatus(int snsCode, boolean isSuccessLogout, Object errorObject) {
    }

    @Override
    public void postStatus(int snsCode, boolean isSuccessPost) {
        // The title stays null for a code that none of the cases match.
        String title = null;
        String btnLabel_1 = null, btnLabel_2 = null, btnLabel_3 = null, message = null;
        switch (snsCode) {
        case Constants.WEIBO_CODE: {
            title = this.resources.getString(R.string.weibo);
            break;
        }
        case Constants.FACEBOOK_CODE: {
            title = this.resources.getString(R.string.facebook);
            break;
        }
        case Constants.EMAIL_CODE: {
            title = this.resources.getString(R.string.email_sharing_label);
            break;
        }
        }
        if (isSuccessPost) {
            message = this.resources.getString(R.string.sharing_successful);
        } else {
            message = this.resources.getString(R.string.sharing_fail);
        }
        btnLabel_1 = this.resources.getString(R.string.ok);
        // Only an OK button is shown; the second label and both listeners are null.
        GeneralServiceFactory.getAlertDialogService().makeNativeDialog(this, title, message, btnLabel_1, null, btnLabel_2, null, true, false);
    }

    /**
     * Required by the callback interface; this page does not request a feed list, so the result is
     * ignored.
     */
    @Override
    public void getLanghamFeedListResult(boolean isSuccess, Object feedList, Object errorObject) {
    }

    @Override
    public void likePageStatus(int snsCode, boolean isSuccessPost) {
    }
}
