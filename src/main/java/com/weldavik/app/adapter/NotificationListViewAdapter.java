package com.weldavik.app.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldavik.app.R;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.pojo.LPNotification;
import com.weldavik.app.service.LocaleService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * List of notification rows. Items that are not LPNotification leave a recycled row's content as
 * it was.
 */
public class NotificationListViewAdapter extends GeneralSuperAdapter{
	
	private ListView listView;
	private Activity activity;
	
	private List<Object> objectList;
	private Object object;
	
	private LocaleService localeService;
	
	private LPNotification notification;
	
	/**
	 * Every row uses the same layout, so one view type is enough.
	 */
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}
	
	public NotificationListViewAdapter(Activity activity, ListView listView
			, List<Object> objectList, Handler handler) {

		super(activity,0,handler);
		
		this.activity = activity;
		this.listView = listView;
		this.objectList = objectList;
		localeService = GeneralServiceFactory.getLocaleService();
		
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
		
		ViewHolder viewHolder;
		
		object = objectList.get(position);

		if(convertView == null){

			viewHolder = new ViewHolder();
			
			getLayout(viewHolder);
			
			RelativeLayout mainLayout = new RelativeLayout(activity);
			
			mainLayout.addView(viewHolder.backgroundLayout);
			
			convertView = mainLayout;
			
			convertView.setTag(viewHolder);
			
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		//set content
		if(object != null){
			
			if(object instanceof LPNotification){

				notification = (LPNotification)object;
				
				setUnreadIcon(viewHolder.unreadIcon, notification.getIsNew());
				
				//using SimpleDateFormat to format the date from API.
				try{
					displayDate = formatForDisplay.format(formatFromServer.parse(notification.getPublishDatetime()));
				}catch(ParseException e){
					e.printStackTrace();
				}
				
				viewHolder.dateTime.setText(displayDate);
				
				viewHolder.content.setText(
						localeService.textByLangaugeChooser(
								activity, 
								notification.getMessageEn(), 
								notification.getMessageTc(), 
								notification.getMessageSc()));

			}

		}
		
		return convertView;
	}
	
	private String displayDate = null;
	/**
	 * Locale.ENGLISH keeps parsing and the digits the same whatever the device language. Server
	 * text such as "yyyy-MM-dd HH:mm:ss" is shown as "dd-MM-yyyy", which drops the time.
	 */
	private SimpleDateFormat formatFromServer = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
	private SimpleDateFormat formatForDisplay = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
	
	private void getLayout(ViewHolder viewHolder){
		
		// Inflated without a parent, then wrapped in a RelativeLayout by getView. The three child
		// views are looked up once and kept in the holder.
		viewHolder.backgroundLayout = (LinearLayout) (activity.getLayoutInflater().inflate(R.layout.more_notification_row, null));
		viewHolder.unreadIcon = (ImageView) (viewHolder.backgroundLayout.findViewById(R.id.more_notification_row_unread_icon));
		viewHolder.dateTime = (TextView) (viewHolder.backgroundLayout.findViewById(R.id.more_notification_row_date));
		viewHolder.content = (TextView) (viewHolder.backgroundLayout.findViewById(R.id.more_notification_row_details_description));
		
	}
	
	class ViewHolder {

		LinearLayout backgroundLayout;
		ImageView unreadIcon;
		TextView dateTime;
		TextView content;
	}
	
	/**
	 * Only "Y" (in any case) shows the unread icon. Any other value hides it with INVISIBLE, so
	 * the row layout does not shift.
	 */
	private void setUnreadIcon(View v, String isUnRead){
		
		if(isUnRead.equalsIgnoreCase("Y")){
			v.setVisibility(View.VISIBLE);
		}else{
			v.setVisibility(View.INVISIBLE);
		}
		
	}

}
