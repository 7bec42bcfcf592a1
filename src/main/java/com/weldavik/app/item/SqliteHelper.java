package com.weldavik.app.item;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the content database file at the given path. The file comes whole from the bundled
 * default or the server, so there is nothing to create or upgrade.
 */
public class SqliteHelper extends SQLiteOpenHelper {

	public SqliteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
