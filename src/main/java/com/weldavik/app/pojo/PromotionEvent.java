/*
 * Holds one promotion or event as strings fixed by the constructor and read through getters; there
 * are no setters. Name, description, address and app image each come in En, Tc and Sc variants,
 * one for each language LocaleServiceImpl can select. The date, the time and the publish window
 * are single unparsed strings. Being Serializable, a whole event can be serialized with all its
 * fields.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;

/**
 * A promotion or event of the promotion page.
 */
public class PromotionEvent implements Serializable {

	private String id;
	private String nameEn;
	private String nameTc;
	private String nameSc;
	private String descriptionEn;
	private String descriptionTc;
	private String descriptionSc;
	/**
	 * Date and time of the event are separate strings, stored as given with no format check.
	 */
	private String eventDate;
	private String eventTime;
	private String addressEn;
	private String addressTc;
	private String addressSc;
	private String appImageEn;
	private String appImageTc;
	private String appImageSc;
	/**
	 * The publish window and the creation time stay as raw strings, so any comparison of them has
	 * to parse them first.
	 */
	private String publishStartDatetime;
	private String publishEndDatetime;
	private String createDatetime;

	/**
	 * Arguments are taken in the order the fields are declared; with eighteen strings in a row,
	 * swapping two still compiles, so callers must keep this order.
	 */
	public PromotionEvent(String id, String nameEn, String nameTc, String nameSc, String descriptionEn, String descriptionTc, String descriptionSc, String eventDate, String eventTime, String addressEn, String addressTc, String addressSc, String appImageEn, String appImageTc, String appImageSc, String publishStartDatetime, String publishEndDatetime, String createDatetime) {
		this.id = id;
		this.nameEn = nameEn;
		this.nameTc = nameTc;
		this.nameSc = nameSc;
		this.descriptionEn = descriptionEn;
		this.descriptionTc = descriptionTc;
		this.descriptionSc = descriptionSc;
		this.eventDate = eventDate;
		this.eventTime = eventTime;
		this.addressEn = addressEn;
		this.addressTc = addressTc;
		this.addressSc = addressSc;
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

	public String getNameEn() {
		return nameEn;
	}

	public String getNameTc() {
		return nameTc;
	}

	public String getNameSc() {
		return nameSc;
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

	public String getEventDate() {
		return eventDate;
	}

	public String getEventTime() {
		return eventTime;
	}

	public String getAddressEn() {
		return addressEn;
	}

	public String getAddressTc() {
		return addressTc;
	}

	public String getAddressSc() {
		return addressSc;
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
