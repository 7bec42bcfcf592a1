/*
 * Declares a class with no fields or methods, so instances carry no data.
 */
package com.weldavik.app.pojo;

public class LuckyDrawLockAwardResult {
	
}
