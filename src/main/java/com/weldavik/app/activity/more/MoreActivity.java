/*
 * Builds the More tab, a grid of menu entries read from a settings service and filtered to those
 * flagged for display. Each entry's type string picks its icon, and on tap it picks an analytics
 * event and a target screen. After creation, and after returning from the lucky-draw flow, it asks
 * the server one second later for the notification count and the lucky-draw chance. The two async
 * tasks report back through the callback methods, which push badge numbers into the grid adapter.
 * On resume it restarts itself if the app language changed, and it sets the shared More-tab
 * indicator from two stored preference flags.
 */
package com.weldavik.app.activity.more;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.R;
import com.weldavik.app.activity.LanghamMainTabActivity;
import com.weldavik.app.activity.icoupon.LuckyDrawMainActivity;
import com.weldavik.app.adapter.MoreGridViewAdapter;
import com.weldavik.app.asynctask.LPNewNotificationAsyncTask;
import com.weldavik.app.asynctask.LuckyDrawChanceAsyncTask;
import com.weldavik.app.asynctask.callback.LPNewNotificationAsyncTaskCallback;
import com.weldavik.app.asynctask.callback.LuckyDrawChanceAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.MainLayoutBackgroundRelative;
import com.weldavik.app.pojo.CheckLuckyDrawStatusResult;
import com.weldavik.app.pojo.More;
import com.weldavik.app.service.impl.LocaleServiceImpl;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreActivity extends LanghamMainTabActivity implements LPNewNotificationAsyncTaskCallback, LuckyDrawChanceAsyncTaskCallback
{
	/**
	 * Extra key under which the tapped More item is passed as a serializable to most target
	 * screens; NotificationActivity reads the same key.
	 */
	public static final String INTENT_SELECTED_MORE_ITEM_KEY = "intent_selected_more_item_key";

	/**
	 * Type strings compared with More.getType() both for icon lookup in createMapping and for
	 * dispatch in the grid click listener; a type matching none of these gets no icon entry and
	 * falls to the toast branch.
	 */
	public static final String ITEM_NAME_KEY_ENEWS = "eNews";
	public static final String ITEM_NAME_KEY_LPCARD = "lpCard";
	public static final String ITEM_NAME_KEY_NOTIFICATION = "notification";
	public static final String ITEM_NAME_KEY_LUCKYDRAW = "luckyDraw";
	public static final String ITEM_NAME_KEY_LANGUAGE = "language";
	public static final String ITEM_NAME_KEY_PARKING = "parking";
	public static final String ITEM_NAME_KEY_WIFI = "wifi";
	public static final String ITEM_NAME_KEY_CONTACTUS = "contactUs";
	public static final String ITEM_NAME_KEY_ABOUT = "about";
	public static final String ITEM_NAME_KEY_LOCATION = "location";
	public static final String ITEM_NAME_KEY_CASHVOUCHER = "cashVoucher";
	public static final String ITEM_NAME_KEY_EVCHARGING = "evCharging";
	public static final String ITEM_NAME_KEY_SERVICE_LOGOUT = "setting";
	public static final String ITEM_NAME_KEY_LEGALTERM = "disclaimer";
	public static final String ITEM_NAME_KEY_PRIVACY = "privacy";

	private GridView menuGridView;
	private MoreGridViewAdapter moreGridViewAdapter;

	/**
	 * Filtered list backing the adapter; its indexes equal grid positions, which the click
	 * listener relies on when it calls get(position).
	 */
	private List<More> displayMoreItemsArray = null;
	private Map<String, Integer> iconResIdMapping;

	/**
	 * Language captured in onCreate; onResume compares it with the current language to detect a
	 * switch made on another screen.
	 */
	private LocaleServiceImpl.LANGUAGE_TYPE currentActivityLanguage = LocaleServiceImpl.LANGUAGE_TYPE.EN;

	/**
	 * Set only when the lucky-draw screen is launched, so only returning from that flow triggers a
	 * fresh count request in onResume.
	 */
	private boolean onPauseByFlowAction = false;

	/**
	 * Stays null if loading threw, and then the grid, adapter and click listener are never
	 * created.
	 */
	private List<More> listFromDatabase;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_main_page);

        GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("5",null);
		super.setupMenuButtonListener(4, true);

		// The icon map must exist before setupGridView hands it to the adapter, and the database
		// list before prepareMenuItems filters it.
		this.createMapping();
		this.loadMoreFromDatabase();

		if(this.listFromDatabase != null)
		{
			this.prepareMenuItems();
			this.setupGridView();
		}

		currentActivityLanguage = localeService.getCurrentLanguageType();

		// Counts are requested even when the grid was not built; the callbacks check the adapter
		// for null before using it.
		callCountInformationFromServer();

		setSpecialStyle();
	}

	private void setSpecialStyle()
	{
		MainLayoutBackgroundRelative mainLayoutBackgroundRelative = (MainLayoutBackgroundRelative)this.findViewById(R.id.main_layout_background_relative_layout);
		mainLayoutBackgroundRelative.setBackgroundStyle(MainLayoutBackgroundRelative.BACKGROUND_STYLE.STYLE_MORE);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// A language change made elsewhere restarts this screen so labels reload; the rest of
		// onResume still runs on the finishing instance.
		if(!currentActivityLanguage.equals(localeService.getCurrentLanguageType()))
		{
			Intent intent = new Intent(this, MoreActivity.class);
			this.startActivity(intent);
			this.finish();
		}

		if(this.onPauseByFlowAction)
		{
			this.onPauseByFlowAction = false;

			this.callCountInformationFromServer();
		}

		// Same preferences file and flag names the notification click branch writes to; missing
		// flags read as false.
		SharedPreferences sharedPreferences = AndroidProjectApplication.application.getSharedPreferences("shared_preference_application_key", 0);
		boolean haveNewNotification = sharedPreferences.getBoolean("shared_preference_more_tab_status_notification", false);
		boolean haveNewLuckyDraw = sharedPreferences.getBoolean("shared_preference_more_tab_status_lucky_draw", false);
		LogController.log("haveNewNotification " + haveNewNotification);
		LogController.log("haveNewLuckyDraw " + haveNewLuckyDraw);

		// The tab indicator shows when either flag is true and hides only when both are false;
		// both branches refresh the More tab status of every activity so the tab bar stays in
		// step.
		if(!haveNewNotification && !haveNewLuckyDraw)
		{
			LanghamMainTabActivity.moreTabHaveIndicator = false;
			application.refreshAllActivityMoreTabStatus();
		}
		else
		{
			LanghamMainTabActivity.moreTabHaveIndicator = true;
			application.refreshAllActivityMoreTabStatus();
		}
	}

	/**
	 * Both downloads run on the handler after a one-second delay; they are independent and each
	 * result lands in its own callback, so either may arrive first.
	 */
	private void callCountInformationFromServer()
	{
		handler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				downloadNotifcationCount();
				downloadLuckyDrawCount();
			}
		}, 1000);
	}

	private void downloadNotifcationCount()
	{
		// Passing this registers the activity as the callback; the result arrives in
		// newNotificationCountResult.
		LPNewNotificationAsyncTask lpNewNotificationAsyncTask = new LPNewNotificationAsyncTask(this);
		lpNewNotificationAsyncTask.execute(new Void[]{null});
	}

	private void downloadLuckyDrawCount()
	{
		// The result arrives in getLuckyDrawChanceResult.
		LuckyDrawChanceAsyncTask luckyDrawChanceAsyncTask = new LuckyDrawChanceAsyncTask(this);
		luckyDrawChanceAsyncTask.execute(new Void[]{null});
	}

	/**
	 * Maps each type string to a drawable resource for the adapter; lpCard and luckyDraw map to
	 * the same icon.
	 */
	private void createMapping()
	{
		iconResIdMapping = new HashMap<String, Integer>();
		iconResIdMapping.put(ITEM_NAME_KEY_LPCARD, R.drawable.ico_more_lucky_draw);
		iconResIdMapping.put(ITEM_NAME_KEY_NOTIFICATION, R.drawable.ico_more_notification);
		iconResIdMapping.put(ITEM_NAME_KEY_LUCKYDRAW, R.drawable.ico_more_lucky_draw);
		iconResIdMapping.put(ITEM_NAME_KEY_ENEWS, R.drawable.ico_more_enewsletter_subscription);
		iconResIdMapping.put(ITEM_NAME_KEY_ABOUT, R.drawable.ico_more_about_lp);
		iconResIdMapping.put(ITEM_NAME_KEY_PARKING, R.drawable.ico_more_free_parking);
		iconResIdMapping.put(ITEM_NAME_KEY_CONTACTUS, R.drawable.ico_more_contact_us);
		iconResIdMapping.put(ITEM_NAME_KEY_WIFI, R.drawable.ico_more_free_wifi_hotspot);
		iconResIdMapping.put(ITEM_NAME_KEY_LOCATION, R.drawable.ico_more_location);
		iconResIdMapping.put(ITEM_NAME_KEY_CASHVOUCHER, R.drawable.ico_more_lp_cash_voucher);
		iconResIdMapping.put(ITEM_NAME_KEY_LANGUAGE, R.drawable.ico_more_language);
		iconResIdMapping.put(ITEM_NAME_KEY_EVCHARGING, R.drawable.ico_more_ev_charging_station);
		iconResIdMapping.put(ITEM_NAME_KEY_SERVICE_LOGOUT, R.drawable.ico_more_setting);
		iconResIdMapping.put(ITEM_NAME_KEY_LEGALTERM, R.drawable.ico_more_disclaimer);
		iconResIdMapping.put(ITEM_NAME_KEY_PRIVACY, R.drawable.ico_more_privacy);
	}

	/**
	 * Reads the full menu list from the settings service; a LanghamException is printed and leaves
	 * listFromDatabase unchanged, which is null on the first call.
	 */
	private void loadMoreFromDatabase()
	{
		try
		{
			listFromDatabase = CustomServiceFactory.getSettingService().getMoreList();

			LogController.log("More Type >>> "+listFromDatabase.size());
		}
		catch (LanghamException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Keeps, in source order, items whose isDisplay value, lower-cased and trimmed, starts with
	 * "y": " Yes " becomes "yes" and is kept, while "no" or "ny" are dropped.
	 */
	private void prepareMenuItems()
	{
		displayMoreItemsArray = new ArrayList<More>();

		for (int i = 0; i < listFromDatabase.size(); i++)
		{
			More more = listFromDatabase.get(i);
			if (more.getIsDisplay().toLowerCase().trim().indexOf("y") == 0)
			{
				displayMoreItemsArray.add(more);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Any result from NotificationActivity, whatever its result code, clears the notification
		// badge, since the user has opened the list.
		if(requestCode == NotificationActivity.NOTIFICATION_ACTIVITY_REQUEST_CODE)
		{
			moreGridViewAdapter.setNotificationCount(0);
		}
	}

	private void setupGridView()
	{
		menuGridView = (GridView)findViewById(R.id.more_gridview);
		moreGridViewAdapter = new MoreGridViewAdapter(this, displayMoreItemsArray, iconResIdMapping, handler);
		menuGridView.setAdapter(moreGridViewAdapter);

		menuGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				More selectedMoreItem = displayMoreItemsArray.get(position);

				// Taps on lpCard items do nothing; every other type goes through the equals chain
				// below, where the first match wins.
				if(!selectedMoreItem.getType().equals(ITEM_NAME_KEY_LPCARD))
				{
					// trigger the intent according to the item name
					if(selectedMoreItem.getType().equals(ITEM_NAME_KEY_NOTIFICATION))
					{
			            GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("5.8",null);
						Intent intent = new Intent(MoreActivity.this, NotificationActivity.class);
						MoreActivity.this.startActivityForResult(intent, NotificationActivity.NOTIFICATION_ACTIVITY_REQUEST_CODE);

						SharedPreferences sharedPreferences = AndroidProjectApplication.application.getSharedPreferences("shared_preference_application_key", 0);
						// Clearing the stored notification flag lets the next onResume drop the
						// tab indicator once no lucky-draw flag remains.
						sharedPreferences.edit().putBoolean("shared_preference_more_tab_status_notification", false).commit();
					}
					else if(selectedMoreItem.getType().equals(ITEM_NAME_KEY_LUCKYDRAW))
					{
						Intent intent = new Intent(MoreActivity.this, LuckyDrawMainActivity.class);
						MoreActivity.this.startActivity(intent);

						// Makes onResume re-request both counts when the user comes back from the
						// lucky draw.
						onPauseByFlowAction = true;
					}
					else if(selectedMoreItem.getType().equals(ITEM_NAME_KEY_ENEWS))
					{ //5.9
		                GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("5.9",null);
						Intent intent = new Intent(MoreActivity.this, SubscribeFormActivity.class);
						intent.putExtra(INTENT_SELECTED_MORE_ITEM_KEY, selectedMoreItem);
						MoreActivity.this.startActivity(intent);
					}
					else if(selectedMoreItem.getType().equals(ITEM_NAME_KEY_ABOUT))
					{ //5.6
		                GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("5.6",null);
						Intent intent = new Intent(MoreActivity.this, InformativeActivity.class);
						intent.putExtra(INTENT_SELECTED_MORE_ITEM_KEY, selectedMoreItem);
						// InformativeActivity targets all get the More background style; contact
						// us also asks for auto-linked text, and location also sets
						// LOCATION_INFORMATION_KEY.
						intent.putExtra("background_style_key", "style_key_more");
						MoreActivity.this.startActivity(intent);
					}
					else if(selectedMoreItem.getType().equals(ITEM_NAME_KEY_PARKING))
					{ //5.1
		                GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("5.1",null);
						Intent intent = new Intent(MoreActivity.this, ParkingDetailActivity.class);
						intent.putExtra(INTENT_SELECTED_MORE_ITEM_KEY, selectedMoreItem);
						MoreActivity.this.startActivity(intent);
					}
					else if(selectedMoreItem.getType().equals(ITEM_NAME_KEY_CONTACTUS))
					{ //5.10
		                GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("5.10",null);
						Intent intent = new Intent(MoreActivity.this, InformativeActivity.class);
						intent.putExtra(INTENT_SELECTED_MORE_ITEM_KEY, selectedMoreItem);
						intent.putExtra("background_style_key", "style_key_more");
						intent.putExtra("text_style_key", "text_style_auto_link_all");
						MoreActivity.this.startActivity(intent);
					}
					else if(selectedMoreItem.getType().equals(ITEM_NAME_KEY_WIFI))
					{ //5.3
		                GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("5.3",null);
						Intent intent = new Intent(MoreActivity.this, InformativeActivity.class);
						intent.putExtra(INTENT_SELECTED_MORE_ITEM_KEY, selectedMoreItem);
						intent.putExtra("background_style_key", "style_key_more");
						MoreActivity.this.startActivity(intent);
					}
					else if(selectedMoreItem.getType().equals(ITEM_NAME_KEY_LOCATION))
					{ //5.7
		                GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("5.7",null);
						Intent intent = new Intent(MoreActivity.this, InformativeActivity.class);
						intent.putExtra(INTENT_SELECTED_MORE_ITEM_KEY, selectedMoreItem);
						intent.putExtra("LOCATION_INFORMATION_KEY", true);
						intent.putExtra("background_style_key", "style_key_more");
						MoreActivity.this.startActivity(intent);
					}
					else if(selectedMoreItem.getType().equals(ITEM_NAME_KEY_CASHVOUCHER))
					{  //5.4
		                GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("5.4",null);
						Intent intent = new Intent(MoreActivity.this, CashVouncherIntroDetailActivity.class);
						intent.putExtra(INTENT_SELECTED_MORE_ITEM_KEY, selectedMoreItem);
						MoreActivity.this.startActivity(intent);
					}
					else if(selectedMoreItem.getType().equals(ITEM_NAME_KEY_LANGUAGE))
					{ //5.2
		                GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("5.2",null);
						Intent intent = new Intent(MoreActivity.this, LanguageActivity.class);
						intent.putExtra(INTENT_SELECTED_MORE_ITEM_KEY, selectedMoreItem);
						MoreActivity.this.startActivity(intent);
					}
					else if(selectedMoreItem.getType().equals(ITEM_NAME_KEY_EVCHARGING))
					{   //5.5
		                GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("5.5",null);
						Intent intent = new Intent(MoreActivity.this, InformativeActivity.class);
						intent.putExtra(INTENT_SELECTED_MORE_ITEM_KEY, selectedMoreItem);
						intent.putExtra("background_style_key", "style_key_more");
						MoreActivity.this.startActivity(intent);
					}
					else if(selectedMoreItem.getType().equals(ITEM_NAME_KEY_LEGALTERM))
					{ //5.12
		                GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("5.12",null);
						Intent intent = new Intent(MoreActivity.this, InformativeActivity.class);
						intent.putExtra(INTENT_SELECTED_MORE_ITEM_KEY, selectedMoreItem);
						intent.putExtra("background_style_key", "style_key_more");
						MoreActivity.this.startActivity(intent);
					}
					else if(selectedMoreItem.getType().equals(ITEM_NAME_KEY_SERVICE_LOGOUT))
					{ //5.11
		                GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("5.11",null);
						// Like the notification and lucky-draw branches, this intent carries no
						// selected item.
						Intent intent = new Intent(MoreActivity.this, SettingActivity.class);
						MoreActivity.this.startActivity(intent);
					}
					else if(selectedMoreItem.getType().equals(ITEM_NAME_KEY_PRIVACY))
					{ //5.13
		                GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("5.13",null);
						Intent intent = new Intent(MoreActivity.this, InformativeActivity.class);
						intent.putExtra(INTENT_SELECTED_MORE_ITEM_KEY, selectedMoreItem);
						intent.putExtra("background_style_key", "style_key_more");
						MoreActivity.this.startActivity(intent);
					}
					else
					{
						// Unmatched types show a short toast with grid position and type, e.g.
						// "onItemClick: 3 foo".
						Toast.makeText(MoreActivity.this, "onItemClick: " + position + " " + selectedMoreItem.getType(), Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

	@Override
	public void newNotificationCountResult(boolean isSuccess, int count)
	{
		// A failed request leaves the badge as it was.
		if(isSuccess)
		{
			if(moreGridViewAdapter != null)
				moreGridViewAdapter.setNotificationCount(count);
		}
	}

	@Override
	public void getLuckyDrawChanceResult(boolean isSuccess, CheckLuckyDrawStatusResult result, Object errorObject)
	{
		try
		{
			if(isSuccess)
			{
				if(result != null && !StringUtil.isStringEmpty(result.getChance()))
				{
					// Parses the chance string and caps it at 1, so 5 chances show as 1 and 0
					// stays 0; a negative value passes through unchanged. A non-numeric string
					// makes parseInt throw, and the empty catch then leaves the badge as it was.
					int chanceNum = Integer.parseInt(result.getChance());

					// Cap the chance number at 1
					if(chanceNum >= 1)
						chanceNum = 1;

					if(moreGridViewAdapter != null)
						moreGridViewAdapter.setLuckyDrawCount(chanceNum);
				}
			}
		}
		catch (Exception e)
		{
		}
	}
}
