/*
 * Reads promotion events, new-shop features, shops and live-stage entries from the app's SQLite
 * database and turns rows into pojos carrying English, traditional and simplified Chinese text.
 * Each query method follows one pattern: get the database from GeneralServiceFactory, run a query,
 * walk the cursor from moveToFirst until isAfterLast, then close it; a caught exception is logged,
 * stored, and rethrown after the finally block as a LanghamException with code "1". Shops are
 * built by nested lookups: getShopList calls the image, location, category and icon queries for
 * each row, and new-shop entries reach it through getShopById. Location rows become display text
 * through locationListToAddressStr, which fills the three address fields of promotion events.
 */
package com.weldavik.app.service.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.pojo.Location;
import com.weldavik.app.pojo.NewShop;
import com.weldavik.app.pojo.PromotionEvent;
import com.weldavik.app.pojo.PromotionEventDetail;
import com.weldavik.app.pojo.PromotionLiveStage;
import com.weldavik.app.pojo.PromotionLiveStageType;
import com.weldavik.app.pojo.Setting;
import com.weldavik.app.pojo.Shop;
import com.weldavik.app.pojo.ShopCategory;
import com.weldavik.app.pojo.ShopIconMapping;
import com.weldavik.app.pojo.ShopImage;
import com.weldavik.app.service.ContentService;
import com.weldavik.app.service.LocaleService;
import com.weldavik.app.service.PromotionService;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own; each method asks GeneralServiceFactory for the database on every
 * call, so one method can call another while its own cursor is still open.
 */
public class PromotionServiceImpl implements PromotionService {

	/**
	 * Looks up one promotion row by id and returns it as a PromotionEvent, or null when no row
	 * matches or the database service yields no database. The loop overwrites promotionEvent on
	 * every row, so if several rows shared the id the last one in sequence order would be
	 * returned.
	 */
	@Override
	public PromotionEvent getPromotionEventById(int promotionEventId) throws LanghamException {
		PromotionEvent promotionEvent = null;
		Cursor cursor = null;
		// Holds the caught failure so it can be rethrown only after the finally block has closed
		// the cursor.
		Exception exception = null;
		try {
			SQLiteDatabase sqLiteDatabase = GeneralServiceFactory.getSqliteDatabaseService()
					.getSQLiteDatabase();
			if (sqLiteDatabase != null) {

				// An empty column array makes SQLiteDatabase select every column, and the empty
				// group-by and having strings are left out of the SQL; the id is bound as text
				// through the ? placeholder, e.g. id 7 becomes the argument "7".
				cursor = sqLiteDatabase.query("promotion", new String[] {},
						"id = ?",
						new String[] { promotionEventId + "" }, "",
						"", "sequence");

				// These locals are declared outside the loop and overwritten per row; the address
				// fields keep "" when the location lookup gives back no list.
				String id = "";
				String nameEn = "";
				String nameTc = "";
				String nameSc = "";
				String descriptionEn = "";
				String descriptionTc = "";
				String descriptionSc = "";
				String startDate = "";
				String startTime = "";
				int locationId = 0;
				String appImageEn = "";
				String appImageTc = "";
				String appImageSc = "";
				String publishStartDatetime = "";
				String publishEndDatetime = "";
				String createDatetime = "";
				
				String addressEn = "";
				String addressTc = "";
				String addressSc = "";

				// On an empty cursor moveToFirst fails and isAfterLast is already true, so the
				// loop body never runs and promotionEvent stays null.
				cursor.moveToFirst();
				while (cursor.isAfterLast() == false) {

					// The integer id is turned into text by appending "", e.g. 12 becomes "12".
					id = cursor.getInt(cursor.getColumnIndex("id")) + "";
					nameEn = cursor.getString(cursor.getColumnIndex("name_en"));
					nameTc = cursor.getString(cursor.getColumnIndex("name_zh"));
					nameSc = cursor.getString(cursor.getColumnIndex("name_sc"));
					
					descriptionEn = cursor.getString(cursor.getColumnIndex("description_en"));
					descriptionTc = cursor.getString(cursor.getColumnIndex("description_zh"));
					descriptionSc = cursor.getString(cursor.getColumnIndex("description_sc"));
					
					startDate = cursor.getString(cursor.getColumnIndex("event_date"));
					startTime = cursor.getString(cursor.getColumnIndex("event_time"));
					locationId = cursor.getInt(cursor.getColumnIndex("location_id"));
					
					appImageEn = cursor.getString(cursor.getColumnIndex("app_image_en"));
					appImageTc = cursor.getString(cursor.getColumnIndex("app_image_zh"));
					appImageSc = cursor.getString(cursor.getColumnIndex("app_image_sc"));
					
					publishStartDatetime = cursor.getString(cursor.getColumnIndex("publish_start_datetime"));
					publishEndDatetime = cursor.getString(cursor.getColumnIndex("publish_end_datetime"));
					
					createDatetime = cursor.getString(cursor.getColumnIndex("create_datetime"));
					
					// Each promotion row triggers a second query on the location table; a
					// LanghamException from that lookup is caught by the catch below and wrapped
					// again with the same message.
					List<Location> locationList = getPromotionLocationByLocationId(locationId);
					if (locationList != null){
						// The same location list is rendered once per language, e.g. one location
						// with floor code "G" gives "G " followed by that language's name in each
						// of the three address fields.
						addressEn = locationListToAddressStr(locationList, LocaleServiceImpl.LANGUAGE_TYPE.EN);
						addressTc = locationListToAddressStr(locationList, LocaleServiceImpl.LANGUAGE_TYPE.TC);
						addressSc = locationListToAddressStr(locationList, LocaleServiceImpl.LANGUAGE_TYPE.SC);
					}
					
					promotionEvent = new PromotionEvent(id, nameEn, nameTc, nameSc, 
							descriptionEn, descriptionTc, descriptionSc, 
							startDate, startTime, addressEn, addressTc, addressSc, 
							appImageEn, appImageTc, appImageSc, 
							publishStartDatetime, publishEndDatetime, createDatetime);

					cursor.moveToNext();
				}

				// The cursor is closed here on the normal path; the finally block closes it again,
				// and the catch also closes it on the failure path before logging.
				cursor.close();
			}
		} catch (Exception e) {
			if (cursor != null){
				cursor.close();
			}
			exception = e;
			LogController.log("getPromotionById Exception " + e.getMessage());
			e.printStackTrace();
		}
		finally {
			if (cursor != null){
				cursor.close();
			}
		}
		// Rethrowing after the finally block means the cursor is closed by then; only the original
		// exception's message is kept, under code "1".
		if (exception != null){
			throw new LanghamException("1", exception.getMessage());
		}

		return promotionEvent;
	}
	
