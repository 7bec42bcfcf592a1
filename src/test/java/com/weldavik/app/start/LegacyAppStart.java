package com.weldavik.app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.senstation.android.pincast.Pincast;
import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

/**
 * The README's start command of the older program: starts it under Robolectric with its own
 * Application (AndroidProjectApplication) and SplashScreenActivity as its first screen (or the
 * activity named by -Dstart.activity), with the backend stand-in running, hands it the proximity
 * signal code -Dstart.signal if one is given (A100 activates the iCoupons, R100 redeems them),
 * follows the screens it opens, prints what the last one shows and saves a PNG of it (-Dstart.png, default
 * target/start/legacy.png). Run only when asked for: mvn -B -o test -Dtest=LegacyAppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AndroidProjectApplication.class, qualifiers = "w411dp-h891dp-xxhdpi")
public class LegacyAppStart {

	@Test
	public void start() throws Exception {
		BackendServer.start(18080);
		try {
			String name = System.getProperty("start.activity", SplashScreenActivity.class.getName());
			Activity shown = follow(open(new Intent().setClassName(RuntimeEnvironment.getApplication(), name)));
			String signal = System.getProperty("start.signal");
			if (signal != null) {
				Pincast.signal(signal);
				shown = follow(shown);
			}
			report(shown);
		} finally {
			BackendServer.stop();
		}
	}

	private static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();

	private static Activity open(Intent intent) throws Exception {
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		OPEN.add(controller);
		return controller.get();
	}

	/**
	 * Lets the screen work, then opens the screens it starts, one after the other, and closes
	 * those that finished, as Android would; returns the last one.
	 */
	private static Activity follow(Activity shown) throws Exception {
		settle();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		while (next != null) {
			shown = open(next);
			for (ActivityController<? extends Activity> controller : new ArrayList<>(OPEN)) {
				if (controller.get().isFinishing()) {
					controller.pause().stop().destroy();
					OPEN.remove(controller);
				}
			}
			settle();
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		return shown;
	}

	private static void settle() throws InterruptedException {
		long end = System.currentTimeMillis() + Long.getLong("start.wait", 3000L);
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			Thread.sleep(50);
		}
	}

	private static void report(Activity activity) throws Exception {
		System.out.println("== Activity: " + activity.getClass().getName());
		View root = activity.getWindow().getDecorView();
		System.out.println("== Texts on the screen:");
		printTexts(root);
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File(System.getProperty("start.png", "target/start/legacy.png"));
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== Screen saved to " + file.getAbsolutePath());
	}

	private static void printTexts(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
			System.out.println("   " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
