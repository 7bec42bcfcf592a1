/*
 * Exercises receipt submission, the receipt tutorial, the camera scanner, the approval status and
 * the points history at two levels. Some tests drive the view models that OthersApp provides, and
 * use BackendServer to review or inspect what was sent. Others drive the screens, building each
 * next activity from the intent Robolectric recorded, since it starts none itself. setUp starts
 * OthersApp, switches its locale manager to English (the rule runs with inEnglish false) and logs
 * in before each test. await and awaitEvent each take a label, and the tests use their non-null
 * results directly. The app's buttons accept one tap per half second, so taps on the same screen
 * are spaced about 600 ms apart.
 */
package com.weldavik.app.view.receipt

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.weldavik.app.manager.base.IFileManager
import com.weldavik.app.model.receipt.TransactionShop
import com.weldavik.app.view.receipt.scan.BraleVoActivity
import com.weldavik.app.view.receipt.form.ReceiptShopListActivity
import java.io.File
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.weldavik.app.widget.base.TitleLayout
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.weldavik.app.view.MainActivity
import com.weldavik.app.view.receipt.tutorial.ReceiptTutorialActivity
import org.robolectric.Shadows.shadowOf
import android.graphics.Bitmap
import android.widget.ImageView
import com.weldavik.app.NavigationGraphPointsRegistrationDirections
import com.weldavik.app.NavigationGraphInboxDirections
import com.weldavik.app.R
import com.weldavik.app.view.receipt.approvalStatus.ReceiptImagePreviewActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import android.graphics.Color
import androidx.lifecycle.LiveData
import com.weldavik.app.application.OthersApp
import com.weldavik.app.application.OthersApp.await
import com.weldavik.app.application.OthersApp.awaitEvent
import com.weldavik.app.repository.points.IPointsTransactionRepository
import com.weldavik.app.view.points.viewModel.PointsTransactionViewModel
import com.weldavik.app.view.receipt.viewModel.ReceiptApprovalStatusViewModel
import com.weldavik.app.view.receipt.viewModel.ReceiptFormViewModel
import com.weldavik.app.viewModel.SharedReceiptViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.device.PhoneCamera
import org.robolectric.annotation.Config
import org.junit.Rule
import com.weldavik.app.application.StandInBackend
import com.weldavik.app.dialog.BottomCalendar
import com.weldavik.app.extension.formatToDate
import com.weldavik.app.widget.base.AppBar
import com.prolificinteractive.materialcalendarview.CalendarDay
import androidx.navigation.fragment.NavHostFragment
import java.util.Calendar

