/*
 * Describes one prize by its id, the lucky draw it belongs to, its images, and a name and message
 * in three languages, and also carries username, idNumber and phone. Everything is set at
 * construction and there are no setters, so an award that holds the winner's details is a new
 * object built with those three filled in.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;

/**
 * A lucky-draw prize, and the winner's details once the form is sent.
 */
public class LuckyDrawAward implements Serializable {

	private int id;
	private int luckyDrawId;
	private String thumbnail;
	private String image;
	private String nameTc;
	private String nameSc;
	private String nameEn;
	private String messageTc;
	private String messageSc;
	private String messageEn;
	/**
	 * Kept as a string; nothing here parses it into a number.
	 */
	private String quantity;
	/**
	 * These three can be null in an award built before the details exist, since the constructor
	 * accepts whatever it is given.
	 */
	private String username;
	private String idNumber;
	private String phone;

	public LuckyDrawAward(int id, int luckyDrawId, String thumbnail, String image, String nameTc, String nameSc, String nameEn, String messageTc, String messageSc, String messageEn, String quantity, String username, String idNumber, String phone) {
		this.id = id;
		this.luckyDrawId = luckyDrawId;
		this.thumbnail = thumbnail;
		this.image = image;
		this.nameTc = nameTc;
		this.nameSc = nameSc;
		this.nameEn = nameEn;
		this.messageTc = messageTc;
		this.messageSc = messageSc;
		this.messageEn = messageEn;
		this.quantity = quantity;
		this.username = username;
		this.idNumber = idNumber;
		this.phone = phone;
	}

	public int getId() {
		return id;
	}

	public int getLuckyDrawId() {
		return luckyDrawId;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public String getImage() {
		return image;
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

	public String getMessageTc() {
		return messageTc;
	}

	public String getMessageSc() {
		return messageSc;
	}

	public String getMessageEn() {
		return messageEn;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getUsername() {
		return username;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public String getPhone() {
		return phone;
	}

}