	/**
	 * Returns every promotion row ordered by the sequence column, each built the same way as in
	 * getPromotionEventById, so one location query runs per row. The result is an empty list for
	 * an empty table and null only when no database is available.
	 */
	@Override
	public List<PromotionEvent> getPromotionEvent() throws LanghamException {
		List<PromotionEvent> promotionList = null;
		Cursor cursor = null;
		Exception exception = null;
		try {
			SQLiteDatabase sqLiteDatabase = GeneralServiceFactory.getSqliteDatabaseService()
					.getSQLiteDatabase();
			if (sqLiteDatabase != null) {

				// An empty selection with no arguments leaves out the WHERE clause, so all
				// promotion rows come back.
				cursor = sqLiteDatabase.query("promotion", new String[] {},
						"",
						new String[] {}, "",
						"", "sequence");
				
				promotionList = new ArrayList<PromotionEvent>();
				
				String id = "";
				String nameEn = "";
				String nameTc = "";
				String nameSc = "";
				String descriptionEn = "";
				String descriptionTc = "";
				String descriptionSc = "";
				String startDate = "";
				String startTime = "";
				int locationId = 0;
				String appImageEn = "";
				String appImageTc = "";
				String appImageSc = "";
				String publishStartDatetime = "";
				String publishEndDatetime = "";
				String createDatetime = "";
				
				String addressEn = "";
				String addressTc = "";
				String addressSc = "";

				cursor.moveToFirst();
				while (cursor.isAfterLast() == false) {

					id = cursor.getInt(cursor.getColumnIndex("id")) + "";
					nameEn = cursor.getString(cursor.getColumnIndex("name_en"));
					nameTc = cursor.getString(cursor.getColumnIndex("name_zh"));
					nameSc = cursor.getString(cursor.getColumnIndex("name_sc"));
					
					descriptionEn = cursor.getString(cursor.getColumnIndex("description_en"));
					descriptionTc = cursor.getString(cursor.getColumnIndex("description_zh"));
					descriptionSc = cursor.getString(cursor.getColumnIndex("description_sc"));
					
					startDate = cursor.getString(cursor.getColumnIndex("event_date"));
					startTime = cursor.getString(cursor.getColumnIndex("event_time"));
					locationId = cursor.getInt(cursor.getColumnIndex("location_id"));
					
					appImageEn = cursor.getString(cursor.getColumnIndex("app_image_en"));
					appImageTc = cursor.getString(cursor.getColumnIndex("app_image_zh"));
					appImageSc = cursor.getString(cursor.getColumnIndex("app_image_sc"));
					
					publishStartDatetime = cursor.getString(cursor.getColumnIndex("publish_start_datetime"));
					publishEndDatetime = cursor.getString(cursor.getColumnIndex("publish_end_datetime"));
					
					createDatetime = cursor.getString(cursor.getColumnIndex("create_datetime"));
					
					List<Location> locationList = getPromotionLocationByLocationId(locationId);
					if (locationList != null){
						addressEn = locationListToAddressStr(locationList, LocaleServiceImpl.LANGUAGE_TYPE.EN);
						addressTc = locationListToAddressStr(locationList, LocaleServiceImpl.LANGUAGE_TYPE.TC);
						addressSc = locationListToAddressStr(locationList, LocaleServiceImpl.LANGUAGE_TYPE.SC);
					}
					
					PromotionEvent promotionEvent = new PromotionEvent(id, nameEn, nameTc, nameSc, 
							descriptionEn, descriptionTc, descriptionSc, 
							startDate, startTime, addressEn, addressTc, addressSc, 
							appImageEn, appImageTc, appImageSc, 
							publishStartDatetime, publishEndDatetime, createDatetime);

					// The cursor advances before the event is added; the event was already built
					// from the current row's values, so the order of these two steps does not
					// change the result.
					cursor.moveToNext();
					
					promotionList.add(promotionEvent);
				}

				cursor.close();
			}
		} catch (Exception e) {
			if (cursor != null){
				cursor.close();
			}
			exception = e;
			LogController.log("getPromotionList Exception " + e.getMessage());
			e.printStackTrace();
		}
		finally {
			if (cursor != null){
				cursor.close();
			}
		}
		if (exception != null){
			throw new LanghamException("1", exception.getMessage());
		}

		return promotionList;
	}
	
	
	@Override
	public PromotionEventDetail getPromotionEventDetail(PromotionEvent promotionEvent) throws LanghamException{
		PromotionEventDetail promotionEventDetail = null;
		
		
		
		return promotionEventDetail;
	}
	
