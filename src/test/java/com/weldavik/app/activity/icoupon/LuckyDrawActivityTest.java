/*
 * Walks one lucky-draw chance from grant to My gifts: the stub backend grants the chance, the draw
 * page spends it, a swipe spins the wheel, the won prize holds the draw page on its form until the
 * form is sent, the form is validated and sent, and My gifts lists the prize. Screens are built
 * one by one from the intents the previous screen starts, and each state change is waited for
 * through LegacyTestSupport.await.
 */
package com.weldavik.app.activity.icoupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.LegacyTestSupport;
import com.weldavik.app.R;
import com.weldavik.app.pojo.CheckLuckyDrawStatusResult;
import com.weldavik.app.util.DeviceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.backend.LegacyApi;

@RunWith(RobolectricTestRunner.class)
@Config(application = AndroidProjectApplication.class)
public class LuckyDrawActivityTest {

	@Before
	public void setUp() throws Exception {
		LegacyTestSupport.startBackend();
	}

	/**
	 * Each getNextStartedActivity call removes that intent, so started screens of other classes
	 * are dropped while polling; if none of the wanted class starts within await's 30 s, an
	 * AssertionError ends the test.
	 */
	private static Intent next(ShadowActivity activity, Class<?> type) throws Exception {
		final Intent[] found = new Intent[1];
		LegacyTestSupport.await(() -> {
			Intent started = activity.getNextStartedActivity();
			if (started != null && started.getComponent().getClassName().equals(type.getName())) {
				found[0] = started;
			}
			return found[0] != null;
		});
		return found[0];
	}

