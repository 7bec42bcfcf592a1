package com.weldavik.app.service;

import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.pojo.Location;
import com.weldavik.app.pojo.NewShop;
import com.weldavik.app.pojo.PromotionEvent;
import com.weldavik.app.pojo.PromotionEventDetail;
import com.weldavik.app.pojo.PromotionLiveStage;
import com.weldavik.app.pojo.PromotionLiveStageType;
import com.weldavik.app.pojo.Shop;
import com.weldavik.app.pojo.ShopCategory;
import com.weldavik.app.pojo.ShopIconMapping;
import com.weldavik.app.pojo.ShopImage;
import com.weldavik.app.service.impl.LocaleServiceImpl;

import java.util.List;

/**
 * Read-only promotion and shop lookups. New shops and promotion events take int ids, while shops,
 * categories and locations take string ids. getShopList takes latitude and longitude as strings
 * and sets a distance on each returned shop. A shop can have several locations.
 * locationListToAddressStr joins their addresses with commas in the language given. The two
 * address methods declare no LanghamException, unlike the database lookups.
 */
public interface PromotionService {

	
	/**
	 * get promotion live stage by live stage type order by priority
	 * @return
	 * @throws LanghamException
	 */
	public List<PromotionLiveStage> getPromotionLiveStage() throws LanghamException;
	
	/**
	 * get promotion live stage type order by id
	 * @return
	 * @throws LanghamException
	 */
	public List<PromotionLiveStageType> getPromotionLiveStageGroupByTypeOrderById() throws LanghamException;

	
	/**
	 * get new shop list from database
	 * @return
	 * @throws LanghamException
	 */
	public List<NewShop> getNewShopList() throws LanghamException;
	
	/**
	 * get new shop by id
	 * @param id
	 * @return
	 * @throws LanghamException
	 */
	public NewShop getNewShopById(int id) throws LanghamException;
	
	
	/**
	 * get promotion event from database
	 * @return
	 * @throws LanghamException
	 */
	public List<PromotionEvent> getPromotionEvent() throws LanghamException;
	
	/**
	 * get promotion event by id
	 * @param id
	 * @return
	 * @throws LanghamException
	 */
	public PromotionEvent getPromotionEventById(int id) throws LanghamException;
	
	/**
	 * get promotion event detail object by promotionEvent
	 * @param promotionEvent
	 * @return
	 * @throws LanghamException
	 */
	public PromotionEventDetail getPromotionEventDetail(PromotionEvent promotionEvent) throws LanghamException;
	
	/**
	 * get shop category by categoryId
	 * @param categoryId
	 * @return
	 * @throws LanghamException
	 */
	public ShopCategory getShopCategoryById(String categoryId) throws LanghamException;
	
	
	/**
	 * get shop list by latitude and longitude, and the distance will be set for each shop.
	 * @param latitude
	 * @param longitude
	 * @return
	 * @throws LanghamException
	 */
	public List<Shop> getShopList(String latitude, String longitude) throws LanghamException;
	
	/**
	 * get shop by id
	 * @param shopId
	 * @return
	 */
	public Shop getShopById(String shopId) throws LanghamException;
	
	/**
	 * get shop image by shopId, order by ascending order
	 * @param shopId
	 * @return
	 * @throws LanghamException
	 */
	public List<ShopImage> getShopImageByShopId(String shopId) throws LanghamException;
	
	/**
	 * get location by locationId
	 * @param locationId
	 * @return
	 * @throws LanghamException
	 */
	public Location getLocationById(String locationId) throws LanghamException;
	
	/**
	 * get location list by shopId
	 * @param shopId
	 * @return
	 * @throws LanghamException
	 */
	public List<Location> getLocationListByShopId(String shopId) throws LanghamException;
	
	
	/**
	 * shop incon mapping by shop id
	 * @param shopId
	 * @return
	 * @throws LanghamException
	 */
	public List<ShopIconMapping> getShopIconMappingByShopId(String shopId) throws LanghamException ;
	
	/**
	 * convert location to address string based on current locale
	 * @param location
	 * @param languageEnum
	 * @return
	 */
	public String locationToAddressStr(Location location , LocaleServiceImpl.LANGUAGE_TYPE languageEnum);
	
	/**
	 * convert location list to address string based on current locale and the result will joined with comma
	 * @param locationList
	 * @param languageEnum
	 * @return
	 */
	public String locationListToAddressStr(List<Location> locationList , LocaleServiceImpl.LANGUAGE_TYPE languageEnum);

}
