/*
 * Holds a serializable record of an int id, a name and two String identifiers, activateId and
 * redeemId, all set by the constructor and replaceable through setters.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;

public class Senstation implements Serializable{

	/**
	 * Default serialization works because every field is an int or a String; the fixed 1L keeps
	 * older streams readable after fields change.
	 */
	private static final long serialVersionUID = 1L;
	
	private int id;
	private String name;
	private String activateId;
	private String redeemId;
	
	public Senstation(int id, String name, String activateId, String redeemId) {
		super();
		this.id = id;
		this.name = name;
		this.activateId = activateId;
		this.redeemId = redeemId;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getActivateId() {
		return activateId;
	}
	public void setActivateId(String activateId) {
		this.activateId = activateId;
	}
	public String getRedeemId() {
		return redeemId;
	}
	public void setRedeemId(String redeemId) {
		this.redeemId = redeemId;
	}
}
