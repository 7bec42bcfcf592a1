/*
 * Holds one banner record with separate iphone and android image values plus publish and create
 * date-times, all kept as Strings except the int id. Values come in through the six-argument
 * constructor or the setters and go out unchanged through the getters; no method checks or
 * converts them, so nulls and any text are kept as given.
 */
package com.weldavik.app.pojo;

public class AdBanner {
	private int id;
	private String iphoneImage;
	private String androidImage;
	private String publishStartDatetime;
	private String publishEndDatetime;
	private String createDatetime;
	
	/**
	 * Arguments are assigned in field order; the three date-time parameters are all Strings, so
	 * passing two of them swapped compiles and goes unnoticed.
	 */
	public AdBanner(int id, String iphoneImage, String androidImage, String publishStartDatetime, String publishEndDatetime, String createDatetime) {
		this.id = id;
		this.iphoneImage = iphoneImage;
		this.androidImage = androidImage;
		this.publishStartDatetime = publishStartDatetime;
		this.publishEndDatetime = publishEndDatetime;
		this.createDatetime = createDatetime;
	}
	
	
	@Override
	public String toString() {
		// Every field is printed, with nulls shown as the text null, so a banner built with a null
		// androidImage prints androidImage=null.
		return "AdBanner [id=" + id + ", iphoneImage=" + iphoneImage + ", androidImage=" + androidImage + ", publishStartDatetime=" + publishStartDatetime + ", publishEndDatetime="
				+ publishEndDatetime + ", createDatetime=" + createDatetime + "]";
	}


	public int getId() {
		return id;
	}
	public String getIphoneImage() {
		return iphoneImage;
	}
	public String getAndroidImage() {
		return androidImage;
	}
	
	public String getPublishStartDatetime() {
		return publishStartDatetime;
	}
	public String getPublishEndDatetime() {
		return publishEndDatetime;
	}
	
	public String getCreateDatetime() {
		return createDatetime;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	

	public void setIphoneImage(String iphoneImage) {
		this.iphoneImage = iphoneImage;
	}
	

	public void setAndroidImage(String androidImage) {
		this.androidImage = androidImage;
	}
	
	public void setPublishStartDatetime(String publishStartDatetime) {
		this.publishStartDatetime = publishStartDatetime;
	}
	
	public void setPublishEndDatetime(String publishEndDatetime) {
		this.publishEndDatetime = publishEndDatetime;
	}
	

	public void setCreateDatetime(String createDatetime) {
		this.createDatetime = createDatetime;
	}
}