	/**
	 * Reads the location rows whose id equals locationId into a list, which the promotion methods
	 * pass to locationListToAddressStr. An id with no match gives an empty list, which renders as
	 * an empty address; null comes back only when no database is available.
	 */
	private List<Location> getPromotionLocationByLocationId(int locationId) throws LanghamException {
		List<Location> locationList = null;
		Cursor cursor = null;
		Exception exception = null;
		try {
			SQLiteDatabase sqLiteDatabase = GeneralServiceFactory.getSqliteDatabaseService()
					.getSQLiteDatabase();
			if (sqLiteDatabase != null) {

				// The empty order-by leaves row order to SQLite; if several rows matched, the
				// address would join them in that order.
				cursor = sqLiteDatabase.query("location", new String[] {},
						"id = ?",
						new String[] { "" + locationId }, "",
						"", "");

				locationList = new ArrayList<Location>();
				
				String id = "";
				String floorCode = "";
				String nameEn = "";
				String nameTc = "";
				String nameSc = "";

				cursor.moveToFirst();
				while (cursor.isAfterLast() == false) {

					id = cursor.getInt(cursor.getColumnIndex("id")) + "";
					floorCode = cursor.getString(cursor.getColumnIndex("floor_code"));
					nameEn = cursor.getString(cursor.getColumnIndex("name_en"));
					nameTc = cursor.getString(cursor.getColumnIndex("name_zh"));
					nameSc = cursor.getString(cursor.getColumnIndex("name_sc"));
					
					// Moving on before building the Location is fine because every field was
					// already copied into locals.
					cursor.moveToNext();
					
					Location location = new Location(id + "", floorCode, nameEn, nameTc, nameSc);
					locationList.add(location);
				}

				cursor.close();
			}
		} catch (Exception e) {
			if (cursor != null){
				cursor.close();
			}
			exception = e;
			LogController.log("getPromotionLocationByLocationId Exception " + e.getMessage());
			e.printStackTrace();
		}
		finally {
			if (cursor != null){
				cursor.close();
			}
		}
		if (exception != null){
			throw new LanghamException("1", exception.getMessage());
		}

		return locationList;
	}
	
	/**
	 * Returns the new_shop row with the given id, with its Shop resolved through getShopById, or
	 * null when no row matches or no database is available. As in getPromotionEventById, the last
	 * matching row wins if there are several.
	 */
	@Override
	public NewShop getNewShopById(int newShopId) throws LanghamException {
		NewShop newShop = null;
		Cursor cursor = null;
		Exception exception = null;
		try {
			SQLiteDatabase sqLiteDatabase = GeneralServiceFactory.getSqliteDatabaseService()
					.getSQLiteDatabase();
			if (sqLiteDatabase != null) {

				cursor = sqLiteDatabase.query("new_shop", new String[] {},
						"id = ?",
						new String[] { newShopId + "" }, "",
						"", "sequence");

				String id = "";
				String shopId = "";
				String titleEn = "";
				String titleTc = "";
				String titleSc = "";
				String descriptionEn = "";
				String descriptionTc = "";
				String descriptionSc = "";
				String appImageEn = "";
				String appImageTc = "";
				String appImageSc = "";
				String publishStartDatetime = "";
				String publishEndDatetime = "";

				cursor.moveToFirst();
				while (cursor.isAfterLast() == false) {

					id = cursor.getInt(cursor.getColumnIndex("id")) + "";
					// shop_id is read as an int and turned into text so it can be handed to
					// getShopById, which binds it as a query argument.
					shopId = cursor.getInt(cursor.getColumnIndex("shop_id")) + "";
					titleEn = cursor.getString(cursor.getColumnIndex("title_en"));
					titleTc = cursor.getString(cursor.getColumnIndex("title_zh"));
					titleSc = cursor.getString(cursor.getColumnIndex("title_sc"));
					
					descriptionEn = cursor.getString(cursor.getColumnIndex("description_en"));
					descriptionTc = cursor.getString(cursor.getColumnIndex("description_zh"));
					descriptionSc = cursor.getString(cursor.getColumnIndex("description_sc"));
												
					appImageEn = cursor.getString(cursor.getColumnIndex("app_image_en"));
					appImageTc = cursor.getString(cursor.getColumnIndex("app_image_zh"));
					appImageSc = cursor.getString(cursor.getColumnIndex("app_image_sc"));
					
					publishStartDatetime = cursor.getString(cursor.getColumnIndex("publish_start_datetime"));
					publishEndDatetime = cursor.getString(cursor.getColumnIndex("publish_end_datetime"));
							
					// getShopById runs the whole shop assembly of images, locations, category and
					// icons, so one new-shop row costs several extra queries; a null Shop is
					// passed into the NewShop when no shop matches.
					Shop shop = getShopById(shopId);
					
					newShop = new NewShop(id, shopId, titleEn, titleTc, titleSc, descriptionEn, descriptionTc, descriptionSc, appImageEn, appImageTc, appImageSc, publishStartDatetime, publishEndDatetime, shop);
					
					cursor.moveToNext();
				}

				cursor.close();
			}
		} catch (Exception e) {
			if (cursor != null){
				cursor.close();
			}
			exception = e;
			LogController.log("getNewShopById Exception " + e.getMessage());
			e.printStackTrace();
		}
		finally {
			if (cursor != null){
				cursor.close();
			}
		}
		if (exception != null){
			throw new LanghamException("1", exception.getMessage());
		}

		return newShop;
	}
	
