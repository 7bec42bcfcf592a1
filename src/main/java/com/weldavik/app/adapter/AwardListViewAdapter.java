/*
 * Shows lucky-draw awards in a ListView, one row per award, with a localized title, a ribbon and a
 * thumbnail. Each row view is inflated once and reused through the ViewHolder stored in its tag.
 * The ribbon shows only when the award status equals "redeem", ignoring case. A thumbnail comes
 * from the ImageCahceController when it holds the URL. Otherwise an ImageReceiver fetches it,
 * either at once or queued in the inherited imageThreadRunnableList while the inherited
 * isListViewBusy flag is set. The fetched bitmap returns through updateToView, which caches it and
 * passes it to setToImageView only when the row is near the visible range.
 */
package com.weldavik.app.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldavik.app.ApiConstant;
import com.weldavik.app.R;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.pojo.LuckyDrawAwardForMyGift;
import com.weldavik.app.runnable.ImageReceiver;
import com.weldavik.app.runnable.ImageReceiverCallback;
import com.weldavik.app.service.LocaleService;
import com.weldavik.app.service.ThreadService;
import com.weldavik.app.util.ImageCahceController;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;

import java.util.List;

public class AwardListViewAdapter extends GeneralSuperAdapter implements ImageReceiverCallback {
    
    private Activity activity;
    private ListView listView;

    private ImageReceiver imageReceiver;

    private Object object;
    private LuckyDrawAwardForMyGift award;
    private String thumailLink;
    private String name;

    private String isRedeem;
    
    private List<Object> objectList;

    private LocaleService localeService;
    private ThreadService threadService;
    private ImageCahceController imageCahceController;

    /**
     * Counts the row views built so far, which is about how many rows the ListView keeps alive.
     * updateToView uses it as the distance from the last visible position within which a loaded
     * image is still applied.
     */
    private int viewHolderCount = 0;

    public AwardListViewAdapter(Activity activity, ListView listView, List<Object> objectList, Handler mHandler) {
        super(activity, 0, mHandler);
        this.activity = activity;
        this.listView = listView;
        this.objectList = objectList;
        this.localeService = GeneralServiceFactory.getLocaleService();
        this.threadService = GeneralServiceFactory.getThreadService();
        this.imageCahceController = new ImageCahceController(10);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return objectList != null ? objectList.size() : 0;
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
        // The object field is shared by every getView call and is overwritten for each position.
        // Only the row being bound may rely on it.
        object = objectList.get(position);
        ViewHolder viewHolder = null;

        // A new row is built only when the ListView has no view to recycle. Storing the ViewHolder
        // in the tag is what lets recycled rows skip inflation and findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            getLayout(viewHolder);
            RelativeLayout mainLayout = new RelativeLayout(activity);
            mainLayout.addView(viewHolder.backgroundLayout);
            convertView = mainLayout;
            convertView.setTag(viewHolder);
            // This is only incremented here, so it grows with newly built rows and never with
            // recycled ones.
            viewHolderCount++;
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (object != null) {
            // for cleaning
            thumailLink = null;
            name = null;
            isRedeem = null;
            
            if (object instanceof LuckyDrawAwardForMyGift) {
                award = (LuckyDrawAwardForMyGift) object;
                this.thumailLink = award.getThumbnail();
                this.name = localeService.textByLangaugeChooser(activity, award.getNameEn(), award.getNameTc(), award.getNameSc());

                viewHolder.title.setText(name);
                
                this.isRedeem = award.getAwardStatus();
                LogController.log("isRedeem >>> " + isRedeem);
                
                // When the status is null, the ribbon is hidden.
                if( isRedeem != null )
                {
                    // The match is exact apart from case. "Redeem" and "REDEEM" show the ribbon,
                    // but "redeemed" does not. INVISIBLE hides the ribbon but keeps its space, so
                    // the row layout does not shift.
                    if( isRedeem.toLowerCase().equals("redeem") )
                    {
                        viewHolder.isRedeemIcon.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        viewHolder.isRedeemIcon.setVisibility(View.INVISIBLE);
                    }
                }
                else
                {
                    viewHolder.isRedeemIcon.setVisibility(View.INVISIBLE);
                }

                imageViewList.put(position, viewHolder.thumail);
                if (viewHolder.thumail != null) {
                    // A recycled row still shows the image of the award it last displayed.
                    // Clearing it prevents that image from appearing under this award's title
                    // while the new one loads.
                    viewHolder.thumail.setImageBitmap(null);
                    
                    if( thumailLink != null )
                    {
                        // handle image view
                        String realThumailLink = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_LUCKY_DRAW_IMAGE + thumailLink;
    
                        realThumailLink = StringUtil.imageLinkTo2X(realThumailLink, getContext());
                        // The tag holds the final URL after imageLinkTo2X. The same string is used
                        // as the cache key and as the target tag of the download.
                        viewHolder.thumail.setTag(realThumailLink);
                        // On a cache hit the bitmap is set right away. On a miss the view stays
                        // empty until updateToView delivers the download.
                        if (imageCahceController.isThumbnailCache(realThumailLink)) {
                            viewHolder.thumail.setImageBitmap(imageCahceController.getThumbnailCache(realThumailLink));
                        } else {
                            viewHolder.thumail.setImageBitmap(null);
                            getBitmapFromURL(viewHolder.thumail, position, realThumailLink);
                        }
                    }
                    else
                    {
                        viewHolder.thumail.setImageBitmap(null);
                    }
                }
            }
        }
        return convertView;
    }

