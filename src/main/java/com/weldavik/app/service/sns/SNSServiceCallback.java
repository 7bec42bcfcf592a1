/*
 * Callback contract that reports the results of SNS login, logout, post, page-like and combined
 * feed-list requests, each with a success flag.
 */
package com.weldavik.app.service.sns;

public interface SNSServiceCallback {

	public void logginStatus(int snsType, boolean isSuccess, Object response);

	public void loggoutStatus(int snsType, boolean isSuccess, Object response);
	
	public void postStatus(int snsType, boolean isSuccess);

	public void likePageStatus(int snsType, boolean isSuccess);

	public void getLanghamFeedListResult(boolean isSuccess, Object snsFeedListObject, Object snsServiceObject);
	
}
