/*
 * Pairs one image link with a senstationId for a carousel entry; both are plain Strings set in the
 * constructor and replaceable through the setters.
 */
package com.weldavik.app.pojo;

public class CarouselDisplayItem {
	private String imageLink;
	private String senstationId;
	
	public CarouselDisplayItem(String imageLink, String senstationId) {
		this.imageLink = imageLink;
		this.senstationId = senstationId;
	}

	public String getImageLink() {
		return imageLink;
	}

	public void setImageLink(String imageLink) {
		this.imageLink = imageLink;
	}

	public String getSenstationId() {
		return senstationId;
	}

	public void setSenstationId(String senstationId) {
		this.senstationId = senstationId;
	}
}