	/**
	 * Lists every new_shop row in sequence order, each paired with its Shop the same way as in
	 * getNewShopById; the list is empty for an empty table and null only without a database.
	 */
	@Override
	public List<NewShop> getNewShopList() throws LanghamException {
		List<NewShop> newShopList = null;
		Cursor cursor = null;
		Exception exception = null;
		try {
			SQLiteDatabase sqLiteDatabase = GeneralServiceFactory.getSqliteDatabaseService()
					.getSQLiteDatabase();
			if (sqLiteDatabase != null) {

				cursor = sqLiteDatabase.query("new_shop", new String[] {},
						"",
						new String[] {}, "",
						"", "sequence");

				newShopList = new ArrayList<NewShop>();
				
				String id = "";
				String shopId = "";
				String titleEn = "";
				String titleTc = "";
				String titleSc = "";
				String descriptionEn = "";
				String descriptionTc = "";
				String descriptionSc = "";
				String appImageEn = "";
				String appImageTc = "";
				String appImageSc = "";
				String publishStartDatetime = "";
				String publishEndDatetime = "";

				cursor.moveToFirst();
				while (cursor.isAfterLast() == false) {

					id = cursor.getInt(cursor.getColumnIndex("id")) + "";
					shopId = cursor.getInt(cursor.getColumnIndex("shop_id")) + "";
					titleEn = cursor.getString(cursor.getColumnIndex("title_en"));
					titleTc = cursor.getString(cursor.getColumnIndex("title_zh"));
					titleSc = cursor.getString(cursor.getColumnIndex("title_sc"));
					
					descriptionEn = cursor.getString(cursor.getColumnIndex("description_en"));
					descriptionTc = cursor.getString(cursor.getColumnIndex("description_zh"));
					descriptionSc = cursor.getString(cursor.getColumnIndex("description_sc"));
												
					appImageEn = cursor.getString(cursor.getColumnIndex("app_image_en"));
					appImageTc = cursor.getString(cursor.getColumnIndex("app_image_zh"));
					appImageSc = cursor.getString(cursor.getColumnIndex("app_image_sc"));
					
					publishStartDatetime = cursor.getString(cursor.getColumnIndex("publish_start_datetime"));
					publishEndDatetime = cursor.getString(cursor.getColumnIndex("publish_end_datetime"));
							
					Shop shop = getShopById(shopId);
					
					NewShop newShop = new NewShop(id, shopId, titleEn, titleTc, titleSc, descriptionEn, descriptionTc, descriptionSc, appImageEn, appImageTc, appImageSc, publishStartDatetime, publishEndDatetime, shop);
					
					// Unlike getNewShopById, the entry is added to the list before the cursor
					// moves, one NewShop per row.
					newShopList.add(newShop);
					
					cursor.moveToNext();
				}	

				cursor.close();
			}
		} catch (Exception e) {
			if (cursor != null){
				cursor.close();
			}
			exception = e;
			LogController.log("getNewShopList Exception " + e.getMessage());
			e.printStackTrace();
		}
		finally {
			if (cursor != null){
				cursor.close();
			}
		}
		if (exception != null){
			throw new LanghamException("1", exception.getMessage());
		}

		return newShopList;
	}
	
