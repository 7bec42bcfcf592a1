// Stand-in for the base service class of the in-house SNS sharing library
// (com.gt.snssharinglibrary), which no registry serves: it holds the login types and the callback.
package com.gt.snssharinglibrary.service;

public abstract class SNSServiceImpl implements SNSService {

	public enum SNS_LOGIN_TYPE {
		LOGIN_TYPE_NORMAL_LOGIN
	}

	protected SNSServiceCallback callback;

	@Override
	public void setSNSServiceCallback(SNSServiceCallback callback) {
		this.callback = callback;
	}

}
