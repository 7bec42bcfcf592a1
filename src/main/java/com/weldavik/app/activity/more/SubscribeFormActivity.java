/*
 * Collects a name, an email address and a two-option gender choice, then submits them as an e-news
 * subscription. The two tick boxes behave as a single-choice group: ticking one clears both first,
 * and none is ticked at the start or after reset. Submit checks that all three values are present,
 * shows a progress dialog and runs SubscribeENewsAsyncTask with this activity as its callback.
 * subscribeENewsResult closes the dialog and shows a success or failure message in an alert titled
 * with the page title.
 */
package com.weldavik.app.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weldavik.app.R;
import com.weldavik.app.activity.AndroidProjectFrameworkActivity;
import com.weldavik.app.asynctask.SubscribeENewsAsyncTask;
import com.weldavik.app.asynctask.callback.SubscribeENewsAsyncTaskCallback;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.LanghamProgressDialog;
import com.weldavik.app.item.MainLayoutBackgroundRelative;
import com.weldavik.app.item.MoreFormsTickBoxImageView;
import com.weldavik.app.pojo.LanghamGeneralAPIResult;
import com.weldavik.app.pojo.More;
import com.weldavik.app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SubscribeFormActivity extends AndroidProjectFrameworkActivity implements SubscribeENewsAsyncTaskCallback {
	
	private View pageBackBtn;
	private View pageShareBtn;
	private TextView pageTitle;
	
	private TextView moreFormsPageHeader;
	
	private EditText nameEditText;
	private EditText emailEditText;
	
	private More selectedMoreItem;
	private List<MoreFormsTickBoxImageView> genderGroupTickBox;
	private LanghamProgressDialog progressDialog;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_forms_page);
		
		// The edit texts are looked up before any button handler is installed, because the
		// handlers read these fields when clicked.
		nameEditText = (EditText) findViewById(R.id.more_forms_page_name);
		emailEditText = (EditText) findViewById(R.id.more_forms_page_email);
		
		try {
			Intent intent = getIntent();
			// A missing extras bundle throws inside the try and is ignored, leaving
			// selectedMoreItem null, so the header title keeps its layout text.
			selectedMoreItem = (More) intent.getExtras().getSerializable("intent_selected_more_item_key");
		}
		catch (Exception ex) {
		}
		
		setupHeaderView();
		// setupTickBox must run before setDefaultCheckBoxClicked, which reads genderGroupTickBox
		// straight away.
		setupTickBox();
		setResetBtn();
		setSubmitBtn();
		setDefaultCheckBoxClicked();
		setSpecialStyle();
	}
	
	private void setSpecialStyle() {
		MainLayoutBackgroundRelative mainLayoutBackgroundRelative = (MainLayoutBackgroundRelative) findViewById(R.id.main_layout_background_relative_layout);
		mainLayoutBackgroundRelative.setBackgroundStyle(MainLayoutBackgroundRelative.BACKGROUND_STYLE.STYLE_MORE);
	}
	
	private void setDefaultCheckBoxClicked() {
		//Start with no tick box selected
		if (genderGroupTickBox != null && genderGroupTickBox.size() > 0) {
			setAllTickBoxToOff(genderGroupTickBox);
		}
	}
	
	private void setupHeaderView() {
		pageTitle = (TextView) findViewById(R.id.header_button_banner_title);
		moreFormsPageHeader = (TextView) findViewById(R.id.more_forms_page_header);
		pageBackBtn = findViewById(R.id.header_button_banner_back_btn);
		pageShareBtn = findViewById(R.id.header_button_banner_share_btn);
		
	
		pageShareBtn.setVisibility(View.GONE);
		
		pageBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		//Set enews only
		moreFormsPageHeader.setText(resources.getString(R.string.more_enews_head_title));
		
		//Set the title text
		if (selectedMoreItem!=null) {
			// The title is picked in the user's language; a null result clears the title rather
			// than keeping the layout text.
			String titleStr = localeService.textByLangaugeChooser(this, selectedMoreItem.getNameEn(), selectedMoreItem.getNameTc(), selectedMoreItem.getNameSc());
			if (titleStr!=null) {
				pageTitle.setText(titleStr);
			}else {
				pageTitle.setText("");
			}
		}
	}
	
	private void setSubmitBtn() {
		TextView submitBtn = (TextView) findViewById(R.id.more_forms_page_submit_btn);
		if (submitBtn != null) {
			submitBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					String name = nameEditText.getText().toString();
					String email = emailEditText.getText().toString();
					// This gives "0" for the first box, "1" for the second and null when none is
					// ticked, so an unticked form fails the check below.
					String genderGroup = getTickBoxSelection(genderGroupTickBox);
					
					if (!StringUtil.isStringEmpty(name) && !StringUtil.isStringEmpty(email) && !StringUtil.isStringEmpty(genderGroup)) {
						
						// A new dialog is made on each submit, and the field keeps the latest one
						// so subscribeENewsResult can dismiss it.
						progressDialog = new LanghamProgressDialog(SubscribeFormActivity.this);
						progressDialog.setMessage(resources.getString(R.string.loading));
						progressDialog.show();
						
						// Only "0" maps to "M"; any other index maps to "F". For example, ticking
						// the second box gives "1", which sends "F".
						SubscribeENewsAsyncTask subscribeENewsAsyncTask = new SubscribeENewsAsyncTask(name, email, ((genderGroup.equals("0")) ? "M" : "F") , SubscribeFormActivity.this);
						subscribeENewsAsyncTask.execute(new Void[]{null});
					
					} else {
						
						String mTitle = pageTitle.getText().toString();
						String mMessage = resources.getString(R.string.more_subscribe_not_fill_all_fields);
						String mNativeOKButtonStr = resources.getString(R.string.ok);
						
						// If any field is empty, an alert reuses the header title and nothing is
						// sent.
						GeneralServiceFactory.getAlertDialogService().makeNativeDialog(SubscribeFormActivity.this, mTitle, mMessage, mNativeOKButtonStr, null, null, null, true, true);
					
					}
				}
			});
		}
	}
	
	private void setResetBtn() {
		TextView resetBtn = (TextView) findViewById(R.id.more_forms_page_reset_btn);
		if (resetBtn != null) {
			
			resetBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					if (nameEditText != null) {
						nameEditText.setText("");
					}
					
					
					if (emailEditText != null) {
						emailEditText.setText("");
					}
					
					// Clearing the boxes means submit is refused until a choice is made again.
					setAllTickBoxToOff(genderGroupTickBox);
					
				}
			});
		}
	}
	
	private void setupTickBox() {
		genderGroupTickBox = new ArrayList<MoreFormsTickBoxImageView> ();
		 
		genderGroupTickBox.add((MoreFormsTickBoxImageView) findViewById(R.id.more_forms_page_gender_group_btn1));
		genderGroupTickBox.add((MoreFormsTickBoxImageView) findViewById(R.id.more_forms_page_gender_group_btn2));

		// The same list comes back with the listeners attached, so this reassignment does not
		// change its contents.
		genderGroupTickBox = setTickBoxOnClickEvent(genderGroupTickBox);
	}
	
	
	
	private List<MoreFormsTickBoxImageView> setTickBoxOnClickEvent(final List<MoreFormsTickBoxImageView> tickBoxes) {
		if (tickBoxes != null) {
			for (final MoreFormsTickBoxImageView element : tickBoxes) {
				element.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Tapping a box that is already ticked does nothing, so the only way to
						// untick the group is reset.
						if (!((MoreFormsTickBoxImageView) v).isClickedOn()) {
							setAllTickBoxToOff(tickBoxes);
							((MoreFormsTickBoxImageView) v).setClickOn();
						}
					}
				});
			}
		}
		return tickBoxes;
	}
	
	private void setAllTickBoxToOff(List<MoreFormsTickBoxImageView> tickBoxes) {
		if (tickBoxes != null) {
			for (MoreFormsTickBoxImageView element : tickBoxes) {
				element.setClickOff();
			}
			
		}
	}
	
	/**
	 * Returns the position of the first ticked box as a string, for example "1" for the second
	 * box. Returns null when none is ticked. tickBoxes must not be null.
	 */
	private String getTickBoxSelection(List<MoreFormsTickBoxImageView> tickBoxes) {
		String index = null;
		
		for (MoreFormsTickBoxImageView element : tickBoxes) {
			if (element.isClickedOn()) {
				index = tickBoxes.indexOf(element) + "";
				break;
			}
		}
		return index;
	}

	@Override
	public void databaseUpdated() {
		
	}

	@Override
	public void subscribeENewsResult(boolean isSuccess, LanghamGeneralAPIResult langhamGeneralAPIResult, Object errorMessage) {
		
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		
		String message;
		
		// Only a successful call with a non-null result is looked at further; every other case
		// gets the generic failure text.
		if (isSuccess && langhamGeneralAPIResult != null) {
			
			String status = langhamGeneralAPIResult.getStatus();
			
			if (!StringUtil.isStringEmpty(status)) {
				
				// Surrounding spaces are trimmed, so " 0 " still counts as success.
				if (status.trim().equals("0")) {
					message = resources.getString(R.string.more_subscribe_success_general_message);
				}
				else {
					// A non-zero status shows the server's own message in the user's language,
					// falling back to the generic failure text when that message is null.
					message = localeService.textByLangaugeChooser(this, langhamGeneralAPIResult.getMessageEn(), langhamGeneralAPIResult.getMessageTc(), langhamGeneralAPIResult.getMessageSc());
					if (message == null) {
						//Error null
						message = resources.getString(R.string.more_subscribe_fail_general_message);
					}
				}
			}
			else {
				//Error null
				message = resources.getString(R.string.more_subscribe_fail_general_message);
			}
			
		}
		else {
			//Failed
			message = resources.getString(R.string.more_subscribe_fail_general_message);
		}

		// The alert reuses the page title, as the validation alert does.
		String mTitle = pageTitle.getText().toString();
		String mNativeOKButtonStr = resources.getString(R.string.ok);
		
		GeneralServiceFactory.getAlertDialogService().makeNativeDialog(SubscribeFormActivity.this, mTitle, message, mNativeOKButtonStr, null, null, null, true, true);
	}

}
