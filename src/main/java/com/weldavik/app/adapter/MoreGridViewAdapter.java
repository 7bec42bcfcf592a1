/*
 * Builds the cells of a grid of "more" entries entirely in code, each cell an icon, a localized
 * label and a small count badge. getView reuses cells through the ViewHolder stored as the view
 * tag. It sets a bundled icon from the type-to-resource map, then asks the async image view to
 * load a remote icon. Badge counts for the "notification" and "luckyDraw" entries live in fields.
 * getView remembers the badge view it last bound for each of those types, so setNotificationCount
 * and setLuckyDrawCount can update that view at once and then call notifyDataSetChanged to rebind.
 * Every cell's icon shares one thumbnail map.
 */
package com.weldavik.app.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.weldavik.app.ApiConstant;
import com.weldavik.app.R;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.AsyncImageView;
import com.weldavik.app.pojo.More;
import com.weldavik.app.service.LocaleService;
import com.weldavik.app.util.DataUtil;
import com.weldavik.app.util.DeviceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MoreGridViewAdapter extends GeneralSuperAdapter{
	
	private Activity activity;
	private List<More> allMoreItemsArray;
	private More moreItem;
	
	private int width;
	
	/**
	 * One quarter of the device width; with a 1080 px screen the cell's inner area is 270 x 360
	 * px, since the height is one third of the width.
	 */
	private int iconAreaWidth;
	private int iconAreaHeight;
	
	private Random random;
	
	/**
	 * Null until a cell of type "notification" has been bound, so until then setNotificationCount
	 * only stores the count.
	 */
	private TextView notificationCountTextView = null;
	private TextView luckyDrawCountTextView = null;
	
	private ViewHolder viewHolder = null;
	
	/**
	 * Kept so getView can restore the badge when the notification cell is rebuilt or recycled.
	 */
	private int currentNotificationCount = 0;
	private int currentLuckyDrawCount = 0;
	
	/**
	 * The same map is handed to every icon view in getLayout.
	 */
	private Map<String, Bitmap> thumbnailCacheList = new HashMap<String, Bitmap>();
	
	@Override
	public int getCount() {
		// A null list shows an empty grid instead of failing.
		return allMoreItemsArray != null ? allMoreItemsArray.size() : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if(convertView == null){
			
			viewHolder = new ViewHolder();

			convertView = new RelativeLayout(activity);
			
			getLayout(viewHolder, (RelativeLayout)convertView);
			
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		moreItem = allMoreItemsArray.get(position);
		
		if(moreItem != null){
			
			if(viewHolder.moreIcon != null){

				// An unknown type clears the image, so a recycled cell never keeps the previous
				// entry's icon.
				Integer result = iconResIdMapping.get(moreItem.getType());
				
				if(result != null){
					viewHolder.moreIcon.setImageResource(result);	
				}else{
					viewHolder.moreIcon.setImageBitmap(null);
				}
				
				// A remote icon is requested only when the item names one. Its URL is the domain,
				// the more-image prefix and that name, passed through imageLinkTo2X, along with a
				// local folder for the file.
				if(moreItem.getIcon() != null){
					viewHolder.moreIcon.setRequestingUrl(handler
							, imageLinkTo2X(ApiConstant.getDomain()+ApiConstant.IMAGE_PREFIX_MORE_IMAGE+moreItem.getIcon(), true), "/data/data/com.weldavik.app/files/images/");
				}
				
			}
			
			if(viewHolder.moreTextView != null){
				viewHolder.moreTextView.setText(localeService.textByLangaugeChooser(activity
						, moreItem.getNameEn(), moreItem.getNameTc(), moreItem.getNameSc()));
			}
			
			// Hidden first so that a cell recycled from a badged entry shows no stale count on
			// other entries.
			viewHolder.moreNotificationCount.setVisibility(View.INVISIBLE);
			
			if(moreItem.getType().equals("notification")){
				
				notificationCountTextView = viewHolder.moreNotificationCount;
				
				// For example, a count of 3 shows "3"; a count of 0 or below hides the badge and
				// resets its text to "0".
				if(currentNotificationCount > 0){
					notificationCountTextView.setVisibility(View.VISIBLE);
					notificationCountTextView.setText(currentNotificationCount+"");
				}else{
					notificationCountTextView.setVisibility(View.INVISIBLE);
					notificationCountTextView.setText("0");
				}
			}
			
			if(moreItem.getType().equals("luckyDraw")){
	
				luckyDrawCountTextView = viewHolder.moreNotificationCount;
				
				if(currentLuckyDrawCount > 0){
					luckyDrawCountTextView.setVisibility(View.VISIBLE);
					luckyDrawCountTextView.setText(currentLuckyDrawCount+"");
				}else{
					luckyDrawCountTextView.setVisibility(View.INVISIBLE);
					luckyDrawCountTextView.setText("0");
				}
			}

		}else{
			
			if(viewHolder.moreIcon != null){
				viewHolder.moreIcon.setImageBitmap(null);	
			}
			
			if(viewHolder.moreTextView != null){
				viewHolder.moreTextView.setText("");
			}
			
		}

		return convertView;
	}


	/**
	 * The badge text is set even when the count is 0 or negative, but the badge is shown only for
	 * positive counts.
	 */
	public void setNotificationCount(int notificationCount) {
		
		currentNotificationCount = notificationCount;
		
		if( (notificationCountTextView != null) ){

			if(notificationCount > 0){
				notificationCountTextView.setVisibility(View.VISIBLE);
			}else{
				notificationCountTextView.setVisibility(View.INVISIBLE);
			}
			notificationCountTextView.setText(notificationCount+"");

			notifyDataSetChanged();

		}
		
	}
	
	/**
	 * Mirrors setNotificationCount for the lucky draw badge and its stored count.
	 */
	public void setLuckyDrawCount(int luckyDrawCount){
		
		currentLuckyDrawCount = luckyDrawCount;
		
		if( (luckyDrawCountTextView != null) ){

			if(luckyDrawCount > 0){
				luckyDrawCountTextView.setVisibility(View.VISIBLE);
			}else{
				luckyDrawCountTextView.setVisibility(View.INVISIBLE);
			}
			luckyDrawCountTextView.setText(luckyDrawCount+"");

			notifyDataSetChanged();

		}
	}
	
	/**
	 * Places an inner layout of iconAreaWidth x iconAreaHeight in the centre of the row. Inside it
	 * go a 50 dp icon, the label below the icon, and the badge at the icon's bottom edge against
	 * the right side.
	 */
	private void getLayout(ViewHolder viewHolder, RelativeLayout row_layout){
		
		RelativeLayout inside_relative_layout = new RelativeLayout(activity);
		row_layout.addView(inside_relative_layout);
		LayoutParams inside_params = new LayoutParams(iconAreaWidth, iconAreaHeight);
		inside_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		inside_relative_layout.setLayoutParams(inside_params);
		
		viewHolder.moreIcon = new AsyncImageView(activity);
		// A random ID from 1 to Integer.MAX_VALUE gives the icon the nonzero ID that the BELOW and
		// ALIGN_BOTTOM rules refer to.
		viewHolder.moreIcon.setId(random.nextInt(Integer.MAX_VALUE) + 1);
		viewHolder.moreIcon.setScaleType(ImageView.ScaleType.FIT_XY);
		LayoutParams moreIconParam = new LayoutParams(DataUtil.dipToPx(50),DataUtil.dipToPx(50));				
		moreIconParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		viewHolder.moreIcon.setLayoutParams(moreIconParam);
		viewHolder.moreIcon.setThumbnailCacheList(thumbnailCacheList);
		
		viewHolder.moreTextView = new TextView(activity);
		viewHolder.moreTextView.setTextColor(0xFF828282);
		viewHolder.moreTextView.setTypeface(Typeface.DEFAULT_BOLD);
		viewHolder.moreTextView.setGravity(Gravity.CENTER);
		LayoutParams moreTextParam = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);				
		moreTextParam.addRule(RelativeLayout.BELOW, viewHolder.moreIcon.getId());
		moreTextParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		viewHolder.moreTextView.setLayoutParams(moreTextParam);

		inside_relative_layout.addView(viewHolder.moreIcon);
		inside_relative_layout.addView(viewHolder.moreTextView);
		
		//Notification count text
		viewHolder.moreNotificationCount = new TextView(activity);
		viewHolder.moreNotificationCount.setId(random.nextInt(Integer.MAX_VALUE) + 1);
		viewHolder.moreNotificationCount.setTextColor(Color.WHITE);
		viewHolder.moreNotificationCount.setTypeface(Typeface.DEFAULT_BOLD);
		viewHolder.moreNotificationCount.setText("0");
		viewHolder.moreNotificationCount.setGravity(Gravity.CENTER);
		viewHolder.moreNotificationCount.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ico_more_notification_number));
		// The badge is 30% by 25% of iconAreaWidth; with 270 px that gives 81 x 68 px (67.5
		// rounded).
		LayoutParams noticeParams = new LayoutParams(Math.round((float)iconAreaWidth*0.3f),Math.round((float)iconAreaWidth*0.25f));
		noticeParams.addRule(RelativeLayout.ALIGN_BOTTOM, viewHolder.moreIcon.getId());
		noticeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		viewHolder.moreNotificationCount.setLayoutParams(noticeParams);
		inside_relative_layout.addView(viewHolder.moreNotificationCount);
		
		// The badge starts GONE; getView later switches it between VISIBLE and INVISIBLE.
		viewHolder.moreNotificationCount.setVisibility(View.GONE);
	}
	
	class ViewHolder{
		AsyncImageView moreIcon;
		TextView moreTextView;
		TextView moreNotificationCount;
	}
	
	public MoreGridViewAdapter(Activity activity, List<More> allMoreItemsArray
			, Map<String, Integer> iconResIdMapping, Handler handler) {
		
		// Passes 0 as the resource argument, because getLayout builds the rows in code.
		super(activity,0,handler);
		
		this.activity = activity;
		this.allMoreItemsArray = allMoreItemsArray;

		width = DeviceUtil.getDeviceWidth(activity);

		iconAreaWidth = width/4;
		iconAreaHeight = width/3;
		
		// Seeded with the current time and used only to pick view IDs.
		random = new Random(System.currentTimeMillis());
		
		this.iconResIdMapping = iconResIdMapping;
		
	}

	private LocaleService localeService = GeneralServiceFactory.getLocaleService();
	
	private Map<String, Integer> iconResIdMapping;

}
