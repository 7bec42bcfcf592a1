/*
 * Supplies a card-shaped image view for each HighlightBanner in a list. Each card is 70% of the
 * device width with a 230:345 aspect ratio; it is built once per new row and reused through the
 * ViewHolder tag. For every position, getView builds the banner's image url from the API domain,
 * the highlight prefix and the banner's app image name. It then asks the AsyncImageView to fetch
 * that url through the handler, and every row view receives the same thumbnail cache list.
 * getScale gives a size factor that halves with each unit of offset.
 */
package com.weldavik.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weldavik.app.ApiConstant;
import com.weldavik.app.item.AsyncImageView;
import com.weldavik.app.pojo.HighlightBanner;
import com.weldavik.app.util.DataUtil;
import com.weldavik.app.util.DeviceUtil;
import com.weldavik.app.util.ImageCahceController;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;

import java.util.List;

public class HighlightBannerGalleryAdapter extends BaseAdapter {
    
    private Context mContext;
    private Resources resources;
    private List<HighlightBanner> highlightBannerList;
    private Handler handler;
    private ImageCahceController imageCahceController;
    /**
     * Holder of the row being built or rebound, overwritten on every getView call.
     */
    private ViewHolder viewHolder;
    
    private RelativeLayout relativeLayout; 
    private RelativeLayout cardLayout;
    private RelativeLayout.LayoutParams imageLayoutParams;
    private RelativeLayout.LayoutParams layoutParams;
    private int margin;
    
    private int cardWidth;
    private int cardHeight;
    
    class ViewHolder {
        AsyncImageView pictureImage;
    }
    
    public HighlightBannerGalleryAdapter(Context c, Handler handler, List<HighlightBanner> highlightBannerList) {
        mContext = c;
        this.handler = handler;
        this.highlightBannerList = highlightBannerList;
        resources = ((Activity) mContext).getResources();
        imageCahceController = new ImageCahceController(5);
        // Example: a device 1080 px wide gives cardWidth round(756.0) = 756 and cardHeight
        // round(756 / 230 * 345) = 1134, a 2:3 card.
        cardWidth =  Math.round(DeviceUtil.getDeviceWidth(mContext) * 0.70f); 
        cardHeight = Math.round((cardWidth / 230.0f) * 345.0f);
    }
    
    public int getCount() {
        return highlightBannerList != null ? highlightBannerList.size() : 0;
    }
    
    /**
     * Positions double as items and ids; the banners themselves are read straight from
     * highlightBannerList.
     */
    public Object getItem(int position) {
        return position;
    }
    
    public long getItemId(int position) {
        return position;
    }
    
    @SuppressWarnings("deprecation")
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewHolder = new ViewHolder();
            
            relativeLayout = new RelativeLayout(mContext); 
            
            cardLayout = new RelativeLayout(mContext);  
            
            // The card and the image share the card size, with the image centred in the card.
            layoutParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
            cardLayout.setLayoutParams(layoutParams);
            
            viewHolder.pictureImage = new AsyncImageView(mContext);
            // Every image view is handed the same cache list, so all rows share one cache.
            viewHolder.pictureImage.setThumbnailCacheList(imageCahceController.getThumbnailCacheList());
            // Grey backdrop behind the FIT_CENTER image.
            viewHolder.pictureImage.setBackgroundColor(0xFF828282);
            viewHolder.pictureImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            margin = DataUtil.dipToPx(5);
            
            imageLayoutParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
            imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            viewHolder.pictureImage.setLayoutParams(imageLayoutParams);
            
            cardLayout.addView(viewHolder.pictureImage);
            relativeLayout.addView(cardLayout);
            convertView = relativeLayout;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
        if (viewHolder.pictureImage != null) {
            // The url is the API domain, then the highlight image prefix, then the banner's app
            // image name, passed through imageLinkTo2X with its flag set to true. The request is
            // issued on every bind, recycled rows included.
            String imageUrl = new StringBuilder(String.valueOf(ApiConstant.getDomain())).append(ApiConstant.IMAGE_PREFIX_HIGHLIGHT).append(highlightBannerList.get(position).getAppImageEn()).toString();
            imageUrl = StringUtil.imageLinkTo2X(imageUrl, mContext, true);
            LogController.log("imageUrl >>> " + imageUrl);
            viewHolder.pictureImage.setRequestingUrl(handler, imageUrl, "/data/data/com.weldavik.app/files/images/");
        }
        
        return convertView;
    }
    
    /**
     * Returns 1 / 2^|offset|: offset 0 gives 1, ±1 gives 0.5 and ±2 gives 0.25; focused does not
     * affect the result.
     */
    public float getScale(boolean focused, int offset) {
        return Math.max(0, 1.0f / (float) Math.pow(2, Math.abs(offset)));
    }
}
