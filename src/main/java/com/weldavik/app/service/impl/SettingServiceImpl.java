/*
 * Backs app settings with three stores: a private SharedPreferences flag recording whether the
 * user dismissed the SNS login dialog, the "more" table read through the shared database service,
 * and two POST calls to the remote XML API. Database reads build More objects row by row from a
 * cursor. Any failure there is logged and rethrown as a LanghamException with code "1" after the
 * cursor is closed. The API methods send parallel key and value arrays and fail with code "1" when
 * no document comes back. Otherwise they hand the XML to a parser for the result object.
 */
package com.weldavik.app.service.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.ApiConstant;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.parser.AddAndUpdateParser;
import com.weldavik.app.parser.LanghamGeneralParser;
import com.weldavik.app.pojo.AddAndUpdateUserResult;
import com.weldavik.app.pojo.LanghamGeneralAPIResult;
import com.weldavik.app.pojo.More;
import com.weldavik.app.service.HttpConnectionService;
import com.weldavik.app.service.LocaleService;
import com.weldavik.app.service.SettingService;
import com.weldavik.app.util.LogController;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;

public class SettingServiceImpl implements SettingService {

	@Override
	public boolean saveUserCancelSNSLoginDialog(boolean isCancel) {
		// Both preference methods must use this same file name and key, or the saved flag will not
		// be read back.
		SharedPreferences sharedPreference = AndroidProjectApplication.application.getSharedPreferences("shared_preference_application_key", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreference.edit();
		
		boolean isCmmitSuccess = false;
		// commit writes synchronously and returns false if the write to disk fails, and that
		// result is passed straight to the caller.
		isCmmitSuccess = editor.putBoolean("shared_preference_user_cancel_sns_dialog_key", isCancel).commit();
		
		return isCmmitSuccess;
	}
	
	@Override
	public boolean isUserCancelledSNSLoginDialog() {
		
		SharedPreferences sharedPreference = AndroidProjectApplication.application.getSharedPreferences("shared_preference_application_key", Context.MODE_PRIVATE);
		// Defaults to false when the flag was never saved, so a fresh install treats the dialog as
		// not cancelled.
		boolean isSNSLoginFlag = sharedPreference.getBoolean("shared_preference_user_cancel_sns_dialog_key", false);
		
		return isSNSLoginFlag;
	}
	
	@Override
	public List<More> getMoreList() throws LanghamException {
		// Declared outside the try so the finally block can close the cursor on both the normal
		// and the failure path; the caught exception is held in ex and thrown only after that
		// cleanup.
		Cursor c = null;
		LanghamException ex = null;
		try {
			SQLiteDatabase db = GeneralServiceFactory.getSqliteDatabaseService().getSQLiteDatabase();
			
			List<More> lst = null;
			
			// A null database, which the service returns when it cannot copy or open the file,
			// makes the method return null rather than an empty list.
			if(db != null) {
				String table = "more"; 
				// An empty column array and empty clauses add nothing to the query, so every
				// column of every row is read, sorted ascending by sequence.
				String[] columns = new String[]{};
				String selection = ""; 
				String[] selectionArgs = new String[]{};
				String groupBy = "";
				String having = "";
				String orderBy = "sequence";
				
				c = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
				lst = new ArrayList<More>();
				// On an empty result moveToFirst leaves the cursor after the last row, so the loop
				// never runs and an empty list is returned.
				c.moveToFirst();
				while ( c.isAfterLast() == false ) {  
					// Columns are looked up by name, so their order in the table does not matter.
					int id = c.getInt(c.getColumnIndex("id"));  
					String type = c.getString(c.getColumnIndex("type"));
					String icon = c.getString(c.getColumnIndex("icon"));
					String name_en = c.getString(c.getColumnIndex("name_en"));
					String name_zh = c.getString(c.getColumnIndex("name_zh"));
					String name_sc = c.getString(c.getColumnIndex("name_sc"));
					String title_en = c.getString(c.getColumnIndex("title_en"));
					String title_zh = c.getString(c.getColumnIndex("title_zh"));
					String title_sc = c.getString(c.getColumnIndex("title_sc"));
					String image_en = c.getString(c.getColumnIndex("image_en"));
					
					String image_zh = c.getString(c.getColumnIndex("image_zh"));
					String image_sc = c.getString(c.getColumnIndex("image_sc"));
					String content_en = c.getString(c.getColumnIndex("content_en"));
					String content_zh = c.getString(c.getColumnIndex("content_zh"));
					String content_sc = c.getString(c.getColumnIndex("content_sc"));
					String is_display = c.getString(c.getColumnIndex("is_display"));
					int sequence = c.getInt(c.getColumnIndex("sequence"));
						  
					// The constructor arguments are positional: the three language variants of
					// each field go in en, zh, sc order, with is_display and sequence last.
					More more = new More(id, type, icon, 
							name_en, name_zh, name_sc,
							title_en, title_zh, title_sc,
							image_en, image_zh, image_sc,
							content_en, content_zh, content_sc,
							is_display, sequence);
					lst.add(more);
					c.moveToNext();
				}  
				
				if (c != null) {
					c.close();
				}
				
				return lst;
			}
		} catch(Exception ex2) {
			LogController.log("getMoreList Exception " + ex2.getMessage());
			ex2.printStackTrace();
			// Any exception, including a failed query, is reduced to code "1" and its message; the
			// original stack trace is only printed.
			ex = new LanghamException("1", ex2.getMessage());
		} finally {
			if(c != null) {
				c.close();
			}
		}
		
		if(ex != null) {
			throw ex;
		}
		
		return null;
	}
	
	@Override
	public More getLuckyDrawMoreObject() throws LanghamException {
		Cursor c = null;
		LanghamException ex = null;
		try {
			SQLiteDatabase db = GeneralServiceFactory.getSqliteDatabaseService().getSQLiteDatabase();
			
			More more = null;
			
			if(db != null) {
				String table = "more"; 
				String[] columns = new String[]{};
				// Only rows whose type column equals luckyDraw match; the value is bound through
				// the argument array rather than written into the clause.
				String selection = "type = ?"; 
				String[] selectionArgs = new String[]{"luckyDraw"};
				String groupBy = "";
				String having = "";
				String orderBy = "";
				
				c = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
				
				c.moveToFirst();
				// Each matching row overwrites more, so with several matches the last row read is
				// returned, and with none the method returns null.
				while ( c.isAfterLast() == false ) {  
					int id = c.getInt(c.getColumnIndex("id"));  
					String type = c.getString(c.getColumnIndex("type"));
					String icon = c.getString(c.getColumnIndex("icon"));
					String name_en = c.getString(c.getColumnIndex("name_en"));
					String name_zh = c.getString(c.getColumnIndex("name_zh"));
					String name_sc = c.getString(c.getColumnIndex("name_sc"));
					String title_en = c.getString(c.getColumnIndex("title_en"));
					String title_zh = c.getString(c.getColumnIndex("title_zh"));
					String title_sc = c.getString(c.getColumnIndex("title_sc"));
					String image_en = c.getString(c.getColumnIndex("image_en"));
					String image_zh = c.getString(c.getColumnIndex("image_zh"));
					String image_sc = c.getString(c.getColumnIndex("image_sc"));
					String content_en = c.getString(c.getColumnIndex("content_en"));
					String content_zh = c.getString(c.getColumnIndex("content_zh"));
					String content_sc = c.getString(c.getColumnIndex("content_sc"));
					String is_display = c.getString(c.getColumnIndex("is_display"));
					int sequence = c.getInt(c.getColumnIndex("sequence"));
						  
					more = new More(id, type, icon, 
							name_en, name_zh, name_sc,
							title_en, title_zh, title_sc,
							image_en, image_zh, image_sc,
							content_en, content_zh, content_sc,
							is_display, sequence);  
					
					c.moveToNext();
				}  
				
				if (c != null) {
					c.close();
				}
				
				return more;
			}
		} catch(Exception ex2) {
			LogController.log("getLuckyDrawMoreObject Exception " + ex2.getMessage());
			ex2.printStackTrace();
			ex = new LanghamException("1", ex2.getMessage());
		} finally {
			if(c != null) {
				c.close();
			}
		}
		
		if(ex != null) {
			throw ex;
		}
		
		return null;
	}
	
	@Override
	public AddAndUpdateUserResult addNUpdateUser(
			String uuid, String userToken, LocaleServiceImpl.LANGUAGE_TYPE languageType) throws LanghamException {
		LocaleService localeService = GeneralServiceFactory.getLocaleService();
		String url = ApiConstant.getAPI(ApiConstant.API_KEY.ADD_AND_UPDATE_USER);
		
		String versionName = "";
		try {
		    // Reads the app's own version name; if the package lookup fails, version is sent as an
		    // empty string rather than aborting the call.
		    PackageInfo pInfo = AndroidProjectApplication.application.getPackageManager().getPackageInfo(AndroidProjectApplication.application.getPackageName(), 0);
		    versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		// Keys and values are matched by position, so the two arrays must stay the same length and
		// order; the language enum is turned into its request string by the locale service.
		String[] complusoryParamsKey = new String[]{"uuid", "userToken", "language", "clientType", "version"};
		String[] complusoryParamsValue = new String[]{uuid, userToken, localeService.languageStringForAddAndUpdateUser(languageType), "android", versionName};
		HttpConnectionService httpConnectionService = GeneralServiceFactory.getHttpConnectionService(AndroidProjectApplication.application);
		Document doc = httpConnectionService.downloadXML(url, complusoryParamsKey, complusoryParamsValue, HttpConnectionServiceImpl.CALLING_METHOD.POST);
		
		// A null document stops the call with code "1" before any parsing is attempted.
		if(doc == null) {
			throw new LanghamException("1", "download_return_null_gereral_message");
		}
		
		AddAndUpdateParser parser = new AddAndUpdateParser();
		AddAndUpdateUserResult result = parser.parseAddAndUpdateUserResult(doc);
		
		return result;
	}
	
	@Override
	public LanghamGeneralAPIResult subscribeEnews(String name, String email, String gender)
			throws LanghamException {
		String url = ApiConstant.getAPI(ApiConstant.API_KEY.SUBSCRIBE_ENEWS);
		// clientType is fixed to android; name, email and gender are posted as given, with no
		// checks here.
		String[] complusoryParamsKey = new String[]{"name", "email", "gender", "clientType"};
		String[] complusoryParamsValue = new String[]{name, email, gender, "android"};
		HttpConnectionService httpConnectionService = GeneralServiceFactory.getHttpConnectionService(AndroidProjectApplication.application);
		Document doc = httpConnectionService.downloadXML(url, complusoryParamsKey, complusoryParamsValue, HttpConnectionServiceImpl.CALLING_METHOD.POST);
		
		if(doc == null) {
			throw new LanghamException("1", "download_return_null_gereral_message");
		}
		// Unlike addNUpdateUser, the response is read with the general parser, which yields the
		// general result type.
		LanghamGeneralParser parser = new LanghamGeneralParser();
		LanghamGeneralAPIResult result = parser.parseLanghamGeneralAPIResult(doc);
		
		return result;
	}
}
