/*
 * Wraps the lucky-draw HTTP endpoints and the local award and lucky_draw tables. Each network
 * method builds parallel key and value arrays, POSTs them through the shared
 * HttpConnectionService, turns a null XML reply into a LanghamException, and hands the document to
 * a new LuckyDrawParser. The database methods read through the SQLite service, catch every
 * exception themselves, and answer with null or false rather than throwing. The status call also
 * caches its parsed result in a field, which getLuckyDrawStatusResultInLocale hands back later
 * without a network call.
 */
package com.weldavik.app.service.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.ApiConstant;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.parser.LuckyDrawParser;
import com.weldavik.app.pojo.CheckLuckyDrawStatusResult;
import com.weldavik.app.pojo.LuckyDrawActionResult;
import com.weldavik.app.pojo.LuckyDrawAward;
import com.weldavik.app.pojo.LuckyDrawAwardForMyGift;
import com.weldavik.app.pojo.LuckyDrawLockAwardResult;
import com.weldavik.app.pojo.LuckyDrawSubmitFormResult;
import com.weldavik.app.pojo.UserAward;
import com.weldavik.app.service.HttpConnectionService;
import com.weldavik.app.service.LuckyDrawService;
import com.weldavik.app.util.LogController;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;

/**
 * The service implemented class of {@link LuckyDrawService}.
 */
public class LuckyDrawServiceImpl implements LuckyDrawService {

	/**
	 * Last result parsed by getLuckyDrawStatusResult. It stays null until that call first
	 * succeeds, and a failed call leaves the previous value in place.
	 */
	private CheckLuckyDrawStatusResult	   checkLuckyDrawStatusResult;

	/**
	 * Fetches the user's lucky-draw chance and status for the given uuid. The result is cached for
	 * later local reads.
	 */
	public CheckLuckyDrawStatusResult getLuckyDrawStatusResult(String uuid) throws LanghamException {
		String url = ApiConstant.getAPI(ApiConstant.API_KEY.LUCKY_DRAW_CHANCE);

		String[] paramKeys = { "uuid" };

		String[] paramValues = { uuid };

		HttpConnectionService httpConnectionService = GeneralServiceFactory.getHttpConnectionService(AndroidProjectApplication.application);
		Document document = httpConnectionService.downloadXML(url, paramKeys, paramValues, HttpConnectionServiceImpl.CALLING_METHOD.POST);

		// A null document means the download produced nothing to parse, so the caller gets error
		// code "1" instead of a null result.
		if (document == null) {
			throw new LanghamException("1", "download_return_null_gereral_message");
		}

		LuckyDrawParser luckyDrawParser = new LuckyDrawParser();

		// The result is assigned to the field before it is returned, so only a successful parse
		// replaces the cached value.
		checkLuckyDrawStatusResult = luckyDrawParser.parseLuckyDrawStatusResult(document);

		return checkLuckyDrawStatusResult;
	}

	/**
	 * Performs the draw itself for the uuid and returns the parsed action result. Unlike the
	 * status call, nothing is cached here.
	 */
	public LuckyDrawActionResult getLuckyDrawActionResult(String uuid) throws LanghamException {
		String url = ApiConstant.getAPI(ApiConstant.API_KEY.LUCKY_DRAW_ACTION);

		String[] paramKeys = { "uuid" };

		String[] paramValues = { uuid };

		HttpConnectionService httpConnectionService = GeneralServiceFactory.getHttpConnectionService(AndroidProjectApplication.application);
		Document document = httpConnectionService.downloadXML(url, paramKeys, paramValues, HttpConnectionServiceImpl.CALLING_METHOD.POST);

		LogController.log("getLuckyDrawActionResult xml document=null?" + (document == null));

		if (document == null) {
			throw new LanghamException("1", "download_return_null_gereral_message");
		}

		LogController.log("getLuckyDrawActionResult return luckyDrawParser.parseLuckyDrawActionResult(document);");
		LuckyDrawParser luckyDrawParser = new LuckyDrawParser();
		return luckyDrawParser.parseLuckyDrawActionResult(document);
	}

	/**
	 * Asks the server to lock an award for the uuid and returns the parsed lock result.
	 */
	public LuckyDrawLockAwardResult getLuckyDrawLockAwardResult(String id, String uuid) throws LanghamException {
		String url = ApiConstant.getAPI(ApiConstant.API_KEY.LUCKY_DRAW_LOCK_AWARD);

		String[] paramKeys;
		String[] paramValues;

		// A null id drops the "id" key entirely rather than sending a null value, so the request
		// then carries only "uuid".
		if (id != null) {
			paramKeys = new String[] { "id", "uuid" };

			paramValues = new String[] { id, uuid };
		} else {
			paramKeys = new String[] { "uuid" };

			paramValues = new String[] { uuid };
		}

		HttpConnectionService httpConnectionService = GeneralServiceFactory.getHttpConnectionService(AndroidProjectApplication.application);
		Document document = httpConnectionService.downloadXML(url, paramKeys, paramValues, HttpConnectionServiceImpl.CALLING_METHOD.POST);

		if (document == null) {
			throw new LanghamException("1", "download_return_null_gereral_message");
		}

		LuckyDrawParser luckyDrawParser = new LuckyDrawParser();
		return luckyDrawParser.parseLuckyDrawLockAwardResult(document);
	}

