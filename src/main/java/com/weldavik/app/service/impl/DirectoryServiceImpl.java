/*
 * Builds the shop-directory data for the app: category lists and a list of shops that offer the
 * cash code, read from the local SQLite database, plus fixed maps from category and discount codes
 * to drawable resource ids. The constructor fills the three maps once, and the getters hand out
 * those same instances. The shopping and dining shop lists are delegated to the promotion service.
 * Each query method asks the database service for a database, walks the cursor row by row into
 * plain objects, and returns null when no database is available. It rethrows any failure as the
 * checked exception with code "1".
 */
package com.weldavik.app.service.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weldavik.app.R;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.pojo.Location;
import com.weldavik.app.pojo.Shop;
import com.weldavik.app.pojo.ShopCategory;
import com.weldavik.app.pojo.ShopIconMapping;
import com.weldavik.app.service.DirectoryService;
import com.weldavik.app.util.LogController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no database handle between calls; each query method fetches the database afresh. The icon
 * maps are the only state kept on the instance.
 */
public class DirectoryServiceImpl implements DirectoryService {
	
	/**
	 * These category codes are the keys of both category icon maps below, so a category row's code
	 * must match one of these strings exactly for an icon lookup to succeed.
	 */
	public static final String CATEGORY_SHOPPING_FASHION = "category-shopping-fashion";
	public static final String CATEGORY_SHOPPING_ACCESSORIES = "category-shopping-accessories";
	public static final String CATEGORY_SHOPPING_BEATUY = "category-shopping-beatuy";
	public static final String CATEGORY_SHOPPING_CINEMA = "category-shopping-cinema";
	public static final String CATEGORY_SHOPPING_DEPARTMENT = "category-shopping-department";
	public static final String CATEGORY_SHOPPING_FOOD = "category-shopping-food";
	public static final String CATEGORY_SHOPPING_GIFT = "category-shopping-gift";
	public static final String CATEGORY_SHOPPING_JEQELLERY = "category-shopping-jeqellery";
	public static final String CATEGORY_SHOPPING_LIFESTYLE = "category-shopping-lifestyle";
	public static final String CATEGORY_SHOPPING_SERVICE = "category-shopping-service";
	public static final String CATEGORY_SHOPPING_SHOES = "category-shopping-shoes";
	public static final String CATEGORY_SHOPPING_SPORTS = "category-shopping-sports";
	public static final String CATEGORY_SHOPPING_SUPERMARKET = "category-shopping-supermarket";
	public static final String CATEGORY_SHOPPING_OPTICAL = "category-shopping-optical";
	public static final String CATEGORY_SHOPPING_AV = "category-shopping-av";
	public static final String CATEGORY_SHOPPING_BANK = "category-shopping-bank";
	public static final String CATEGORY_SHOPPING_PERSONAL = "category-shopping-personal";
	public static final String CATEGORY_DINING_CONFECTIONERY = "category-dining-confectionery";
	public static final String CATEGORY_DINING_CHINESE = "category-dining-chinese";
	public static final String CATEGORY_DINING_WESTERN = "category-dining-western";
	public static final String CATEGORY_DINING_JAPANESE = "category-dining-japanese";
	public static final String CATEGORY_DINING_ASIAN = "category-dining-asian";
	public static final String CATEGORY_DINING_CAFE = "category-dining-cafe";
	public static final String CATEGORY_DINING_L13 = "category-dining-l13";
	public static final String CATEGORY_DINING_ALL = "category-shopping-all";
	
	/**
	 * Discount codes used as keys of the discount icon map; the cash value is also the literal
	 * icon_code that getShopByTypeCash filters on in SQL.
	 */
	public static final String SHOP_DETAIL_DISCOUNT_TYPE_CASH = "shop-code-cash";
	public static final String SHOP_DETAIL_DISCOUNT_TYPE_LP_CARD = "shop-code-lp";
	
