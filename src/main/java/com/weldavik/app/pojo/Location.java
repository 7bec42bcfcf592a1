/*
 * Holds one location's id, floor code and name in three languages, all strings set by the
 * constructor with no setters. The names come En, Tc, Sc here, unlike the Tc, Sc, En order in
 * JetSo.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;

/**
 * A floor location of the mall.
 */
public class Location implements Serializable {

	private String id;
	private String floorCode;
	private String nameEn;
	private String nameTc;
	private String nameSc;

	public Location(String id, String floorCode, String nameEn, String nameTc, String nameSc) {
		this.id = id;
		this.floorCode = floorCode;
		this.nameEn = nameEn;
		this.nameTc = nameTc;
		this.nameSc = nameSc;
	}

	public String getId() {
		return id;
	}

	public String getFloorCode() {
		return floorCode;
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

}