	@Test
	public void aChanceIsDrawnTheWonPrizeLockedItsFormSentAndItIsListedInMyGifts() throws Exception {
		// The chance is granted to this device's UUID before the draw page loads, and the stub
		// serves the prize image path with the bytes of the app's launcher icon.
		LegacyApi.grantChances(DeviceUtil.getDeviceUUID(RuntimeEnvironment.getApplication()), 1);
		LegacyApi.putImage("images/luckyDraw/mug.png", Files.readAllBytes(Paths.get("src/main/res/drawable/ic_launcher.png")));

		final LuckyDrawMainActivity main = Robolectric.buildActivity(LuckyDrawMainActivity.class).setup().get();
		LegacyTestSupport.contentDownloaded();
		// The chance label reading "1" shows that the granted chance has reached the page.
		LegacyTestSupport.await(() -> "1".equals(((TextView) main.findViewById(R.id.lucky_draw_main_page_footer_draw_btn_chance_label)).getText().toString()));
		// The draw button shows whole beside My gifts.
		View draw = main.findViewById(R.id.lucky_draw_main_page_footer_draw_btn);
		// Checks that the button was laid out with a positive width and that its right edge stays
		// inside its parent.
		assertTrue(draw.getWidth() > 0 && draw.getRight() <= ((View) draw.getParent()).getWidth());
		draw.performClick();
		LuckyDrawReadyGoActivity readyGo = Robolectric.buildActivity(LuckyDrawReadyGoActivity.class, next(shadowOf(main), LuckyDrawReadyGoActivity.class)).setup().get();
		readyGo.findViewById(R.id.lucky_draw_intro_page_tick_box).performClick();
		readyGo.findViewById(R.id.lucky_draw_intro_page_goto_lucky_draw_btn).performClick();
		Intent spin = next(shadowOf(readyGo), LuckyDrawRotationActivity.class);
		// After the go button the stub's count for this device is 0, so the chance is spent before
		// the wheel is touched.
		assertEquals(0, LegacyApi.chances(DeviceUtil.getDeviceUUID(readyGo)));

		final LuckyDrawRotationActivity rotation = Robolectric.buildActivity(LuckyDrawRotationActivity.class, spin).setup().get();
		// Window focus is reported directly to the rotation activity before its hidden areas are
		// checked and the wheel is touched.
		rotation.onWindowFocusChanged(true);
		// Until the wheel stops, its result, prize form and prize pages stay hidden.
		assertNotEquals(View.VISIBLE, rotation.findViewById(R.id.lucky_draw_rotation_page_result_area).getVisibility());
		assertNotEquals(View.VISIBLE, rotation.findViewById(R.id.lucky_draw_rotation_page_award_farm_area).getVisibility());
		View wheel = rotation.findViewById(R.id.lucky_draw_rotation_page_getting_start_area);
		long now = SystemClock.uptimeMillis();
		// One stroke at y 50 from x 5 to five pixels short of the wheel's right edge over 200 ms,
		// sent as down, move and up events, spins the wheel.
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 50, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, wheel.getWidth() - 5, 50, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, wheel.getWidth() - 5, 50, 0));
		final View registration = rotation.findViewById(R.id.lucky_draw_rotation_page_result_footer).findViewById(R.id.lucky_draw_footer_row_yellow_btn);
		LegacyTestSupport.await(() -> registration.getVisibility() == View.VISIBLE && rotation.findViewById(R.id.lucky_draw_rotation_page_result_area).getVisibility() == View.VISIBLE);
		registration.performClick();

		// Until its form is sent, the won prize brings the draw page straight back to the form.
		LuckyDrawMainActivity again = Robolectric.buildActivity(LuckyDrawMainActivity.class).setup().get();
		// A second draw page, opened while the form is unsent, starts the rotation screen straight
		// away, carrying the pending result with the asserted status and award id.
		CheckLuckyDrawStatusResult pending = (CheckLuckyDrawStatusResult) next(shadowOf(again), LuckyDrawRotationActivity.class)
				.getSerializableExtra("lucky_draw_rotation_activity_go_to_from_key");
		assertEquals("3", pending.getStatus());
		assertEquals("1", pending.getAwardId());

		((EditText) rotation.findViewById(R.id.lucky_draw_rotation_page_name_fill)).setText("Amy Chan");
		((EditText) rotation.findViewById(R.id.lucky_draw_rotation_page_id_card_fill)).setText("A12");
		((EditText) rotation.findViewById(R.id.lucky_draw_rotation_page_phone_fill)).setText("91234567");
		rotation.findViewById(R.id.lucky_draw_rotation_page_award_farm_footer).findViewById(R.id.lucky_draw_footer_row_yellow_btn).performClick();
		// The ID field holds three characters here, so sending shows that dialog; with four
		// characters the award detail area appears instead.
		LegacyTestSupport.dialogShowing("Please enter the first 4 characters of your ID card.");

		((EditText) rotation.findViewById(R.id.lucky_draw_rotation_page_id_card_fill)).setText("A123");
		rotation.findViewById(R.id.lucky_draw_rotation_page_award_farm_footer).findViewById(R.id.lucky_draw_footer_row_yellow_btn).performClick();
		final View award = rotation.findViewById(R.id.lucky_draw_rotation_page_award_detail_area);
		LegacyTestSupport.await(() -> award.getVisibility() == View.VISIBLE);

		rotation.findViewById(R.id.lucky_draw_rotation_page_award_detail_footer).findViewById(R.id.lucky_draw_footer_row_yellow_btn).performClick();
		// The award detail's footer button starts My gifts, with a status result whose first award
		// carries the name typed in the form.
		Intent gifts = next(shadowOf(rotation), LuckyDrawMyGiftActivity.class);
		CheckLuckyDrawStatusResult status = (CheckLuckyDrawStatusResult) gifts.getSerializableExtra(LuckyDrawMainActivity.LUCKY_DRAW_MAIN_ACTIVITY_LUCKY_DRAW_STATUS_RESULT);
		assertEquals("Amy Chan", status.getAwardList().get(0).getUsername());
		LuckyDrawMyGiftActivity myGifts = Robolectric.buildActivity(LuckyDrawMyGiftActivity.class, gifts).setup().get();
		final ListView list = myGifts.findViewById(R.id.lucky_draw_my_gift_page_List_view);
		// The gift list, filled asynchronously, must reach exactly one entry.
		LegacyTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
	}
}
