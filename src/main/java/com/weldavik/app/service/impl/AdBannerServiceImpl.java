/*
 * Loads every row of the ad table from the database that GeneralServiceFactory's SQLite service
 * holds and turns each row into an AdBanner. Any failure while querying or reading is logged and
 * rethrown as a LanghamException with code "1", and the cursor is closed whether the read succeeds
 * or fails.
 */
package com.weldavik.app.service.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.pojo.AdBanner;
import com.weldavik.app.service.AdBannerService;
import com.weldavik.app.util.LogController;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * This AdBannerServiceImpl reads the ad banners from the database.
 */
public class AdBannerServiceImpl implements AdBannerService
{

    /**
     * Returns the list of banners. It returns an empty list when the table has no rows, and null
     * when the service hands back no open database.
     */
    @Override
    public List<AdBanner> getAdBannerListFromDatabase() throws LanghamException
    {
        Cursor cursor = null;
        // Holds a caught failure so that it can be rethrown only after the finally block has
        // closed the cursor.
        Exception exception = null;
        try
        {
            SQLiteDatabase sqLiteDatabase = GeneralServiceFactory.getSqliteDatabaseService().getSQLiteDatabase();
            if (sqLiteDatabase != null)
            {
                String table = "ad";
                // An empty column array makes Android select every column. The empty strings below
                // leave out the WHERE, GROUP BY, HAVING and ORDER BY clauses, so no row order is
                // set.
                String[] columns = new String[0];
                String selection = "";
                String[] selectionArgs = new String[0];
                String groupBy = "";
                String having = "";
                String orderBy = "";

                cursor = sqLiteDatabase.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
                List<AdBanner> adBannerList = new ArrayList<AdBanner>();
                // On an empty result moveToFirst leaves the cursor after the last row, so the loop
                // is skipped and an empty list is returned.
                cursor.moveToFirst(); // located to first row
                while (!cursor.isAfterLast())
                {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    String iphoneImage = cursor.getString(cursor.getColumnIndex("iphone_image"));
                    String androidImage = cursor.getString(cursor.getColumnIndex("android_image"));
                    String publishStartDatetime = cursor.getString(cursor.getColumnIndex("publish_start_datetime"));
                    String publishEndDatetime = cursor.getString(cursor.getColumnIndex("publish_end_datetime"));
                    String createDatetime = cursor.getString(cursor.getColumnIndex("create_datetime"));
                    AdBanner adBanner = new AdBanner(id, iphoneImage, androidImage, publishStartDatetime, publishEndDatetime, createDatetime);
                    adBannerList.add(adBanner);
                    cursor.moveToNext();
                }
                cursor.close();

                return adBannerList;
            }
        }
        catch (Exception exception2)
        {
            LogController.log("parseICouponListFromDatabase Exception " + exception2.getMessage());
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
            // Only the message is carried over; the stack trace is printed above but not attached
            // to the new exception.
            throw new LanghamException("1", exception.getMessage());
        }
        return null;
    }

}
