/*
 * Holds one new-shop entry as strings set once by the constructor and read back through getters;
 * there are no setters, so an entry does not change after it is built. Each title, description and
 * app image is kept once per language under the En, Tc and Sc suffixes, the same three cases that
 * LocaleServiceImpl chooses between. The linked Shop is carried as a whole object, and since Shop
 * is also Serializable, the entry can be serialized together with it.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;

/**
 * A new-shop entry of the promotion page and the shop it points at.
 */
public class NewShop implements Serializable {

	private String id;
	private String shopId;
	private String titleEn;
	private String titleTc;
	private String titleSc;
	private String descriptionEn;
	private String descriptionTc;
	private String descriptionSc;
	private String appImageEn;
	private String appImageTc;
	private String appImageSc;
	/**
	 * The publish window is kept as raw strings; nothing here parses or compares them.
	 */
	private String publishStartDatetime;
	private String publishEndDatetime;
	private Shop shop;

	public NewShop(String id, String shopId, String titleEn, String titleTc, String titleSc, String descriptionEn, String descriptionTc, String descriptionSc, String appImageEn, String appImageTc, String appImageSc, String publishStartDatetime, String publishEndDatetime, Shop shop) {
		this.id = id;
		this.shopId = shopId;
		this.titleEn = titleEn;
		this.titleTc = titleTc;
		this.titleSc = titleSc;
		this.descriptionEn = descriptionEn;
		this.descriptionTc = descriptionTc;
		this.descriptionSc = descriptionSc;
		this.appImageEn = appImageEn;
		this.appImageTc = appImageTc;
		this.appImageSc = appImageSc;
		this.publishStartDatetime = publishStartDatetime;
		this.publishEndDatetime = publishEndDatetime;
		this.shop = shop;
	}

	public String getId() {
		return id;
	}

	public String getTitleEn() {
		return titleEn;
	}

	public String getTitleTc() {
		return titleTc;
	}

	public String getTitleSc() {
		return titleSc;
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

	public Shop getShop() {
		return shop;
	}

}
