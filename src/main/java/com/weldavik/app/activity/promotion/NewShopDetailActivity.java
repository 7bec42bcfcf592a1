/*
 * Shows the detail page of one new-shop promotion passed in the launching intent, and lets the
 * user share it by Facebook, Weibo or email. onCreate creates the services first. It then binds
 * views in setupViews, and setDetail reads the serialized NewShop, fills the text views, builds
 * the discount rows and starts a background thumbnail download. The header buttons are wired last.
 * The download reports back through updateToView, which keeps the bitmap so later share details
 * can carry it. Sharing runs from the dialog's shareIconOnClick, through a login step for the two
 * social services when needed, to post, whose outcome postStatus shows as a dialog.
 */
package com.weldavik.app.activity.promotion;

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
import com.weldavik.app.item.OptionsDialogSNSShareSelector;
import com.weldavik.app.item.callback.OptionsDialogSelectCallback;
import com.weldavik.app.pojo.NewShop;
import com.weldavik.app.pojo.SNSShareDetail;
import com.weldavik.app.pojo.Shop;
import com.weldavik.app.pojo.ShopIconMapping;
import com.weldavik.app.runnable.ImageReceiver;
import com.weldavik.app.runnable.ImageReceiverCallback;
import com.weldavik.app.service.DirectoryService;
import com.weldavik.app.service.LocaleService;
import com.weldavik.app.service.PromotionService;
import com.weldavik.app.service.SNSService;
import com.weldavik.app.service.ThreadService;
import com.weldavik.app.service.impl.LocaleServiceImpl;
import com.weldavik.app.service.sns.SNSServiceCallback;
import com.weldavik.app.util.DataUtil;
import com.weldavik.app.util.DeviceUtil;
import com.weldavik.app.util.ImageCahceController;
import com.weldavik.app.util.StringUtil;

import java.util.List;

/**
 * Implements the image, options-dialog and SNS callbacks itself, so the same instance is handed to
 * the image receiver, the share dialog and each service.
 */
public class NewShopDetailActivity extends AndroidProjectFrameworkActivity implements ImageReceiverCallback, OptionsDialogSelectCallback, SNSServiceCallback{
    private TextView pageTitle;
    private View pageBackBtn;
    private View pageShareBtn;
    private PromotionService promotionService;
    private DirectoryService directoryService;
    private ImageView thumbnail;
    private ImageView shopTypeIcon;
    private LinearLayout discountArea;
    private TextView detailTitle;
    private TextView detailLabel1;
    private TextView detailLabel2;
    private TextView detailLabel3;
    private TextView detailText1;
    private TextView detailText2;
    private TextView detailText3;
    private WebView detailDescription;
    /**
     * Shop id used as the analytics label for every tracking call here; it stays null when the
     * intent has no extras or setDetail fails before assigning it.
     */
    private String eventId = null;
    /**
     * Holds the relative image path until setDetail turns it into a full URL; while it is null, no
     * thumbnail download is started.
     */
    private String thumbnailString = null;
    /**
     * Empty defaults let setDetail write these into the views even when reading the shop fails
     * partway.
     */
    private String detailTitleString = "";
    private String detailType = "";
    private String detailTelephone = "";
    private String detailLocation = "";
    private String detailDescriptionString = "";
    private NewShop newShop;
    /**
     * Only read on this page: updateToView attaches a finished bitmap to it, and
     * createSnsShareDetail returns it once it is non-null.
     */
    private SNSShareDetail snsShareDetail;
    private ThreadService threadService;
    private ImageCahceController imageCahceController;
    private ImageReceiver imageReceiver;
    /**
     * Last bitmap delivered for request id 1, attached to share details built after the download
     * finishes.
     */
    private Bitmap thumbnailBitmap;

