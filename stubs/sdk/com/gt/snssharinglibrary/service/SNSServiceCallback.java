// Stand-in for the callback interface of the in-house SNS sharing library
// (com.gt.snssharinglibrary), which no registry serves: the results the library reports.
package com.gt.snssharinglibrary.service;

public interface SNSServiceCallback {

	void logginStatus(int postid, boolean isSuccess, Object result);

	void loggoutStatus(int postid, boolean isSuccess, Object result);

	void postStatus(int postid, boolean isSuccess, Object result);

	void getProfileStatus(int postid, boolean isSuccess, Object result);

	void getFeedsStatus(boolean isSuccess, Object data, Object error);

	void getFriendsStatus(boolean isSuccess, Object data, Object error);

	void likeFeedStatus(boolean isSuccess, Object data, Object error);

}
