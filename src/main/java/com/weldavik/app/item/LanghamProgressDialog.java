package com.weldavik.app.item;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's waiting dialog: a spinner with a message that the back key does not close.
 */
public class LanghamProgressDialog extends ProgressDialog {

	public LanghamProgressDialog(Context context) {
		super(context);
		setCancelable(false);
		setIndeterminate(true);
	}

}
