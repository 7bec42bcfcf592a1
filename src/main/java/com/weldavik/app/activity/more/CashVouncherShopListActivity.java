/*
 * Lists the shops returned by MoreShopAsyncTask for the cash voucher section. onCreate reads the
 * More item, sets up the header and an empty list, then downloadObjectList shows a progress dialog
 * and starts the task. The task reports back through getShopListByTypeCashResult, which loads each
 * full Shop by id into tempObjectList. copyTempListToDisplayList then posts to the handler to copy
 * those into displayObjectList, refresh the ListView and dismiss the dialog. contentDownloading
 * stops a second download from starting while one is still running.
 */
package com.weldavik.app.activity.more;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.weldavik.app.R;
import com.weldavik.app.activity.AndroidProjectFrameworkActivity;
import com.weldavik.app.adapter.CashVouncherListViewAdapter;
import com.weldavik.app.asynctask.MoreShopAsyncTask;
import com.weldavik.app.asynctask.callback.MoreShopAsyncTaskCallBack;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.LanghamProgressDialog;
import com.weldavik.app.item.MainLayoutBackgroundRelative;
import com.weldavik.app.pojo.More;
import com.weldavik.app.pojo.Shop;
import com.weldavik.app.service.PromotionService;

import java.util.ArrayList;
import java.util.List;

public class CashVouncherShopListActivity extends
		AndroidProjectFrameworkActivity implements MoreShopAsyncTaskCallBack {
	
	private More selectedMoreItem;
	
	private CashVouncherListViewAdapter cashVouncherListViewAdapter;
	private TextView pageTitle;
	private View pageBackBtn;
	private View pageShareBtn;
	private ListView listView;
	private PromotionService promotionService;
	/**
	 * tempObjectList gathers the results; displayObjectList is the list shared with the adapter
	 * and is only changed inside the posted runnable.
	 */
	private List<Object> tempObjectList = null;
	private List<Object> displayObjectList = null;
	private LanghamProgressDialog progressDialog;
	/**
	 * Set to true when a download starts and set back to false in the posted runnable, whatever
	 * the result.
	 */
	private boolean contentDownloading = false;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_notification_page);

		// Sends an analytics tracking event for this screen.
		GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("5.4.2", null);

		this.promotionService = CustomServiceFactory.getPromotionService();
		
		try {
			// An exception here is swallowed and leaves selectedMoreItem null, so the title step
			// is skipped.
			this.selectedMoreItem = (More) this.getIntent().getExtras().getSerializable("intent_selected_more_item_key");
		} catch (Exception e) {
		}
		
		setupHeaderView();
		setupListView();
		downloadObjectList();

		setSpecialStyle();
	}
	
	private void setSpecialStyle() {
		MainLayoutBackgroundRelative mainLayoutBackgroundRelative = (MainLayoutBackgroundRelative) findViewById(R.id.main_layout_background_relative_layout);
		mainLayoutBackgroundRelative.setBackgroundStyle(MainLayoutBackgroundRelative.BACKGROUND_STYLE.STYLE_MORE);

	}

	private void setupHeaderView() {
		this.pageTitle = (TextView) this
				.findViewById(R.id.header_button_banner_title);
		this.pageBackBtn = this
				.findViewById(R.id.header_button_banner_back_btn);
		this.pageShareBtn = this
				.findViewById(R.id.header_button_banner_share_btn);
		
		this.pageTitle.setText("");
		if (this.selectedMoreItem != null) {
			this.pageTitle.setText(this.localeService.textByLangaugeChooser(this,
					this.selectedMoreItem.getNameEn(),
					this.selectedMoreItem.getNameTc(),
					this.selectedMoreItem.getNameSc()));
		}
		// This runs last, so the title shown is always this string resource, whatever the item's
		// name is.
		this.pageTitle.setText(resources.getString(R.string.more_page_btn_label_cash_vouncher));
		this.pageShareBtn.setVisibility(View.GONE);

		this.pageBackBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	private void setupListView() {
		this.listView = (ListView) this
				.findViewById(R.id.more_notification_page_list_view);
		this.tempObjectList = new ArrayList<Object>();
		this.displayObjectList = new ArrayList<Object>();
		// The adapter keeps displayObjectList itself, so filling that list and calling
		// notifyDataSetChanged is what updates the rows.
		this.cashVouncherListViewAdapter = new CashVouncherListViewAdapter(
				this, this.listView, this.displayObjectList, this.handler);
	}

	private void downloadObjectList() {
		// A second call while a download is running does nothing, which prevents a second dialog
		// and a second task.
		if (this.contentDownloading == false) {
			this.progressDialog = new LanghamProgressDialog(this);
			this.progressDialog.setMessage(this.resources
					.getString(R.string.share_sns_loading));
			this.progressDialog.show();

			this.contentDownloading = true;

			// Cleared first so a new download does not add to the results of an earlier one.
			this.tempObjectList.clear();
			downloadVouncherList();
		}
	}

	private void copyTempListToDisplayList(
			final ArrayAdapter<String> moreNotificationListViewAdapter) {
		// The list and view changes are posted to the handler, because the result callback comes
		// from the task rather than from a view event.
		this.handler.post(new Runnable() {

			@Override
			public void run() {
				CashVouncherShopListActivity.this.contentDownloading = false;

				if (CashVouncherShopListActivity.this.tempObjectList != null
						&& CashVouncherShopListActivity.this.displayObjectList != null
						&& CashVouncherShopListActivity.this.listView != null) {
					CashVouncherShopListActivity.this.displayObjectList
							.clear();
					// Copies the items one by one, so later changes to tempObjectList do not
					// affect what is shown.
					for (int i = 0; i < CashVouncherShopListActivity.this.tempObjectList
							.size(); i++) {
						CashVouncherShopListActivity.this.displayObjectList
								.add(CashVouncherShopListActivity.this.tempObjectList
										.get(i));
					}
					moreNotificationListViewAdapter.notifyDataSetChanged();
					// The adapter is set again on every refresh, so the list also fills on the
					// first result.
					CashVouncherShopListActivity.this.listView
							.setAdapter(moreNotificationListViewAdapter);
				}

				// The dialog is dismissed even when the list update above was skipped.
				if (CashVouncherShopListActivity.this.progressDialog != null) {
					CashVouncherShopListActivity.this.progressDialog.dismiss();
				}
			}
		});
	}

	@Override
	public void databaseUpdated() {
	}
	
	
	
	private void downloadVouncherList() {
		MoreShopAsyncTask moreShopAsyncTask = new MoreShopAsyncTask(this);
		
		moreShopAsyncTask.execute(new Void[] { null }); /* Now kick off the task. */
	}

	@Override
	public void getShopListByTypeCashResult(boolean result, List<Shop> list) {
		// When result is false or list is null, the empty list is posted, which closes the dialog
		// and clears contentDownloading.
		if (result && list != null) {
			// Each shop is looked up in full by its id. A LanghamException skips only that shop,
			// so with three ids where the second one fails, two shops are listed in their original
			// order.
			for (int i = 0; i < list.size(); i++) {
				try {
					this.tempObjectList.add(promotionService.getShopById(list.get(i).getId()));
				} catch (LanghamException e) {
					e.printStackTrace();
				}
			}
			
		}
		this.copyTempListToDisplayList(this.cashVouncherListViewAdapter);
	}

}