	/**
	 * Public and mutable, so code holding the service can replace or edit these maps directly as
	 * well as through the getters.
	 */
	public Map<String,Integer> categoryListIconMapping = null; 
	public Map<String,Integer> categorySelectionIconMapping = null; 
	public Map<String,Integer> shopDetailDiscountIconMapping = null; 
	
	/**
	 * The two builders run here so the maps are non-null before any getter can be called on a
	 * constructed instance.
	 */
	public DirectoryServiceImpl() {
		createCateMappingTable();
		createShopDetailDiscountMappingTable();
	}
	
	/**
	 * Fills two maps that share the same keys: the list map gives icons with the list drawables,
	 * the selection map gives the sort drawables. A key absent from either map makes get return
	 * null, so a new category code needs an entry added to both.
	 */
	private void createCateMappingTable() {
		this.categoryListIconMapping = new HashMap<String, Integer>();
		this.categorySelectionIconMapping = new HashMap<String, Integer>();
		categoryListIconMapping.put(CATEGORY_SHOPPING_FASHION, R.drawable.ico_list_shopping_fashion);
		categoryListIconMapping.put(CATEGORY_SHOPPING_ACCESSORIES, R.drawable.ico_list_shopping_accessories);
		categoryListIconMapping.put(CATEGORY_SHOPPING_BEATUY, R.drawable.ico_list_shopping_beauty);
		categoryListIconMapping.put(CATEGORY_SHOPPING_CINEMA, R.drawable.ico_list_shopping_cinema_entertainment);
		categoryListIconMapping.put(CATEGORY_SHOPPING_DEPARTMENT, R.drawable.ico_list_shopping_departmentstore);
		categoryListIconMapping.put(CATEGORY_SHOPPING_FOOD, R.drawable.ico_list_shopping_food_beverage);
		categoryListIconMapping.put(CATEGORY_SHOPPING_GIFT, R.drawable.ico_list_shopping_gift_toys);
		categoryListIconMapping.put(CATEGORY_SHOPPING_JEQELLERY, R.drawable.ico_list_shopping_jewellery_watches);
		categoryListIconMapping.put(CATEGORY_SHOPPING_LIFESTYLE, R.drawable.ico_list_shopping_lifestyle);
		// The service category has no dedicated drawable in either map and falls back to the
		// launcher icon.
		categoryListIconMapping.put(CATEGORY_SHOPPING_SERVICE, R.drawable.ic_launcher);
		categoryListIconMapping.put(CATEGORY_SHOPPING_SHOES, R.drawable.ico_list_shopping_shoes_bags);
		categoryListIconMapping.put(CATEGORY_SHOPPING_SPORTS, R.drawable.ico_list_shopping_sportswear);
		categoryListIconMapping.put(CATEGORY_SHOPPING_SUPERMARKET, R.drawable.ico_list_shopping_supermarket_conveniencestore);
		categoryListIconMapping.put(CATEGORY_SHOPPING_OPTICAL, R.drawable.ico_list_shopping_optical);
		categoryListIconMapping.put(CATEGORY_SHOPPING_AV, R.drawable.ico_list_shopping_audiovisual_electricalappliances);
		categoryListIconMapping.put(CATEGORY_SHOPPING_BANK, R.drawable.ico_list_shopping_bank);
		categoryListIconMapping.put(CATEGORY_SHOPPING_PERSONAL, R.drawable.ico_list_shopping_personalcare);
		categoryListIconMapping.put(CATEGORY_DINING_CONFECTIONERY, R.drawable.ico_list_shopping_confectionery);
		categoryListIconMapping.put(CATEGORY_DINING_CHINESE, R.drawable.ico_list_dining_chinese);
		categoryListIconMapping.put(CATEGORY_DINING_WESTERN, R.drawable.ico_list_dining_western);
		categoryListIconMapping.put(CATEGORY_DINING_JAPANESE, R.drawable.ico_list_dining_japanese);
		categoryListIconMapping.put(CATEGORY_DINING_ASIAN, R.drawable.ico_list_dining_southeastasian);
		categoryListIconMapping.put(CATEGORY_DINING_CAFE, R.drawable.ico_list_dining_cafe_dessert);
		categoryListIconMapping.put(CATEGORY_DINING_L13, R.drawable.ico_list_dining_l13);
		// The all-categories key maps to the same sort drawable here and in the selection map
		// below.
		categoryListIconMapping.put(CATEGORY_DINING_ALL, R.drawable.ico_sort_dining_all);
		
		categorySelectionIconMapping.put(CATEGORY_SHOPPING_FASHION, R.drawable.ico_sort_shopping_fashion);
		categorySelectionIconMapping.put(CATEGORY_SHOPPING_ACCESSORIES, R.drawable.ico_sort_shopping_accessories);
		categorySelectionIconMapping.put(CATEGORY_SHOPPING_BEATUY, R.drawable.ico_sort_shopping_beauty);
		categorySelectionIconMapping.put(CATEGORY_SHOPPING_CINEMA, R.drawable.ico_sort_shopping_cinema_entertainment);
		categorySelectionIconMapping.put(CATEGORY_SHOPPING_DEPARTMENT, R.drawable.ico_sort_shopping_departmentstore);
		categorySelectionIconMapping.put(CATEGORY_SHOPPING_FOOD, R.drawable.ico_sort_shopping_food_beverage);
		categorySelectionIconMapping.put(CATEGORY_SHOPPING_GIFT, R.drawable.ico_sort_shopping_gift_toys);
		categorySelectionIconMapping.put(CATEGORY_SHOPPING_JEQELLERY, R.drawable.ico_sort_shopping_jewellery_watches);
		categorySelectionIconMapping.put(CATEGORY_SHOPPING_LIFESTYLE, R.drawable.ico_sort_shopping_lifestyle);
		categorySelectionIconMapping.put(CATEGORY_SHOPPING_SERVICE, R.drawable.ic_launcher);
		categorySelectionIconMapping.put(CATEGORY_SHOPPING_SHOES, R.drawable.ico_sort_shopping_shoes_bags);
		categorySelectionIconMapping.put(CATEGORY_SHOPPING_SPORTS, R.drawable.ico_sort_shopping_sportswear);
		categorySelectionIconMapping.put(CATEGORY_SHOPPING_SUPERMARKET, R.drawable.ico_sort_shopping_supermarket_conveniencestore);
		categorySelectionIconMapping.put(CATEGORY_SHOPPING_OPTICAL, R.drawable.ico_sort_shopping_optical);
		categorySelectionIconMapping.put(CATEGORY_SHOPPING_AV, R.drawable.ico_sort_shopping_audiovisual_electricalappliances);
		categorySelectionIconMapping.put(CATEGORY_SHOPPING_BANK, R.drawable.ico_sort_shopping_bank);
		categorySelectionIconMapping.put(CATEGORY_SHOPPING_PERSONAL, R.drawable.ico_sort_shopping_personalcare);
		categorySelectionIconMapping.put(CATEGORY_DINING_CONFECTIONERY, R.drawable.ico_sort_shopping_confectionery);
		categorySelectionIconMapping.put(CATEGORY_DINING_CHINESE, R.drawable.ico_sort_dining_chinese);
		categorySelectionIconMapping.put(CATEGORY_DINING_WESTERN, R.drawable.ico_sort_dining_western);
		categorySelectionIconMapping.put(CATEGORY_DINING_JAPANESE, R.drawable.ico_sort_dining_japanese);
		categorySelectionIconMapping.put(CATEGORY_DINING_ASIAN, R.drawable.ico_sort_dining_southeastasian);
		categorySelectionIconMapping.put(CATEGORY_DINING_CAFE, R.drawable.ico_sort_dining_cafe_dessert);
		categorySelectionIconMapping.put(CATEGORY_DINING_L13, R.drawable.ico_sort_dining_l13);
		categorySelectionIconMapping.put(CATEGORY_DINING_ALL, R.drawable.ico_sort_dining_all);
		
	}
	
