package com.weldavik.app.view.parking

import android.content.Intent
import android.os.Looper
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.rewards.koinGet
import com.weldavik.app.view.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Opens MainActivity with the intent as Android hands it over (a link, or the parking notification's
 * in-car-parking action) and returns the intent with which it starts [screen], which the test then opens.
 */
fun followFromMainActivity(intent: Intent, screen: Class<*>): Intent {
    val app = RuntimeEnvironment.getApplication()
    koinGet<IAppManager>().isAppFirstLoad = false
    Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val opened = mutableListOf<String?>()
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).nextStartedActivity?.let { if (it.component?.className == screen.name) return it else opened += it.component?.className }
        Thread.sleep(10)
    }
    throw AssertionError("${screen.simpleName} not opened for $intent; opened: $opened")
}

/** A link of the app's domain, as a browser or another app hands it to MainActivity. */
fun appLink(path: String): Intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://127.0.0.1/$path"))
    .setPackage(RuntimeEnvironment.getApplication().packageName)
