/*
 * Holds one setting row as strings fixed by the constructor: an id, a type and a description in
 * En, Tc and Sc variants.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;

/**
 * A text of the setting table (terms of parking, cash voucher, live-stage time).
 */
public class Setting implements Serializable {

	private String id;
	/**
	 * type is kept as a plain string, with no check against a fixed set of values.
	 */
	private String type;
	private String descriptionEn;
	private String descriptionTc;
	private String descriptionSc;

	public Setting(String id, String type, String descriptionEn, String descriptionTc, String descriptionSc) {
		this.id = id;
		this.type = type;
		this.descriptionEn = descriptionEn;
		this.descriptionTc = descriptionTc;
		this.descriptionSc = descriptionSc;
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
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
