/*
 * Gives the app its content operations. It asks the server for the latest database issue and
 * version, decides from the issue and version saved in shared preferences whether to fetch a new
 * SQLite file, downloads that file, and reads highlight banners and settings from the open
 * database. It also starts two background tasks, for the notification count and the lucky-draw
 * chance. Acting as their callback, it sets a saved preference and a static flag that make the
 * main tab's More tab show an indicator. The show and dismiss methods share one progress dialog
 * field, so each new dialog replaces the previous one.
 */
package com.weldavik.app.service.impl;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.ApiConstant;
import com.weldavik.app.R;
import com.weldavik.app.activity.LanghamMainTabActivity;
import com.weldavik.app.asynctask.LPNewNotificationAsyncTask;
import com.weldavik.app.asynctask.LuckyDrawChanceAsyncTask;
import com.weldavik.app.asynctask.callback.LPNewNotificationAsyncTaskCallback;
import com.weldavik.app.asynctask.callback.LuckyDrawChanceAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.LanghamProgressDialog;
import com.weldavik.app.parser.ContentServiceObjectParser;
import com.weldavik.app.pojo.CheckLuckyDrawStatusResult;
import com.weldavik.app.pojo.DatabaseVersionCheckResult;
import com.weldavik.app.pojo.HighlightBanner;
import com.weldavik.app.pojo.Setting;
import com.weldavik.app.service.ContentService;
import com.weldavik.app.service.HttpConnectionService;
import com.weldavik.app.util.DataUtil;
import com.weldavik.app.util.HttpUtil;
import com.weldavik.app.util.LogController;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;

/**
 * 
 * This ContentServiceImpl is object perform content-related service and perform the connection to data layer and database layer.
 */
public class ContentServiceImpl implements ContentService, LPNewNotificationAsyncTaskCallback, LuckyDrawChanceAsyncTaskCallback
{
    /** Langham Progress Dialog. */
    private LanghamProgressDialog langhamProgressDialog;

    /**
     * Posts to the version-checking API with no parameters and parses the returned XML. A null
     * document becomes a LanghamException with code "1" instead of being handed to the parser.
     */
    @Override
    public DatabaseVersionCheckResult databaseVersionChecking() throws LanghamException
    {
        String connectionString = ApiConstant.API_DATABASE_VERSION_CHECKING;
        String[] paramKeys = {};
        String[] paramValues = {};

        HttpConnectionService httpConnectionService = GeneralServiceFactory.getHttpConnectionService(AndroidProjectApplication.application);
        Document xmlDocument = httpConnectionService.downloadXML(connectionString, paramKeys, paramValues, HttpConnectionServiceImpl.CALLING_METHOD.POST);

        if (xmlDocument == null)
        {
            throw new LanghamException("1", "download_return_null_gereral_message");
        }
        ContentServiceObjectParser contentServiceObjectParser = new ContentServiceObjectParser();
        return contentServiceObjectParser.parseDatabaseVersionCheck(xmlDocument);
    }

    /**
     * Returns true, meaning download, unless a saved issue and version exist and are not older
     * than the server's. Example: saved issue "3" and server issue "4" gives true at once. Saved
     * "4" with server "4", or saved "5" with server "4", falls through to
     * DataUtil.checkNeedToUpdateVersion on the two version strings. A missing saved value also
     * gives true.
     */
    @Override
    public boolean checkNeedToDownloadNewDB(DatabaseVersionCheckResult databaseVersionCheck)
    {
        SharedPreferences sharedPreferences = AndroidProjectApplication.application.getSharedPreferences("shared_preference_application_key", Activity.MODE_PRIVATE);
        String currentIssue = sharedPreferences.getString("shared_preference_current_db_issue_key", null);
        String currentVersion = sharedPreferences.getString("shared_preference_current_db_version_key", null);
        if (currentIssue != null && currentVersion != null)
        {
            try
            {
                long currentIssueLong = Long.parseLong(currentIssue);
                String networkIssue = databaseVersionCheck.getIssue();
                long networkIssueLong = Long.parseLong(networkIssue);
                LogController.log("Database Version Checking >>> currentIssueLong " + currentIssueLong);
                LogController.log("Database Version Checking >>> networkIssueLong " + networkIssueLong);
                if (currentIssueLong < networkIssueLong)
                {
                    return true;
                }
                else
                {
                    return DataUtil.checkNeedToUpdateVersion(currentVersion, databaseVersionCheck.getVersion());
                }
            }
            catch (Exception ex)
            {
                // Any parse failure is treated as a reason to download, including a null or
                // non-numeric server issue.
                return true;
            }
        }
        return true;
    }

