/*
 * Logging wrapper with one fixed tag. The log overloads discard their input. logForProduction
 * writes at debug level through android.util.Log and attaches the exception's stack trace when one
 * is given.
 */
package com.weldavik.app.util;

import android.util.Log;

public class LogController {
	
	public static void log(String message) {
	}
	
	public static void log(String message, Exception e) {
	}
	
	public static void logForProduction(String message) {
		printMessageLog(message);
	}
	
	public static void logForProduction(String message, Exception e) {
		printMessageWithException(message, e);
	}
	
	private static void printMessageLog(String message) {
		Log.d("WeldaVikAndroid", message);
	}
	
	private static void printMessageWithException(String message, Exception e) {
		// A null exception falls back to the message-only overload.
		if (e != null) {
			Log.d("WeldaVikAndroid", message, e);
		} else {
			Log.d("WeldaVikAndroid", message);
		}
	}
	
}
