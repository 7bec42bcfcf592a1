/*
 * Holds one item's id, type, icon and per-language name, title, image and content, plus a display
 * flag and a sequence number. All values are given to a constructor and read through getters. The
 * second constructor builds an item from its texts alone and fills the rest with defaults.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;

/**
 * An item of the More page: its texts, image and HTML content.
 */
public class More implements Serializable {

	private int id;
	private String type;
	private String icon;
	private String nameEn;
	private String nameTc;
	private String nameSc;
	private String titleEn;
	private String titleTc;
	private String titleSc;
	private String imageEn;
	private String imageTc;
	private String imageSc;
	private String contentEn;
	private String contentTc;
	private String contentSc;
	/**
	 * A string rather than a boolean; its values are not interpreted here.
	 */
	private String isDisplay;
	private int sequence;

	/**
	 * Parameters follow the field order exactly, and each group of three runs En, Tc, Sc.
	 */
	public More(int id, String type, String icon, String nameEn, String nameTc, String nameSc, String titleEn, String titleTc, String titleSc, String imageEn, String imageTc, String imageSc, String contentEn, String contentTc, String contentSc, String isDisplay, int sequence) {
		this.id = id;
		this.type = type;
		this.icon = icon;
		this.nameEn = nameEn;
		this.nameTc = nameTc;
		this.nameSc = nameSc;
		this.titleEn = titleEn;
		this.titleTc = titleTc;
		this.titleSc = titleSc;
		this.imageEn = imageEn;
		this.imageTc = imageTc;
		this.imageSc = imageSc;
		this.contentEn = contentEn;
		this.contentTc = contentTc;
		this.contentSc = contentSc;
		this.isDisplay = isDisplay;
		this.sequence = sequence;
	}

	/**
	 * An item made by a screen (terms, gift detail) rather than read from the database.
	 */
	public More(String nameEn, String nameTc, String nameSc, String titleEn, String titleTc, String titleSc,
			String contentEn, String contentTc, String contentSc) {
		// Passes 0 for id and sequence, and null for type, icon, the three images and isDisplay.
		// Such an item has no image, and its id cannot tell it apart from another item made this
		// way.
		this(0, null, null, nameEn, nameTc, nameSc, titleEn, titleTc, titleSc, null, null, null, contentEn, contentTc,
				contentSc, null, 0);
	}

	public int getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getIcon() {
		return icon;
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

	public String getTitleEn() {
		return titleEn;
	}

	public String getTitleTc() {
		return titleTc;
	}

	public String getTitleSc() {
		return titleSc;
	}

	public String getImageEn() {
		return imageEn;
	}

	public String getImageTc() {
		return imageTc;
	}

	public String getImageSc() {
		return imageSc;
	}

	public String getContentEn() {
		return contentEn;
	}

	public String getContentTc() {
		return contentTc;
	}

	public String getContentSc() {
		return contentSc;
	}

	public String getIsDisplay() {
		return isDisplay;
	}

	public int getSequence() {
		return sequence;
	}

}
