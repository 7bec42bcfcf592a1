/*
 * Single-method callback; the share selector passes 1, 2 or 3.
 */
package com.weldavik.app.item.callback;

public interface OptionsDialogSelectCallback {
	void shareIconOnClick(int returnCode);
}
