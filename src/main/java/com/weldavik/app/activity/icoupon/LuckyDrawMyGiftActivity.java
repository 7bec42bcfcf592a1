/*
 * Shows the user's won lucky-draw awards in a list and opens a detail page for a tapped award.
 * onCreate reads a status result and a lucky draw from the intent extras. When the status result
 * is present, it shows a progress dialog and starts an async task. The task's callback,
 * getLuckyDrawAwardListResult, appends the awards to a staging list, and copyTempListToDisplayList
 * then posts a copy into the list that backs the adapter. If the service holds no locale status
 * result, the activity closes right after setup. Tapping a row builds a More item from the award
 * and the draw's instructions and opens InformativeActivity.
 */
package com.weldavik.app.activity.icoupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldavik.app.ApiConstant;
import com.weldavik.app.R;
import com.weldavik.app.activity.AndroidProjectFrameworkActivity;
import com.weldavik.app.activity.more.InformativeActivity;
import com.weldavik.app.adapter.AwardListViewAdapter;
import com.weldavik.app.asynctask.LuckyDrawAwardListAsyncTask;
import com.weldavik.app.asynctask.callback.LuckyDrawAwardListAsyncTaskCallback;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.item.LanghamProgressDialog;
import com.weldavik.app.pojo.CheckLuckyDrawStatusResult;
import com.weldavik.app.pojo.LuckyDraw;
import com.weldavik.app.pojo.LuckyDrawAwardForMyGift;
import com.weldavik.app.pojo.More;
import com.weldavik.app.service.LuckyDrawService;
import com.weldavik.app.util.LogController;

import java.util.ArrayList;
import java.util.List;

public class LuckyDrawMyGiftActivity extends AndroidProjectFrameworkActivity implements LuckyDrawAwardListAsyncTaskCallback {
	
	private ListView listView;
	private AwardListViewAdapter adapter;
	/**
	 * The adapter reads this list; it is only changed inside the runnable posted by
	 * copyTempListToDisplayList, followed by notifyDataSetChanged.
	 */
	private List<Object> displayObjectList = new ArrayList<Object>();
	/**
	 * Staging list filled by the award callback and then copied into displayObjectList.
	 */
	private List<Object> tempObjectList = new ArrayList<Object>();
	private LuckyDrawService luckyDrawService;
	
	private CheckLuckyDrawStatusResult chanceResult;
	/**
	 * Raw callback result; item clicks index into it by row position. It is assigned even on
	 * failure, so a null result makes every click do nothing.
	 */
	private List<LuckyDrawAwardForMyGift> awardList;
	private LuckyDraw luckyDraw;
	
	private TextView pageTitle;
	private View pageBackBtn, pageShareBtn;
	private String activityTitle;
	
