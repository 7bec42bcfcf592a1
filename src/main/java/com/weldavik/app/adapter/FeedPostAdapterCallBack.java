/*
 * Receives the row position when a row's like or go-to button is tapped.
 */
package com.weldavik.app.adapter;

public interface FeedPostAdapterCallBack {
	
	public void likePageButtonClicked(int position);
	public void goToPageButtonClicked(int position);

}
