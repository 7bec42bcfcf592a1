package com.weldavik.app.service;

import android.content.Context;

import com.weldavik.app.service.impl.LocaleServiceImpl;

/**
 * The language the user chose (English, Traditional or Simplified Chinese): it is kept in the
 * preferences, applied to the resources, and picks the text or resource of that language.
 */
public interface LocaleService {

	public void loadUserPreferredLanguage(Context context);

	public void setEnglish(Context context, boolean isLoading);

	public void setTChinese(Context context, boolean isLoading);

	public void setSChinese(Context context, boolean isLoading);

	public LocaleServiceImpl.LANGUAGE_TYPE getCurrentLanguageType();

	public String textByLangaugeChooser(Context context, String en, String tc, String sc);

	public int resourcesByLangaugeChooser(Context context, int en, int tc, int sc);

	public String languageStringForAddAndUpdateUser(LocaleServiceImpl.LANGUAGE_TYPE languageType);

}
