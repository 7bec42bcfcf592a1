package com.weldavik.app.service;

import android.app.Activity;

import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.pojo.DatabaseVersionCheckResult;
import com.weldavik.app.pojo.HighlightBanner;
import com.weldavik.app.pojo.Setting;

import java.util.List;

/**
 * The database update runs through one result object. databaseVersionChecking returns it, and
 * checkNeedToDownloadNewDB and downloadDatabase both take it. databaseOpenTesting and
 * downloadDatabase report success as a boolean rather than only by exception. The dialog methods
 * take the activity to show on. dismissDatabaseDownloadDialog takes none, so it closes whichever
 * download dialog is open.
 */
public interface ContentService {

	/**
	 * get the latest highlight banner list
	 * @return
	 * @throws LanghamException
	 */
	public List<HighlightBanner> getHightlightBannerList() throws LanghamException;
	
	/**
	 * show the database version checking progress
	 */
	public void showDatabaseVersionCheckingDialog(final Activity activity);
	
	/**
	 * show download database progress
	 */
	public void showDownloadDatabaseDialog(final Activity activity);
	
	/**
	 * checking whether need to download the new database file from the server or not
	 * @param databaseVersionCheckResult
	 * @return
	 */
	public boolean checkNeedToDownloadNewDB(DatabaseVersionCheckResult databaseVersionCheckResult);

	/**
	 * calling API for getting the latest database file
	 * @return 
	 * @throws LanghamException
	 */
	public DatabaseVersionCheckResult databaseVersionChecking() throws LanghamException;

	/**
	 * downloading the database file from the server
	 * @param databaseVersionCheckResult
	 * @throws LanghamException
	 */
	public boolean downloadDatabase(DatabaseVersionCheckResult databaseVersionCheckResult) throws LanghamException;
	
	/**
	 * dismiss the downloading database progress dialog
	 */
	public void dismissDatabaseDownloadDialog();

	/**
	 * testing for the opening the sqlite database, if failure, then return false
	 * @throws LanghamException
	 */
	public boolean databaseOpenTesting() throws LanghamException;
	
	/**
	 * clear saved database version and last updated date from shared preferences
	 */
	public void clearDatabaseVersionSave();

	/**
	 * get the setting from the cache/database
	 * @param settingTag
	 * @return
	 * @throws LanghamException
	 */
	public Setting getSettingByType(String settingTag) throws LanghamException;
	
	/**
	 * Login FB and send the notification & lucky draw HTTP Post
	 */
	public void getNotificaitonAndLuckyDrawStatus();
}
