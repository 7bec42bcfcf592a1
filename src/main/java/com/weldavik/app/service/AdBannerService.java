package com.weldavik.app.service;

import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.pojo.AdBanner;

import java.util.List;

/**
 * Local database read only. Failures come back as LanghamException, not an empty list.
 */
public interface AdBannerService {

	/**
	 * get the ad banner list from database
	 * @return
	 * @throws LanghamException
	 */
	public List<AdBanner> getAdBannerListFromDatabase() throws LanghamException;
	
	

}