	/**
	 * Submits the winner's form details for an award id. Keys and values pair up by array index,
	 * so their orders must stay aligned.
	 */
	public LuckyDrawSubmitFormResult getLuckyDrawSubmitFormResult(String id, String username, String idNumber, String phone) throws LanghamException {
		String url = ApiConstant.getAPI(ApiConstant.API_KEY.LUCKY_DRAW_SUBMIT_FORM);

		String[] paramKeys = { "id", "username", "idNumber", "phone" };

		String[] paramValues = { id, username, idNumber, phone };

		HttpConnectionService httpConnectionService = GeneralServiceFactory.getHttpConnectionService(AndroidProjectApplication.application);
		Document document = httpConnectionService.downloadXML(url, paramKeys, paramValues, HttpConnectionServiceImpl.CALLING_METHOD.POST);

		if (document == null) {
			throw new LanghamException("1", "download_return_null_gereral_message");
		}

		LuckyDrawParser luckyDrawParser = new LuckyDrawParser();
		return luckyDrawParser.parseLuckyDrawSubmitFormResult(document);
	}

	/**
	 * Reads a single award row by id from the local award table. It returns null when there is no
	 * database, no matching row, or any error.
	 */
	public LuckyDrawAward getLuckyDrawAwardFromDbById(String awardId) throws LanghamException {
		Cursor cursor = null;

		try {
			SQLiteDatabase db = GeneralServiceFactory.getSqliteDatabaseService().getSQLiteDatabase();

			if (db != null) {
				String table = "award";
				// An empty column array makes the query select all columns. Empty groupBy, having
				// and orderBy strings add no clause.
				String[] columns = new String[] {};
				String selection = "id = ?";
				String[] selectionArgs = new String[] { awardId };
				String having = "";
				String groupBy = "";
				String orderBy = "";

				cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
				// When no row matches, moveToFirst returns false and the following getInt throws.
				// The catch below turns that into a null result.
				cursor.moveToFirst();

				int id = cursor.getInt(cursor.getColumnIndex("id"));
				int luckyDrawId = cursor.getInt(cursor.getColumnIndex("lucky_draw_id"));
				String thumbnail = cursor.getString(cursor.getColumnIndex("thumbnail"));
				String image = cursor.getString(cursor.getColumnIndex("image"));
				String nameTc = cursor.getString(cursor.getColumnIndex("name_zh"));
				String nameSc = cursor.getString(cursor.getColumnIndex("name_sc"));
				String nameEn = cursor.getString(cursor.getColumnIndex("name_en"));

				String messageTc = cursor.getString(cursor.getColumnIndex("message_zh"));
				String messageSc = cursor.getString(cursor.getColumnIndex("message_sc"));
				String messageEn = cursor.getString(cursor.getColumnIndex("message_en"));
				String quantity = cursor.getString(cursor.getColumnIndex("quantity"));

				// The award table holds no per-user data, so these fields stay null here.
				// getLuckyDrawFromDatabaseByMappingId fills them from UserAward instead.
				String username = null;
				String idNumber = null;
				String phone = null;

				cursor.close();

				return new LuckyDrawAward(id, luckyDrawId, thumbnail, image, nameTc, nameSc, nameEn, messageTc, messageSc, messageEn, quantity, username, idNumber, phone);
			} else {
				return null;
			}
		} catch (Exception e) {
			LogController.log("createSenstationCodeListFromDatabse Exception " + e.getMessage());
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * Joins the server's user award list with local award rows. Each matching row becomes one
	 * LuckyDrawAwardForMyGift carrying that user award's status and contact details.
	 */
	public List<LuckyDrawAwardForMyGift> getLuckyDrawFromDatabaseByMappingId(CheckLuckyDrawStatusResult checkLuckyDrawStatusResult) throws LanghamException {
		Cursor cursor = null;

		try {
			SQLiteDatabase db = GeneralServiceFactory.getSqliteDatabaseService().getSQLiteDatabase();

			if (db != null) {
				// A status result whose award list is null makes size() throw, and the catch then
				// yields null.
				List<UserAward> userAwardList = checkLuckyDrawStatusResult.getAwardList();
				List<LuckyDrawAwardForMyGift> luckyDrawAwardForMyGiftLIst = new ArrayList<LuckyDrawAwardForMyGift>();

				// An empty award list skips the loop and falls through to the final return null,
				// not to an empty list.
				if (userAwardList.size() > 0) {
					String sql;
					for (int i = 0; i < userAwardList.size(); i++) {

						sql = "select * from award where id = ?";
						// One query runs per user award. For example, two user awards that each
						// match one row give a list of two entries, in the same order as the input
						// list.
						cursor = db.rawQuery(sql, new String[] { String.valueOf(userAwardList.get(i).getAwardId()) });
						cursor.moveToFirst();

						// Every row matching an id is added, so an award id present twice in the
						// table would add two entries for the same user award.
						while (!cursor.isAfterLast()) {

							int id = cursor.getInt(cursor.getColumnIndex("id"));
							int luckyDrawId = cursor.getInt(cursor.getColumnIndex("lucky_draw_id"));
							String thumbnail = cursor.getString(cursor.getColumnIndex("thumbnail"));
							String image = cursor.getString(cursor.getColumnIndex("image"));
							String nameTc = cursor.getString(cursor.getColumnIndex("name_zh"));
							String nameSc = cursor.getString(cursor.getColumnIndex("name_sc"));
							String nameEn = cursor.getString(cursor.getColumnIndex("name_en"));

							String messageTc = cursor.getString(cursor.getColumnIndex("message_zh"));
							String messageSc = cursor.getString(cursor.getColumnIndex("message_sc"));
							String messageEn = cursor.getString(cursor.getColumnIndex("message_en"));
							String quantity = cursor.getString(cursor.getColumnIndex("quantity"));
							// Status and personal fields come from the user award, not the table.
							// The same award row can therefore show different owners' details.
							String username = userAwardList.get(i).getUsername();
							String idNumber = userAwardList.get(i).getIdNumber();
							String phone = userAwardList.get(i).getPhone();

							LuckyDrawAward luckyDrawAward = new LuckyDrawAward(id, luckyDrawId, thumbnail, image, nameTc, nameSc, nameEn, messageTc, messageSc, messageEn, quantity, username, idNumber, phone);

							LuckyDrawAwardForMyGift luckyDrawAwardForMyGift = new LuckyDrawAwardForMyGift(luckyDrawAward.getId(),

							luckyDrawAward.getLuckyDrawId(),

							luckyDrawAward.getThumbnail(),

							luckyDrawAward.getImage(),

							luckyDrawAward.getNameTc(),

							luckyDrawAward.getNameSc(),

							luckyDrawAward.getNameEn(),

							luckyDrawAward.getMessageTc(),

							luckyDrawAward.getMessageSc(),

							luckyDrawAward.getMessageEn(),

							luckyDrawAward.getQuantity(),

							userAwardList.get(i).getStatus(),

							luckyDrawAward.getUsername(),

							luckyDrawAward.getIdNumber(),

							luckyDrawAward.getPhone());

							luckyDrawAwardForMyGiftLIst.add(luckyDrawAwardForMyGift);

							cursor.moveToNext();
						}
						// Each cursor is closed before the next iteration reassigns the variable,
						// otherwise the earlier cursors would stay open.
						cursor.close();
					}
					cursor.close();
					return luckyDrawAwardForMyGiftLIst;
				}

			} else {
				return null;
			}

		} catch (Exception e) {
			LogController.log("createSenstationCodeListFromDatabse Exception " + e.getMessage());
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * Reports whether the local lucky_draw table has at least one row. It returns false when there
	 * is no database or the query fails.
	 */
	public boolean isHaveLuckyDrawInDatabase() throws LanghamException {
		boolean result = false;
		Cursor cursor = null;

		try {
			SQLiteDatabase db = GeneralServiceFactory.getSqliteDatabaseService().getSQLiteDatabase();

			if (db != null) {
				String table = "lucky_draw";
				String[] columns = new String[] {};
				String selection = "";
				String[] selectionArgs = new String[] {};
				String having = "";
				String groupBy = "";
				String orderBy = "";

				cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
				cursor.moveToFirst();

				int count = 0;

				// Rows are counted by stepping the cursor; only whether the count is above zero
				// affects the result.
				while (!cursor.isAfterLast()) {
					count++;
					cursor.moveToNext();
				}

				cursor.close();

				if (count > 0) {
					result = true;
				}

				return result;
			} else {
				return result;
			}
		} catch (Exception e) {
			LogController.log("createSenstationCodeListFromDatabse Exception " + e.getMessage());
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * Returns the cached status without any network call. It is null until
	 * getLuckyDrawStatusResult has succeeded at least once.
	 */
	public CheckLuckyDrawStatusResult getLuckyDrawStatusResultInLocale() {
		return checkLuckyDrawStatusResult;
	}
}
