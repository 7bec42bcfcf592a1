/*
 * Holds one coupon whose title, image, description and detail each come in En, Tc and Sc variants,
 * plus a single android banner, a Location, a requirement, publish start and end date-times and
 * several senstation fields. All state is set by one 22-argument constructor and can be replaced
 * field by field through setters; getters return the stored values unchanged. It is Serializable,
 * so every field, including the Location, takes part in Java serialization.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;

public class ICoupon implements Serializable {
	/**
	 * Streams written under one serialVersionUID fail to deserialize with InvalidClassException
	 * once the value changes.
	 */
	private static final long serialVersionUID = 1L;
	private int id;
	private String titleEn;
	private String titleTc;
	private String titleSc;
	private String imageEn;
	private String imageTc;
	private String imageSc;
	/**
	 * Unlike the title, image, description and detail fields, the banner has no En, Tc or Sc
	 * variants, only this android value.
	 */
	private String bannerAndroid;
	private String descriptionEn;
	private String descriptionTc;
	private String descriptionSc;
	private String detailEn;
	private String detailTc;
	private String detailSc;
	/**
	 * Serializing an ICoupon throws NotSerializableException if this field holds an object whose
	 * class is not Serializable; a null value serializes without trouble.
	 */
	private Location location;
	private String requirement;
	private String senstationSet;
	/**
	 * Both publish bounds are plain Strings; this class neither parses them nor checks that the
	 * start comes before the end.
	 */
	private String publishStartDatetime;
	private String publishEndDatetime;
	private String senstationName;
	private String senstationActivateId;
	private String senstationRedeemId;
	
	/**
	 * Parameters follow field declaration order, and twenty of the twenty-two are Strings, so
	 * passing two neighbours in the wrong order, for example detailTc and detailSc, compiles and
	 * silently swaps them. Every reference is stored as passed, so the caller and this coupon
	 * share the same Location object.
	 */
	public ICoupon(int id, String titleEn, String titleTc, String titleSc, String imageEn, String imageTc, String imageSc, String bannerAndroid, String descriptionEn, String descriptionTc,
			String descriptionSc, String detailEn, String detailTc, String detailSc, Location location, String requirement, String senstationSet, String publishStartDatetime,
			String publishEndDatetime, String senstationName, String senstationActivateId, String senstationRedeemId) {
		this.id = id;
		this.titleEn = titleEn;
		this.titleTc = titleTc;
		this.titleSc = titleSc;
		this.imageEn = imageEn;
		this.imageTc = imageTc;
		this.imageSc = imageSc;
		this.bannerAndroid = bannerAndroid;
		this.descriptionEn = descriptionEn;
		this.descriptionTc = descriptionTc;
		this.descriptionSc = descriptionSc;
		this.detailEn = detailEn;
		this.detailTc = detailTc;
		this.detailSc = detailSc;
		this.location = location;
		this.requirement = requirement;
		this.senstationSet = senstationSet;
		this.publishStartDatetime = publishStartDatetime;
		this.publishEndDatetime = publishEndDatetime;
		this.senstationName = senstationName;
		this.senstationActivateId = senstationActivateId;
		this.senstationRedeemId = senstationRedeemId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitleEn() {
		return titleEn;
	}

	public void setTitleEn(String titleEn) {
		this.titleEn = titleEn;
	}

	public String getTitleTc() {
		return titleTc;
	}

	public void setTitleTc(String titleTc) {
		this.titleTc = titleTc;
	}

	public String getTitleSc() {
		return titleSc;
	}

	public void setTitleSc(String titleSc) {
		this.titleSc = titleSc;
	}

	public String getImageEn() {
		return imageEn;
	}

	public void setImageEn(String imageEn) {
		this.imageEn = imageEn;
	}

	public String getImageTc() {
		return imageTc;
	}

	public void setImageTc(String imageTc) {
		this.imageTc = imageTc;
	}

	public String getImageSc() {
		return imageSc;
	}

	public void setImageSc(String imageSc) {
		this.imageSc = imageSc;
	}

	public String getBannerAndroid() {
		return bannerAndroid;
	}

	public void setBannerAndroid(String bannerAndroid) {
		this.bannerAndroid = bannerAndroid;
	}

	public String getDescriptionEn() {
		return descriptionEn;
	}

	public void setDescriptionEn(String descriptionEn) {
		this.descriptionEn = descriptionEn;
	}

	public String getDescriptionTc() {
		return descriptionTc;
	}

	public void setDescriptionTc(String descriptionTc) {
		this.descriptionTc = descriptionTc;
	}

	public String getDescriptionSc() {
		return descriptionSc;
	}

	public void setDescriptionSc(String descriptionSc) {
		this.descriptionSc = descriptionSc;
	}

	public String getDetailEn() {
		return detailEn;
	}

	public void setDetailEn(String detailEn) {
		this.detailEn = detailEn;
	}

	public String getDetailTc() {
		return detailTc;
	}

	public void setDetailTc(String detailTc) {
		this.detailTc = detailTc;
	}

	public String getDetailSc() {
		return detailSc;
	}

	public void setDetailSc(String detailSc) {
		this.detailSc = detailSc;
	}

	/**
	 * Returns the stored Location reference itself, not a copy.
	 */
	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public String getRequirement() {
		return requirement;
	}

	public void setRequirement(String requirement) {
		this.requirement = requirement;
	}

	public String getSenstationSet() {
		return senstationSet;
	}

	public void setSenstationSet(String senstationSet) {
		this.senstationSet = senstationSet;
	}

	public String getPublishStartDatetime() {
		return publishStartDatetime;
	}

	public void setPublishStartDatetime(String publishStartDatetime) {
		this.publishStartDatetime = publishStartDatetime;
	}

	public String getPublishEndDatetime() {
		return publishEndDatetime;
	}

	public void setPublishEndDatetime(String publishEndDatetime) {
		this.publishEndDatetime = publishEndDatetime;
	}

	public String getSenstationName() {
		return senstationName;
	}

	public void setSenstationName(String senstationName) {
		this.senstationName = senstationName;
	}

	public String getSenstationActivateId() {
		return senstationActivateId;
	}

	public void setSenstationActivateId(String senstationActivateId) {
		this.senstationActivateId = senstationActivateId;
	}

	public String getSenstationRedeemId() {
		return senstationRedeemId;
	}

	public void setSenstationRedeemId(String senstationRedeemId) {
		this.senstationRedeemId = senstationRedeemId;
	}
	
}