    /**
     * Builds a receiver that calls back into this adapter with the position and URL. While the
     * list is marked busy, the receiver is queued instead of run. The imageReceiver field keeps
     * only the most recent receiver.
     */
    private void getBitmapFromURL(ImageView imageView, int position, String src) {
        imageReceiver = new ImageReceiver(activity, src, "/data/data/com.weldavik.app/files/images/promotion_page/", this, position, false);
        
        if(!this.isListViewBusy)
        {
            threadService.executImageRunnable(imageReceiver);
        }
        else
        {
            imageThreadRunnableList.add(imageReceiver);
        }
    }

    @Override
    public void updateToView(Bitmap drawable, int position, String targetImageTag) {
        // The bitmap is cached before the visibility check, so an image for a row that has
        // scrolled away is still found by the next getView for it.
        imageCahceController.thumbnailCacheController(targetImageTag, drawable);

        LogController.log("updateImageView position " + position);
        if (listView != null) {
            LogController.log("updateImageView listView.getLastVisiblePosition() " + listView.getLastVisiblePosition());
            LogController.log("updateImageView viewHolderCount" + viewHolderCount);

            // For example, with the last visible position at 20 and viewHolderCount at 8, position
            // 14 is within 8 and gets the image. Position 5 is 15 away, so it is skipped and only
            // cached.
            if (Math.abs(position - listView.getLastVisiblePosition()) <= viewHolderCount) {
                this.setToImageView(position, drawable, targetImageTag);
            }
        }
    }

    /**
     * Only the thumbnail cache is cleared here.
     */
    public void destory() {
        if (imageCahceController != null) {
            imageCahceController.clearThumbnailCache();
        }
    }

    class ViewHolder {
        public LinearLayout backgroundLayout;

        public ImageView thumail;
        public ImageView isRedeemIcon;
        public RelativeLayout redeemBackground;
        public TextView title;
        public TextView dateTime;
    }

    /**
     * Inflates the shared event row layout and hides its date line. A ribbon ImageView that fills
     * the icon area is then added to it, starting invisible so getView decides whether it shows.
     */
    private void getLayout(ViewHolder viewHolder) {
        viewHolder.backgroundLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.event_and_promotion_list_view_row, null);
        viewHolder.thumail = (ImageView) viewHolder.backgroundLayout.findViewById(R.id.event_and_promotion_list_view_row_icon);
        viewHolder.title = (TextView) viewHolder.backgroundLayout.findViewById(R.id.event_and_promotion_list_view_row_event_title);
        viewHolder.dateTime = (TextView) viewHolder.backgroundLayout.findViewById(R.id.event_and_promotion_list_view_row_event_period);
        viewHolder.redeemBackground = (RelativeLayout) viewHolder.backgroundLayout.findViewById(R.id.event_and_promotion_list_view_row_icon_area);
        
        viewHolder.dateTime.setVisibility( View.GONE );
        
        viewHolder.isRedeemIcon = new ImageView(activity);
        viewHolder.isRedeemIcon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ribbon_small_yellow));
        viewHolder.isRedeemIcon.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
        viewHolder.redeemBackground.addView(viewHolder.isRedeemIcon);
        viewHolder.isRedeemIcon.setVisibility(View.INVISIBLE);
    }
}
