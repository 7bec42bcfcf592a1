/*
 * Holds one category as strings set by the constructor and read through getters: id, type, image,
 * names in En, Tc and Sc variants, and className. There are no setters, so a category stays as
 * built.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;

/**
 * A shop category of the directory; className names its icon.
 */
public class ShopCategory implements Serializable {

	private String id;
	private String type;
	private String image;
	private String nameEn;
	private String nameTc;
	private String nameSc;
	/**
	 * className is a plain string; matching it to an icon happens outside this class.
	 */
	private String className;

	public ShopCategory(String id, String type, String image, String nameEn, String nameTc, String nameSc, String className) {
		this.id = id;
		this.type = type;
		this.image = image;
		this.nameEn = nameEn;
		this.nameTc = nameTc;
		this.nameSc = nameSc;
		this.className = className;
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getImage() {
		return image;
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

	public String getClassName() {
		return className;
	}

}
