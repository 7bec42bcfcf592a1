/*
 * Holds one banner's fields, with an English, Traditional and Simplified variant of both the
 * description and the app image; the caller picks one through its own getter. Dates stay the
 * strings they were given, and nothing here parses or compares them, so checking the publish
 * window is left to the user of this object.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;

/**
 * A home highlight banner; type says whether itemId is a promotion or a shop.
 */
public class HighlightBanner implements Serializable {

	private String id;
	private String type;
	/**
	 * An int, unlike id and type; which table it refers to depends on type.
	 */
	private int itemId;
	private String descriptionEn;
	private String descriptionTc;
	private String descriptionSc;
	private String appImageEn;
	private String appImageTc;
	private String appImageSc;
	private String publishStartDatetime;
	private String publishEndDatetime;
	private String createDatetime;

	/**
	 * Takes the fields in declaration order; the descriptions come En, Tc, Sc, the same as the
	 * images.
	 */
	public HighlightBanner(String id, String type, int itemId, String descriptionEn, String descriptionTc, String descriptionSc, String appImageEn, String appImageTc, String appImageSc, String publishStartDatetime, String publishEndDatetime, String createDatetime) {
		this.id = id;
		this.type = type;
		this.itemId = itemId;
		this.descriptionEn = descriptionEn;
		this.descriptionTc = descriptionTc;
		this.descriptionSc = descriptionSc;
		this.appImageEn = appImageEn;
		this.appImageTc = appImageTc;
		this.appImageSc = appImageSc;
		this.publishStartDatetime = publishStartDatetime;
		this.publishEndDatetime = publishEndDatetime;
		this.createDatetime = createDatetime;
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public int getItemId() {
		return itemId;
	}

	public String getDescriptionEn() {
		return descriptionEn;
	}

	public String getDescriptionTc() {
		return descriptionTc;
	}

	public String getDescriptionSc() {
		return descriptionSc;
	}

	public String getAppImageEn() {
		return appImageEn;
	}

	public String getAppImageTc() {
		return appImageTc;
	}

	public String getAppImageSc() {
		return appImageSc;
	}

	public String getPublishStartDatetime() {
		return publishStartDatetime;
	}

	public String getPublishEndDatetime() {
		return publishEndDatetime;
	}

}
