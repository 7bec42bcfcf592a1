/*
 * Keeps the current language in currentLanguageType, which starts as EN and is changed only
 * through setLanguage. loadUserPreferredLanguage reads the saved name and applies it without
 * saving it again. The public setters, when called with isLoading false, also write the choice
 * back to the preferences. The chooser methods then return whichever argument matches the current
 * language.
 */
package com.weldavik.app.service.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.weldavik.app.Constants;
import com.weldavik.app.service.LocaleService;

import java.util.Locale;

public class LocaleServiceImpl implements LocaleService {

	public enum LANGUAGE_TYPE {
		EN, TC, SC
	}

	private LANGUAGE_TYPE currentLanguageType = LANGUAGE_TYPE.EN;

	@Override
	public void loadUserPreferredLanguage(Context context) {
		SharedPreferences settings = context.getSharedPreferences(Constants.SHARED_PREFERENCE_APPLICATION_KEY, Context.MODE_PRIVATE);
		// A missing or unknown saved value falls back to English.
		String saved = settings.getString(Constants.SHARED_PREFERENCE_LANGUAGE_SETTING_KEY, LANGUAGE_TYPE.EN.name());
		if (LANGUAGE_TYPE.TC.name().equals(saved)) {
			setTChinese(context, true);
		} else if (LANGUAGE_TYPE.SC.name().equals(saved)) {
			setSChinese(context, true);
		} else {
			setEnglish(context, true);
		}
	}

	@Override
	public void setEnglish(Context context, boolean isLoading) {
		setLanguage(context, LANGUAGE_TYPE.EN, Locale.ENGLISH, isLoading);
	}

	@Override
	public void setTChinese(Context context, boolean isLoading) {
		setLanguage(context, LANGUAGE_TYPE.TC, Locale.TRADITIONAL_CHINESE, isLoading);
	}

	@Override
	public void setSChinese(Context context, boolean isLoading) {
		setLanguage(context, LANGUAGE_TYPE.SC, Locale.SIMPLIFIED_CHINESE, isLoading);
	}

	// Applies the locale to the given context and the application; saves the choice unless it is
	// being loaded from the preferences.
	private void setLanguage(Context context, LANGUAGE_TYPE type, Locale locale, boolean isLoading) {
		currentLanguageType = type;
		// The default locale and the resources of both the given context and the application are
		// updated, so strings loaded through either one follow the new language.
		Locale.setDefault(locale);
		updateResources(context.getResources(), locale);
		updateResources(context.getApplicationContext().getResources(), locale);
		if (!isLoading) {
			// commit writes synchronously and blocks until the value is stored.
			context.getSharedPreferences(Constants.SHARED_PREFERENCE_APPLICATION_KEY, Context.MODE_PRIVATE).edit()
					.putString(Constants.SHARED_PREFERENCE_LANGUAGE_SETTING_KEY, type.name()).commit();
		}
	}

	private void updateResources(Resources resources, Locale locale) {
		// The configuration is copied before its locale is changed, so the one the resources hold
		// is not edited in place.
		Configuration configuration = new Configuration(resources.getConfiguration());
		configuration.setLocale(locale);
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
	}

	@Override
	public LANGUAGE_TYPE getCurrentLanguageType() {
		return currentLanguageType;
	}

	@Override
	public String textByLangaugeChooser(Context context, String en, String tc, String sc) {
		// EN, and any other case, returns the English argument.
		if (currentLanguageType == LANGUAGE_TYPE.TC) {
			return tc;
		} else if (currentLanguageType == LANGUAGE_TYPE.SC) {
			return sc;
		}
		return en;
	}

	@Override
	public int resourcesByLangaugeChooser(Context context, int en, int tc, int sc) {
		if (currentLanguageType == LANGUAGE_TYPE.TC) {
			return tc;
		} else if (currentLanguageType == LANGUAGE_TYPE.SC) {
			return sc;
		}
		return en;
	}

	@Override
	public String languageStringForAddAndUpdateUser(LANGUAGE_TYPE languageType) {
		// TC maps to zh, SC to sc, and EN or null to en.
		if (languageType == LANGUAGE_TYPE.TC) {
			return "zh";
		} else if (languageType == LANGUAGE_TYPE.SC) {
			return "sc";
		}
		return "en";
	}

}
