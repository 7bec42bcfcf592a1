/*
 * Sends the device id, push registration id and language to the setting service on a background
 * thread. Then, on the UI thread, it shows the application's force update dialog when the reply's
 * update flag reads "true", ignoring case. A failed call is printed and becomes a null result,
 * which shows nothing.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;
import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.AddAndUpdateUserResult;
import com.weldavik.app.service.impl.LocaleServiceImpl;

/**
 * Registers this device and its push token with the server; shows the force update dialog when the server asks for it.
 */
public class AddAndUpdateUserAsyncTask extends AsyncTask<Void, Void, AddAndUpdateUserResult> {

	private String uuid;
	private String registrationId;
	private LocaleServiceImpl.LANGUAGE_TYPE languageType;

	public AddAndUpdateUserAsyncTask(String uuid, String registrationId, LocaleServiceImpl.LANGUAGE_TYPE languageType) {
		this.uuid = uuid;
		this.registrationId = registrationId;
		this.languageType = languageType;
	}

	@Override
	protected AddAndUpdateUserResult doInBackground(Void... params) {
		try {
			return CustomServiceFactory.getSettingService().addNUpdateUser(uuid, registrationId, languageType);
		} catch (LanghamException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(AddAndUpdateUserResult result) {
		super.onPostExecute(result);
		// The null check must come first because a failed call yields null; any flag other than
		// "true" leaves the dialog unshown.
		if (result != null && "true".equalsIgnoreCase(result.getIsUpdate())) {
			AndroidProjectApplication.application.showForceUpdateDialog(result);
		}
	}

}
