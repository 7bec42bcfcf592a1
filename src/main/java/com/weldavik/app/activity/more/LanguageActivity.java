/*
 * Lets the user choose English, traditional Chinese or simplified Chinese through three tick boxes
 * that behave like radio buttons. onCreate reads the optional More item for the header title,
 * fetches LocaleService and the current language, builds the boxes and ticks the one matching that
 * language, then sets up the header and the More background. Tapping an unticked box clears all
 * boxes, ticks the tapped one and tells LocaleService to switch; tapping the ticked box does
 * nothing.
 */
package com.weldavik.app.activity.more;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.weldavik.app.R;
import com.weldavik.app.activity.AndroidProjectFrameworkActivity;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.MainLayoutBackgroundRelative;
import com.weldavik.app.item.MoreFormsTickBoxImageView;
import com.weldavik.app.pojo.More;
import com.weldavik.app.service.LocaleService;
import com.weldavik.app.service.impl.LocaleServiceImpl;
import com.weldavik.app.util.LogController;

import java.util.ArrayList;
import java.util.List;

public class LanguageActivity extends AndroidProjectFrameworkActivity {

	private LocaleService					localeService;

	private List<MoreFormsTickBoxImageView>	languageBoxList;
	/**
	 * Read once in setupService and used only to preselect a box.
	 */
	private LocaleServiceImpl.LANGUAGE_TYPE	currentLanguage;

	// ***********************************************************************************

	private More							selectedMoreItem;

	private TextView						pageTitle;
	private View							pageBackBtn;
	private View							pageShareBtn;

	// ***********************************************************************************

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.more_language_page);

		// Without extras this throws and selectedMoreItem stays null, so the header keeps the
		// default language label.
		try {
			this.selectedMoreItem = (More) this.getIntent().getExtras().getSerializable("intent_selected_more_item_key");
		} catch (Exception e) {
		}

		// setupService must run first: setupViews compares each box's tag with currentLanguage and
		// setHeaderButonEvent uses localeService.
		setupService();
		setupViews();
		setHeaderButonEvent();
		setSpecialStyle();
	}

	private void setSpecialStyle() {
		
		MainLayoutBackgroundRelative mainLayoutBackgroundRelative = (MainLayoutBackgroundRelative) this
				.findViewById(R.id.main_layout_background_relative_layout);

		mainLayoutBackgroundRelative.setBackgroundStyle(MainLayoutBackgroundRelative.BACKGROUND_STYLE.STYLE_MORE);
	}

	private void setupService() {
		this.localeService 		= GeneralServiceFactory.getLocaleService();
		this.currentLanguage 	= localeService.getCurrentLanguageType();
	}

	private void setHeaderButonEvent() {
		this.pageTitle = (TextView) this.findViewById(R.id.header_button_banner_title);
		this.pageBackBtn = this.findViewById(R.id.header_button_banner_back_btn);
		this.pageShareBtn = this.findViewById(R.id.header_button_banner_share_btn);

		this.pageShareBtn.setVisibility(View.GONE);
		// Default title from resources, replaced by the item's localised name when an item was
		// passed.
		this.pageTitle.setText(resources.getString(R.string.more_page_btn_label_language));

		if (selectedMoreItem != null) {
			this.pageTitle.setText(localeService.textByLangaugeChooser(this, selectedMoreItem.getNameEn(), selectedMoreItem.getNameTc(), selectedMoreItem.getNameSc()));
		}

		this.pageBackBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LanguageActivity.this.finish();
			}
		});
	}

	private void setupViews() {
		
		this.languageBoxList = new ArrayList<MoreFormsTickBoxImageView>();

		MoreFormsTickBoxImageView englishBtn = (MoreFormsTickBoxImageView) findViewById(R.id.more_language_page_en_btn);
		// Each box carries its LANGUAGE_TYPE as its tag; both the preselection loop and the click
		// handler read the type back from it.
		englishBtn.setTag(LocaleServiceImpl.LANGUAGE_TYPE.EN);
		languageBoxList.add(englishBtn);

		MoreFormsTickBoxImageView tchiBtn = (MoreFormsTickBoxImageView) findViewById(R.id.more_language_page_tc_btn);
		tchiBtn.setTag(LocaleServiceImpl.LANGUAGE_TYPE.TC);
		languageBoxList.add(tchiBtn);

		MoreFormsTickBoxImageView schiBtn = (MoreFormsTickBoxImageView) findViewById(R.id.more_language_page_sc_btn);
		schiBtn.setTag(LocaleServiceImpl.LANGUAGE_TYPE.SC);
		languageBoxList.add(schiBtn);

		this.languageBoxList = setTickBoxOnClickEvent(languageBoxList);
		
		// If currentLanguage equals none of the three tags, no box starts ticked.
		for (MoreFormsTickBoxImageView v : languageBoxList) {
			if (((LocaleServiceImpl.LANGUAGE_TYPE) v.getTag()).equals(currentLanguage)) {
				v.setClickOn();
			}
		}
	}

	/**
	 * Gives each box a listener that captures this same list so the other boxes can be turned off,
	 * and returns the list unchanged; a null list gets no listeners.
	 */
	private List<MoreFormsTickBoxImageView> setTickBoxOnClickEvent(
			List<MoreFormsTickBoxImageView> tickBox) {

		final List<MoreFormsTickBoxImageView> temp = tickBox;
			
		if (temp != null) {
			for (final MoreFormsTickBoxImageView element : temp) {

				element.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
				
						// An already ticked box is ignored, so repeated taps never re-apply the
						// same language.
						if (!((MoreFormsTickBoxImageView)v) .isClickedOn()) {  //it has not yet clicked on
							
							LanguageActivity.this.setAllTickBoxToOff(temp);  //disable all
							((MoreFormsTickBoxImageView)v).setClickOn();  //enable the clicked button
							LanguageActivity.this.getTickBoxSelection((LocaleServiceImpl.LANGUAGE_TYPE) v.getTag());
						}
					}
				});
			}
		}
		
		return temp;
	}
	

	private void setAllTickBoxToOff(List<MoreFormsTickBoxImageView> tickBox) {
		
		if (tickBox != null) {
			for (MoreFormsTickBoxImageView element : tickBox) {
				element.setClickOff();
			}
		}
	}

	/**
	 * Anything other than TC or SC, including EN, goes to setEnglish; every setter receives the
	 * same false argument.
	 */
	private void getTickBoxSelection(LocaleServiceImpl.LANGUAGE_TYPE type) {

		if (type != null) {

			LogController.log("getTickBoxSelection >>>> type " + type);

			if (type.equals(LocaleServiceImpl.LANGUAGE_TYPE.TC)) {
				localeService.setTChinese(this, false);
			}
			else if (type.equals(LocaleServiceImpl.LANGUAGE_TYPE.SC)) {
				localeService.setSChinese(this, false);
			} 
			else {
				localeService.setEnglish( this, false);
			}
		}
	}

	public void databaseUpdated() {
	}
}