	/**
	 * Only two discount codes are mapped; looking up any other code in this map yields null.
	 */
	private void createShopDetailDiscountMappingTable() {
		this.shopDetailDiscountIconMapping = new HashMap<String, Integer>();
		shopDetailDiscountIconMapping.put(SHOP_DETAIL_DISCOUNT_TYPE_CASH, R.drawable.ico_offer_cashvoucher);
		shopDetailDiscountIconMapping.put(SHOP_DETAIL_DISCOUNT_TYPE_LP_CARD, R.drawable.ico_offer_lpcard);
	}

	/**
	 * Delegates entirely to the promotion service, passing null and the type word "shopping"; what
	 * null selects is decided there.
	 */
	@Override
	public List<Shop> getShopByTypeShopping() throws LanghamException {
		return CustomServiceFactory.getPromotionService().getShopList(null, "shopping");
	}

	/**
	 * Same delegation as the shopping variant, with the type word "dining".
	 */
	@Override
	public List<Shop> getShopByTypeDining() throws LanghamException {
		return CustomServiceFactory.getPromotionService().getShopList(null, "dining");
	}

	/**
	 * Returns shopping categories that have at least one shop, sorted by English name. Returns an
	 * empty list if none match, and null if the database service gives no database.
	 */
	@Override
	public List<ShopCategory> getShopCategoryListByTypeShopping()
			throws LanghamException {

		SQLiteDatabase db = null;
		Cursor cursor = null;
		// Keeps any caught failure so it can be rethrown after the finally block has closed the
		// cursor.
		Exception exception = null;

		try {
			db = GeneralServiceFactory.getSqliteDatabaseService().getSQLiteDatabase();

			// With no database the try block falls through and the method ends by returning null
			// rather than an empty list.
			if (db != null) {
				// The implicit inner join with shop drops categories that have no shops, and group
				// by c.id collapses the duplicates the join makes. For example, a category with
				// three shops gives three joined rows but appears once in the result.
				String sql = "SELECT c.id, c.type, c.image, c.name_en, c.name_zh, c.name_sc, c.classname FROM shop_category c, shop s"
						+ " where c.id = s.category_id"
						+ " and c.type = 'shopping'"
						+ " group by c.id"
						+ " order by c.name_en;";
				cursor = db.rawQuery(sql, null);

				List<ShopCategory> result = new ArrayList<ShopCategory>();
				// On an empty result moveToFirst leaves the cursor after the last row, so the loop
				// body never runs and an empty list is returned.
				cursor.moveToFirst();
				while (!(cursor.isAfterLast())) {
					// The id is read as an int and turned into text, so a stored 7 becomes "7" in
					// the category object.
					String id = String.valueOf(cursor.getInt(cursor.getColumnIndex("id")));
					String type = cursor.getString(cursor.getColumnIndex("type"));
					String image = cursor.getString(cursor.getColumnIndex("image"));
					String nameEn = cursor.getString(cursor.getColumnIndex("name_en"));
					String nameTc = cursor.getString(cursor.getColumnIndex("name_zh"));
					String nameSc = cursor.getString(cursor.getColumnIndex("name_sc"));
					String className = cursor.getString(cursor.getColumnIndex("classname"));
					
					ShopCategory aShopCategory = new ShopCategory(id, type,
							image, nameEn, nameTc, nameSc,
							className);
					result.add(aShopCategory);
					cursor.moveToNext();
				}
				// The success path returns from inside the try, so the finally block still runs
				// and closes the cursor again.
				cursor.close();
				return result;
			}

		} catch (Exception e) {
			// Any failure, including a missing column or a failed query, is logged and printed
			// here, then turned into the checked exception below.
			LogController.log("getShopCategoryListByTypeShopping Exception "
					+ e.getMessage());
			e.printStackTrace();
			exception = e;
		} finally {
			// Closes the cursor on the failure path, where the close inside the try was never
			// reached.
			if (cursor != null)
				cursor.close();
		}

		// Only the original message survives in the rethrown exception, under the fixed code "1";
		// the stack trace is printed above.
		if (exception != null)
			throw new LanghamException("1", exception.getMessage());

		// Reached only when the database was null and nothing was thrown.
		return null;
	}

