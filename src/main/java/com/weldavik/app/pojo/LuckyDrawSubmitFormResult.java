/*
 * Reports the result of submitting a lucky-draw form: a status String and one error message in
 * each of the En, Tc and Sc variants, all set together by the constructor and replaceable through
 * setters.
 */
package com.weldavik.app.pojo;

public class LuckyDrawSubmitFormResult {
	@Override
	public String toString() {
		// Prints the messages in En, Tc, Sc order, matching the constructor, and shows null for
		// any message not supplied.
		return "LuckyDrawSubmitFormResult [status=" + status + ", errorMsgEn="
				+ errorMsgEn + ", errorMsgTc=" + errorMsgTc + ", errorMsgSc="
				+ errorMsgSc + "]";
	}

	private String status;
	private String errorMsgEn;
	private String errorMsgTc;
	private String errorMsgSc;

	

	public LuckyDrawSubmitFormResult(String status, String errorMsgEn,
			String errorMsgTc, String errorMsgSc) {
		super();
		this.status = status;
		this.errorMsgEn = errorMsgEn;
		this.errorMsgTc = errorMsgTc;
		this.errorMsgSc = errorMsgSc;
	}

	public String getStatus() {
		return status;
	}

	public String getErrorMsgEn() {
		return errorMsgEn;
	}

	public String getErrorMsgTc() {
		return errorMsgTc;
	}

	public String getErrorMsgSc() {
		return errorMsgSc;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setErrorMsgEn(String errorMsgEn) {
		this.errorMsgEn = errorMsgEn;
	}

	public void setErrorMsgTc(String errorMsgTc) {
		this.errorMsgTc = errorMsgTc;
	}

	public void setErrorMsgSc(String errorMsgSc) {
		this.errorMsgSc = errorMsgSc;
	}

}