	/**
	 * Builds the shop query from two optional filters, shopId and shopType, and orders results by
	 * name_en. For each shop row it runs four more lookups (images, locations, category, icon
	 * mappings), and the location lookup adds one query per mapped location, so the query count
	 * grows with shops and their locations.
	 */
	@Override
	public List<Shop> getShopList(String shopId, String shopType) throws LanghamException{
		List<Shop> shopList = null;
		Cursor cursor = null;
		Exception exception = null;
		try {
			SQLiteDatabase sqLiteDatabase = GeneralServiceFactory.getSqliteDatabaseService()
					.getSQLiteDatabase();
			if (sqLiteDatabase != null) {

				// firstSelection records whether a condition is already written, so a second one
				// is joined with AND. Examples: shopId "5" alone gives "id = ?" with ["5"];
				// shopType "A" alone gives "type = ?" with ["A"]; both give "id = ? AND type = ?"
				// with ["5", "A"]; neither leaves selection "" and an empty array, which selects
				// every shop.
				String selection = "";
				String [] arguments = null;
				boolean firstSelection = true;
				
				List<String> argumentList = new ArrayList<String>();

				if (shopId != null){
					firstSelection = false;
					selection = "id = ?";
					argumentList.add(shopId);
				}
				
				if (shopType != null){
					if (firstSelection){
						selection = "type = ?";
					}else{
						selection += " AND type = ?";
					}
					
					argumentList.add(shopType);
				}
				
				// query takes bound arguments as a String[], so the list is copied into an array;
				// its order matches the order of the ? placeholders in selection.
				arguments = new String[argumentList.size()];
				
				for (int i = 0; i < argumentList.size(); i++){
					arguments[i] = argumentList.get(i);
				}
				
				cursor = sqLiteDatabase.query("shop", new String[] {},
						selection,
						arguments, "",
						"", " name_en ");
				
				shopList = new ArrayList<Shop>();
						
				String id = "";
				String type = "";
				String categoryId = "";
				String nameEn = "";
				String nameTc = "";
				String nameSc = "";
				String descriptionEn = "";
				String descriptionTc = "";
				String descriptionSc = "";
				List<String> imageList = null;
				String phone = "";
				String publishStartDatetime = "";
				String publishEndDatetime = "";
				String createDatetime = "";
				
				
				cursor.moveToFirst();
				while (cursor.isAfterLast() == false) {
					
					// A fresh list is made for each row so that each Shop holds only its own image
					// names.
					imageList = new ArrayList<String>();

					id = cursor.getInt(cursor.getColumnIndex("id")) + "";
					type = cursor.getString(cursor.getColumnIndex("type"));
					categoryId = cursor.getInt(cursor.getColumnIndex("category_id")) + "";
					
					nameEn = cursor.getString(cursor.getColumnIndex("name_en"));
					nameTc = cursor.getString(cursor.getColumnIndex("name_zh"));
					nameSc = cursor.getString(cursor.getColumnIndex("name_sc"));
					
					descriptionEn = cursor.getString(cursor.getColumnIndex("description_en"));
					descriptionTc = cursor.getString(cursor.getColumnIndex("description_zh"));
					descriptionSc = cursor.getString(cursor.getColumnIndex("description_sc"));
					
					phone = cursor.getString(cursor.getColumnIndex("phone"));
					
					publishStartDatetime = cursor.getString(cursor.getColumnIndex("publish_start_datetime"));
					publishEndDatetime = cursor.getString(cursor.getColumnIndex("publish_end_datetime"));
					createDatetime = cursor.getString(cursor.getColumnIndex("create_datetime"));
					
					// Only non-null ShopImage entries contribute, and only their app image name is
					// kept; the order follows the shop_image query, which sets no ordering.
					List<ShopImage> queryImageList = getShopImageByShopId(id);
					for (ShopImage image : queryImageList){
						if (image != null){
							imageList.add(image.getAppImage());
						}
					}
					
					List<Location> locationList = getLocationListByShopId(id);
					// categoryId comes from getInt, so every shop row triggers a category lookup,
					// and getShopCategoryById returns a ShopCategory with null fields rather than
					// null when the id has no row.
					ShopCategory shopCategory = getShopCategoryById(categoryId);
					
					List<ShopIconMapping> shopIconMappingList = getShopIconMappingByShopId(id);
					
					Shop shop = new Shop(id, type, categoryId, nameEn, nameTc, nameSc, descriptionEn, 
							descriptionTc, descriptionSc, imageList, phone, 
							publishStartDatetime, publishEndDatetime, 
							createDatetime, locationList, shopCategory, 
							shopIconMappingList);
					
					shopList.add(shop);
				
					cursor.moveToNext();
				}

				cursor.close();
			}
		} catch (Exception e) {
			if (cursor != null){
				cursor.close();
			}
			exception = e;
			LogController.log("getShopById Exception " + e.getMessage());
			e.printStackTrace();
		}
		finally {
			if (cursor != null){
				cursor.close();
			}
		}
		if (exception != null){
			throw new LanghamException("1", exception.getMessage());
		}

		return shopList;
	}
	
	/**
	 * Delegates to getShopList with only the id filter and returns the first result, or null when
	 * nothing matches or no database is available. A null shopId applies no filter, so the first
	 * shop by name_en would be returned.
	 */
	@Override
	public Shop getShopById(String shopId) throws LanghamException {
		
		List<Shop> shopList = getShopList(shopId, null);
		Shop shop = null;
		
		if (shopList != null && shopList.size() >= 1){
			shop = shopList.get(0);
		}

		return shop;
		
	}
	
	
	/**
	 * Resolves a shop's locations in two steps: the mapping table gives the location ids for the
	 * shop, and getLocationById loads each one, one query per mapping row. A mapped id with no
	 * location row still adds a Location whose fields are all null.
	 */
	@Override
	public List<Location> getLocationListByShopId(String shopId) throws LanghamException {
		List<Location> locationList = null;
		Cursor cursor = null;
		Exception exception = null;
		try {
			SQLiteDatabase sqLiteDatabase = GeneralServiceFactory.getSqliteDatabaseService()
					.getSQLiteDatabase();
			if (sqLiteDatabase != null) {

				// Only location_id is requested because the rest of each location is loaded
				// separately by getLocationById.
				cursor = sqLiteDatabase.query("shop_location_mapping", new String[] {"location_id"},
						"shop_id = ?",
						new String[] { shopId }, "",
						"", "");
				
				locationList = new ArrayList<Location>();
						
				String locationId = "";

				cursor.moveToFirst();
				while (cursor.isAfterLast() == false) {

					locationId = cursor.getInt(cursor.getColumnIndex("location_id")) + "";
					Location location = getLocationById(locationId);
					
					locationList.add(location);
					
					cursor.moveToNext();
				}
				
				if (shopId.equals("116")){
					LogController.log("Shop " + shopId + " " + locationList.size());
				}

				cursor.close();
			}
		} catch (Exception e) {
			if (cursor != null){
				cursor.close();
			}
			exception = e;
			LogController.log("getLocationById Exception " + e.getMessage());
			e.printStackTrace();
		}
		finally {
			if (cursor != null){
				cursor.close();
			}
		}
		if (exception != null){
			throw new LanghamException("1", exception.getMessage());
		}

		return locationList;
	}
	
	
	/**
	 * Loads one location row by id. A Location is built even when no row matches, and then every
	 * field is null; if several rows matched, the values of the last one read are used. Null is
	 * returned only when no database is available.
	 */
	@Override
	public Location getLocationById(String locationId) throws LanghamException {
		
		Location location = null;
		Cursor cursor = null;
		Exception exception = null;
		try {
			SQLiteDatabase sqLiteDatabase = GeneralServiceFactory.getSqliteDatabaseService()
					.getSQLiteDatabase();
			if (sqLiteDatabase != null) {

				cursor = sqLiteDatabase.query("location", new String[] {},
						"id = ?",
						new String[] { locationId }, "",
						"", "");
				
				String id = null;
				String floorCode = null;
				String nameEn = null;
				String nameTc = null;
				String nameSc = null;

				cursor.moveToFirst();
				while (cursor.isAfterLast() == false) {

					id = cursor.getInt(cursor.getColumnIndex("id")) + "";
					floorCode = cursor.getString(cursor.getColumnIndex("floor_code"));
					nameEn = cursor.getString(cursor.getColumnIndex("name_en"));
					nameTc = cursor.getString(cursor.getColumnIndex("name_zh"));
					nameSc = cursor.getString(cursor.getColumnIndex("name_sc"));
					
					cursor.moveToNext();
				}

				// The Location is built after the loop from the last values read, which is why
				// these locals start as null rather than "".
				location = new Location(id, floorCode, nameEn, nameTc, nameSc);

				cursor.close();
			}
		} catch (Exception e) {
			if (cursor != null){
				cursor.close();
			}
			exception = e;
			LogController.log("getLocationById Exception " + e.getMessage());
			e.printStackTrace();
		}
		finally {
			if (cursor != null){
				cursor.close();
			}
		}
		if (exception != null){
			throw new LanghamException("1", exception.getMessage());
		}

		return location;
	}
	

