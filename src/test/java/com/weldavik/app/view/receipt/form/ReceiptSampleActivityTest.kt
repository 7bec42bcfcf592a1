/*
 * Opens ReceiptSampleActivity in Robolectric with navigation arguments carrying an image url, then
 * waits until the sample image view holds a drawable.
 */
package com.weldavik.app.view.receipt.form

import android.content.Intent
import android.widget.ImageView
import com.weldavik.app.R
import com.weldavik.app.application.OthersApp
import com.weldavik.app.application.OthersApp.await
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Rule
import com.weldavik.app.application.StandInBackend

/** The shop's sample receipt as the receipt form opens it (action_to_preview_sample with the shop's sample url). */
@RunWith(RobolectricTestRunner::class)
class ReceiptSampleActivityTest {

    /**
     * Rule that runs the backend for each test, with inEnglish set to false.
     */
    @get:Rule
    val backend = StandInBackend(inEnglish = false)

    @Before
    fun setUp() {
        // Started before each test, ahead of any activity the test builds.
        OthersApp.start()
    }

    @Test
    fun theSampleReceiptIsLoadedFromItsUrl() {
        val app = RuntimeEnvironment.getApplication()
        val url = "http://127.0.0.1:18080/media/sample-receipt-1.png"
        val activity = Robolectric.buildActivity(ReceiptSampleActivity::class.java,
            Intent(app, ReceiptSampleActivity::class.java).putExtras(ReceiptSampleActivityArgs(url).toBundle())).setup().get()
        // The lambda yields null until the view exists and has a drawable, so a non-null result
        // means the image has been set.
        await("the sample image") { activity.findViewById<ImageView>(R.id.sampleImage)?.drawable }
    }
}
