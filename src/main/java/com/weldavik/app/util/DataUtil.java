/*
 * Static helpers that shape data for lists and labels. They convert pixels to and from
 * density-independent pixels, order mixed Facebook and Weibo feed items newest first, and flatten
 * shops under categories and live stages under their types into mixed lists. They also join
 * strings, compare dotted version strings and build live-stage time labels per language. The
 * grouping methods place each header before its matched children and remove matched children from
 * a working list, so a child is emitted at most once.
 */
package com.weldavik.app.util;

import android.content.Context;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.R;
import com.weldavik.app.pojo.FacebookFeedResponse;
import com.weldavik.app.pojo.PromotionLiveStage;
import com.weldavik.app.pojo.PromotionLiveStageAdapterObject;
import com.weldavik.app.pojo.PromotionLiveStageType;
import com.weldavik.app.pojo.Shop;
import com.weldavik.app.pojo.ShopCategory;
import com.weldavik.app.pojo.WeiboFeedResponse;
import com.weldavik.app.service.LocaleService;
import com.weldavik.app.service.impl.LocaleServiceImpl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DataUtil {

	/**
	 * The int cast truncates the rounded float: 30 px at density 2.0 gives 30/2 + 0.5 = 15.5, so
	 * 15.
	 */
	public static int pxToDip(int pxValue) {
		return (int) pxToFloatDip(pxValue);
	}

	public static int dipToPx(int dipValue) {
		return (int) dipToFloatPx(dipValue);
	}

	/**
	 * Returns 0 while the application singleton is unset. The added 0.5 makes the callers' int
	 * cast round half up for non-negative values.
	 */
	public static float pxToFloatDip(int pxValue) {
		if (AndroidProjectApplication.application != null) {
			float scale = AndroidProjectApplication.application.getResources().getDisplayMetrics().density;
			return pxValue / scale + 0.5f;
		} else {
			return 0;
		}
	}

	public static float dipToFloatPx(int dipValue) {
		if (AndroidProjectApplication.application != null) {
			float scale = AndroidProjectApplication.application.getResources().getDisplayMetrics().density;
			// Example: 10 dip at density 1.5 gives 15 + 0.5 = 15.5, so dipToPx returns 15.
			return dipValue * scale + 0.5f;
		} else {
			return 0;
		}
	}
	
	/**
	 * Sorts the list in place. Any exception thrown during the sort is swallowed by the outer
	 * catch, so the caller gets no sign of it.
	 */
	public static void snsFeedSorting(List<Object> feedObjectList) {
		
		try {
			
			Collections.sort(feedObjectList, new Comparator<Object>() {

				@Override
				public int compare(Object object1, Object object2) {
						
					// Null items, items that are not FacebookData are cast to WeiboData, and an
					// unparsable date makes the pair compare as 0 (equal).
					if(object1 != null && object2 != null) {
						    
							// Both parsers are built anew on every comparison. The Facebook
							// pattern reads an ISO-style time with a zone offset; the Weibo
							// pattern reads day name, month, day, time, zone and year.
							SimpleDateFormat facebookFeedDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH);
							SimpleDateFormat weiboFeedDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss ZZZZZ yyyy", Locale.ENGLISH);
						    
						    Date currentDate = null;
						    Date nextDate = null;
						    
						    if(object1 instanceof FacebookFeedResponse.FacebookData) { // change it to Date
						    	
						    	try {
									currentDate = facebookFeedDateFormat.parse(((FacebookFeedResponse.FacebookData)object1).createdTime);
								} catch (ParseException e) {
									e.printStackTrace();
								}
						    	
						    } else {
						    	
						    	try {
									currentDate = weiboFeedDateFormat.parse(((WeiboFeedResponse.WeiboData)object1).createdAt);
								} catch (ParseException e) {
									e.printStackTrace();
								}
								
						    }
						    
						    if(object2 instanceof FacebookFeedResponse.FacebookData) { // change it to Date
						    	
						    	try {
						    		nextDate = facebookFeedDateFormat.parse(((FacebookFeedResponse.FacebookData)object2).createdTime);
								} catch (ParseException e) {
									e.printStackTrace();
								}
						    	
						    } else {
						    	
						    	try {
						    		nextDate = weiboFeedDateFormat.parse(((WeiboFeedResponse.WeiboData)object2).createdAt);
								} catch (ParseException e) {
									e.printStackTrace();
								}
								
						    }
							
							// Arguments are compared in reverse, so if object1 is the later date
							// the result is negative and object1 moves earlier.
							if(currentDate != null && nextDate != null) {
								// book the latest feed on top
								return nextDate.compareTo(currentDate);
							}
							
					} 
					
					return 0;
			
				}
				
			});
			
		} catch(Exception e) {
		}
	}
		
	/**
	 * Produces [category, its shops..., next category, ...] in category-list order. A null
	 * category list gives an empty result, and a null shop list gives the categories alone. Null
	 * categories are skipped. Shops with an empty category id, or an id matching no category, are
	 * left out.
	 */
	public static List<Object> shopSorting(List<ShopCategory> shopCategoryList, List<Shop> shopList) {
		
		List<Object> rawSortedList = new ArrayList<Object>();
		
		if(shopCategoryList == null) {
			
		} else {
			
			if(shopList == null) {
				
				for (int outerLoop = 0; outerLoop < shopCategoryList.size(); outerLoop++) {
					rawSortedList.add(shopCategoryList.get(outerLoop));
				}
					
			} else {
			
				// A working copy lets matched shops be removed without altering the caller's list.
				// As a result a shop is placed only under the first category whose id matches.
				List<Shop> tempShopList = new ArrayList<Shop>();
				tempShopList.addAll(shopList);
				
				for (int outerLoop = 0; outerLoop < shopCategoryList.size(); outerLoop++) {
					
					ShopCategory outerItem = shopCategoryList.get(outerLoop);
					
					if(outerItem != null) {
						
						rawSortedList.add(outerItem);
						
						String outerItemId = outerItem.getId();
						
						if(!StringUtil.isStringEmpty(outerItemId)) {
							
							for (int innerLoop = 0; innerLoop < tempShopList.size(); innerLoop++) {
								
								Shop innerItem = tempShopList.get(innerLoop);
								
								if(innerItem != null && !StringUtil.isStringEmpty(innerItem.getCategoryId())) {
									
									if(outerItemId.equals(innerItem.getCategoryId())) {
										rawSortedList.add(innerItem);
										// After the removal, stepping the index back makes the
										// element that shifted into this slot get checked next
										// rather than skipped.
										tempShopList.remove(innerLoop);
										innerLoop--;
									}
								}
							}
						}
					}
				}
			}
		}
		
		return rawSortedList;
	}
	
	/**
	 * Same grouping as shopSorting, but it keeps only categories whose class name equals
	 * filterModel's. A null class name, null filterModel or null entry throws inside the
	 * per-category try. That category is then logged and skipped while the loop goes on.
	 */
	public static List<Object> shopSortingFilterType(ShopCategory filterModel, List<ShopCategory> shopCategoryList, List<Shop> shopList) {
		
		List<Object> rawSortedList = new ArrayList<Object>();
		
		if(shopCategoryList == null) {
			
		} else {
			
			if(shopList == null) {
				
				for (int outerLoop = 0; outerLoop < shopCategoryList.size(); outerLoop++) {
					try {
						if(shopCategoryList.get(outerLoop).getClassName().equals(filterModel.getClassName())) {
							rawSortedList.add(shopCategoryList.get(outerLoop));
						}
					}catch(Exception e) {
						e.printStackTrace();
					}
				}
					
			} else {
			
				List<Shop> tempShopList = new ArrayList<Shop>();
				tempShopList.addAll(shopList);
				
				for (int outerLoop = 0; outerLoop < shopCategoryList.size(); outerLoop++) {
					
					ShopCategory outerItem = shopCategoryList.get(outerLoop);
					
					// This try wraps each category on its own, so one exception drops only that
					// category and its shops.
					try {
						
						if(outerItem != null && outerItem.getClassName().equals(filterModel.getClassName())) {
							
							rawSortedList.add(outerItem);
							
							String outerItemId = outerItem.getId();
							
							if(!StringUtil.isStringEmpty(outerItemId)) {
								
								for (int innerLoop = 0; innerLoop < tempShopList.size(); innerLoop++) {
									
									Shop innerItem = tempShopList.get(innerLoop);
									
									if(innerItem != null && !StringUtil.isStringEmpty(innerItem.getCategoryId())) {
										
										if(outerItemId.equals(innerItem.getCategoryId())) {
											rawSortedList.add(innerItem);
											tempShopList.remove(innerLoop);
											innerLoop--;
										}
									}
								}
							}
						}
						
					}catch(Exception e) {
						e.printStackTrace();
					}
					
				}
			}
		}
		return rawSortedList;
	}
	
	/**
	 * Changes both input lists. It removes type "5" entries from the type list, rewrites stage
	 * type "5" to "4", and removes matched stages from the stage list. Each type header is
	 * followed by its stages grouped two per adapter object. Example: type "4" with stages s1, s2,
	 * s3 yields [type4, (s1,s2), (s3)].
	 */
	public static List<Object> liveStageSorting(List<PromotionLiveStageType> promotionLiveStageTypeList, List<PromotionLiveStage> promotionLiveStageList) {
		
		List<Object> rawSortedList = new ArrayList<Object>();
		
		if(promotionLiveStageTypeList == null) {
			
		} else {
			
			// Removing at loop and stepping back keeps adjacent type "5" entries from being
			// skipped.
			for (int loop = 0; loop < promotionLiveStageTypeList.size(); loop++) {
				
				if(promotionLiveStageTypeList.get(loop).getType()!=null){
					if(promotionLiveStageTypeList.get(loop).getType().equals("5")) {
						promotionLiveStageTypeList.remove(loop);
						loop--;
					}
				}
					
			}
			
			if(promotionLiveStageList == null) {
				
				for (int outerLoop = 0; outerLoop < promotionLiveStageTypeList.size(); outerLoop++) {
					rawSortedList.add(promotionLiveStageTypeList.get(outerLoop));
				}
					
			} else {
				
					// stages of type "5" are listed under type "4"
					for (PromotionLiveStage promoStage : promotionLiveStageList) {
						
						// Stages with a null type keep it and are later skipped by the empty-type
						// check.
						if(promoStage.getType()!=null){
							if ( promoStage.getType().equals("5")) {
					    		promoStage.setType("4");
							}
						}
					}
				
				// Holds a half-filled pair between matches. It is flushed and reset after each
				// type, so a pair never mixes stages of two types.
				PromotionLiveStageAdapterObject pairedStages = null;
				for (int outerLoop = 0; outerLoop < promotionLiveStageTypeList.size(); outerLoop++) {
					
					PromotionLiveStageType outerItem = promotionLiveStageTypeList.get(outerLoop);
					
					if(outerItem != null) {
						
						rawSortedList.add(outerItem);
						
						String outerItemId = outerItem.getType();
						
						if(!StringUtil.isStringEmpty(outerItemId)) {
							
							for (int innerLoop = 0; innerLoop < promotionLiveStageList.size(); innerLoop++) {
								
								PromotionLiveStage innerItem = promotionLiveStageList.get(innerLoop);
								
								if(innerItem != null && !StringUtil.isStringEmpty(innerItem.getType())) {
									
									if(outerItemId.equals(innerItem.getType())) {
										
										// The first stage of a pair opens a new object. The second
										// completes it and adds it to the output.
										if(pairedStages == null) {
											pairedStages = new PromotionLiveStageAdapterObject();
											pairedStages.setPromotionLiveStageA(innerItem);
										} else {
											pairedStages.setPromotionLiveStageB(innerItem);
											rawSortedList.add(pairedStages);
											pairedStages = null;
										}
										
										promotionLiveStageList.remove(innerLoop);
										innerLoop--;
										
									}
								}
							}
							// An odd stage count leaves a pair with only stage A set, and that
							// pair is added here.
							if(pairedStages != null) {
								rawSortedList.add(pairedStages);
								pairedStages = null;
							}
						}
					}
				}
				
			}
		}
		
		return rawSortedList;
	}
	
	/**
	 * Concatenates the elements with no separator, so {"a","b"} gives "ab". Null elements become
	 * "null" through string concatenation.
	 */
	public static String arrayToString (String[] stringArray) {
			
		String result = "";
		
		for (int i = 0; i < stringArray.length; i++) {
			String element = stringArray[i];
			result = result + element;
		}
		
		return result;
	}
	
	/**
	 * Returns true when databaseVersion is newer than appVersion. A network version with more dot
	 * segments counts as newer at once. Otherwise segments are compared left to right as integers,
	 * and the first difference decides. A null network version, equal versions, or any exception,
	 * such as a non-numeric segment, gives false.
	 */
	public static boolean checkNeedToUpdateVersion(String appVersion, String databaseVersion) throws Exception  {
		
		try {
		
			String localeVersion = appVersion; 
			String versionFromNetwork = databaseVersion;  
			
			LogController.log("localeVersion " + localeVersion);
			LogController.log("versionFromNetwork " + versionFromNetwork);
			
			if(versionFromNetwork != null) {
				
			String[] appVerList = localeVersion.split("\\.");
			String[] currentAppVerList = versionFromNetwork.split("\\.");
			
			LogController.log("appVerList.length : " + appVerList.length);
			LogController.log("networkVerList.length : " + currentAppVerList.length);
			
			int forLoopCalc;
			if(appVerList.length > currentAppVerList.length) {
				forLoopCalc =  appVerList.length;
			} else {
				forLoopCalc =  currentAppVerList.length;
			}
			
			// Example: app "1.2" against network "1.2.0" returns true here without comparing
			// values.
			if(currentAppVerList.length > appVerList.length) {
				return true;
			} else {
				for (int loop = 0; loop < forLoopCalc; loop++) {
					
					int appCurrentInt = 0;
					int databaseCurrentInt = 0;
					
					// A missing segment counts as 0. So app "1.2.9" against network "1.3" compares
					// 1=1, then 3>2, and returns true.
					if(loop < appVerList.length) {
						appCurrentInt = Integer.parseInt(appVerList[loop]);
					}
					
					if(loop < currentAppVerList.length) {
						databaseCurrentInt = Integer.parseInt(currentAppVerList[loop]);
					}
					
					if(databaseCurrentInt > appCurrentInt) {
						return true;
					} else if(databaseCurrentInt < appCurrentInt) {
						// An older network segment settles the result as false, and later segments
						// are not read.
						break;
					}
					
				}
			}
			
			
			}
		} catch(Exception e) {
			String appCurrentStr = e.getMessage();
			LogController.log("appCurrentStr Exception " + appCurrentStr);
		}
		
		LogController.log("no need to download database or need to update");
		
		return false;
	}
	
	/**
	 * Builds a "days / time" label for type "4" or "6". For TC and SC the label starts with a week
	 * prefix and uses the Chinese day strings; other languages use the English-style day strings.
	 * Any exception, such as a null type or localeService, produces an empty string.
	 */
	public static String promotionLiveStageTimeStrFormatter(Context context, LocaleService localeService, PromotionLiveStageType promotionLiveStageType, String time) {
		
		String timeString = "";
		new Date();
		
		try {
				LocaleServiceImpl.LANGUAGE_TYPE type = localeService.getCurrentLanguageType();
				// The Chinese branch sets the prefix first, so any other type returns just that
				// prefix, whereas the other branch returns "".
				if(type.equals(LocaleServiceImpl.LANGUAGE_TYPE.TC) || type.equals(LocaleServiceImpl.LANGUAGE_TYPE.SC)){
					timeString = context.getResources().getString(R.string.promoatin_live_stage_detail_week);
					if(promotionLiveStageType.getType().equals("4")) {
						timeString += context.getResources().getString(R.string.live_stage_time_title_chinese_four) + "-" +
								context.getResources().getString(R.string.live_stage_time_title_chinese_five) + " / " +
								time;
					}else if (promotionLiveStageType.getType().equals("6")){
						timeString += context.getResources().getString(R.string.live_stage_time_title_chinese_six) + " / " +
									  time;
					}
				}else{
					if(promotionLiveStageType.getType().equals("4")) {
						timeString = context.getResources().getString(R.string.promoatin_live_stage_detail_thu) + "-" +
									 context.getResources().getString(R.string.promoatin_live_stage_detail_fri) + " / " +
									 time;
					}else if (promotionLiveStageType.getType().equals("6")){
						timeString = context.getResources().getString(R.string.promoatin_live_stage_detail_sat) + " / " +
									 time;
					}
				}
		} catch(Exception e) {
			timeString = "";
		}
		
		return timeString;
		
	}
	
}
