package com.weldavik.app.service;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Each button's label and listener are passed as a pair. The two flags control back-key and
 * outside-touch dismissal.
 */
public interface AlertDialogService {
	
	
	
	/**
	 * show a native alert dialog with a positive and a negative button
	 */
	public void makeNativeDialog(	Activity activity, 
									String title, 
									String message, 
									String positiveBtnLabel, 
									DialogInterface.OnClickListener positiveListener, 
									String negativeBtnLabel,
									DialogInterface.OnClickListener negativeListener, 
									boolean iscancelable,
									boolean iscancelOnTouchOutside);
	
	
	

}
