/*
 * Builds a subscription form with name and email fields and three groups of tick boxes (age,
 * gender, frequency), where each group acts as a single-choice set. onCreate inflates the layout,
 * wires the header, fills the three group lists, then attaches the reset and submit handlers,
 * which both read those list fields. Submit turns each group's choice into the position of the
 * ticked box in its list, shows a toast if any field or group is empty, and otherwise writes every
 * value to the log. Reset blanks both text fields and unticks every box.
 */
package com.weldavik.app.activity.more;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.weldavik.app.R;
import com.weldavik.app.activity.AndroidProjectFrameworkActivity;
import com.weldavik.app.item.MoreFormsTickBoxImageView;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SubscribeFormActivity_backup extends AndroidProjectFrameworkActivity {

	private TextView pageTitle;
	private View pageBackBtn;
	private View pageShareBtn;
	
	private EditText nameEditText;
	private EditText emailEditText;
	
	/**
	 * List order matters: a group's reported selection is the ticked box's position in its list,
	 * so the add order in setupTickBox fixes the values sent on submit.
	 */
	private List<MoreFormsTickBoxImageView> ageGroupTickBox;
	private List<MoreFormsTickBoxImageView> genderGroupTickBox;
	private List<MoreFormsTickBoxImageView> frequencyGroupTickBox;
	
	/**
	 * Does nothing on database updates; the form holds only what the user enters.
	 */
	@Override
	public void databaseUpdated() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.more_forms_page);

		nameEditText = (EditText) findViewById(R.id.more_forms_page_name);
		emailEditText = (EditText) findViewById(R.id.more_forms_page_email);
		
		setupHeaderView();
		setupTickBox();
		
		setResetBtn();
		setSubmitBtn();
		
	}
	
	private void setupHeaderView(){
		pageTitle = (TextView) this.findViewById(R.id.header_button_banner_title);
		pageBackBtn = this.findViewById(R.id.header_button_banner_back_btn);
		pageShareBtn = this.findViewById(R.id.header_button_banner_share_btn);
		
		pageTitle.setText(resources.getString(R.string.more_page_btn_label_subscribe));
		
		// The share button is hidden here; only back is wired, and it closes the activity.
		pageShareBtn.setVisibility(View.GONE);
		
		pageBackBtn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
	}
	
	private void setSubmitBtn(){
		TextView submitBtn = (TextView)findViewById(R.id.more_forms_page_submit_btn);
		
		if(submitBtn != null){
			submitBtn.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					String name = nameEditText.getText().toString();
					String email = emailEditText.getText().toString();
					String ageGroup = getTickBoxSelection(ageGroupTickBox);
					String genderGroup = getTickBoxSelection(genderGroupTickBox);
					String frequencyGroup = getTickBoxSelection(frequencyGroupTickBox);
					
					// A group with nothing ticked yields null from getTickBoxSelection and goes
					// through the same emptiness check as the text fields.
					if(StringUtil.isStringEmpty(name) || StringUtil.isStringEmpty(email) || StringUtil.isStringEmpty(ageGroup) || StringUtil.isStringEmpty(genderGroup) || StringUtil.isStringEmpty(frequencyGroup)){
						Toast.makeText(getApplicationContext(), "Please fill all fields", Toast.LENGTH_SHORT).show();
					}else{
						// On success the values are only logged; this handler neither sends nor
						// stores them.
						LogController.log("Submit: " + name + " " + email + "  " + ageGroup + " " + genderGroup + " "+ frequencyGroup);
					}
					
					
				}
				
			});
		}
	}
	
	private void setResetBtn(){
		TextView resetBtn = (TextView)findViewById(R.id.more_forms_page_reset_btn);
		
		if(resetBtn != null){
			resetBtn.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					// The null checks keep reset from failing if the layout lacks either field.
					if(nameEditText != null){
						nameEditText.setText("");
					}
					
					if(emailEditText != null){
						emailEditText.setText("");
					}
					
					setAllTickBoxToOff(ageGroupTickBox);
					setAllTickBoxToOff(genderGroupTickBox);
					setAllTickBoxToOff(frequencyGroupTickBox);
				}
				
			});
		}
	}
	
	private void setupTickBox(){
		ageGroupTickBox = new ArrayList<MoreFormsTickBoxImageView>();
		genderGroupTickBox = new ArrayList<MoreFormsTickBoxImageView>();
		frequencyGroupTickBox = new ArrayList<MoreFormsTickBoxImageView>();
		
		// Adding btn1 to btn4 in order maps them to the selections "0" to "3"; gender gives "0" or
		// "1" and frequency "0" to "5".
		ageGroupTickBox.add((MoreFormsTickBoxImageView)findViewById(R.id.more_forms_page_age_group_btn1));
		ageGroupTickBox.add((MoreFormsTickBoxImageView)findViewById(R.id.more_forms_page_age_group_btn2));
		ageGroupTickBox.add((MoreFormsTickBoxImageView)findViewById(R.id.more_forms_page_age_group_btn3));
		ageGroupTickBox.add((MoreFormsTickBoxImageView)findViewById(R.id.more_forms_page_age_group_btn4));
		
		genderGroupTickBox.add((MoreFormsTickBoxImageView)findViewById(R.id.more_forms_page_gender_group_btn1));
		genderGroupTickBox.add((MoreFormsTickBoxImageView)findViewById(R.id.more_forms_page_gender_group_btn2));
		
		frequencyGroupTickBox.add((MoreFormsTickBoxImageView)findViewById(R.id.more_forms_page_frequency_group_btn1));
		frequencyGroupTickBox.add((MoreFormsTickBoxImageView)findViewById(R.id.more_forms_page_frequency_group_btn2));
		frequencyGroupTickBox.add((MoreFormsTickBoxImageView)findViewById(R.id.more_forms_page_frequency_group_btn3));
		frequencyGroupTickBox.add((MoreFormsTickBoxImageView)findViewById(R.id.more_forms_page_frequency_group_btn4));
		frequencyGroupTickBox.add((MoreFormsTickBoxImageView)findViewById(R.id.more_forms_page_frequency_group_btn5));
		frequencyGroupTickBox.add((MoreFormsTickBoxImageView)findViewById(R.id.more_forms_page_frequency_group_btn6));
		
		// setTickBoxOnClickEvent hands back the list it was given, so each field keeps the list
		// built above.
		ageGroupTickBox = setTickBoxOnClickEvent(ageGroupTickBox);
		genderGroupTickBox = setTickBoxOnClickEvent(genderGroupTickBox);
		frequencyGroupTickBox = setTickBoxOnClickEvent(frequencyGroupTickBox);
		
	}
	
	private List<MoreFormsTickBoxImageView> setTickBoxOnClickEvent(List<MoreFormsTickBoxImageView> tickBox){
		// The final local lets the anonymous listener capture the group, so a click clears only
		// the boxes of its own group.
		final List<MoreFormsTickBoxImageView> temp = tickBox;
		if(tickBox != null){
			for(MoreFormsTickBoxImageView element : tickBox){
				element.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						
						// Only one tick box per group can be on at a time
						if(!((MoreFormsTickBoxImageView)v).isClickedOn()){
							// Only an unticked box reacts: its group is cleared, then it is
							// ticked. Clicking a ticked box does nothing, so a group can only be
							// emptied by reset.
							setAllTickBoxToOff(temp);
							((MoreFormsTickBoxImageView)v).setClickOn();
						}
						
					}
					
				});
			}
		}
		
		return tickBox;
	}
	
	private void setAllTickBoxToOff(List<MoreFormsTickBoxImageView> tickBox){
		if(tickBox != null){
			for(MoreFormsTickBoxImageView element : tickBox){
				element.setClickOff();
			}
		}
	}
	
	/**
	 * Scans in list order and returns the first ticked box's index as a decimal string, or null if
	 * none is ticked; e.g. with the third age box ticked it returns "2".
	 */
	private String getTickBoxSelection(List<MoreFormsTickBoxImageView> tickBox){
		String indexString = null;
		for(MoreFormsTickBoxImageView element : tickBox){
			if(element.isClickedOn()){
				indexString =  new StringBuilder(String.valueOf(tickBox.indexOf(element))).toString();
				break;
			}
		}
		
		return indexString;
	}
	
	
	
}