    /**
     * Closes the shared database first so that the file at the fixed app path can be overwritten
     * while nothing holds it open. The result is whatever HttpUtil.downloadFile reports.
     */
    @Override
    public boolean downloadDatabase(DatabaseVersionCheckResult databaseVersionCheck) throws LanghamException
    {
        String dbLink = databaseVersionCheck.getDbLink();
        String filePathAndName = "/data/data/com.weldavik.app/files/database/langham_db.sqlite";
        // close
        GeneralServiceFactory.getSqliteDatabaseService().closeSQLiteDatabase();
        return HttpUtil.downloadFile(dbLink, filePathAndName);
    }

    /**
     * Reads the highlight table ordered by its sequence column and builds one HighlightBanner per
     * row, with the numeric id turned into a string. It returns an empty list for an empty table
     * and null when no database is open. Errors are logged, then rethrown as LanghamException code
     * "1" after the cursor is closed.
     */
    @Override
    public List<HighlightBanner> getHightlightBannerList() throws LanghamException
    {
        Cursor cursor = null;
        Exception exception = null;
        try
        {
            SQLiteDatabase sqLiteDatabase = GeneralServiceFactory.getSqliteDatabaseService().getSQLiteDatabase();
            if (sqLiteDatabase != null)
            {
                String table = "highlight";
                String[] columns = new String[0];
                String selection = "";
                String[] selectionArgs = new String[0];
                String groupBy = "";
                String having = "";
                String orderBy = "sequence";

                cursor = sqLiteDatabase.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
                List<HighlightBanner> highlightBannerList = new ArrayList<HighlightBanner>();
                cursor.moveToFirst(); // located to first row
                while (!cursor.isAfterLast())
                {
                    String id = Integer.toString(cursor.getInt(cursor.getColumnIndex("id")));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    int itemId = cursor.getInt(cursor.getColumnIndex("item_id"));
                    String descriptionEn = cursor.getString(cursor.getColumnIndex("description_en"));
                    String descriptionZh = cursor.getString(cursor.getColumnIndex("description_zh"));
                    String descriptionSc = cursor.getString(cursor.getColumnIndex("description_sc"));
                    String appImageEn = cursor.getString(cursor.getColumnIndex("app_image_en"));
                    String appImageZh = cursor.getString(cursor.getColumnIndex("app_image_zh"));
                    String appImageSc = cursor.getString(cursor.getColumnIndex("app_image_sc"));
                    String publishStartDatetime = cursor.getString(cursor.getColumnIndex("publish_start_datetime"));
                    String publishEndDatetime = cursor.getString(cursor.getColumnIndex("publish_end_datetime"));
                    String create_datetime = cursor.getString(cursor.getColumnIndex("create_datetime"));

                    HighlightBanner highlightBanner = new HighlightBanner(id, type, itemId, descriptionEn, descriptionZh, descriptionSc, appImageEn, appImageZh, appImageSc,
                            publishStartDatetime, publishEndDatetime, create_datetime);
                    // Advancing before the add does not change the banner, because it was already
                    // built from the current row.
                    cursor.moveToNext();
                    highlightBannerList.add(highlightBanner);
                }
                cursor.close();

                return highlightBannerList;
            }
        }
        catch (Exception exception2)
        {
            LogController.log("getHightlightBannerList Exception " + exception2.getMessage());
            exception2.printStackTrace();
            exception = exception2;
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        // we got exception
        if (exception != null)
        {
            throw new LanghamException("1", exception.getMessage());
        }
        return null;
    }

    /**
     * Queries setting rows whose type equals the argument, bound as a selection parameter, in
     * ascending id order. The loop overwrites the fields on each row, so when several rows match,
     * the one with the highest id wins. With no match it returns a Setting whose fields are all
     * null, not null. It returns null only when no database is open.
     */
    @Override
    public Setting getSettingByType(String type) throws LanghamException
    {
        Cursor cursor = null;
        Exception exception = null;
        try
        {
            SQLiteDatabase sqLiteDatabase = GeneralServiceFactory.getSqliteDatabaseService().getSQLiteDatabase();
            if (sqLiteDatabase != null)
            {
                String table = "setting";
                String[] columns = new String[0];
                String selection = "type = ?";
                String[] selectionArgs = new String[] { type };
                String groupBy = "";
                String having = "";
                String orderBy = "id";

                cursor = sqLiteDatabase.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
                String id = null;
                String dbType = null;
                String descriptionEn = null;
                String descriptionZh = null;
                String descriptionSc = null;

                cursor.moveToFirst(); // located to first row
                while (!cursor.isAfterLast())
                {
                    id = Integer.toString(cursor.getInt(cursor.getColumnIndex("id")));
                    dbType = cursor.getString(cursor.getColumnIndex("type"));
                    descriptionEn = cursor.getString(cursor.getColumnIndex("description_en"));
                    descriptionZh = cursor.getString(cursor.getColumnIndex("description_zh"));
                    descriptionSc = cursor.getString(cursor.getColumnIndex("description_sc"));
                    cursor.moveToNext();
                }
                Setting setting = new Setting(id, dbType, descriptionEn, descriptionZh, descriptionSc);
                cursor.close();
                return setting;

            }
        }
        catch (Exception exception2)
        {
            LogController.log("getSettingByType Exception " + exception2.getMessage());
            exception2.printStackTrace();
            exception = exception2;
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        // we got exception
        if (exception != null)
        {
            throw new LanghamException("1", exception.getMessage());
        }
        return null;
    }

    /**
     * Starts both background tasks with this object as their callback. They run independently, so
     * newNotificationCountResult and getLuckyDrawChanceResult may arrive in either order, and
     * either one alone can turn the indicator on.
     */
    @Override
    public void getNotificaitonAndLuckyDrawStatus()
    {
        LPNewNotificationAsyncTask lpNewNotificationAsyncTask = new LPNewNotificationAsyncTask(this);
        lpNewNotificationAsyncTask.execute((Void) null);

        LuckyDrawChanceAsyncTask luckyDrawChanceAsyncTask = new LuckyDrawChanceAsyncTask(this);
        luckyDrawChanceAsyncTask.execute((Void) null);
    }

    /**
     * Only a successful count above zero marks the More tab. The preference is committed to
     * storage, the static flag on LanghamMainTabActivity is set, and then
     * refreshAllActivityMoreTabStatus is called. A count of zero or a failure leaves any earlier
     * state unchanged, because nothing here clears the flag.
     */
    @Override
    public void newNotificationCountResult(boolean isSuccess, int newNotificationCount)
    {
        if (isSuccess && newNotificationCount > 0)
        {
            SharedPreferences langhamSharedPref = AndroidProjectApplication.application.getSharedPreferences("shared_preference_application_key",
                    Activity.MODE_PRIVATE);
            langhamSharedPref.edit().putBoolean("shared_preference_more_tab_status_notification", true).commit();
            LanghamMainTabActivity.moreTabHaveIndicator = true;
            AndroidProjectApplication.application.refreshAllActivityMoreTabStatus();
        }
    }

    /**
     * The chance arrives as a string. For example, "2" stores the lucky-draw preference and sets
     * the same indicator flag, while "0" changes nothing. A null or non-numeric chance makes
     * Integer.parseInt throw NumberFormatException, which is caught and printed, so nothing is
     * stored.
     */
    @Override
    public void getLuckyDrawChanceResult(boolean isSuccess, CheckLuckyDrawStatusResult checkLuckyDrawResult, Object tag)
    {
        try
        {
            if (isSuccess && checkLuckyDrawResult != null)
            {
                int luckyDrawChance = Integer.parseInt(checkLuckyDrawResult.getChance());
                if (luckyDrawChance > 0)
                {
                    SharedPreferences langhamSharedPref = AndroidProjectApplication.application.getSharedPreferences("shared_preference_application_key",
                            Activity.MODE_PRIVATE);
                    langhamSharedPref.edit().putBoolean("shared_preference_more_tab_status_lucky_draw", true).commit();
                    LanghamMainTabActivity.moreTabHaveIndicator = true;
                    AndroidProjectApplication.application.refreshAllActivityMoreTabStatus();
                }
            }
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
    }

    // Database Opening Testing
    @Override
    public boolean databaseOpenTesting() throws LanghamException
    {
        // Opens the database through getSQLiteDatabaseForTesting and reads every highlight row,
        // logging each id, to show that the file can be queried. It returns true when the read
        // completes and false when no database object is returned. It throws LanghamException code
        // "1" if the query or a read fails.
        LogController.log("databaseOpenTesting >>> start");
        Cursor cursor = null;
        Exception exception = null;
        try
        {
            SQLiteDatabase sqLiteDatabase = GeneralServiceFactory.getSqliteDatabaseService().getSQLiteDatabaseForTesting(true);
            if (sqLiteDatabase != null)
            {
                LogController.log("databaseOpenTesting >>> open hightlight table");
                String table = "highlight";
                String[] columns = new String[0];
                String selection = "";
                String[] selectionArgs = new String[0];
                String groupBy = "";
                String having = "";
                String orderBy = "";

                cursor = sqLiteDatabase.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
                cursor.moveToFirst(); // located to first row
                while (!cursor.isAfterLast())
                {
                    String id = Integer.toString(cursor.getInt(cursor.getColumnIndex("id")));
                    LogController.log("databaseOpenTesting >>> have record and selected id : " + id);
                    cursor.moveToNext();
                }
                LogController.log("databaseOpenTesting >>> test finish and close cursor");
                cursor.close();
                LogController.log("databaseOpenTesting >>> cursor closed success and then return true");
                LogController.log("databaseOpenTesting >>> testing success");
                return true;

            }
        }
        catch (Exception exception2)
        {
            LogController.log("databaseOpenTesting >>> exception : " + exception2.getMessage());
            exception2.printStackTrace();
            exception = exception2;
        }
        finally
        {
            LogController.log("databaseOpenTesting >>> close cursor in finally block");
            if (cursor != null)
            {
                cursor.close();
            }
        }
        // we got exception
        if (exception != null)
        {
            throw new LanghamException("1", exception.getMessage());
        }
        LogController.log("databaseOpenTesting >>> testing failed");
        return false;
    }

    @Override
    public void clearDatabaseVersionSave()
    {
        // Putting null into SharedPreferences removes the key, so afterwards
        // checkNeedToDownloadNewDB finds no saved issue or version and returns true. The two edits
        // are committed one after the other.
        SharedPreferences sharedPreferences = AndroidProjectApplication.application.getSharedPreferences("shared_preference_application_key", Activity.MODE_PRIVATE);
        sharedPreferences.edit().putString("shared_preference_current_db_issue_key", null).commit();
        sharedPreferences.edit().putString("shared_preference_current_db_version_key", null).commit();
    }

    @Override
    public void showDatabaseVersionCheckingDialog(Activity activity)
    {
        // Skips everything when the activity is missing or already finishing, so no dialog is
        // attached to a window that is closing. Otherwise any earlier dialog is dismissed before
        // the new one takes its place in the shared field.
        if (activity != null && !activity.isFinishing())
        {
            dismissDatabaseDownloadDialog();
            langhamProgressDialog = new LanghamProgressDialog(activity);
            langhamProgressDialog.setMessage(activity.getResources().getString(R.string.checking_database_version));
            langhamProgressDialog.show();
        }
    }

    @Override
    public void showDownloadDatabaseDialog(Activity activity)
    {
        // Follows the same steps as the version-checking dialog; only the message string differs.
        if (activity != null && !activity.isFinishing())
        {
            dismissDatabaseDownloadDialog();
            langhamProgressDialog = new LanghamProgressDialog(activity);
            langhamProgressDialog.setMessage(activity.getResources().getString(R.string.download_database));
            langhamProgressDialog.show();
        }
    }

    @Override
    public void dismissDatabaseDownloadDialog()
    {
        if (langhamProgressDialog != null)
        {
            langhamProgressDialog.dismiss();
        }
        // Clearing the field after dismissing makes a second call do nothing, and lets the show
        // methods start again from an empty field.
        langhamProgressDialog = null;
    }
}
