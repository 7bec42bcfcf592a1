/*
 * Shows a list of Transaction objects as rows giving each one's date-time and transaction id. Rows
 * are inflated from the notification row layout with the unread icon hidden, and a ViewHolder kept
 * in the row's tag lets recycled rows skip inflation. Items that are not Transaction instances
 * leave the row's text as it was.
 */
package com.weldavik.app.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldavik.app.R;
import com.weldavik.app.pojo.Transaction;

import java.util.List;

public class ICouponTransactionListViewAdapter extends GeneralSuperAdapter {

	private Activity activity;
	private List<Object> objectList;
	private Object object;
	private Transaction transaction;

	public ICouponTransactionListViewAdapter(Activity activity, List<Object> objectList, Handler handler) {
		super(activity, 0, handler);
		this.activity = activity;
		this.objectList = objectList;

	}

	/**
	 * A single view type means every recycled convertView was built by this getView, so the cast
	 * of its tag to ViewHolder holds.
	 */
	public int getViewTypeCount() {
		return 1;
	}

	public int getItemViewType(int position) {
		return 0;
	}

	/**
	 * Returning 0 for a null list means the list asks getView for no positions, so objectList.get
	 * is never reached with a null list.
	 */
	public int getCount() {
		if (objectList != null)
			return objectList.size();
		else
			return 0;
	}

	/**
	 * Items and ids are not exposed: every position gives null and 0.
	 */
	public String getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		object = objectList.get(position);
		ViewHolder viewHolder;

		// A row is built only when no recycled view is offered, and the holder is stored as its
		// tag so later calls skip the inflate and findViewById work.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			getLayout(viewHolder);
			RelativeLayout mainLayout = new RelativeLayout(activity);
			mainLayout.addView(viewHolder.backgroundLayout);
			convertView = mainLayout;
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		if (object != null) {
			if (object instanceof Transaction) {
				transaction = (Transaction) object;

				// A null value is written as empty text, so a recycled row never keeps the
				// previous item's date or id.
				if (transaction.getTransactionDatetime() != null) {
					viewHolder.dateTime.setText(transaction.getTransactionDatetime());
				} else {
					viewHolder.dateTime.setText("");
				}
				
				if (transaction.getTransactionId() != null) {
					viewHolder.content.setText(transaction.getTransactionId());
				} else {
					viewHolder.content.setText("");
				}
				

			} 
		}

		return convertView;
	}

	private void getLayout(ViewHolder viewHolder) {
		viewHolder.backgroundLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.more_notification_row, null);
		viewHolder.unreadIcon = (ImageView) viewHolder.backgroundLayout.findViewById(R.id.more_notification_row_unread_icon);
		viewHolder.dateTime = (TextView) viewHolder.backgroundLayout.findViewById(R.id.more_notification_row_date);
		viewHolder.content = (TextView) viewHolder.backgroundLayout.findViewById(R.id.more_notification_row_details_description);
		// The background color is set in code on each inflated row, over whatever the layout
		// defines.
		viewHolder.backgroundLayout.setBackgroundColor(0xFF1F0C33);

		// hide unread icon
		viewHolder.unreadIcon.setVisibility(View.INVISIBLE);
	}

	// *************** INNER CLASS *********************
	class ViewHolder {
		TextView dateTime;
		TextView content;
		ImageView unreadIcon;
		LinearLayout backgroundLayout;

	}

}
