package com.weldavik.app.service;

import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.pojo.AddAndUpdateUserResult;
import com.weldavik.app.pojo.LanghamGeneralAPIResult;
import com.weldavik.app.pojo.More;
import com.weldavik.app.service.impl.LocaleServiceImpl;

import java.util.List;

/**
 * More-menu and account settings. saveUserCancelSNSLoginDialog reports whether saving the flag
 * succeeded. addNUpdateUser takes the language as an enum. subscribeEnews takes it as a plain
 * string and takes the device udid where addNUpdateUser takes a userId.
 */
public interface SettingService {

	
	/**
	 * get more list, mapping table is required
	 * @return
	 * @throws LanghamException 
	 */
	public List<More> getMoreList() throws LanghamException;
	
	
	/**
	 * get the lucky draw more object
	 * @return
	 * @throws LanghamException
	 */
	public More getLuckyDrawMoreObject() throws LanghamException;
	
	
	/**
	 * save whether user cancelled the login dialog for sns or not
	 * @param cancel
	 */
	public boolean saveUserCancelSNSLoginDialog(boolean cancel);
	
	/**
	 * check whether user cancelled the login dialog for sns or not
	 * @return 
	 */
	public boolean isUserCancelledSNSLoginDialog();
	
	/**
	 * add and update user downloading notification, and e-news subscription is required and will be composed in to the post data
	 * 
	 * @param userId
	 * @param noticeMsgValue
	 * @param language
	 * @return
	 * @throws LanghamException
	 */
	public AddAndUpdateUserResult addNUpdateUser(String userId, String noticeMsgValue, LocaleServiceImpl.LANGUAGE_TYPE language) throws LanghamException;
	
	/**
	 * after setting the subscription, request api to save the data
	 * @param subscribeMsg
	 * @param udid
	 * @param language
	 * @throws LanghamException
	 */
	public LanghamGeneralAPIResult subscribeEnews(String subscribeMsg,String udid,String language) throws LanghamException;
}
