/*
 * Holds one shop as strings and lists set by the constructor, plus a ShopCategory and a list of
 * ShopIconMapping built from the other pojos. Names and descriptions come in En, Tc and Sc
 * variants. Every field except shopCateIconResId is fixed once built; that one starts at -1 and is
 * filled in later through its setter. The getters hand back the very lists the constructor
 * received, not copies, so a change made to one shows in the Shop.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * A shop or restaurant of the directory, with its images, floors, category and icons.
 */
public class Shop implements Serializable {

	private String id;
	private String type;
	private String categoryId;
	private String nameEn;
	private String nameTc;
	private String nameSc;
	private String descriptionEn;
	private String descriptionTc;
	private String descriptionSc;
	/**
	 * Images are kept as a list of strings here, not as ShopImage objects.
	 */
	private List<String> imageList;
	private String phone;
	private String publishStartDatetime;
	private String publishEndDatetime;
	private String createDatetime;
	/**
	 * Locations, category and icon mappings are stored exactly as passed in, null or empty
	 * included; nothing here checks them.
	 */
	private List<Location> locationList;
	private ShopCategory shopCategory;
	private List<ShopIconMapping> shopIconMappingList;
	/**
	 * -1 means no category icon resource has been set yet. It is not a constructor argument, and
	 * it stays -1 until setShopCateIconResId is called.
	 */
	private int shopCateIconResId = -1;

	public Shop(String id, String type, String categoryId, String nameEn, String nameTc, String nameSc, String descriptionEn, String descriptionTc, String descriptionSc, List<String> imageList, String phone, String publishStartDatetime, String publishEndDatetime, String createDatetime, List<Location> locationList, ShopCategory shopCategory, List<ShopIconMapping> shopIconMappingList) {
		this.id = id;
		this.type = type;
		this.categoryId = categoryId;
		this.nameEn = nameEn;
		this.nameTc = nameTc;
		this.nameSc = nameSc;
		this.descriptionEn = descriptionEn;
		this.descriptionTc = descriptionTc;
		this.descriptionSc = descriptionSc;
		this.imageList = imageList;
		this.phone = phone;
		this.publishStartDatetime = publishStartDatetime;
		this.publishEndDatetime = publishEndDatetime;
		this.createDatetime = createDatetime;
		this.locationList = locationList;
		this.shopCategory = shopCategory;
		this.shopIconMappingList = shopIconMappingList;
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getCategoryId() {
		return categoryId;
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

	public List<String> getImageList() {
		return imageList;
	}

	public String getPhone() {
		return phone;
	}

	public String getPublishStartDatetime() {
		return publishStartDatetime;
	}

	public String getPublishEndDatetime() {
		return publishEndDatetime;
	}

	public List<Location> getLocationList() {
		return locationList;
	}

	public ShopCategory getShopCategory() {
		return shopCategory;
	}

	public List<ShopIconMapping> getShopIconMappingList() {
		return shopIconMappingList;
	}

	public int getShopCateIconResId() {
		return shopCateIconResId;
	}

	public void setShopCateIconResId(int shopCateIconResId) {
		this.shopCateIconResId = shopCateIconResId;
	}

}