	private LanghamProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lucky_draw_page_my_gift_page);
		luckyDrawService = CustomServiceFactory.getLuckyDrawService();
		
		// get detail check lucky draw status obj
		try{
			// A missing extras bundle or a wrong type is swallowed and leaves chanceResult null,
			// which skips the award request entirely.
			chanceResult = (CheckLuckyDrawStatusResult) getIntent().getExtras().getSerializable("lucky_draw_main_activity_lucky_draw_status_result");
		}catch(Exception e){
		}
		// get intro of the lucky draw
		try{
			luckyDraw = (LuckyDraw) getIntent().getExtras().getSerializable("lucky_draw_main_activity_lucky_draw_passing_key");
		}catch(Exception e){
			
		}
		LogController.log("CheckLuckyDrawStatusResult chanceResult==null? " + (chanceResult == null));
		if (chanceResult != null) {
			progressDialog = new LanghamProgressDialog(this);
			progressDialog.setMessage(resources.getString(R.string.share_sns_loading));
			progressDialog.show();
			
			LuckyDrawAwardListAsyncTask luckyDrawAwardListAsyncTask = new LuckyDrawAwardListAsyncTask(this, chanceResult);
			// The task starts before setDetail creates the list view and adapter; the listView
			// null check in copyTempListToDisplayList skips the copy if a result arrives first.
			luckyDrawAwardListAsyncTask.execute(new Void[] { null });
			tempObjectList.clear();
		}
		
		setHeaderButonEvent();
		setDetail();
		
		// The dialog is dismissed and nulled before finish, so the award callback's own dismiss is
		// skipped if it arrives later.
		if(luckyDrawService.getLuckyDrawStatusResultInLocale() == null) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			finish();
		} 
	}	
	
	private void setHeaderButonEvent() {
		activityTitle = resources.getString(R.string.lucky_draw_main_page_my_gift_title_label);
		pageTitle = (TextView) findViewById(R.id.header_button_banner_title);
		pageBackBtn = findViewById(R.id.header_button_banner_back_btn);
		pageShareBtn = findViewById(R.id.header_button_banner_share_btn);
		// INVISIBLE rather than GONE keeps the button's space in the header, so the title's
		// position does not shift.
		pageShareBtn.setVisibility(View.INVISIBLE);
		pageTitle.setText(activityTitle);
		pageBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	private void setDetail() {
		// list view
		listView = (ListView) findViewById(R.id.lucky_draw_my_gift_page_List_view);
		adapter = new AwardListViewAdapter(this, listView, displayObjectList, handler);
		listView.setAdapter(adapter);
		
		// on item click
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The row position is applied to awardList rather than to the adapter's list; both
				// are filled from the same callback result in the same order.
				if(awardList != null){
					LuckyDrawAwardForMyGift awrad = (LuckyDrawAwardForMyGift) awardList.get(position);
					
					if(awrad != null && chanceResult != null){
						String titleEn = awrad.getNameEn();
						String titleTc = awrad.getNameTc();
						String titleSc = awrad.getNameSc();
						
						String contentEn = "";
						String contentTc = "";
						String contentSc = "";
						
						// Without the draw, all three contents stay empty. The name, ID and phone
						// lines come from current-locale string resources and are shared by all
						// three languages. Only the appended obtain instructions differ, e.g.
						// contentTc ends as the shared lines plus a blank line, followed by
						// getObtainInstructionTc().
						if(luckyDraw != null){
							contentEn += resources.getString(R.string.lucky_draw_page_lucky_draw_farm_name_label);
							contentEn += " " + awrad.getUsername() + "\n";
							contentEn += resources.getString(R.string.lucky_draw_page_lucky_draw_farm_id_card_label);
							contentEn += " " + awrad.getIdNumber() + "\n";
							contentEn += resources.getString(R.string.lucky_draw_page_lucky_draw_farm_phone_label);
							contentEn += " " + awrad.getPhone() + "\n\n";
							contentTc = contentSc = contentEn;
							
							contentEn += luckyDraw.getObtainInstructionEn();
							contentTc += luckyDraw.getObtainInstructionTc();
							contentSc += luckyDraw.getObtainInstructionSc();
						}
						
						// Positional constructor: activityTitle fills three slots, the award names
						// three, and the composed contents three; the rest are null or 0.
						More selectedMoreItem = new More(0,null,null, activityTitle,activityTitle,activityTitle,titleEn,titleTc,titleSc,null,null,null,contentEn,contentTc,contentSc,null, 0);
						
						Intent intent = new Intent(LuckyDrawMyGiftActivity.this,InformativeActivity.class);
						intent.putExtra("intent_selected_more_item_key", selectedMoreItem);
						intent.putExtra("custom_image_prefix_key",ApiConstant.IMAGE_PREFIX_LUCKY_DRAW_IMAGE);
						intent.putExtra("background_style_key","style_key_home");
						startActivity(intent);
					}
					
				}
			}
		});
	}
	
	@Override
	public void databaseUpdated() {
	}

	private void copyTempListToDisplayList() {

		// Posting keeps the clear, refill and notify together on the handler's thread, so the
		// adapter never sees a half-copied list.
		handler.post(new Runnable() {

			@Override
			public void run() {
				if (tempObjectList == null || displayObjectList == null || listView == null) {
				} else {
					displayObjectList.clear();
					for (int i = 0; i < tempObjectList.size(); i++) {
						displayObjectList.add(tempObjectList.get(i));
					}
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	public void getLuckyDrawAwardListResult(boolean isSuccess,List<LuckyDrawAwardForMyGift> awardList) {
		LogController.log("getLuckyDrawAwardListResult isSuccess "+isSuccess + " , result=null?"+ (awardList == null));
		this.awardList = awardList;
		if (isSuccess && awardList != null) {
			LogController.log("getLuckyDrawAwardListResult awardList.size() "+awardList.size());
			// Appends to staging; the posted copy then replaces the whole display list with the
			// staging contents.
			tempObjectList.addAll(awardList);
			copyTempListToDisplayList();
		}

		// The dialog is dismissed on failure too, but the field is not nulled.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
}