	/**
	 * Returns every shop_image row for the shop as ShopImage objects in the order SQLite returns
	 * them; a shop without images gets an empty list, and null comes back only without a database.
	 */
	@Override
	public List<ShopImage> getShopImageByShopId(String shopId) throws LanghamException {
		List<ShopImage> shopImageList = null;
		Cursor cursor = null;
		Exception exception = null;
		try {
			SQLiteDatabase sqLiteDatabase = GeneralServiceFactory.getSqliteDatabaseService()
					.getSQLiteDatabase();
			if (sqLiteDatabase != null) {

				cursor = sqLiteDatabase.query("shop_image", new String[] {},
						"shop_id = ?",
						new String[] { shopId }, "",
						"", "");
				
				shopImageList = new ArrayList<ShopImage>();
						
				String id = "";
				String shopIdInDb = "";
				String appImage = "";
				String sequence = "";

				cursor.moveToFirst();
				while (cursor.isAfterLast() == false) {

					id = cursor.getInt(cursor.getColumnIndex("id")) + "";
					// shop_id and sequence are read here with getString, so they keep whatever
					// text SQLite gives for the stored value.
					shopIdInDb = cursor.getString(cursor.getColumnIndex("shop_id"));
					appImage = cursor.getString(cursor.getColumnIndex("app_image"));
					sequence = cursor.getString(cursor.getColumnIndex("sequence"));
					
					ShopImage shopImage = new ShopImage(id, shopIdInDb, appImage, sequence);
					shopImageList.add(shopImage);
					
					cursor.moveToNext();
				}

				cursor.close();
			}
		} catch (Exception e) {
			if (cursor != null){
				cursor.close();
			}
			exception = e;
			LogController.log("getShopImageByShopId Exception " + e.getMessage());
			e.printStackTrace();
		}
		finally {
			if (cursor != null){
				cursor.close();
			}
		}
		if (exception != null){
			throw new LanghamException("1", exception.getMessage());
		}

		return shopImageList;
	}
	
	
	/**
	 * Loads one shop_category row by id with the same last-row-wins pattern as getLocationById: no
	 * matching row yields a ShopCategory whose fields are all null, not null itself, and null is
	 * returned only without a database.
	 */
	@Override
	public ShopCategory getShopCategoryById(String categoryId) throws LanghamException{
		ShopCategory shopCategory = null;
		Cursor cursor = null;
		Exception exception = null;
		try {
			SQLiteDatabase sqLiteDatabase = GeneralServiceFactory.getSqliteDatabaseService()
					.getSQLiteDatabase();
			if (sqLiteDatabase != null) {

				cursor = sqLiteDatabase.query("shop_category", new String[] {},
						"id = ?",
						new String[] { categoryId }, "",
						"", "");
				
				String id = null;
				String type = null;
				String image = null;
				String nameEn = null;
				String nameTc = null;
				String nameSc = null;
				String classname = null;

				cursor.moveToFirst();
				while (cursor.isAfterLast() == false) {

					id = cursor.getInt(cursor.getColumnIndex("id")) + "";
					type = cursor.getString(cursor.getColumnIndex("type"));
					image = cursor.getString(cursor.getColumnIndex("image"));
					nameEn = cursor.getString(cursor.getColumnIndex("name_en"));
					nameTc = cursor.getString(cursor.getColumnIndex("name_zh"));
					nameSc = cursor.getString(cursor.getColumnIndex("name_sc"));
					classname = cursor.getString(cursor.getColumnIndex("classname"));
					
					cursor.moveToNext();
				}

				shopCategory = new ShopCategory(id, type, image, nameEn, nameTc, nameSc, classname);

				cursor.close();
			}
		} catch (Exception e) {
			if (cursor != null){
				cursor.close();
			}
			exception = e;
			LogController.log("getShopCategoryById Exception " + e.getMessage());
			e.printStackTrace();
		}
		finally {
			if (cursor != null){
				cursor.close();
			}
		}
		if (exception != null){
			throw new LanghamException("1", exception.getMessage());
		}

		return shopCategory;
	}
	
	
	/**
	 * Returns the icon mappings for a shop, each with its icon code and three language
	 * descriptions, in SQLite's row order; a shop with none gets an empty list.
	 */
	@Override
	public List<ShopIconMapping> getShopIconMappingByShopId(String shopId) throws LanghamException {
		List<ShopIconMapping> shopIconMappingList = null;
		Cursor cursor = null;
		Exception exception = null;
		try {
			SQLiteDatabase sqLiteDatabase = GeneralServiceFactory.getSqliteDatabaseService()
					.getSQLiteDatabase();
			if (sqLiteDatabase != null) {

				cursor = sqLiteDatabase.query("shop_icon_mapping", new String[] {},
						"shop_id = ?",
						new String[] { shopId }, "",
						"", "");
				
				shopIconMappingList = new ArrayList<ShopIconMapping>();
						
				String id = "";
				String shopIdinDb = "";
				String iconCode = "";
				String descriptionEn = "";
				String descriptionTc = "";
				String descriptionSc = "";

				cursor.moveToFirst();
				while (cursor.isAfterLast() == false) {

					id = cursor.getInt(cursor.getColumnIndex("id")) + "";
					// shop_id goes through getInt and back to text, so a stored 42 comes out as
					// "42".
					shopIdinDb = cursor.getInt(cursor.getColumnIndex("shop_id")) + "";
					iconCode = cursor.getString(cursor.getColumnIndex("icon_code"));
					descriptionEn = cursor.getString(cursor.getColumnIndex("description_en"));
					descriptionTc = cursor.getString(cursor.getColumnIndex("description_zh"));
					descriptionSc = cursor.getString(cursor.getColumnIndex("description_sc"));
					
					ShopIconMapping shopIconMapping = new ShopIconMapping(id, shopIdinDb, iconCode, descriptionEn, descriptionTc, descriptionSc);
					shopIconMappingList.add(shopIconMapping);
					
					cursor.moveToNext();
				}

				cursor.close();
			}
		} catch (Exception e) {
			if (cursor != null){
				cursor.close();
			}
			exception = e;
			LogController.log("getShopImageByShopId Exception " + e.getMessage());
			e.printStackTrace();
		}
		finally {
			if (cursor != null){
				cursor.close();
			}
		}
		if (exception != null){
			throw new LanghamException("1", exception.getMessage());
		}

		return shopIconMappingList;
	}
	

