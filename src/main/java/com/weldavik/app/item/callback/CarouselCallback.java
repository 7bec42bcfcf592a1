/*
 * Callback contract with two notifications, one carrying an int index.
 */
package com.weldavik.app.item.callback;

public interface CarouselCallback {
	public void viewNotInCenter();
	public void viewInCenter(int realImageIndex);
}
