/*
 * Builds and shows a native AlertDialog from the given texts and listeners, and does nothing when
 * there is no activity or it is finishing.
 */
package com.weldavik.app.service.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.weldavik.app.service.AlertDialogService;

public class AlertDialogServiceImpl implements AlertDialogService {

	@Override
	public void makeNativeDialog(Activity activity, String title, String message, String positiveBtnLabel,
			DialogInterface.OnClickListener positiveListener, String negativeBtnLabel,
			DialogInterface.OnClickListener negativeListener, boolean iscancelable, boolean iscancelOnTouchOutside) {
		// A finishing activity can no longer host a new window, so the dialog is silently skipped.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(message);
		// A null label leaves that button out, so either button or both can be omitted.
		if (positiveBtnLabel != null) {
			builder.setPositiveButton(positiveBtnLabel, positiveListener);
		}
		if (negativeBtnLabel != null) {
			builder.setNegativeButton(negativeBtnLabel, negativeListener);
		}
		builder.setCancelable(iscancelable);
		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(iscancelOnTouchOutside);
		dialog.show();
	}

}
