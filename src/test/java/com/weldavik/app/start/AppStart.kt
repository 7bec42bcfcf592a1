/*
 * Launches the app under Robolectric as Android would and reports what ends up on screen. start
 * picks an intent from system properties, resolves it to the activity the manifest declares, runs
 * that activity through setup and lets work settle, optionally taps a language button, then
 * follows any activities the app started. report prints the activity, its visible fragment tree
 * and its shown texts, and draws the window's root view into a PNG. settle is the shared pacing:
 * it idles the main looper repeatedly with real sleeps so network and coroutine threads can
 * finish.
 */
package com.weldavik.app.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import java.io.File

/**
 * The README's start command: starts the app under Robolectric as Android would (the Application from the
 * manifest, then the launcher activity, the activity that handles -Dstart.uri, or -Dstart.activity), with the backend
 * stand-in running; prints what the screen shows and saves a PNG of it (-Dstart.png, default
 * target/start/screen.png). Run only when asked for: mvn -B -o test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {

    @Test
    fun start() {
        // The server is bound to port 18080 for the whole run; the finally stops it even when the
        // launch fails.
        BackendServer.start(18080)
        try {
            val context = RuntimeEnvironment.getApplication()
            val uri = System.getProperty("start.uri")
            val activity = System.getProperty("start.activity")
            // start.activity wins over start.uri; with neither set, the launcher intent is used. A
            // start.uri gives an ACTION_VIEW intent limited to the app's package, so only the
            // app's own activities can handle it.
            val intent = if (!activity.isNullOrEmpty()) {
                Intent(Intent.ACTION_MAIN).setClassName(context, activity)
            } else if (uri.isNullOrEmpty()) {
                context.packageManager.getLaunchIntentForPackage(context.packageName)
                    ?: error("the manifest names no launcher activity")
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(context.packageName)
            }
            // Resolving through the package manager picks the activity the manifest declares for
            // the intent; with no match the run fails with the intent in the message.
            val target = context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
                ?: error("no activity handles $intent")
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(target) as Class<out Activity>
            val controller = Robolectric.buildActivity(cls, intent).setup()
            // start.wait is read in milliseconds, 5000 by default; the same wait is used after a
            // tap and after each followed activity.
            settle(System.getProperty("start.wait", "5000").toLong())
            // -Dstart.language=<button text>: taps that button on the first run's language screen, as a user would.
            System.getProperty("start.language")?.let { language ->
                find(controller.get().window.decorView, language)?.performClick()
                    ?.also { println("== Tapped: $language") }
                // A second wait lets the tapped button's work finish before the screen is read.
                settle(System.getProperty("start.wait", "5000").toLong())
            }
            // When the app started another activity, that one is reported; otherwise the launched
            // one.
            val shown = shownActivity(context) ?: controller.get()
            report(shown)
        } finally {
            BackendServer.stop()
        }
    }

    /** Lets the main looper and the app's background work (network, coroutines) run for a while. */
    private fun settle(millis: Long) {
        // Real sleeps of 50 ms between idles let background threads progress, and the last idle
        // runs what they posted during the final sleep.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The activity the app has moved on to, if it started another one. */
    private fun shownActivity(context: android.app.Application): Activity? {
        // Each intent is peeked, then consumed, then built and settled; the loop repeats while the
        // new screen starts others, and the last one built is returned.
        var next = shadowOf(context).peekNextStartedActivity()
        var activity: Activity? = null
        while (next != null) {
            shadowOf(context).nextStartedActivity
            // An intent without a component, such as an implicit view intent, ends the loop with
            // the activity built so far.
            val name = next.component?.className ?: break
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(name) as Class<out Activity>, next).setup().get()
            settle(System.getProperty("start.wait", "5000").toLong())
            next = shadowOf(context).peekNextStartedActivity()
        }
        return activity
    }

    private fun report(activity: Activity) {
        println("== Activity: ${activity.javaClass.name}")
        if (activity is FragmentActivity) {
            fun walk(fragments: List<Fragment>, depth: Int) {
                // Only visible fragments are printed, each nested level indented by two more
                // spaces.
                fragments.filter { it.isVisible }.forEach {
                    println("== ${"  ".repeat(depth)}Fragment: ${it.javaClass.name}")
                    walk(it.childFragmentManager.fragments, depth + 1)
                }
            }
            walk(activity.supportFragmentManager.fragments, 0)
        }
        val root = activity.window.decorView
        println("== Texts on the screen:")
        texts(root).forEach { println("   $it") }
        // Both sides are kept at 1 or more, since a bitmap cannot be created with a zero size when
        // the view was never laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.png", "target/start/screen.png"))
        // Creates the output directory on the first run.
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Screen saved to ${file.absolutePath}")
    }

    private fun find(view: View, text: String): View? = when {
        // Matches ignoring case and returns the first match in depth-first order; unlike texts,
        // hidden views are searched too.
        view is TextView && view.text?.toString().equals(text, ignoreCase = true) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Blank texts are left out of the report.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
