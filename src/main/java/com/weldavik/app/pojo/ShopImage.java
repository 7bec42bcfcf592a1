/*
 * Holds one shop image as strings fixed by the constructor.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;

/**
 * One image of a shop.
 */
public class ShopImage implements Serializable {

	private String id;
	private String shopId;
	private String appImage;
	/**
	 * sequence is a string, and sorted as text "10" comes before "9", so it has to be parsed to
	 * order images by number.
	 */
	private String sequence;

	public ShopImage(String id, String shopId, String appImage, String sequence) {
		this.id = id;
		this.shopId = shopId;
		this.appImage = appImage;
		this.sequence = sequence;
	}

	public String getId() {
		return id;
	}

	public String getAppImage() {
		return appImage;
	}

	public String getSequence() {
		return sequence;
	}

}
