package com.weldavik.app.item.callback;

/**
 * One method reports imageNo through isHaveCenterZeroView.
 */
public interface CoverFlowCallback {
	/**
	 * @param imageNo
	 *            image No.
	 */
	void isHaveCenterZeroView(int imageNo);
}
