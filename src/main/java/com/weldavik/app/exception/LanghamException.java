package com.weldavik.app.exception;

/**
 * Error of a service call: the API status code and its message, in one language or in three.
 */
public class LanghamException extends Exception {

	private String status;
	private String errMsgEn;
	private String errMsgTc;
	private String errMsgSc;

	public LanghamException(String status, String message) {
		this(status, message, message, message);
	}

	public LanghamException(String status, String errMsgEn, String errMsgTc, String errMsgSc) {
		super(errMsgEn);
		this.status = status;
		this.errMsgEn = errMsgEn;
		this.errMsgTc = errMsgTc;
		this.errMsgSc = errMsgSc;
	}

	public String getStatus() {
		return status;
	}

	public String getErrMsgEn() {
		return errMsgEn;
	}

	public String getErrMsgTc() {
		return errMsgTc;
	}

	public String getErrMsgSc() {
		return errMsgSc;
	}

}
