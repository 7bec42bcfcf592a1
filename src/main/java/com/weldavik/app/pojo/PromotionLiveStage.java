/*
 * Holds one live-stage show as strings given to the constructor and read through getters. Only
 * type can be changed after construction, through setType; all other fields stay as built.
 * Descriptions and app images come in En, Tc and Sc variants, while appThumbnail is a single image
 * for every language.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;

/**
 * One show of the live-stage schedule.
 */
public class PromotionLiveStage implements Serializable {

	private String id;
	/**
	 * type is the one field with a setter, so a show can be given another type after it is built.
	 */
	private String type;
	private String performer;
	/**
	 * The date and the publish window are raw strings with no parsing here.
	 */
	private String date;
	private String descriptionEn;
	private String descriptionTc;
	private String descriptionSc;
	/**
	 * One thumbnail for every language, unlike the per-language app images below.
	 */
	private String appThumbnail;
	private String appImageEn;
	private String appImageTc;
	private String appImageSc;
	private String publishStartDatetime;
	private String publishEndDatetime;
	private String createDatetime;

	public PromotionLiveStage(String id, String type, String performer, String date, String descriptionEn, String descriptionTc, String descriptionSc, String appThumbnail, String appImageEn, String appImageTc, String appImageSc, String publishStartDatetime, String publishEndDatetime, String createDatetime) {
		this.id = id;
		this.type = type;
		this.performer = performer;
		this.date = date;
		this.descriptionEn = descriptionEn;
		this.descriptionTc = descriptionTc;
		this.descriptionSc = descriptionSc;
		this.appThumbnail = appThumbnail;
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

	public void setType(String type) {
		this.type = type;
	}

	public String getPerformer() {
		return performer;
	}

	public String getDate() {
		return date;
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

	public String getAppThumbnail() {
		return appThumbnail;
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
