/*
 * Carries a status with optional En, Tc and Sc messages for a general API reply; it is
 * Serializable and exposes plain getters and setters.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;

public class LanghamGeneralAPIResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private String status;
	private String messageEn;
	private String messageTc;
	private String messageSc;
	/**
	 * Only the status is set, so all three messages stay null until a setter assigns them.
	 */
	public LanghamGeneralAPIResult(String status) {
		this.status = status;
	}
	
	public LanghamGeneralAPIResult(String status, String messageEn, String messageTc, String messageSc) {
		this.status = status;
		this.messageEn = messageEn;
		this.messageTc = messageTc;
		this.messageSc = messageSc;
	}
	
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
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

	/**
	 * After the one-argument constructor with status "x", this prints status=x followed by
	 * messageEn=null, messageTc=null and messageSc=null.
	 */
	@Override
	public String toString() {
		return "LanghamGeneralAPIResult [status=" + status + ", messageEn=" + messageEn + ", messageTc=" + messageTc + ", messageSc=" + messageSc + "]";
	}
	
	
}