	/**
	 * Joins the per-location text from locationToAddressStr with ", " between entries but not
	 * after the last. For two locations rendered as "G Atrium" and "L1 Hall", the loop appends the
	 * first, sees i+1 = 1 < 2 and adds ", ", then appends the second and stops, giving "G Atrium,
	 * L1 Hall". An empty list gives "", and a null list would throw NullPointerException at
	 * size(); the callers in this class check for null first.
	 */
	@Override
	public String locationListToAddressStr(List<Location> locationList, LocaleServiceImpl.LANGUAGE_TYPE languageType) {
		
		String addressStr = "";
		

		for (int i = 0; i < locationList.size(); i++){
			addressStr += locationToAddressStr(locationList.get(i), languageType);
			
			if (i+1 < locationList.size()){
				addressStr += ", ";
			}
		}
		
		return addressStr;
	}
	
	/**
	 * Builds the address in all three languages and returns one: TC gives the traditional text, SC
	 * the simplified one, and any other language type the English one. A floor code that
	 * StringUtil.isStringEmpty does not report as empty is put in front with a space, e.g. floor
	 * code "L2" and English name "Hall" give "L2 Hall" for EN, while an empty floor code gives
	 * just "Hall". A null name would show up as the text "null" through string concatenation.
	 */
	@Override
	public String locationToAddressStr(Location location, LocaleServiceImpl.LANGUAGE_TYPE languageType) {
		String addressEn = "";
		String addressTc = "";
		String addressSc = "";

		String floorCode = location.getFloorCode();

		if (!StringUtil.isStringEmpty(floorCode)) {
			addressEn += floorCode+" " + location.getNameEn();
			addressTc += floorCode+" " + location.getNameTc();
			addressSc += floorCode+" " + location.getNameSc();
		} else {
			addressEn += location.getNameEn();
			addressTc += location.getNameTc();
			addressSc += location.getNameSc();
		}

		// addressTc doubles as the return value: it is kept for TC and otherwise replaced by the
		// simplified or the English text.
		if (!languageType.equals(LocaleServiceImpl.LANGUAGE_TYPE.TC)){
			if (languageType.equals(LocaleServiceImpl.LANGUAGE_TYPE.SC)){
				addressTc = addressSc;
			}else{
				addressTc = addressEn;
			}
		}

		return addressTc;
	}
	
