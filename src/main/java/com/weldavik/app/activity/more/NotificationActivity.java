/*
 * Shows a paged list of notifications, fetching page 0 on creation. Each time the endless-scroll
 * listener reports the end of the list, it fetches the next offset and appends the results to the
 * adapter's backing list. A contentDownloading flag, set when a request starts and cleared in the
 * result callback, keeps one request in flight at a time. Empty or failed pages roll the offset
 * back so the same page is requested again on the next scroll.
 */
package com.weldavik.app.activity.more;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weldavik.app.R;
import com.weldavik.app.activity.AndroidProjectFrameworkActivity;
import com.weldavik.app.adapter.NotificationListViewAdapter;
import com.weldavik.app.asynctask.LPNewNotificationListAsyncTask;
import com.weldavik.app.asynctask.callback.LPNewNotificationListAsyncTaskCallback;
import com.weldavik.app.item.EndlessScrollListener;
import com.weldavik.app.item.LanghamProgressDialog;
import com.weldavik.app.item.MainLayoutBackgroundRelative;
import com.weldavik.app.item.callback.EndlessScrollListenerCallback;
import com.weldavik.app.pojo.LPNotification;
import com.weldavik.app.pojo.More;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends AndroidProjectFrameworkActivity implements LPNewNotificationListAsyncTaskCallback, EndlessScrollListenerCallback
{
	/**
	 * Request code MoreActivity passes to startActivityForResult and checks in onActivityResult to
	 * reset its notification badge.
	 */
	public static final int NOTIFICATION_ACTIVITY_REQUEST_CODE = 47324647;

	private View pageBackBtn;
	private View pageShareBtn;
	private TextView pageTitle;
	private More selectedMoreItem;

	private ListView listView;
	private NotificationListViewAdapter notificationListViewAdapter;
	/**
	 * Shared by reference with the adapter; appending to it and calling notifyDataSetChanged
	 * updates the list view.
	 */
	private List<Object> displayObjectList = null;

	private LanghamProgressDialog progressDialog;

	private boolean contentDownloading = false;
	private EndlessScrollListener endlessScrollListener;
	/**
	 * Page index sent to the task, not an item count; incremented on scroll end and decremented on
	 * an empty or failed page.
	 */
	private int currentOffset = 0;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_notification_page);

		try
		{
			// getExtras returns null when the intent has none, as with the intent MoreActivity
			// builds for notifications; the catch then leaves the item null and the header keeps
			// its default title.
			selectedMoreItem = (More)this.getIntent().getExtras().getSerializable(MoreActivity.INTENT_SELECTED_MORE_ITEM_KEY);
		}
		catch (Exception e)
		{
		}

		setupHeaderView();
		setupListView();
		downloadObjectList();

		setSpecialStyle();
	}

	private void setSpecialStyle()
	{
		MainLayoutBackgroundRelative mainLayoutBackgroundRelative = (MainLayoutBackgroundRelative)this.findViewById(R.id.main_layout_background_relative_layout);
		mainLayoutBackgroundRelative.setBackgroundStyle(MainLayoutBackgroundRelative.BACKGROUND_STYLE.STYLE_MORE);
	}

	private void setupHeaderView()
	{
		pageTitle = (TextView)findViewById(R.id.header_button_banner_title);
		pageBackBtn = findViewById(R.id.header_button_banner_back_btn);
		pageShareBtn = findViewById(R.id.header_button_banner_share_btn);

		// Default title first, replaced by the item's name in the current language only when an
		// item and a non-null name exist.
		pageTitle.setText(resources.getString(R.string.more_page_btn_label_notification));
		if(selectedMoreItem != null)
		{
			String title = localeService.textByLangaugeChooser(this, selectedMoreItem.getNameEn(), selectedMoreItem.getNameTc(), selectedMoreItem.getNameSc());
			if(title != null)
				pageTitle.setText(title);
		}

		pageShareBtn.setVisibility(View.GONE);

		pageBackBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				NotificationActivity.this.finish();
			}
		});
	}

	private void setupListView()
	{
		listView = (ListView)findViewById(R.id.more_notification_page_list_view);

		displayObjectList = new ArrayList<Object>();

		notificationListViewAdapter = new NotificationListViewAdapter(NotificationActivity.this, listView, displayObjectList, handler);
		listView.setAdapter(notificationListViewAdapter);
	}

	/**
	 * Calls made while a request is in flight are ignored; each accepted call shows a progress
	 * dialog that the result callback dismisses.
	 */
	private synchronized void downloadObjectList()
	{
		if (!contentDownloading)
		{
			progressDialog = new LanghamProgressDialog(this);
			progressDialog.setMessage(resources.getString(R.string.share_sns_loading));
			progressDialog.show();

			contentDownloading = true;

			LPNewNotificationListAsyncTask notificationListAsyncTask = new LPNewNotificationListAsyncTask(currentOffset, this);
			notificationListAsyncTask.execute(new Void[]{null});
		}
	}

	/**
	 * Appends on the calling thread and refreshes the adapter; nothing is added if the list or
	 * view has not been set up.
	 */
	private void copyTempListToDisplayList(final List<LPNotification> copyList)
	{
		handler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
			}
		}, 1000);

		if (displayObjectList != null && listView != null)
		{
			for (int i = 0; i < copyList.size(); i++)
			{
				displayObjectList.add(copyList.get(i));
			}

			notificationListViewAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void databaseUpdated()
	{
	}

	@Override
	public void getNotificationListResult(boolean isSccess, List<LPNotification> lpNotifications)
	{
		if(isSccess && lpNotifications != null)
		{
			if(lpNotifications.size() > 0)
			{
				// clear last listener to avoid double calling
				listView.setOnScrollListener(null);
				if(endlessScrollListener != null)
					endlessScrollListener.clearCallback();

				// update data in list view
				copyTempListToDisplayList(lpNotifications);

				// setup new listener
				endlessScrollListener = new EndlessScrollListener(this);
				// A fresh listener per loaded page, wired to this activity's scrollToEnded.
				listView.setOnScrollListener(endlessScrollListener);
			}
			else
			{
				reduceOffsetIfFailedLoadMore();
			}
		}
		else
		{
			reduceOffsetIfFailedLoadMore();
		}

		// Cleared on every outcome so a later scroll end can start the next request.
		contentDownloading = false;
		if(progressDialog != null)
			progressDialog.dismiss();
	}

	/**
	 * Example: a request at offset 3 returns nothing, the offset drops to 2, and the next scroll
	 * end raises it to 3 and asks for that page again; at 0 it stays 0. The current listener, if
	 * any, is told through resetCallbackBefore.
	 */
	private void reduceOffsetIfFailedLoadMore()
	{
		currentOffset--;
		if(currentOffset < 0)
			currentOffset = 0;

		if(endlessScrollListener != null)
			endlessScrollListener.resetCallbackBefore();
	}

	@Override
	public void scrollToEnded()
	{
		currentOffset++;
		downloadObjectList();
	}
}
