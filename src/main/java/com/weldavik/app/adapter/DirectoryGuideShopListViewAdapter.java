/*
 * Shows a mixed list of shops and shop categories using two view types, so that ListView recycles
 * each row layout only among items of the same kind. The adapter shows displayingList, its own
 * copy of the full list. getFilter lazily creates a ShopFilter over both lists, and
 * cloneAllObjectToDisplayList restores the full set. A shop row shows the localized name and
 * address, plus a phone icon whose tag holds the number; tapping it opens the dialer. A category
 * row shows its name and an icon taken from the directory service's map of class name to resource
 * ID. Image callbacks cache the bitmap and forward it to setToImageView when the row is near the
 * visible range.
 */
package com.weldavik.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldavik.app.R;
import com.weldavik.app.adapter.filter.ShopFilter;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.AsyncImageView;
import com.weldavik.app.pojo.Shop;
import com.weldavik.app.pojo.ShopCategory;
import com.weldavik.app.runnable.ImageReceiver;
import com.weldavik.app.runnable.ImageReceiverCallback;
import com.weldavik.app.service.DirectoryService;
import com.weldavik.app.service.LocaleService;
import com.weldavik.app.service.PromotionService;
import com.weldavik.app.service.ThreadService;
import com.weldavik.app.service.impl.LocaleServiceImpl;
import com.weldavik.app.util.ImageCahceController;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectoryGuideShopListViewAdapter extends GeneralSuperAdapter implements ImageReceiverCallback, Filterable {

    /**
     * Android requires every value returned by getItemViewType to lie in the range 0 to
     * getViewTypeCount() - 1. The two type constants fit that range.
     */
    final int VIEW_TYPE_COUNT = 2;

    final int SHOP_TYPE = 0;
    final int SHOP_CATEGORY_TYPE = 1;

    private Activity activity;
    private ListView listView;

    private ImageReceiver imageReceiver;

    private Object object;
    private Shop shop;
    private ShopCategory shopCategory;

    private String pictureLink;

    /**
     * displayingList belongs to the adapter and is the list the filter changes.
     * allObjectItemsArray is the caller's full list, held by reference.
     */
    private List<Object> displayingList;
    private List<Object> allObjectItemsArray;

    /**
     * This single map is given to every AsyncImageView icon, so all rows share one bitmap map.
     */
    private Map<String, Bitmap> thumbnailCacheList = new HashMap<String, Bitmap>();
    /**
     * Loaded once in the constructor. Both shop and category binding look up icon resource IDs by
     * class name in it.
     */
    private Map<String, Integer> categoryListIconMapping = null;

    private String textEn;
    private String textTc;
    private String textSc;

    private String shopName;

    private LocaleService localeService;
    private PromotionService promotionService;
    private DirectoryService directoryService;
    private ThreadService threadService;
    private ImageCahceController imageCahceController;

    private ShopFilter shopFilter;

    /**
     * Counts the row views built so far. updateToView uses it as the window of positions around
     * the last visible row that still get images.
     */
    private int viewHolderCount = 0;

    /**
     * Replaced each time a new row is built. Every listener reads the number from the clicked
     * view's tag, so any of them serves any row.
     */
    private View.OnClickListener phoneOnClickListener;

    public DirectoryGuideShopListViewAdapter(Activity activity, ListView listView, List<Object> allObjectItemsArray, Handler mHandler) {
        super(activity, 0, mHandler);
        this.activity = activity;
        this.listView = listView;
        this.allObjectItemsArray = allObjectItemsArray;

        // Copying the items means filtering this list never changes the caller's list.
        displayingList = new ArrayList<Object>();
        if (allObjectItemsArray != null) {
            displayingList.addAll(allObjectItemsArray);
        }

        this.localeService = GeneralServiceFactory.getLocaleService();
        this.threadService = GeneralServiceFactory.getThreadService();
        this.promotionService = CustomServiceFactory.getPromotionService();
        this.directoryService = CustomServiceFactory.getDirectoryService();
        this.imageCahceController = new ImageCahceController(10);
        this.categoryListIconMapping = directoryService.getShopCategoryListIconMap();
    }

    @Override
    public Filter getFilter() {
        // Built on the first call and then reused, so it stays bound to these same two list
        // objects.
        if (shopFilter == null) {
            shopFilter = new ShopFilter(DirectoryGuideShopListViewAdapter.this, displayingList, allObjectItemsArray);
        }
        return shopFilter;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry or any exception, such as an out-of-range position, falls back to
        // SHOP_TYPE. getLayout also gives a null object the shop layout, so the two agree.
        int type = SHOP_TYPE;
        try {
            if (displayingList.get(position) instanceof Shop) {
                type = SHOP_TYPE;
            } else if (displayingList.get(position) instanceof ShopCategory) {
                type = SHOP_CATEGORY_TYPE;
            }
        } catch (Exception e) {
        }
        return type;
    }

    @Override
    public int getCount() {
        return displayingList != null ? displayingList.size() : 0;
    }

    @Override
    public String getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        object = displayingList.get(position);
        ViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The layout is chosen from this position's object. A null object gets the shop
            // layout, matching getItemViewType.
            getLayout(viewHolder, object);
            RelativeLayout mainLayout = new RelativeLayout(activity);
            mainLayout.addView(viewHolder.backgroundLayout);

            convertView = mainLayout;
            convertView.setTag(viewHolder);

            // Only AsyncImageView icons accept the shared bitmap map.
            if( viewHolder.icon instanceof AsyncImageView )
            {
                ((AsyncImageView)viewHolder.icon).setThumbnailCacheList(thumbnailCacheList);
            }

            phoneOnClickListener = getPhoneOnClickListener();
            
            viewHolderCount++;
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        imageViewList.put(position, viewHolder.icon);

        if (object != null) {
            // for clean
            textEn = "";
            textTc = "";
            textSc = "";
            shopName = "";
            pictureLink = null;

            if (object instanceof Shop) {
                shop = (Shop) object;

                textEn = shop.getNameEn();
                textTc = shop.getNameTc();
                textSc = shop.getNameSc();

                // shop name
                shopName = GeneralServiceFactory.getLocaleService().textByLangaugeChooser(activity, textEn, textTc, textSc);

                // shop location
                String location = localeService.textByLangaugeChooser(activity,
                        promotionService.locationListToAddressStr(shop.getLocationList(), LocaleServiceImpl.LANGUAGE_TYPE.EN),
                        promotionService.locationListToAddressStr(shop.getLocationList(), LocaleServiceImpl.LANGUAGE_TYPE.TC),
                        promotionService.locationListToAddressStr(shop.getLocationList(), LocaleServiceImpl.LANGUAGE_TYPE.SC)
                );

                // location
                viewHolder.location.setText(location);

                // phone button
                viewHolder.icon.setTag(shop.getPhone());
                // The listener reads the number from the tag set just above, so each row dials its
                // own shop.
                viewHolder.icon.setOnClickListener(phoneOnClickListener);
                viewHolder.icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ico_phone));

                // A value of -1 means the shop's category icon has not been looked up yet. The
                // resource ID found by category class name is stored on the Shop, so later binds
                // skip the lookup. A null category or map throws, the exception is ignored, and
                // the value stays -1.
                if (shop.getShopCateIconResId() == -1) {
                    try {
                        Integer resIdInteger = categoryListIconMapping.get(shop.getShopCategory().getClassName());

                        if (resIdInteger != null) {
                            shop.setShopCateIconResId(resIdInteger);
                        }
                    } catch (Exception e) {
                    }
                }

            } else if (object instanceof ShopCategory) {
                shopCategory = (ShopCategory) object;

                textEn = shopCategory.getNameEn();
                textTc = shopCategory.getNameTc();
                textSc = shopCategory.getNameSc();

                pictureLink = shopCategory.getImage();

                // shop name
                shopName = GeneralServiceFactory.getLocaleService().textByLangaugeChooser(activity, textEn, textTc, textSc);

                // For example, a class name that is not in the map clears the icon, so a recycled
                // category row does not keep another category's icon.
                if ((categoryListIconMapping != null) && (viewHolder.icon != null)) {
                    Integer lastShopCateResourceId = categoryListIconMapping.get(shopCategory.getClassName());

                    if (lastShopCateResourceId != null) {
                        viewHolder.icon.setImageResource(lastShopCateResourceId);
                    } else {
                        viewHolder.icon.setImageBitmap(null);
                    }
                }
            }

            // Any entry that is neither a Shop nor a ShopCategory gets the empty name set above.
            viewHolder.name.setText(shopName);
        }

        return convertView;
    }

    /**
     * When StringUtil reports the tag empty, nothing happens. Otherwise the trimmed number is
     * prefixed with "tel:" and sent with ACTION_DIAL, which opens the dialer with the number
     * filled in and does not place the call.
     */
    private View.OnClickListener getPhoneOnClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String number = (String) v.getTag();

                if (!StringUtil.isStringEmpty(number)) {
                    String uri = "tel:" + number.trim();
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(uri));
                    activity.startActivity(intent);
                }
            }

        };
    }

    /**
     * Unlike a queued load, the receiver is handed to the thread service at once, with no busy
     * check.
     */
    private void getBitmapFromURL(ImageView imageView, int position, String src) {
        imageReceiver = new ImageReceiver(activity, src, "/data/data/com.weldavik.app/files/images/promotion_page/", this, position, false);

        threadService.executImageRunnable(imageReceiver);
    }

    @Override
    public void updateToView(Bitmap drawable, int position, String targetImageTag) {
        // Caching comes first, so an image for a row outside the window is still available when
        // that row is bound again.
        imageCahceController.thumbnailCacheController(targetImageTag, drawable);

        LogController.log("updateImageView position " + position);
        if (listView != null) {
            LogController.log("updateImageView listView.getLastVisiblePosition() " + listView.getLastVisiblePosition());
            LogController.log("updateImageView viewHolderCount" + viewHolderCount);

            // For example, with the last visible position at 12 and viewHolderCount at 7, position
            // 6 is within 7 and is applied. Position 2 is 10 away and only cached.
            if (Math.abs(position - listView.getLastVisiblePosition()) <= viewHolderCount) {
                this.setToImageView(position, drawable, targetImageTag);
            }
        }
    }

    class ViewHolder {
        public LinearLayout backgroundLayout;

        public ImageView icon;
        public TextView name;
        public TextView location;
    }

    /**
     * A null object or a Shop gets the shop row, which includes a location view. A ShopCategory
     * gets the category row, with a fixed text color and a visible icon; its location view is left
     * null. getView touches location only for a Shop, which always has the shop layout because the
     * view types match.
     */
    private void getLayout(ViewHolder viewHolder, Object object) {
        if (object == null || object instanceof Shop || object instanceof ShopCategory) {
            if (object == null || object instanceof Shop) {
                viewHolder.backgroundLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.directory_shopping_list_row, null);
                viewHolder.icon = (ImageView) viewHolder.backgroundLayout.findViewById(R.id.directory_shopping_list_row_tel_btn);
                viewHolder.name = (TextView) viewHolder.backgroundLayout.findViewById(R.id.directory_shopping_list_row_shop_name);
                viewHolder.location = (TextView) viewHolder.backgroundLayout.findViewById(R.id.directory_shopping_list_row_location_textview);

            } else if (object instanceof ShopCategory) {
                viewHolder.backgroundLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.directory_shopping_type_list_row, null);
                viewHolder.icon = (ImageView) viewHolder.backgroundLayout.findViewById(R.id.directory_shopping_type_list_row_type_icon);
                viewHolder.name = (TextView) viewHolder.backgroundLayout.findViewById(R.id.directory_shopping_type_list_row_type_textview);

                viewHolder.name.setTextColor(0xfffaff00);
                viewHolder.icon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only the thumbnail cache is cleared.
     */
    public void destory() {
        if (imageCahceController != null) {
            imageCahceController.clearThumbnailCache();
        }
    }

    /**
     * This does nothing when the full list is null. Otherwise it replaces the filtered contents
     * with every item and refreshes the ListView.
     */
    public void cloneAllObjectToDisplayList() {
        if (allObjectItemsArray != null) {
            displayingList.clear();
            displayingList.addAll(allObjectItemsArray);

            this.notifyDataSetChanged();
        }
    }

    /**
     * This returns the live list, not a copy, so any change to it alters what the adapter shows.
     */
    public List<Object> getCurrentDisplayList() {
        return this.displayingList;
    }
}