	/**
	 * Returns all live_stage rows sorted by type and then by sequence within each type, so entries
	 * of one type come out together. No database gives null and an empty table gives an empty
	 * list.
	 */
	@Override
	public List<PromotionLiveStage> getPromotionLiveStage() throws LanghamException {
		List<PromotionLiveStage> promotionLiveStageList = null;
		Cursor cursor = null;
		Exception exception = null;
		try {
			SQLiteDatabase sqLiteDatabase = GeneralServiceFactory.getSqliteDatabaseService()
					.getSQLiteDatabase();
			if (sqLiteDatabase != null) {

				cursor = sqLiteDatabase.query("live_stage", new String[] {},
						"",
						new String[] {}, "",
						"", "type , sequence");
				
				promotionLiveStageList = new ArrayList<PromotionLiveStage>();
						
				String id = "";
				String type = "";
				String performer = "";
				String date = "";
				String descriptionEn = "";
				String descriptionTc = "";
				String descriptionSc = "";
				String appThumbnail = "";
				String appImageEn = "";
				String appImageTc = "";
				String appImageSc = "";
				
				String publishStartDatetime = "";
				String publishEndDatetime = "";
				String createDatetime = "";

				cursor.moveToFirst();
				while (cursor.isAfterLast() == false) {

					id = cursor.getInt(cursor.getColumnIndex("id")) + "";
					type = cursor.getString(cursor.getColumnIndex("type"));
					performer = cursor.getString(cursor.getColumnIndex("performer"));
					date = cursor.getString(cursor.getColumnIndex("date"));
					descriptionEn = cursor.getString(cursor.getColumnIndex("description_en"));
					descriptionTc = cursor.getString(cursor.getColumnIndex("description_zh"));
					descriptionSc = cursor.getString(cursor.getColumnIndex("description_sc"));
					appThumbnail = cursor.getString(cursor.getColumnIndex("app_thumbnail"));
					appImageEn = cursor.getString(cursor.getColumnIndex("app_image_en"));
					appImageTc = cursor.getString(cursor.getColumnIndex("app_image_zh"));
					appImageSc = cursor.getString(cursor.getColumnIndex("app_image_sc"));
					
					publishStartDatetime = cursor.getString(cursor.getColumnIndex("publish_start_datetime"));
					publishEndDatetime = cursor.getString(cursor.getColumnIndex("publish_end_datetime"));
					createDatetime = cursor.getString(cursor.getColumnIndex("create_datetime"));
					
					PromotionLiveStage promotionLiveStage = new PromotionLiveStage(id, type, performer, date, 
							descriptionEn, descriptionTc, descriptionSc, 
							appThumbnail, appImageEn, appImageTc, appImageSc, 
							publishStartDatetime, publishEndDatetime, createDatetime);
					promotionLiveStageList.add(promotionLiveStage);
					
					cursor.moveToNext();
				}	

				cursor.close();
			}
		} catch (Exception e) {
			if (cursor != null){
				cursor.close();
			}
			exception = e;
			LogController.log("getShopImageByShopId Exception " + e.getMessage());
			e.printStackTrace();
		}
		finally {
			if (cursor != null){
				cursor.close();
			}
		}
		if (exception != null){
			throw new LanghamException("1", exception.getMessage());
		}

		return promotionLiveStageList;
	}
	
	
	/**
	 * Returns one entry per distinct live_stage type, in descending type order, each carrying the
	 * same time text taken from the "liveStageTime" setting in the language chosen by the locale
	 * service.
	 */
	@Override
	public List<PromotionLiveStageType> getPromotionLiveStageGroupByTypeOrderById() throws LanghamException{
		List<PromotionLiveStageType> promotionLiveStageTypeList = null;
		Cursor cursor = null;
		Exception exception = null;
		// time stays null when no setting is found, and every returned type then carries null.
		String time = null;
		
		//get setting from content service
		ContentService contentService = CustomServiceFactory.getContentService();
		Setting setting = contentService.getSettingByType("liveStageTime");
		
		if (setting != null){
			LocaleService localeService = GeneralServiceFactory.getLocaleService();
			// textByLangaugeChooser receives the application object and all three descriptions and
			// returns the single text that every type entry below shares.
			time = localeService.textByLangaugeChooser(AndroidProjectApplication.application, setting.getDescriptionEn(), setting.getDescriptionTc(), setting.getDescriptionSc());
		}
		
		try {
			SQLiteDatabase sqLiteDatabase = GeneralServiceFactory.getSqliteDatabaseService()
					.getSQLiteDatabase();
			if (sqLiteDatabase != null) {

				// Grouping by type collapses the rows into one per type; id is not aggregated, so
				// SQLite takes it from one row of each group, and the descending order on type
				// sets the list order.
				cursor = sqLiteDatabase.query("live_stage", new String[] {},
						"",
						new String[] {}, "type",
						"", "type desc");
				
				promotionLiveStageTypeList = new ArrayList<PromotionLiveStageType>();
						
				String id = "";
				String type = "";

				cursor.moveToFirst();
				while (cursor.isAfterLast() == false) {

					id = cursor.getInt(cursor.getColumnIndex("id")) + "";
					type = cursor.getString(cursor.getColumnIndex("type"));
					
					PromotionLiveStageType promotionLiveStageType = new PromotionLiveStageType(id, type, time);
					promotionLiveStageTypeList.add(promotionLiveStageType);
					
					cursor.moveToNext();
				}	

				cursor.close();
			}
		} catch (Exception e) {
			if (cursor != null){
				cursor.close();
			}
			exception = e;
			LogController.log("getPromotionLiveStageGroupByTypeOrderById Exception " + e.getMessage());
			e.printStackTrace();
		}
		finally {
			if (cursor != null){
				cursor.close();
			}
		}
		if (exception != null){
			throw new LanghamException("1", exception.getMessage());
		}

		return promotionLiveStageTypeList;
	}
	
}
