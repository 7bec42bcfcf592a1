/*
 * Hands out one cached writable SQLite handle. It opens the main database file, or a default copy
 * unpacked from a raw resource when the main file is missing. The path choice, the copy and the
 * flag recording it all happen before the lazy open. The handle is then reused until it is found
 * closed or closeSQLiteDatabase clears it.
 */
package com.weldavik.app.service.impl;

import android.database.sqlite.SQLiteDatabase;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.R;
import com.weldavik.app.item.SqliteHelper;
import com.weldavik.app.service.SqliteDatabaseService;
import com.weldavik.app.util.LogController;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SqliteDatabaseServiceImpl implements SqliteDatabaseService {
	/**
	 * True while the cached handle was opened on the default copy, so a later call that finds the
	 * main file can close it and switch over.
	 */
	private boolean defaultDatabaseUsing = false;
	
	private SQLiteDatabase sqliteDatabase;
	
	public SqliteDatabaseServiceImpl() {}
	
	@Override
	synchronized public SQLiteDatabase getSQLiteDatabase() {
		// Only this entry point is synchronized; it always takes the non-testing path.
		return getSQLiteDatabaseForTesting(false);
	}
	
	@Override
	public SQLiteDatabase getSQLiteDatabaseForTesting(boolean isQATestingMode) {
		String absolutePath = "/data/data/com.weldavik.app/files/database/langham_db.sqlite";
		File file;
		if(isQATestingMode == false) {
			//check if the db file exists or not
			file = new File(absolutePath);
			if(file.exists() == false) {
			//copy the db to the folder if the db file does not exist
			try {
				// Skips the copy only when the default copy is already in use and a handle is
				// cached; otherwise the resource overwrites the file again.
				if(defaultDatabaseUsing == false || sqliteDatabase == null) {
					copyDatabase();
				}
				absolutePath = "/data/data/com.weldavik.app/files/database/default_langham_db.sqlite";
				defaultDatabaseUsing = true;
			} catch (IOException e) {
				// A failed copy, including a missing target folder, yields no database for this
				// call.
				return null;
			}
		} else {
			if(defaultDatabaseUsing == true) {
				// The main file has appeared, so the handle on the default copy is dropped and the
				// open below uses the main path.
				this.closeSQLiteDatabase();
				defaultDatabaseUsing = false;
			}
		}
	}
		
		if(sqliteDatabase == null) {
			// Opens with database version 2; the handle is kept in the field and reused by later
			// calls.
			SqliteHelper sqliteHelper = new SqliteHelper(AndroidProjectApplication.application, absolutePath, null, 2);
			sqliteDatabase = sqliteHelper.getWritableDatabase();
		}
		
		if(sqliteDatabase != null) {
			if(sqliteDatabase.isOpen() == true) {
				return sqliteDatabase;
			} else {
				// A closed handle is cleared and null is returned for this call; the next call
				// reopens it.
				sqliteDatabase = null;
			}
		}
		return null;
	}
	
	@Override
	public void closeSQLiteDatabase() {
		try {
			if(sqliteDatabase != null && sqliteDatabase.isOpen() == true) {
				sqliteDatabase.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		sqliteDatabase = null;
	}
	
	/**
	 * Overwrites the default file with the raw resource in 1 KB chunks. Write failures are
	 * printed here and passed on to the caller.
	 */
	private void copyDatabase() throws IOException {
		LogController.log("Going to get the db file");
		InputStream myInput = AndroidProjectApplication.application.getResources().openRawResource(R.raw.default_database);
		
		String outFileName = "/data/data/com.weldavik.app/files/database/default_langham_db.sqlite";
		OutputStream myOutput = null;
		try {
			myOutput = new FileOutputStream(outFileName);
			LogController.log("write the file");
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at the end of the stream, which ends the loop.
			while ((length = myInput.read(buffer)) > 0) {
			    	myOutput.write(buffer, 0, length);
			    }

			    //Close the streams
			    myOutput.flush();
			    myOutput.close();
			    myInput.close();
	    
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			if(myOutput != null) {
				try {
					myOutput.close();
				} catch (IOException e) {
				}
			}
			try {
				myInput.close();
			} catch (IOException e) {
			}
		}
	}
}
