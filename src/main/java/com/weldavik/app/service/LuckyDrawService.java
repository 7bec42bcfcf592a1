package com.weldavik.app.service;

import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.pojo.CheckLuckyDrawStatusResult;
import com.weldavik.app.pojo.LuckyDrawActionResult;
import com.weldavik.app.pojo.LuckyDrawAward;
import com.weldavik.app.pojo.LuckyDrawAwardForMyGift;
import com.weldavik.app.pojo.LuckyDrawLockAwardResult;
import com.weldavik.app.pojo.LuckyDrawSubmitFormResult;

import java.util.List;

/**
 * Lucky draw calls keyed by the device udid. The status result can be fetched from the server or
 * read from the local copy.
 */
public interface LuckyDrawService {

	/**
	 * get status of luck draw and the latest luck draw action result from the server
	 * @throws LanghamException 
	 */
	public CheckLuckyDrawStatusResult getLuckyDrawStatusResult(String udid) throws LanghamException;
	
	/**
	 * get latest status result in local cache
	 * @return
	 */
	public CheckLuckyDrawStatusResult getLuckyDrawStatusResultInLocale();
	
	/**
	 * check whether there is lucky draw data in the database
	 * @return
	 * @throws LanghamException 
	 */
	public boolean isHaveLuckyDrawInDatabase() throws LanghamException ;

	
	/**
	 * get lucky draw result by committing the udid to the server
	 * @param udid
	 * @return
	 * @throws LanghamException 
	 */
	public LuckyDrawActionResult getLuckyDrawActionResult(String udid) throws LanghamException;
	
	/**
	 * api to notify the server the user won the award and lock it for the lucky draw id
	 * @param luckDrawId
	 * @param udid
	 * @throws LanghamException
	 */
	public LuckyDrawLockAwardResult getLuckyDrawLockAwardResult(String luckDrawId, String udid) throws LanghamException;
	
	/**
	 * Sends the winner's English name, mobile and email for the given lucky draw id.
	 */
	public LuckyDrawSubmitFormResult getLuckyDrawSubmitFormResult(String luckyDrawId, String englishName, String mobile, String email) throws LanghamException;
	
	/**
	 * return the LuckyDrawAward Object from the database according to the ID provided
	 * @return
	 * @throws LanghamException
	 */
	public LuckyDrawAward getLuckyDrawAwardFromDbById(String id) throws LanghamException;
	

	/**
	 * Resolves the awards named in a status result against the local database for the gift list.
	 */
	public List<LuckyDrawAwardForMyGift> getLuckyDrawFromDatabaseByMappingId(
			CheckLuckyDrawStatusResult luckyDrawStatusResult) throws LanghamException ;
	
}