	/**
	 * Identical to the shopping category query except for the type filter 'dining'; the same rules
	 * hold for empty results, a null database and failures.
	 */
	@Override
	public List<ShopCategory> getShopCategoryListByTypeDining()
			throws LanghamException {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		Exception exception = null;

		try {
			db = GeneralServiceFactory.getSqliteDatabaseService().getSQLiteDatabase();

			if (db != null) {
				String sql = "SELECT c.id, c.type, c.image, c.name_en, c.name_zh, c.name_sc, c.classname FROM shop_category c, shop s"
						+ " where c.id = s.category_id"
						+ " and c.type = 'dining'"
						+ " group by c.id"
						+ " order by c.name_en;";
				cursor = db.rawQuery(sql, null);

				List<ShopCategory> result = new ArrayList<ShopCategory>();
				cursor.moveToFirst();
				while (!(cursor.isAfterLast())) {
					String id = String.valueOf(cursor.getInt(cursor.getColumnIndex("id")));
					String type = cursor.getString(cursor.getColumnIndex("type"));
					String image = cursor.getString(cursor.getColumnIndex("image"));
					String nameEn = cursor.getString(cursor.getColumnIndex("name_en"));
					String nameTc = cursor.getString(cursor.getColumnIndex("name_zh"));
					String nameSc = cursor.getString(cursor.getColumnIndex("name_sc"));
					String className = cursor.getString(cursor.getColumnIndex("classname"));
					ShopCategory aShopCategory = new ShopCategory(id, type,
							image, nameEn, nameTc, nameSc,
							className);
					result.add(aShopCategory);
					cursor.moveToNext();
				}
				cursor.close();
				return result;
			}

		} catch (Exception e) {
			LogController.log("getShopCategoryListByTypeShopping Exception "
					+ e.getMessage());
			e.printStackTrace();
			exception = e;
		} finally {
			if (cursor != null)
				cursor.close();
		}

		if (exception != null)
			throw new LanghamException("1", exception.getMessage());

		return null;
	}
	
