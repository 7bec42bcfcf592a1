/*
 * Base for SNS sharing services, holding the activity and callback that subclasses use plus a
 * lazily created Handler. It converts the app's share detail into the sharing library's
 * SNSShareDetail, stripping tag-like text from every string field while passing the bitmap through
 * unchanged.
 */
package com.weldavik.app.service.impl;

import android.app.Activity;
import android.os.Handler;

import com.gt.snssharinglibrary.pojo.SNSShareDetail;
import com.weldavik.app.service.sns.SNSServiceCallback;

public class SNSServiceSuperImpl {

	protected Activity		 activity;
	protected SNSServiceCallback snsServiceCallback;	
	private Handler			 handler;
	
	
	/**
	 * The Handler is created on first call and binds to the Looper of the calling thread. That
	 * first call must therefore come from a thread with a Looper, such as the main thread.
	 */
	public Handler getHandler() {	
		if(handler == null){
			handler = new Handler();
		}
		return handler;
	}
	
	protected SNSShareDetail translateToGtSNShareDetail(com.weldavik.app.pojo.SNSShareDetail snsShareDetail){		
		if(snsShareDetail == null){			
			// A null input still yields a usable object, with empty strings and a null bitmap.
			return new SNSShareDetail("","","","","","",null,"");
		}else{
			return new SNSShareDetail(replaceHtmlCode(snsShareDetail.getTitle()),
									  replaceHtmlCode(snsShareDetail.getCaption()),
									  replaceHtmlCode(snsShareDetail.getDescription()),
									  replaceHtmlCode(snsShareDetail.getLink()),
									  replaceHtmlCode(snsShareDetail.getPictureLink()),
									  replaceHtmlCode(snsShareDetail.getFriendId()),
									  snsShareDetail.getBitmap(),
									  replaceHtmlCode(snsShareDetail.getPicSavePath()));	
		}
		
	}
	
	private String replaceHtmlCode(String originalString){
		if(originalString != null){
			// The non-greedy pattern removes each span from a '<' to the nearest '>'. For example,
			// "<b>Hi</b> there" becomes "Hi there".
			return originalString.replaceAll("\\<.*?>","");
		}else{
			return null;
		}
	}
}
