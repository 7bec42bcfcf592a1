// Stand-in for the service interface of the in-house SNS sharing library
// (com.gt.snssharinglibrary), which no registry serves: only the members the app calls.
package com.gt.snssharinglibrary.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.gt.snssharinglibrary.pojo.SNSShareDetail;

public interface SNSService {

	void setSNSServiceCallback(SNSServiceCallback callback);

	void onCreate(Activity activity, Bundle savedInstanceState);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	boolean isLogged(Context context);

	void login(Activity activity, Handler handler, SNSServiceImpl.SNS_LOGIN_TYPE loginType);

	void logout(Activity activity, Handler handler);

	void getProfile(Context context);

	void post(Context context, SNSShareDetail detail);

	void getFeeds();

	void likeFeed(String feedId);

	void openPageByWebView(Activity activity, String url);

}