	/**
	 * Despite looping over the cursor, the selection "id = ?" with argument "1" restricts the
	 * result to rows whose id equals 1, so the list holds at most the rows with that id.
	 */
	@Override
	public List<ShopCategory> getShopCategoryListByTypeAll()
			throws LanghamException {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		Exception exception = null;

		try {
			db = GeneralServiceFactory.getSqliteDatabaseService().getSQLiteDatabase();

			if (db != null) {
				String allTable = "shop_category";
				// An empty column array makes the Android query builder select every column. The
				// empty groupBy, having and orderBy strings are treated as if they were absent.
				String[] columns = new String[] {};
				String selection = "id = ?";
				String[] selectionArgs = new String[] { "1" };
				String groupBy = "";
				String having = "";
				String orderBy = "";
				cursor = db.query(allTable, columns, selection, selectionArgs, groupBy, having, orderBy);

				List<ShopCategory> result = new ArrayList<ShopCategory>();
				cursor.moveToFirst();
				while (!(cursor.isAfterLast())) {
					String id = String.valueOf(cursor.getInt(cursor.getColumnIndex("id")));
					String type = cursor.getString(cursor.getColumnIndex("type"));
					String image = cursor.getString(cursor.getColumnIndex("image"));
					String nameEn = cursor.getString(cursor.getColumnIndex("name_en"));
					String nameTc = cursor.getString(cursor.getColumnIndex("name_zh"));
					String nameSc = cursor.getString(cursor.getColumnIndex("name_sc"));
					String className = cursor.getString(cursor.getColumnIndex("classname"));
					ShopCategory aShopCategory = new ShopCategory(id, type,
							image, nameEn, nameTc, nameSc,
							className);
					result.add(aShopCategory);
					cursor.moveToNext();
				}
				cursor.close();
				return result;
			}

		} catch (Exception e) {
			LogController.log("getShopCategoryListByTypeShopping Exception "
					+ e.getMessage());
			e.printStackTrace();
			exception = e;
		} finally {
			if (cursor != null)
				cursor.close();
		}

		if (exception != null)
			throw new LanghamException("1", exception.getMessage());

		return null;
	}

