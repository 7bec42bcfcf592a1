/*
 * Single no-argument callback for implementers to receive one notification.
 */
package com.weldavik.app.item.callback;

public interface EndlessScrollListenerCallback {
	public void scrollToEnded();
}