    private LocaleService localeService;
    private SNSService facebookService;
    private SNSService weiboService;
    private SNSService emailService;
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_and_promotion_details_view_page);
        
        imageCahceController = new ImageCahceController(10);
        threadService = GeneralServiceFactory.getThreadService();
        localeService = GeneralServiceFactory.getLocaleService();
        promotionService = CustomServiceFactory.getPromotionService();
        directoryService =  CustomServiceFactory.getDirectoryService();
        facebookService = CustomServiceFactory.getFacebookService(this);
        weiboService = CustomServiceFactory.getWeiboService(this);
        emailService = CustomServiceFactory.getEmailService();

        // Order matters: setDetail writes into views found by setupViews and uses the services
        // created above, and the header listeners need the buttons looked up in setupViews.
        setupViews();
        setDetail();
        setHeaderButonEvent();
   }    

    private void setHeaderButonEvent() {
        pageBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewShopDetailActivity.this.finish();
            }
        });
        pageShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracks the share tap under the current shop id, which may still be null if
                // setDetail did not reach its assignment.
                GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("2.2.1.1", eventId);

                // The dialog spans the device width and half of it in height, rounded: a 1080 px
                // width gives 540, a 1081 px width gives 540.5, rounded to 541. The activity is
                // passed both as context and as the callback that receives shareIconOnClick.
                OptionsDialogSNSShareSelector optionsDialogSNSSelector = new OptionsDialogSNSShareSelector(NewShopDetailActivity.this, NewShopDetailActivity.this, DeviceUtil.getDeviceWidth(NewShopDetailActivity.this), Math.round(DeviceUtil.getDeviceWidth(NewShopDetailActivity.this)/2.0F));
                optionsDialogSNSSelector.show();
            }
        });
    }

  
    private void setupViews(){
        pageTitle = (TextView)findViewById(R.id.header_button_banner_title);
        pageBackBtn = findViewById(R.id.header_button_banner_back_btn);
        pageShareBtn = findViewById(R.id.header_button_banner_share_btn);
        thumbnail = (ImageView) findViewById(R.id.shop_detail_pic_whats_hot);
        shopTypeIcon = (ImageView) findViewById(R.id.shop_details_shop_title_icon);
        discountArea = (LinearLayout) findViewById(R.id.shop_details_shop_details_dicount_area);
        detailTitle = (TextView) findViewById(R.id.shop_details_shop_title);
        detailLabel1 = (TextView) findViewById(R.id.shop_details_shop_label1);
        detailLabel2 = (TextView) findViewById(R.id.shop_details_shop_label2);
        detailLabel3 = (TextView) findViewById(R.id.shop_details_shop_label3);
        detailText1 = (TextView) findViewById(R.id.shop_details_shop_text1);
        detailText2 = (TextView) findViewById(R.id.shop_details_shop_text2);
        detailText3 = (TextView) findViewById(R.id.shop_details_shop_text3);
        detailDescription = (WebView) findViewById(R.id.shop_details_shop_details_description_web_view);

        thumbnail.setVisibility(View.VISIBLE);

        //set linkable of phone
        detailText2.setAutoLinkMask(android.text.util.Linkify.PHONE_NUMBERS);
        
        // resources is inherited from the framework activity; the labels are fixed here, while the
        // matching values are filled in later by setDetail.
        pageTitle.setText(resources.getString(R.string.event_and_promotion_header_menu_btn2));
        detailLabel1.setText(resources.getString(R.string.event_and_promotion_new_shop_details_shop_category_label));
        detailLabel2.setText(resources.getString(R.string.event_and_promotion_new_shop_details_phone_label));
        detailLabel3.setText(resources.getString(R.string.event_and_promotion_new_shop_details_location_label));
    }
    
    private void setDetail(){
        // With no extras the whole block is skipped, and the views below get the empty defaults.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Any exception inside, such as a missing shop or category, stops the rest of this
            // block. Fields already assigned keep their values, the others keep their defaults,
            // and the view updates after the block still run.
            try{
                this.newShop = (NewShop)extras.getSerializable("promotion_activity_object_detail_key");
                Shop shop = this.newShop.getShop();

               
                // Each localized value is picked from its En, Tc and Sc variants by the locale
                // service; the same three-way choice repeats for category, location, description
                // and image.
                this.detailTitleString = localeService.textByLangaugeChooser(this, newShop.getTitleEn(), newShop.getTitleTc(), newShop.getTitleSc());
               //format data
                this.detailType = localeService.textByLangaugeChooser(this, shop.getShopCategory().getNameEn(), shop.getShopCategory().getNameTc(),
                        shop.getShopCategory().getNameSc());
                this.detailTelephone = shop.getPhone();
                // The address string is built in all three languages up front, and only the one
                // chosen by the locale service is kept.
                this.detailLocation = localeService.textByLangaugeChooser(this,
                        promotionService.locationListToAddressStr(shop.getLocationList(), LocaleServiceImpl.LANGUAGE_TYPE.EN),
                        promotionService.locationListToAddressStr(shop.getLocationList(), LocaleServiceImpl.LANGUAGE_TYPE.TC),
                        promotionService.locationListToAddressStr(shop.getLocationList(), LocaleServiceImpl.LANGUAGE_TYPE.SC));
                this.detailDescriptionString = localeService.textByLangaugeChooser(this, newShop.getDescriptionEn(), newShop.getDescriptionTc(),
                        newShop.getDescriptionSc());
           
                
                // The guard checks the shop's image list, but the path itself comes from the
                // promotion's own app image fields.
                if(shop.getImageList() != null) {                    
                        this.thumbnailString = localeService.textByLangaugeChooser(this, newShop.getAppImageEn(), newShop.getAppImageTc(),
                        newShop.getAppImageSc());
                }

                
                
                
                if(thumbnailString != null ) {
                    // The full URL is the API domain, then the image prefix with its %shopType%
                    // placeholder replaced by the shop type, then the relative path. imageLinkTo2X
                    // then adjusts the link before request id 1 is started.
                    thumbnailString = ApiConstant.getDomain()+(ApiConstant.IMAGE_PREFIX_TYPE_IMAGE.replace("%shopType%", shop.getType()))+thumbnailString;
                    thumbnailString = (StringUtil.imageLinkTo2X(thumbnailString,  this));
                    getBitmapFromURL(1, thumbnailString);
                }
                
                //set track event id
                this.eventId = shop.getId(); 
                //send event tracking
                GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("2.2.1", this.eventId);
                try{
                    // The inner try keeps a failed icon lookup from stopping the discount rows
                    // below; a class name with no entry in the map leaves the icon unchanged.
                    Integer shopCategoryId = directoryService.getShopCategoryListIconMap().get(shop.getShopCategory().getClassName());
                    if(shopCategoryId != null){
                        shopTypeIcon.setImageResource(shopCategoryId);
                    }
                }
                catch(Exception ex){
                    // category icon is optional
                }        
               
                // A null mapping list throws inside setDiscountView, and the outer catch swallows
                // it, so no rows are added.
                this.setDiscountView(shop.getShopIconMappingList());
            }
            catch(Exception ex){
            }
            
        }
        detailTitle.setText(this.detailTitleString);
        detailText1.setText(this.detailType);
        detailText2.setText(this.detailTelephone);
        detailText3.setText(this.detailLocation);
        StringUtil.setHtmlTextToWebView(this.detailDescription, detailDescriptionString);
    }

    private void getBitmapFromURL(int eventId, String src) {
        // Runs the download on the thread service's image executor. The activity serves as both
        // context and ImageReceiverCallback, and the id comes back unchanged in updateToView to
        // pick the target view.
        imageReceiver = new ImageReceiver(this, src, "/data/data/com.weldavik.app/files/images/promotion_page/", this, eventId, true);
        threadService.executImageRunnable(imageReceiver);
    }      
    
 
    private void setDiscountView(List<ShopIconMapping> shopIconMappingList) {
        // Separator lines are 1 dp tall with a 5 dp left and 3 dp right margin; discount rows take
        // the full width and their natural height.
        LinearLayout.LayoutParams liTAparams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DataUtil.dipToPx(1));       
        liTAparams.leftMargin = DataUtil.dipToPx(5);
        liTAparams.rightMargin = DataUtil.dipToPx(3);

        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ShopIconMapping shopIconMapping;
        
        // Each mapping adds a separator and then its row, and the last one adds a closing
        // separator. Three mappings give line, row, line, row, line, row, line: seven views. An
        // empty list adds nothing.
        for(int i = 0; i < shopIconMappingList.size(); i++){

            shopIconMapping = shopIconMappingList.get(i);
            
            // Inflated fresh on every pass because a view can have only one parent.
            RelativeLayout seperateLine = (RelativeLayout) getLayoutInflater().inflate(R.layout.separate_line, null);
            RelativeLayout shopDetailDiscount = (RelativeLayout) getLayoutInflater().inflate(R.layout.shop_detail_discount_row, null);
            RelativeLayout discountLayout = (RelativeLayout) shopDetailDiscount.findViewById(R.id.shop_detail_discount_icon);
            TextView discountTextLayout = (TextView) shopDetailDiscount.findViewById(R.id.shop_detail_discount_text);
            
            String discountKey = shopIconMapping.getIconCode();
            String discountText;
            
            // With no icon code, or a code missing from the icon map, the row keeps its layout's
            // default background, but its text is still set.
            if(discountKey != null){
                Integer iconSource = directoryService.getShopDetailDiscountIconMap().get(discountKey);
                if(iconSource != null){
                    discountLayout.setBackgroundResource(iconSource);
                }
            }
            
            discountText = localeService.textByLangaugeChooser(this, shopIconMapping.getDescriptionEn(), shopIconMapping.getDescriptionTc(), shopIconMapping.getDescriptionSc());
            discountTextLayout.setText(discountText);
            
            discountArea.addView(seperateLine,liTAparams);
            discountArea.addView(shopDetailDiscount,linearLayoutParam);
   
            if((i+1) >= shopIconMappingList.size()){
                RelativeLayout seperateLine2 = (RelativeLayout) getLayoutInflater().inflate(R.layout.separate_line, null);
                discountArea.addView(seperateLine2,liTAparams);
            }

        }

    }
    
    //implement

    @Override
    public void updateToView(Bitmap bitmap, int eventId, String imageUrl) {
        // The cache call comes before the null check, so it also receives null bitmaps.
        imageCahceController.thumbnailCacheController(imageUrl, bitmap);
        
        if (bitmap != null) {
            // Ids match those passed to getBitmapFromURL: 1 fills the thumbnail, 2 fills the
            // category icon, and any other id is ignored.
            switch (eventId) {
            case 1:
                this.thumbnail.setImageBitmap(bitmap);
                // Kept so that share details created after this point include the image.
                this.thumbnailBitmap = bitmap;
                if (this.snsShareDetail != null) {
                    this.snsShareDetail.setBitmap(bitmap);
                }
                break;
            case 2:
                this.shopTypeIcon.setImageBitmap(bitmap);
                break;
            default:
                // do nothing
            }
        }
    }
    

    private SNSShareDetail createSnsShareDetail(int snsId) {
        // While snsShareDetail is null, a fresh detail is built from newShop on every call, with
        // the loaded thumbnail attached. For an snsId other than 1 to 3 the field itself is
        // returned, which is null in that case.
        if (this.snsShareDetail == null) {
            SNSShareDetail detail = null;
            // Each service converts the same newShop into its own share format.
            if (snsId == Constants.FACEBOOK_CODE) {
                detail = this.facebookService.newShopToSNShareDetail(this.newShop);
            } else if (snsId == Constants.WEIBO_CODE) {
                detail = this.weiboService.newShopToSNShareDetail(this.newShop);
            } else if (snsId == Constants.EMAIL_CODE) {
                detail = this.emailService.newShopToSNShareDetail(this.newShop);
            }
            if (detail != null) {
                // If the thumbnail has not arrived yet, the detail is shared without an image.
                if (this.thumbnailBitmap != null) {
                    detail.setBitmap(this.thumbnailBitmap);
                }
                return detail;
            }
        }

        return this.snsShareDetail;
    }
    
   /**
    * Not an override of onDestroy, so the thumbnail cache is cleared only when this method is
    * called by name.
    */
   public void destory(){
       if(imageCahceController != null){
           imageCahceController.clearThumbnailCache();
       }
    }

    @Override
    public void shareIconOnClick(int position) {
        switch (position) {
        case Constants.FACEBOOK_CODE:
            GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("2.2.1.2", this.eventId);

            // When not logged in, the callback is registered before login so that logginStatus
            // reaches this activity, and the post is made there on success instead of here.
            if (!facebookService.isLoggedIn(this)){
                facebookService.setSNSServiceCallback(this);
                facebookService.login(this);
            } else {
                facebookService.setSNSServiceCallback(this);
                facebookService.post(this, createSnsShareDetail(Constants.FACEBOOK_CODE));
            }

            break;
        case Constants.WEIBO_CODE:
            GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("2.2.1.3", this.eventId);

            if (!weiboService.isLoggedIn(this)){
                weiboService.setSNSServiceCallback(this);
                weiboService.login(this);
            } else {
                weiboService.setSNSServiceCallback(this);
                weiboService.post(this, createSnsShareDetail(Constants.WEIBO_CODE));
            }
            
            break;
        case Constants.EMAIL_CODE:
            GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("2.2.1.4", this.eventId);

            // Email needs no login, so the detail is posted at once.
            emailService.post(this, createSnsShareDetail(Constants.EMAIL_CODE));
            
            break;
        default:
        }
    }

    @Override
    public void postStatus(int snsId, boolean isSuccess) {
        // An snsId outside the three cases leaves the dialog title null.
        String title = null;
        String message = null;
        String positive = resources.getString(R.string.ok);

        switch (snsId) {
        case Constants.FACEBOOK_CODE:
            title = resources.getString(R.string.facebook);
            break;
        case Constants.WEIBO_CODE:
            title = resources.getString(R.string.weibo);
            break;
        case Constants.EMAIL_CODE:
            title = resources.getString(R.string.email_sharing_label);
            break;
        default:
            //default nothing
        }

        // The message depends only on isSuccess, so the same pair of texts serves every service.
        if (isSuccess) {
            message = resources.getString(R.string.sharing_successful);
        } else {
            message = resources.getString(R.string.sharing_fail);
        }

        // Only the positive button text is given; the other button texts and listeners are passed
        // as null.
        GeneralServiceFactory.getAlertDialogService().makeNativeDialog(this, title, message, positive, null, null, null, true, false);
    }

    @Override
    public void logginStatus(int snsId, boolean isSuccess, Object obj) {
        // A failed login ends here with no dialog and no post. Only Facebook and Weibo are
        // handled, because email never logs in from this page.
        if (isSuccess) {
            switch (snsId) {
            case Constants.FACEBOOK_CODE:
                facebookService.setSNSServiceCallback(this);
                // Registering the callback again before posting makes postStatus report back to
                // this activity.
                facebookService.post(this, createSnsShareDetail(Constants.FACEBOOK_CODE));
                break;
            case Constants.WEIBO_CODE:
                weiboService.setSNSServiceCallback(this);
                weiboService.post(this, createSnsShareDetail(Constants.WEIBO_CODE));
                break;
            default:
            }
        }
    }

    @Override
    public void loggoutStatus(int snsId, boolean isSuccess, Object obj) {
        // Not need to perform logout in this page
    }

    @Override
    public void likePageStatus(int snsId, boolean isSuccess) {
        // Not need to perform like action in this page
    }

    @Override
    public void getLanghamFeedListResult(boolean isLassoHttpOk, Object langhamFeedList, Object error) {
        // Not need to get feed list in this page
    }

    /**
     * Empty, so database update notifications change nothing on this page.
     */
    @Override
    public void databaseUpdated() {
    }

}
