package com.weldavik.app.service;

import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.pojo.Shop;
import com.weldavik.app.pojo.ShopCategory;

import java.util.List;
import java.util.Map;

/**
 * Shop and category lookups, split by shop type plus one mixed category list. The three icon maps
 * share one shape: category id as a string to a resource id. They differ only in which view uses
 * the icon. They declare no LanghamException, unlike the database reads.
 */
public interface DirectoryService {
	
	/**
	 * get the shopping type shop category list from the database
	 * @return
	 * @throws LanghamException
	 */
	public List<ShopCategory> getShopCategoryListByTypeShopping() throws LanghamException;
	
	/**
	 * get the dining type shop category list from the database
	 * @return
	 * @throws LanghamException
	 */
	public List<ShopCategory> getShopCategoryListByTypeDining() throws LanghamException;
	
	/**
	 * get the all shops that type=2 (dining)
	 * @return
	 * @throws LanghamException
	 */
	public List<Shop> getShopByTypeDining() throws LanghamException;

	/**
	 * get the all shops that type=1 (shopping)
	 * @return
	 * @throws LanghamException
	 */
	public List<Shop> getShopByTypeShopping() throws LanghamException;

	/**
	 * get the all shops that type=3 (cash)
	 * @return
	 * @throws LanghamException
	 */
	public List<Shop> getShopByTypeCash() throws LanghamException;

	/**
	 * get the all shop categories for all types(mixed)
	 * @return
	 * @throws LanghamException
	 */
	public List<ShopCategory> getShopCategoryListByTypeAll() throws LanghamException;

	/**
	 * get a map containing <categoryId,iconResourceId>
	 * @return
	 */
	public Map<String, Integer> getShopDetailDiscountIconMap();

	/**
	 * get a map containing <categoryId,iconResourceId>
	 * @return
	 */
	public Map<String, Integer> getShopCategoryListIconMap();

	/**
	 * get a map containing <categoryId,iconResourceId>
	 * @return
	 */
	public Map<String, Integer> getShopCategorySelectionIconMap();

	
	
}