	/**
	 * Returns the map built in the constructor itself, not a copy, so a caller's changes are seen
	 * by every later caller.
	 */
	@Override
	public Map<String, Integer> getShopCategoryListIconMap() {
		return categoryListIconMapping;
	}

	@Override
	public Map<String, Integer> getShopCategorySelectionIconMap() {
		return categorySelectionIconMapping;
	}

	/**
	 * Shares the instance in the same way as the two category map getters.
	 */
	@Override
	public Map<String,Integer> getShopDetailDiscountIconMap() {
		return this.shopDetailDiscountIconMapping;
	}
	
	/**
	 * Returns the shops linked to the cash code in shop_icon_mapping, sorted by English name. It
	 * returns null when no database is available and rethrows failures under code "1".
	 */
	@Override
	public List<Shop> getShopByTypeCash() throws LanghamException {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		Exception exception = null;

		try {
			db = GeneralServiceFactory.getSqliteDatabaseService().getSQLiteDatabase();

			if (db != null) {
				// The subquery through shop_icon_mapping means a shop mapped to the cash code more
				// than once is still returned only once, because of the in-list.
				String sql = "select * from shop where id in (select shop_id from shop_icon_mapping where icon_code = 'shop-code-cash') order by name_en";
				cursor = db.rawQuery(sql, null);

				List<Shop> result = new ArrayList<Shop>();
				// Only the id and descriptions are read; the other fields stay null
				String type = null;
				String categoryId = null;
				String nameEn = null;
				String nameTc = null;
				String nameSc = null;
				List<String> imageList = null;
				String phone = null;
				String publishStartDatetime = null;
				String publishEndDatetime = null;
				String createDatetime = null;
				List<Location> locationList = null;
				ShopCategory shopCategory = null;
				List<ShopIconMapping> shopIconMappingList = null;
				// As in the category queries, an empty result skips the loop and yields an empty
				// list.
				cursor.moveToFirst();
				while (!(cursor.isAfterLast())) {
					String id = String.valueOf(cursor.getInt(cursor.getColumnIndex("id")));
					String descriptionEn = cursor.getString(cursor.getColumnIndex("description_en"));
					String descriptionTc = cursor.getString(cursor.getColumnIndex("description_zh"));
					String descriptionSc = cursor.getString(cursor.getColumnIndex("description_sc"));
					// Each shop object gets its real id and the three descriptions. Every other
					// constructor argument is the shared null declared above, so callers must not
					// expect names, images or locations from this list.
					Shop aShop = new Shop(id, type, categoryId, nameEn, nameTc, nameSc, descriptionEn, descriptionTc, descriptionSc, imageList, phone, publishStartDatetime, publishEndDatetime, createDatetime, locationList, shopCategory, shopIconMappingList);
					result.add(aShop);
					cursor.moveToNext();
				}
				cursor.close();
				return result;
			}

		} catch (Exception e) {
			LogController.log("getShopByTypeCash Exception "
					+ e.getMessage());
			e.printStackTrace();
			exception = e;
		} finally {
			if (cursor != null)
				cursor.close();
		}

		// Converts the stored failure into the checked exception only after the finally block has
		// closed the cursor.
		if (exception != null)
			throw new LanghamException("1", exception.getMessage());

		// Reached only when the database service returned null.
		return null;
	}
}
