/*
 * Robolectric tests of the app's start-up work against the LegacyApi stub backend, which is
 * started before each test. The tests drive HomePageActivity and SettingActivity through their
 * lifecycles with ActivityController. After a trip to the background and back, they expect the
 * push token to reach the server, the update dialog to appear and a newer content database to
 * replace the one in use. Asynchronous outcomes are polled with LegacyTestSupport.await.
 */
package com.weldavik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.google.android.gcm.GCMBaseIntentService;
import com.weldavik.app.activity.home.BannerPageActivity;
import com.weldavik.app.activity.home.HomePageActivity;
import com.weldavik.app.activity.more.SettingActivity;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.DatabaseVersionCheckResult;
import com.weldavik.app.service.ContentService;
import com.weldavik.app.util.DeviceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.backend.LegacyApi;

/**
 * AndroidProjectApplication is the application for every test, so its start-up code runs before
 * each activity is built.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AndroidProjectApplication.class)
public class AndroidProjectApplicationTest {

	@Before
	public void setUp() throws Exception {
		LegacyTestSupport.startBackend();
	}

	/**
	 * The issue number of the content database the app has saved in preferences, or null before
	 * one is saved.
	 */
	private static String savedIssue(Context context) {
		return context.getSharedPreferences(Constants.SHARED_PREFERENCE_APPLICATION_KEY, Context.MODE_PRIVATE)
				.getString(Constants.SHARED_PREFERENCE_CURRENT_DB_ISSUE_KEY, null);
	}

	/**
	 * Pause and stop, then restart, start and resume: the app goes to the background and comes
	 * back, and the tests expect the server checks after this return.
	 */
	private static void toBackgroundAndBack(ActivityController<HomePageActivity> home) {
		home.pause().stop();
		home.restart().start().resume();
	}

	@Test
	public void startUpShowsTheAdOfTheContentDatabase() throws Exception {
		// The stub serves the launcher icon's bytes as the ad image.
		LegacyApi.putImage("images/ad/ad_android.png", Files.readAllBytes(Paths.get("src/main/res/drawable/ic_launcher.png")));
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		// The banner page opens asynchronously, so the test polls. peekNextStartedActivity looks
		// at the next started activity without taking it off the queue.
		LegacyTestSupport.await(() -> {
			Intent next = shadowOf(home).peekNextStartedActivity();
			return next != null && next.getComponent().getClassName().equals(BannerPageActivity.class.getName());
		});
	}

	@Test
	public void pushRegistrationIsSentToTheServerWhichCanForceAnUpdate() throws Exception {
		ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
		// The first setup starts the push registration service. The test runs GCMIntentService
		// with that intent itself, because Robolectric records started services but does not run
		// them.
		Intent registration = shadowOf(home.get().getApplication()).getNextStartedService();
		assertEquals(GCMBaseIntentService.ACTION_REGISTRATION, registration.getAction());
		Robolectric.buildIntentService(GCMIntentService.class, registration).create().handleIntent();
		final String uuid = DeviceUtil.getDeviceUUID(home.get());

		// With 99.0 as the latest version, the test expects the update dialog after the next
		// return.
		LegacyApi.setLatestVersion("99.0", "http://127.0.0.1/update");
		toBackgroundAndBack(home);
		// Registration is asynchronous, so the test waits until the stub holds a token for this
		// device's UUID. That token must equal the registration id from the intent.
		LegacyTestSupport.await(() -> LegacyApi.registeredToken(uuid) != null);
		assertEquals(registration.getStringExtra(GCMBaseIntentService.EXTRA_REGISTRATION_ID), LegacyApi.registeredToken(uuid));
		AlertDialog dialog = LegacyTestSupport.dialogShowing("A new version is available. Please update.");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The main looper is idled so the work posted by the click runs. Home should then be
		// finishing, with a view intent for the update link started.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(home.get().isFinishing());
		assertEquals("http://127.0.0.1/update", shadowOf(home.get().getApplication()).getNextStartedActivity().getDataString());
	}

	@Test
	public void anUpdateAskedWhileAScreenClosesIsShownAtTheNextReturn() throws Exception {
		ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
		Intent registration = shadowOf(home.get().getApplication()).getNextStartedService();
		Robolectric.buildIntentService(GCMIntentService.class, registration).create().handleIntent();
		LegacyApi.setLatestVersion("99.0", "http://127.0.0.1/update");
		// Settings opens over home, which is stopped as it would be beneath it.
		ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
		home.pause().stop();

		// Leave the app on the settings screen, come back and go back to home while the server answers.
		settings.pause().stop();
		settings.restart().start().resume();
		// The settings header's back button returns to home.
		settings.get().findViewById(R.id.header_button_banner_back_btn).performClick();
		final boolean[] answered = {false};
		// Tasks on AsyncTask's serial executor run one at a time in order, so this flag is set
		// only after work queued earlier on it has run.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> answered[0] = true);
		LegacyTestSupport.await(() -> answered[0]);
		// This matches Android's order for going back: settings pauses, home resumes, and only
		// then is settings stopped and destroyed. The update asked for in this window must still
		// appear at the next return.
		settings.pause();
		home.restart().start().resume();
		settings.stop().destroy();

		toBackgroundAndBack(home);
		LegacyTestSupport.dialogShowing("A new version is available. Please update.");
	}

	@Test
	public void aNewContentDatabaseOnTheServerReplacesTheOneInUse() throws Exception {
		ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
		// The first start installs the bundled database, saved as issue 1.
		LegacyTestSupport.await(() -> "1".equals(savedIssue(home.get())));

		File copy = File.createTempFile("content", ".sqlite");
		// A temporary copy of the bundled database gets a changed English description for
		// highlight 1. This lets the published database be told apart from the one in use.
		Files.copy(Paths.get("src/main/res/raw/default_database.db"), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		db.execSQL("UPDATE highlight SET description_en = ? WHERE id = ?", new Object[] {"Summer sale", 1});
		db.close();
		// The copy is published as issue 2, version 1.0.1.
		LegacyApi.publishDatabase(Files.readAllBytes(copy.toPath()), "2", "1.0.1");

		toBackgroundAndBack(home);
		LegacyTestSupport.await(() -> "2".equals(savedIssue(home.get())));
		// The content service should now read the new database, with the first highlight banner
		// carrying the changed text.
		assertEquals("Summer sale", CustomServiceFactory.getContentService().getHightlightBannerList().get(0).getDescriptionEn());
		assertTrue(copy.delete());
	}

	@Test
	public void aDatabaseIsDownloadedForANewerIssueOrVersionOnly() throws Exception {
		// commit writes synchronously, so the content service sees issue 5 and version 1.2.9 as
		// the saved ones.
		RuntimeEnvironment.getApplication().getSharedPreferences(Constants.SHARED_PREFERENCE_APPLICATION_KEY, Context.MODE_PRIVATE).edit()
				.putString(Constants.SHARED_PREFERENCE_CURRENT_DB_ISSUE_KEY, "5")
				.putString(Constants.SHARED_PREFERENCE_CURRENT_DB_VERSION_KEY, "1.2.9").commit();
		ContentService content = CustomServiceFactory.getContentService();
		// Issue 6 is newer than 5, so the database is downloaded even though version 1.0.0 is
		// lower than 1.2.9.
		assertTrue(content.checkNeedToDownloadNewDB(new DatabaseVersionCheckResult("6", "1.0.0", null)));
		// With the same issue, 1.2.10 counts as newer than 1.2.9, so versions compare part by part
		// as numbers, not as strings.
		assertTrue(content.checkNeedToDownloadNewDB(new DatabaseVersionCheckResult("5", "1.2.10", null)));
		// The same issue and version means nothing is downloaded.
		assertFalse(content.checkNeedToDownloadNewDB(new DatabaseVersionCheckResult("5", "1.2.9", null)));
	}
}
