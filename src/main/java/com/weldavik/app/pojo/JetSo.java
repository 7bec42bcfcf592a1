/*
 * Stores one deal's fields, with separate Traditional, Simplified and English versions of the
 * name, title and description, so a screen picks its language by calling the matching getter. The
 * constructor sets every value once and converts none of them: the dates and luckyDrawId stay
 * strings.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;

/**
 * A JetSo deal, optionally linked to a lucky draw.
 */
public class JetSo implements Serializable {

	private int id;
	private String nameTc;
	private String nameSc;
	private String nameEn;
	private String thumbnail;
	/**
	 * A string here, while LuckyDrawAward keeps luckyDrawId as an int, so a caller matching the
	 * two has to convert one of them.
	 */
	private String luckyDrawId;
	private String image;
	private String titleTc;
	private String titleSc;
	private String titleEn;
	private String descriptionTc;
	private String descriptionSc;
	private String descriptionEn;
	private String publishStartDatetime;
	private String publishEndDatetime;
	private String createDatetime;

	/**
	 * Sixteen parameters, fifteen of them strings in long runs, so swapped arguments still
	 * compile; keep each group of three in Tc, Sc, En order.
	 */
	public JetSo(int id, String nameTc, String nameSc, String nameEn, String thumbnail, String luckyDrawId, String image, String titleTc, String titleSc, String titleEn, String descriptionTc, String descriptionSc, String descriptionEn, String publishStartDatetime, String publishEndDatetime, String createDatetime) {
		this.id = id;
		this.nameTc = nameTc;
		this.nameSc = nameSc;
		this.nameEn = nameEn;
		this.thumbnail = thumbnail;
		this.luckyDrawId = luckyDrawId;
		this.image = image;
		this.titleTc = titleTc;
		this.titleSc = titleSc;
		this.titleEn = titleEn;
		this.descriptionTc = descriptionTc;
		this.descriptionSc = descriptionSc;
		this.descriptionEn = descriptionEn;
		this.publishStartDatetime = publishStartDatetime;
		this.publishEndDatetime = publishEndDatetime;
		this.createDatetime = createDatetime;
	}

	public int getId() {
		return id;
	}

	public String getNameTc() {
		return nameTc;
	}

	public String getNameSc() {
		return nameSc;
	}

	public String getNameEn() {
		return nameEn;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public String getLuckyDrawId() {
		return luckyDrawId;
	}

	public String getImage() {
		return image;
	}

	public String getTitleTc() {
		return titleTc;
	}

	public String getTitleSc() {
		return titleSc;
	}

	public String getTitleEn() {
		return titleEn;
	}

	public String getDescriptionTc() {
		return descriptionTc;
	}

	public String getDescriptionSc() {
		return descriptionSc;
	}

	public String getDescriptionEn() {
		return descriptionEn;
	}

	public String getPublishStartDatetime() {
		return publishStartDatetime;
	}

	public String getPublishEndDatetime() {
		return publishEndDatetime;
	}

}
