/*
 * Carries the outcome of an add-or-update call as six Strings: a status, an isUpdate flag, three
 * message variants and a link. Values go in through the constructor or setters and come out
 * unchanged through the getters and toString.
 */
package com.weldavik.app.pojo;

public class AddAndUpdateUserResult {
	private String status;
	/**
	 * Held as a String rather than a boolean, so any check on it is a text comparison.
	 */
	private String isUpdate;
	private String messageTc;
	private String messageSc;
	private String messageEn;
	private String link;
	

	@Override
	public String toString() {
		return "AddAndUpdateUserResult [status=" + status + ", isUpdate=" + isUpdate + ", messageTc=" + messageTc + ", messageSc=" + messageSc + ", messageEn=" + messageEn + ", link=" + link
				+ "]";
	}


	/**
	 * Messages are taken in Tc, Sc, En order, while LPNotification and LanghamGeneralAPIResult
	 * take En first, so check the order when passing the same values between these classes.
	 */
	public AddAndUpdateUserResult(String status, String isUpdate, String messageTc, String messageSc, String messageEn, String link) {
		this.status = status;
		this.isUpdate = isUpdate;
		this.messageTc = messageTc;
		this.messageSc = messageSc;
		this.messageEn = messageEn;
		this.link = link;
	}
	
	
	public String getStatus() {
		return status;
	}
	
	public String getIsUpdate() {
		return isUpdate;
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
	
	public String getLink() {
		return link;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	public void setIsUpdate(String isUpdate) {
		this.isUpdate = isUpdate;
	}
	
	public void setMessageTc(String messageTc) {
		this.messageTc = messageTc;
	}
	
	public void setMessageSc(String messageSc) {
		this.messageSc = messageSc;
	}
	
	public void setMessageEn(String messageEn) {
		this.messageEn = messageEn;
	}
	
	public void setLink(String link) {
		this.link = link;
	}
}
