/*
 * Lists the transactions of one iCoupon status, which arrives serialized in the intent, using the
 * notification page layout. onCreate reads the transaction list, sets the header title and hides
 * the share button, and builds the adapter over an empty display list. It then copies the
 * transactions into that list. No network load takes place: the progress dialog shown by
 * downloadObjectList is dismissed as soon as the copy ends.
 */
package com.weldavik.app.activity.icoupon;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weldavik.app.R;
import com.weldavik.app.activity.AndroidProjectFrameworkActivity;
import com.weldavik.app.adapter.ICouponTransactionListViewAdapter;
import com.weldavik.app.item.LanghamProgressDialog;
import com.weldavik.app.item.MainLayoutBackgroundRelative;
import com.weldavik.app.pojo.ICouponStatus;
import com.weldavik.app.pojo.Transaction;

import java.util.ArrayList;
import java.util.List;

public class ICouponTransactionActivity extends AndroidProjectFrameworkActivity {

	public static final String ICOUPON_TRANSACTION_PASSING_KEY = "icoupon_transaction_passing_key";

	private TextView pageTitle;

	private View pageBackBtn;

	private View pageShareBtn;

	private ListView listView;
	private ICouponTransactionListViewAdapter iCouponTransactionListViewAdapter;

	/**
	 * Backing list handed to the adapter; only copyTempListToDisplayList adds rows to it.
	 */
	private List<Object> displayObjectList = null;

	private LanghamProgressDialog progressDialog;

	/**
	 * Set on the first load and never reset, so downloadObjectList copies at most once per
	 * activity instance.
	 */
	private boolean contentDownloading = false;

	private List<Transaction> transactionList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_notification_page);

		// A missing extra or a value of the wrong type is swallowed, leaving transactionList null
		// and the list empty.
		try {
			ICouponStatus iCouponStatus = (ICouponStatus)getIntent().getExtras().getSerializable(ICOUPON_TRANSACTION_PASSING_KEY);
			
			if (iCouponStatus != null) {
				this.transactionList = iCouponStatus.getTransactionList();
			}
		} catch (Exception e) {
		}
		
		setupHeaderView();

		setupListView();

		// Must follow setupListView, which creates the display list and adapter that the copy
		// writes into.
		downloadObjectList();

		setSpecialStyle();
	}

	@Override
	public void databaseUpdated() {
	}

	private void setSpecialStyle() {
		MainLayoutBackgroundRelative mainLayoutBackgroundRelative = ((MainLayoutBackgroundRelative) findViewById(R.id.main_layout_background_relative_layout));
		mainLayoutBackgroundRelative.setBackgroundStyle(MainLayoutBackgroundRelative.BACKGROUND_STYLE.STYLE_HOME);
	}

	private void setupHeaderView() {
		pageTitle = (TextView) findViewById(R.id.header_button_banner_title);
		pageBackBtn = findViewById(R.id.header_button_banner_back_btn);
		pageShareBtn = findViewById(R.id.header_button_banner_share_btn);

		pageTitle.setText(resources.getString(R.string.icoupon_transaction_record_label));

		pageShareBtn.setVisibility(View.GONE);

		pageBackBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void setupListView() {
		listView = (ListView) findViewById(R.id.more_notification_page_list_view);
		
		displayObjectList = new ArrayList<Object>();

		iCouponTransactionListViewAdapter = new ICouponTransactionListViewAdapter(this, displayObjectList, handler);


		listView.setAdapter(iCouponTransactionListViewAdapter);
	}

	private synchronized void downloadObjectList() {
		if (!contentDownloading) {
			progressDialog = new LanghamProgressDialog(this);

			progressDialog.setMessage(resources.getString(R.string.share_sns_loading));

			progressDialog.show();

			contentDownloading = true;

			copyTempListToDisplayList(transactionList);
		}
	}

	private void copyTempListToDisplayList(List<Transaction> copyList) {
		// With a null transaction list nothing is added, but the dialog is still dismissed below.
		if (displayObjectList != null && listView != null && copyList != null) {

			for (int i = 0; i < copyList.size(); i++) {

				// Transactions are appended in order, so three transactions become rows 0 to 2
				// after any existing rows.
				displayObjectList.add(copyList.get(i));
			}

			iCouponTransactionListViewAdapter.notifyDataSetChanged();
		}

		if (progressDialog != null)
			progressDialog.dismiss();
	}
}
