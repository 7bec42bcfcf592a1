// Stand-in for Facebook SDK 3's FacebookDialogException (the SDK is not served at that version):
// the error a share dialog reports, with its code.
package com.facebook;

public class FacebookDialogException extends RuntimeException {

	private final int errorCode;

	public FacebookDialogException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

}
