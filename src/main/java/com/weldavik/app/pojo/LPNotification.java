/*
 * Holds one notification: an isNew flag, three message variants and a publish date-time, all kept
 * as Strings and passed through the constructor, getters and setters. It is Serializable with
 * serialVersionUID 1.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;

public class LPNotification implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * A String rather than a boolean, so this class places no limit on its value.
	 */
	private String isNew;
	private String messageEn;
	private String messageTc;
	private String messageSc;
	private String publishDatetime;

	/**
	 * Messages are taken in En, Tc, Sc order, unlike AddAndUpdateUserResult, which takes Tc first.
	 */
	public LPNotification(String isNew, String messageEn, String messageTc,
			String messageSc, String publishDatetime) {
		this.isNew = isNew;
		this.messageEn = messageEn;
		this.messageTc = messageTc;
		this.messageSc = messageSc;
		this.publishDatetime = publishDatetime;
	}

	public String getIsNew() {
		return isNew;
	}

	public void setIsNew(String isNew) {
		this.isNew = isNew;
	}

	public String getMessageEn() {
		return messageEn;
	}

	public void setMessageEn(String messageEn) {
		this.messageEn = messageEn;
	}

	public String getMessageTc() {
		return messageTc;
	}

	public void setMessageTc(String messageTc) {
		this.messageTc = messageTc;
	}

	public String getMessageSc() {
		return messageSc;
	}

	public void setMessageSc(String messageSc) {
		this.messageSc = messageSc;
	}

	public String getPublishDatetime() {
		return publishDatetime;
	}

	public void setPublishDatetime(String publishDatetime) {
		this.publishDatetime = publishDatetime;
	}

}