/** Receipts for points and the points history, through the view models that othersModule gives the screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReceiptJobsTest {

    /**
     * JUnit runs the rule around each test with inEnglish set to false.
     */
    @get:Rule
    val backend = StandInBackend(inEnglish = false)

    @Before
    fun setUp() {
        // OthersApp must be started first, since the next two steps get objects from it.
        OthersApp.start()
        // English is set on the locale manager here, so texts and shop names compare against
        // English strings.
        OthersApp.get<com.tormera.ui_utils.manager.ILocaleManager>().language = java.util.Locale.ENGLISH
        // Logging in before every test gives the view models and screens a member.
        OthersApp.logIn()
    }

    /**
     * An active observer makes a LiveData that computes only while observed keep its value
     * current. The empty observer is never removed.
     */
    private fun <T> LiveData<T>.watch(): LiveData<T> = apply { observeForever { } }

    /**
     * A 40×60 bitmap of one solid colour. Different colours give receipts that differ; passing the
     * same bitmap twice repeats a receipt.
     */
    private fun image(color: Int): Bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    /** The form as the member fills it from the form info: the first shop, the first payment method with its slip, and the receipt. */
    private fun filledForm(receipt: Bitmap): ReceiptFormViewModel {
        val info = OthersApp.get<SharedReceiptViewModel>()
        // getInfo() starts the load; the two awaits below then wait for the shop list and the
        // payment methods.
        info.getInfo()
        val shops = info.shopList.awaitEvent("the shops")
        val methods = info.paymentMethods.awaitEvent("the payment methods")
        return OthersApp.get<ReceiptFormViewModel>().apply {
            // enableNext is watched first, so it already reflects the fields set below when a test
            // reads it.
            enableNext.watch()
            // The form gets its own mutable copy of the method list.
            paymentMethods.value = methods.toMutableList()
            selectedShop.value = shops.first()
            shopName.value = "shop"
            selectedPaymentMethod.value = methods.first()
            // The slip image is attached to the first payment method by that method's id.
            addImage(methods.first().id, image(Color.BLUE))
            receiptAccuracy.value = 0.9f
            // The receipt bitmap is passed in, so two forms can be given the same receipt.
            digitalReceipt.value = receipt
            transactionDate.value = java.util.Date()
            // 250.0 is the amount the other tests also expect to be approved or recorded.
            transactionAmount.value = 250.0
        }
    }

    /** The screen the app starts next, built from the intent it started (Robolectric starts none itself). */
    private inline fun <reified A : Activity> next(): A {
        val app = RuntimeEnvironment.getApplication()
        // The label is the class's simple name, and the block polls until a start has been
        // recorded.
        val intent = await("${A::class.simpleName}") { shadowOf(app).nextStartedActivity }
        // The oldest recorded start must be of type A; any other start recorded before it fails
        // here.
        assertEquals(A::class.java.name, intent.component!!.className)
        // The activity is built from the recorded intent, so it keeps the extras the app put in.
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /**
     * With Robolectric's paused main looper, this runs the tasks that are due now, without moving
     * the clock forward.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /** Plugs the camera in and shuts CameraX down, as an earlier test leaves it set up on the cameras it found then. */
    private fun plugInCamera(app: android.app.Application) {
        // PhoneCamera.plugIn is called before CameraX is asked for its provider.
        PhoneCamera.plugIn(app)
        // getInstance returns a future; the first await waits until it is done.
        val provider = androidx.camera.lifecycle.ProcessCameraProvider.getInstance(app)
        await("CameraX") { provider.takeIf { it.isDone } }
        // Shutting the provider down makes the next camera binding start from the camera just
        // plugged in. The second await waits for the shutdown to finish.
        val shutdown = provider.get().shutdownAsync()
        await("CameraX's shutdown") { shutdown.takeIf { it.isDone } }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads every shown text in the activity's window.
     */
    private fun Activity.shownTexts() = texts(window.decorView)

    /**
     * Gives null when the view is missing or not shown, so an await on it retries.
     */
    private fun Activity.text(id: Int): String? = findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()

    /**
     * MainActivity's upload-receipt route opens the tutorial as a member first meets it: the reminder, then the steps,
     * where Start on the last one ends the tutorial and opens the points registration.
     */
    private fun formFromMainActivity(): PointsRegistrationActivity {
        val app = RuntimeEnvironment.getApplication()
        // The flag is cleared before launch, so MainActivity handles the upload-receipt action.
        com.weldavik.app.application.AppPreferences.isAppFirstLoad = false
        // The launcher intent, with its action changed to "<package>.upload-receipt", is expected
        // to open ReceiptTutorialActivity.
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .setAction("${app.packageName}.upload-receipt")).setup()
        val tutorial = next<ReceiptTutorialActivity>()
        // The reminder comes first; its button leads on to the steps.
        await("the reminder") { tutorial.text(R.id.message)?.takeIf { it.isNotEmpty() } }
        tutorial.findViewById<View>(R.id.button).performClick()
        await("the steps") { tutorial.text(R.id.title_text) }
        val button = tutorial.findViewById<TextView>(R.id.button)
        // The app's buttons take one tap per half second.
        while (button.text != "Start") { Thread.sleep(600); button.performClick(); idle() }
        // The loop stops right after the tap that brought up Start, so another wait is needed
        // before Start will take a tap.
        Thread.sleep(600)
        button.performClick()
        // Start must finish the tutorial; the form is then built from the start it recorded.
        assertTrue(tutorial.isFinishing)
        return next<PointsRegistrationActivity>()
    }

    /** Taps [day] in the calendar that [activity] shows. */
    private fun pickDay(activity: PointsRegistrationActivity, day: CalendarDay) {
        // The calendar is a BottomCalendar shown inside the form's nav host.
        val host = activity.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment
        // The last BottomCalendar whose dialog is showing is used. The dialog has its own window,
        // so its views are searched from that window.
        val dialog = await("the calendar") { host.childFragmentManager.fragments.filterIsInstance<BottomCalendar>().lastOrNull()?.dialog?.takeIf { it.isShowing } }
        // Gathers every view whose class simple name is "DayView", at any depth.
        fun days(v: View): List<View> = if (v.javaClass.simpleName == "DayView") listOf(v)
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { days(g.getChildAt(it)) } }.orEmpty()
        // Each cell's date is read by reflection through getDate and compared with day. The wait
        // retries until the month on screen holds that day.
        await("the day") { days(dialog.window!!.decorView).firstOrNull { it.javaClass.getMethod("getDate").apply { isAccessible = true }.invoke(it) == day } }
            .performClick()
        // idle() delivers the tap's result before the caller goes on.
        idle()
    }

    @Test
    fun theFormsDateIsPickedFromTheCalendarAndItsTypedAmountCheckedAgainstTheMinimum() {
        val form = formFromMainActivity()
        // Four rows in the form's list mark the form as loaded.
        await("the form") { form.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == 4 } }
        form.findViewById<View>(R.id.firstInput).performClick()
        // Picking today must put today's date, in the app's own formatToDate form, into the first
        // field.
        pickDay(form, CalendarDay.today())
        val date = form.findViewById<View>(R.id.firstInput).findViewById<TextView>(R.id.edit_text_input)
        await("the date") { date.text.toString().takeIf { it == java.util.Date().formatToDate(form) } }

        val amount = form.findViewById<com.weldavik.app.widget.CurrencyEditText>(R.id.amountInput)
        // Typing 20 is expected to show the minimum-amount error.
        amount.binding.inputField.setText("20")
        idle()
        assertEquals("The amount is below the minimum.", amount.binding.inputLayout.error?.toString())
        // Typing 250 is expected to clear the error.
        amount.binding.inputField.setText("250")
        idle()
        assertEquals(null, amount.binding.inputLayout.error)
    }

    @Test
    fun theFormsInfoButtonOpensTheTutorialsNotesAndTerms() {
        val form = formFromMainActivity()
        // The app bar's right button is the form's info button.
        form.findViewById<AppBar>(R.id.appBar).binding.rightButton.performClick()
        val tutorial = next<ReceiptTutorialActivity>()
        await("the steps") { tutorial.text(R.id.title_text) }
        val tabs = tutorial.findViewById<TabLayout>(R.id.tabBar)
        // Tab 1 shows the notes and tab 2 the terms; each is checked by one expected line.
        tabs.getTabAt(1)!!.view.performClick()
        await("the notes") { tutorial.shownTexts().takeIf { "Upload your receipts within 7 days of purchase." in it } }
        tabs.getTabAt(2)!!.view.performClick()
        await("the terms") { tutorial.shownTexts().takeIf { "One receipt can only be submitted once." in it } }
    }

    @Test
    fun theApprovalStatusShowsTheReceiptsOfTheMonthOfAPickedDay() {
        // One receipt is submitted through the view model, so the approval status has an entry to
        // show.
        val receipt = filledForm(image(Color.GREEN))
        receipt.submitReceiptForm()
        receipt.submitReceiptFormSuccess.awaitEvent("the submission")
        val activity = formFromMainActivity()
        // Tab 1 of the points registration is the approval status.
        activity.findViewById<TabLayout>(R.id.tabBar).getTabAt(1)!!.view.performClick()
        await("the receipt") { activity.shownTexts().takeIf { "Pending" in it } }

        // A day of last month: none that month; then today: this month's receipt again.
        activity.findViewById<View>(R.id.filterView).performClick()
        // The first day of the previous month. Tapped on any day in March this gives 1 February;
        // in January, adding -1 to MONTH rolls back to 1 December of the year before.
        pickDay(activity, CalendarDay.from(Calendar.getInstance().apply { add(Calendar.MONTH, -1); set(Calendar.DAY_OF_MONTH, 1) }))
        // No receipt falls in that month, so the list shows its placeholder.
        await("no receipt") { activity.shownTexts().takeIf { "Pending" !in it && "No receipts yet" in it } }
        // The filter button was tapped moments ago, so this waits out the half-second spacing
        // before tapping it again.
        Thread.sleep(600)
        activity.findViewById<View>(R.id.filterView).performClick()
        pickDay(activity, CalendarDay.today())
        await("the receipt again") { activity.shownTexts().takeIf { "Pending" in it } }
    }

    /** A receipt submitted, then the inbox's route to the approval status: the points registration on its second page. */
    private fun approvalStatusOfASubmittedReceipt(): PointsRegistrationActivity {
        val form = filledForm(image(Color.GREEN))
        form.submitReceiptForm()
        form.submitReceiptFormSuccess.awaitEvent("the submission")
        val app = RuntimeEnvironment.getApplication()
        // The inbox's route passes actionToPointsRegistration(true) as arguments, which is
        // expected to open the registration on its approval status page.
        val activity = Robolectric.buildActivity(PointsRegistrationActivity::class.java, Intent(app, PointsRegistrationActivity::class.java)
            .putExtras(NavigationGraphInboxDirections.actionToPointsRegistration(true).arguments)).setup().get()
        // The submitted receipt shows as Pending before the activity is returned.
        await("the receipt") { activity.shownTexts().takeIf { "Pending" in it } }
        return activity
    }

    @Test
    fun aReceiptRejectedWhileTheApprovalStatusIsOpenShowsRejectedOnReload() {
        val activity = approvalStatusOfASubmittedReceipt()

        // Rejected: the day's count and approved total stay the same, only the receipt's status changes.
        assertTrue(BackendServer.reviewReceipt(1, false, 250.0, "The photo is blurred."))
        // Picking today again reloads the list. The status must read Rejected, and Pending must be
        // gone.
        activity.findViewById<View>(R.id.filterView).performClick()
        pickDay(activity, CalendarDay.today())
        await("the rejection") { activity.shownTexts().takeIf { "Rejected" in it && "Pending" !in it } }
    }

    @Test
    fun theUploadReceiptLinkOpensTheTutorialsReminderThenItsSteps() {
        val app = RuntimeEnvironment.getApplication()
        // As in formFromMainActivity, the flag is cleared before launch.
        com.weldavik.app.application.AppPreferences.isAppFirstLoad = false
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .setAction("${app.packageName}.upload-receipt")).setup()
        val tutorial = next<ReceiptTutorialActivity>()
        // The reminder must show this exact text.
        await("the reminder") { tutorial.text(R.id.message)?.takeIf { it == "Upload your receipts within 7 days of purchase." } }
        tutorial.findViewById<View>(R.id.button).performClick()
        // Its button leads to the first step. The step's body text is in R.id.viewElement6.
        await("the first step") { tutorial.text(R.id.title_text)?.takeIf { it == "1. Take a photo" } }
        assertEquals("Photograph the whole receipt.", tutorial.text(R.id.viewElement6))
    }

    @Test
    fun theTutorialOpenedFromTheFormGoesStraightToTheStepsNotesAndTerms() {
        val app = RuntimeEnvironment.getApplication()
        // Opened with actionToTutorial(false), as the form's route does, the tutorial must skip
        // the reminder and show three tabs.
        val tutorial = Robolectric.buildActivity(ReceiptTutorialActivity::class.java, Intent(app, ReceiptTutorialActivity::class.java)
            .putExtras(NavigationGraphPointsRegistrationDirections.actionToTutorial(false).arguments)).setup().get()
        await("the first step") { tutorial.text(R.id.title_text)?.takeIf { it == "1. Take a photo" } }
        assertEquals(3, tutorial.findViewById<TabLayout>(R.id.tabBar).tabCount)
        // No reminder is shown, so text() gives null for R.id.message.
        assertEquals(null, tutorial.text(R.id.message))
    }

    /** The scanner hands back its shot as BraleVoActivity does: the bitmap under "key.bitmap", the accuracy in the result. */
    private fun scanned(activity: Activity, shot: Bitmap) {
        // The form must have started an activity for result; !! fails if none was recorded.
        val scan = shadowOf(activity).nextStartedActivityForResult!!
        assertEquals(BraleVoActivity::class.java.name, scan.intent.component!!.className)
        // The shot is written under "key.bitmap" before the result is delivered, so the form finds
        // it when the result arrives.
        OthersApp.get<IFileManager<Bitmap, File>>().write("key.bitmap", shot)
        // The accuracy of 0.9f travels in the result intent, not the file.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("key.accuracy", 0.9f))
    }

    @Test
    @Config(shadows = [PhoneCamera.Session::class, PhoneCamera.Frame::class, PhoneCamera.Screen::class])
    fun aLongReceiptIsScannedFromTheFormInPartsAndStitchedIntoOnePreview() {
        val app = RuntimeEnvironment.getApplication()
        // The long-receipt alert is turned off, so it does not cover the scanner.
        com.weldavik.app.application.AppPreferences.shouldLongReceiptAlertShow = false
        // The camera permission is granted before any screen asks for it.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val tutorial = Robolectric.buildActivity(ReceiptTutorialActivity::class.java, Intent(app, ReceiptTutorialActivity::class.java)
            .putExtras(Bundle().apply { putBoolean("fromHome", true) })).setup().get()
        await("the reminder") { tutorial.text(R.id.message)?.takeIf { it.isNotEmpty() } }
        // The app bar's left button closes the reminder, which is expected to open the points
        // registration.
        tutorial.findViewById<TitleLayout>(R.id.titleLayout).appBar!!.binding.leftButton.performClick()
        val form = next<PointsRegistrationActivity>()
        await("the form") { form.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == 4 } }
        // Tapping the preview is expected to start the scanner for a result.
        form.findViewById<View>(R.id.preview).performClick()
        val scan = shadowOf(form).nextStartedActivityForResult!!
        // The scan screen's CameraService opens the phone's camera (the device stand-in) through CameraX.
        plugInCamera(app)
        // The scanner is built from the recorded intent, so its result can be sent back to the
        // form.
        val activity = Robolectric.buildActivity(BraleVoActivity::class.java, scan.intent).setup().get()
        // The scanner is ready once PhoneCamera reports it is previewing.
        await("the camera's preview") { PhoneCamera.isPreviewing().takeIf { it } }
        assertEquals("Point the camera at the top of the receipt", activity.text(R.id.tvTitle))
        // Two shots, a second apart (the buttons let one tap through each half second); each shows once it is taken.
        val shutter = activity.findViewById<View>(R.id.cameraButton)
        // Each shot is taken, waited on until the shutter shows again, then spaced by 600 ms for
        // the tap limit.
        repeat(2) { shutter.performClick(); await("the shot") { shutter.takeIf { it.isShown } }; Thread.sleep(600) }
        // After the first part, the prompt asks for the next part of the receipt.
        assertEquals("Move down the receipt and take the next part", activity.text(R.id.tvTitle))
        // The preview's size gives the shape each part is cut to.
        val part = activity.findViewById<View>(R.id.previewView)
        // Tapping the capture view is expected to stitch the parts.
        activity.findViewById<View>(R.id.receiptCaptureView).performClick()
        idle()
        // The two parts, each cut to the preview's shape and 1080 px wide, stand one above the other.
        val stitched = await("the preview") { (activity.findViewById<ImageView>(R.id.zoomImage)?.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap }
        assertEquals(1080, stitched.width)
        // Each part is scaled to 1080 px wide, keeping the preview's shape, and cut to a whole
        // number of pixels before doubling. A 400×600 preview gives parts 1620 px high, so 3240 in
        // all.
        assertEquals(2 * (part.height * 1080f / part.width).toInt(), stitched.height)
        idle()
        // btnUse must finish the scanner with a result.
        activity.findViewById<View>(R.id.btnUse).performClick()
        assertTrue(activity.isFinishing)
        // The scanner's result code and intent are passed back to the form by hand.
        shadowOf(form).receiveResult(scan.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        assertTrue(shadowOf(activity).resultIntent.hasExtra("key.accuracy"))
        // The stored file must hold the stitched image; a single part would be only half its
        // height.
        assertEquals(stitched.height, OthersApp.get<IFileManager<Bitmap, File>>().read("key.bitmap").height)
    }

    @Test
    @Config(shadows = [PhoneCamera.Session::class, PhoneCamera.Frame::class, PhoneCamera.Screen::class])
    fun retakingAScannedReceiptShowsTheCameraAgain() {
        val app = RuntimeEnvironment.getApplication()
        // As in the long-receipt test, the alert is turned off and the camera permission granted
        // first.
        com.weldavik.app.application.AppPreferences.shouldLongReceiptAlertShow = false
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // Here the camera is plugged in before the scanner is built, since no form comes first.
        plugInCamera(app)
        val activity = Robolectric.buildActivity(BraleVoActivity::class.java, Intent(app, BraleVoActivity::class.java)).setup().get()
        await("the camera's preview") { PhoneCamera.isPreviewing().takeIf { it } }
        val shutter = activity.findViewById<View>(R.id.cameraButton)
        shutter.performClick()
        await("the shot") { shutter.takeIf { it.isShown } }
        // Capturing one shot brings up the retake view.
        activity.findViewById<View>(R.id.receiptCaptureView).performClick()
        val retake = await("the preview") { activity.findViewById<View>(R.id.receiptRetakeView) }
        // The shutter and capture taps were recent, so this waits out the tap limit before the
        // retake.
        Thread.sleep(600)
        // Retake is expected to rebuild the scan view.
        retake.performClick()
        // The scan's new view shows the camera on its preview (which gets its surface view) again.
        await("the camera on the new preview") { activity.findViewById<androidx.camera.view.PreviewView>(R.id.previewView)?.takeIf { it.childCount > 0 } }
    }

    @Test
    fun aReceiptIsSubmittedFromTheFormAndShowsInTheApprovalStatus() {
        // Closing the tutorial's reminder (as the home's upload-receipt link opens it) opens the points registration.
        val app = RuntimeEnvironment.getApplication()
        // With fromHome set, the tutorial opens on its reminder.
        val tutorial = Robolectric.buildActivity(ReceiptTutorialActivity::class.java, Intent(app, ReceiptTutorialActivity::class.java)
            .putExtras(Bundle().apply { putBoolean("fromHome", true) })).setup().get()
        await("the reminder") { tutorial.text(R.id.message)?.takeIf { it.isNotEmpty() } }
        tutorial.findViewById<TitleLayout>(R.id.titleLayout).appBar!!.binding.leftButton.performClick()
        val activity = next<PointsRegistrationActivity>()
        // Closing the reminder must also finish the tutorial.
        assertTrue(tutorial.isFinishing)
        // Four rows mark the form as loaded; the same list holds the payment methods used below.
        val slips = await("the payment methods") { activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == 4 } }

        // The shop, searched for and tapped in the shop list the form opens.
        activity.findViewById<View>(R.id.secondInput).performClick()
        // The shop field is expected to start the shop list for a result, with the shops passed in
        // under "key.shops".
        val shopList = shadowOf(activity).nextStartedActivityForResult!!
        // This overload of getParcelableArrayListExtra is deprecated from API 33.
        @Suppress("DEPRECATION")
        val shops = shopList.intent.getParcelableArrayListExtra<TransactionShop>("key.shops")!!
        // The last shop is chosen, so the search must narrow the list down to it.
        val shop = shops.last()
        val name = shop.name(java.util.Locale.ENGLISH)
        val list = Robolectric.buildActivity(ReceiptShopListActivity::class.java, shopList.intent).setup().get()
        // The list is ready once the first shop's English name shows.
        await("the shops") { list.shownTexts().takeIf { shops.first().name(java.util.Locale.ENGLISH) in it } }
        list.findViewById<android.widget.EditText>(R.id.search_input).setText(name)
        // The search is done once no other shop's name is shown as a whole text.
        await("the search") { list.shownTexts().takeIf { texts -> shops.none { s -> s != shop && s.name(java.util.Locale.ENGLISH) in texts } } }
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { it.findViewById<TextView>(R.id.shopTitle)?.text == name && it.findViewById<View>(R.id.iconImage) != null }.performClick()
        // Tapping the matching row, whose icon is present, must finish the list.
        assertTrue(list.isFinishing)
        // The list's result is passed back to the form by hand.
        shadowOf(activity).receiveResult(shopList.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)

        // The receipt, scanned; then the payment method, ticked, with its slip scanned too.
        activity.findViewById<View>(R.id.preview).performClick()
        // Tapping the preview starts the scanner, and scanned() returns a red receipt.
        scanned(activity, image(Color.RED))
        // Tapping the first payment method row selects it; idle() lets the row update before its
        // checkbox is used.
        slips.getChildAt(0).performClick()
        idle()
        // Ticking its checkbox starts the scanner again, this time for the blue slip.
        slips.getChildAt(0).findViewById<View>(R.id.checkbox_payment_action).performClick()
        scanned(activity, image(Color.BLUE))
        // The amount, typed, and the day of purchase, picked in the calendar: without the day, or with an amount under
        // the minimum, the receipt can't be sent.
        val submit = activity.findViewById<View>(R.id.button)
        val amount = activity.findViewById<com.weldavik.app.widget.CurrencyEditText>(R.id.amountInput)
        // An amount of 250 alone is not enough: with no day picked, submit stays disabled.
        amount.binding.inputField.setText("250")
        idle()
        assertFalse(submit.isEnabled)
        activity.findViewById<View>(R.id.firstInput).performClick()
        pickDay(activity, CalendarDay.today())
        // With the day picked, an amount of 20 shows the minimum error and keeps submit disabled.
        amount.binding.inputField.setText("20")
        idle()
        assertEquals("The amount is below the minimum.", amount.binding.inputLayout.error?.toString())
        assertFalse(submit.isEnabled)
        // Going back to 250 is expected to complete the form.
        amount.binding.inputField.setText("250")
        await("the form complete") { true.takeIf { submit.isEnabled } }
        submit.performClick()
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        // Submitting moves the pager to page 1, the approval status.
        await("the approval status") { true.takeIf { pager.currentItem == 1 } }
        // The new receipt must show as Pending under the chosen shop's name.
        await("the submitted receipt") { activity.shownTexts().takeIf { "Pending" in it && shop.name(java.util.Locale.ENGLISH) in it } }
        // BackendServer's record of receipt 1 must hold today's ISO date and the amount 250.0.
        assertEquals(listOf(java.time.LocalDate.now().toString(), 250.0), BackendServer.receiptSent(1))
    }

    @Test
    fun aReceiptIsSubmittedOnceAndItsApprovalEarnsPoints() {
        // One bitmap is used for both forms, so the second submission repeats the same receipt.
        val receipt = image(Color.RED)
        val form = filledForm(receipt)
        // A complete form must report enableNext true before it is submitted.
        assertEquals(true, await("the form") { form.enableNext.value })
        form.submitReceiptForm()
        form.submitReceiptFormSuccess.awaitEvent("the submission")

        val again = filledForm(receipt)
        again.submitReceiptForm()
        // The second submission must fail with the already-submitted event.
        again.submitReceiptFailReceiptSubmitted.awaitEvent("the refusal of the same receipt")

        val status = OthersApp.get<ReceiptApprovalStatusViewModel>()
        // The transaction id is given as the string "1", matching receipt 1 on the server.
        status.currentTransactionId.value = "1"
        status.getSaleReceiptImage()
        // The sale image's address must end with media/receipt-1-sale.
        assertTrue(status.transactionReceiptImage.awaitEvent("the sale receipt image").endsWith("media/receipt-1-sale"))

        // Approving receipt 1 for 250.0 must put 250 points at the top of the history.
        assertTrue(BackendServer.reviewReceipt(1, true, 250.0, null))
        val points = OthersApp.get<PointsTransactionViewModel>()
        points.getPointsTransactionList()
        // The first record of the first group is taken as the latest entry.
        val latest = points.pointsTransactions.awaitEvent("the points history").first().records.first()
        assertEquals(250, latest.point)
    }

    @Test
    fun theApprovalStatusIsSearchedShowsTheReceiptsImageAndIsCleared() {
        val activity = approvalStatusOfASubmittedReceipt()

        // A keyword that matches nothing leaves the placeholder; the receipt number finds it again.
        val search = activity.findViewById<android.widget.EditText>(R.id.search_input)
        // A search runs only on the IME search action, not while typing.
        search.setText("no such shop")
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        await("no receipt") { activity.shownTexts().takeIf { "Pending" !in it && "No receipts yet" in it } }
        // The receipt number INV000001 must bring the receipt back.
        search.setText("INV000001")
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        await("the receipt found") { activity.shownTexts().takeIf { "Pending" in it } }

        // Its sale receipt opens in the image preview.
        activity.findViewById<View>(R.id.primary_button).performClick()
        // The sale receipt opens in ReceiptImagePreviewActivity, which must show a drawable.
        val preview = next<ReceiptImagePreviewActivity>()
        await("the receipt image") { preview.findViewById<ImageView>(R.id.imageView)?.drawable }

        // The action button clears the history, leaving only the placeholder.
        activity.findViewById<View>(R.id.actionButton).performClick()
        await("the history cleared") { activity.shownTexts().takeIf { "Pending" !in it && "No receipts yet" in it } }
    }

    @Test
    fun thePointsHistoryNeedsAMember() {
        // The stored token is blanked before the request, so the call runs without the member's
        // session.
        OthersApp.get<com.weldavik.app.application.base.IAppManager>().accessToken = ""
        val points = OthersApp.get<PointsTransactionViewModel>()
        points.getPointsTransactionList()
        // The view model must report a failure.
        assertTrue(points.getPointsTransactionsFail.awaitEvent("the refusal") != null)
        // The repository, called directly, must return no data.
        assertTrue(runBlocking { OthersApp.get<IPointsTransactionRepository>().getPointsTransactionList() }.data == null)
    }
}
