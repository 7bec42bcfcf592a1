package com.weldavik.app.service;

import android.database.sqlite.SQLiteDatabase;

/**
 * getSQLiteDatabase and closeSQLiteDatabase open and close the database around each read or write.
 */
public interface SqliteDatabaseService {

	/**
	 * open the sqlite databse in to the memory
	 */
	public SQLiteDatabase getSQLiteDatabase();
	
	/**
	 * close the sqlite platform after read/write
	 */
	public void closeSQLiteDatabase();

	/**
	 * only for unit testing, force SQLiteDatabase instance to reopen after closed
	 * @param isForce
	 * @return
	 */
	public SQLiteDatabase getSQLiteDatabaseForTesting(boolean isForce);
	
}
