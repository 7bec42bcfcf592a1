package com.weldavik.app.pojo;

import java.io.Serializable;

/**
 * A prize that the server says this device won, with its status and winner details.
 */
public class UserAward implements Serializable {

	private String awardId;
	private String status;
	private String username;
	private String idNumber;
	private String phone;

	public UserAward(String awardId, String status, String username, String idNumber, String phone) {
		this.awardId = awardId;
		this.status = status;
		this.username = username;
		this.idNumber = idNumber;
		this.phone = phone;
	}

	public String getAwardId() {
		return awardId;
	}

	public String getStatus() {
		return status;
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
