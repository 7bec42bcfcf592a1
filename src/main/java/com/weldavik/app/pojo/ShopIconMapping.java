/*
 * Holds one icon of one shop as strings set by the constructor: the icon code and its text in En,
 * Tc and Sc variants. There are no setters, so a mapping stays as built.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;

/**
 * An icon (such as cash voucher accepted) that a shop shows, with its text.
 */
public class ShopIconMapping implements Serializable {

	private String id;
	private String shopId;
	/**
	 * iconCode is stored as given; nothing here checks it against a known set.
	 */
	private String iconCode;
	private String descriptionEn;
	private String descriptionTc;
	private String descriptionSc;

	public ShopIconMapping(String id, String shopId, String iconCode, String descriptionEn, String descriptionTc, String descriptionSc) {
		this.id = id;
		this.shopId = shopId;
		this.iconCode = iconCode;
		this.descriptionEn = descriptionEn;
		this.descriptionTc = descriptionTc;
		this.descriptionSc = descriptionSc;
	}

	public String getId() {
		return id;
	}

	public String getIconCode() {
		return iconCode;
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

}
