/*
 * Checks the mandatory profile questions: a signed-in member launched through MainActivity, or a
 * guest who logs in from home, is expected to be sent to QuestionsActivity. The helpers answer()
 * and pick() each wait for a question page by its title, check that submit is disabled, choose an
 * answer and submit. skipShown() reads whether the app bar offers SKIP. Every controller made by
 * build() is recorded and closed after the test, and the main looper is then drained, so work
 * posted by these screens runs within the same test. Results are checked on the user that
 * IAppRepository returns.
 */
package com.weldavik.app.view.questions

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ui.components.MenuAction
import com.google.android.material.button.MaterialButton
import com.weldavik.app.R
import com.weldavik.app.repository.app.IAppRepository
import com.weldavik.app.view.MainActivity
import com.weldavik.app.view.register.RegisterActivity
import com.weldavik.app.databinding.FragmentHomeBinding
import app.view.base.BaseFragment
import com.weldavik.app.application.MainLooper
import com.weldavik.app.view.SignedInMember
import com.weldavik.app.view.SignedInMember.waitFor
import com.weldavik.app.widget.base.AppBar
import com.weldavik.app.widget.base.EditText
import com.weldavik.app.dialog.BottomPicker
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import org.junit.After
import org.junit.Rule
import org.robolectric.android.controller.ActivityController
import com.weldavik.app.application.StandInBackend
import com.weldavik.app.view.home.HomeSectionFragment

/**
 * The mandatory profile questions: a member who has not answered them is sent to
 * QuestionsActivity when the app starts and logs them in, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionsJobsTest {

    /**
     * Unlike the profile tests, no signedIn argument is given; open() signs the member in itself.
     */
    @get:Rule
    val backend = StandInBackend(firstLoad = false)

    /**
     * A getter, so each use reads the application of the current Robolectric environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The screens a test opens, closed after it (home's refresh after the questions would post into the next test). */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * The controller is recorded before the caller's setup(), so it is closed after the test even
     * if setup or a later step fails.
     */
    private fun <T : android.app.Activity> build(type: Class<T>, intent: Intent?) = Robolectric.buildActivity(type, intent).also { screens += it }

    @After
    fun closeScreens() {
        // Closing takes each activity through pause, stop and destroy.
        screens.forEach { it.close() }
        // idle() runs what closing posted, before the next test starts.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The member signed in, MainActivity from the launcher; the questions it starts for this member. */
    private fun open(): QuestionsActivity {
        // The sign-in must come before MainActivity is created, so the launch sees a signed-in
        // member.
        SignedInMember.signIn()
        build(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        var started: Intent? = null
        waitFor {
            // Drains recorded starts until the first QuestionsActivity intent. Starts before it
            // are consumed and dropped, and the sequence ends when nextStartedActivity returns
            // null, so each retry only looks at new starts.
            started = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == QuestionsActivity::class.java.name }
            started != null
        }
        // The questions screen is built from the intent MainActivity recorded.
        return build(QuestionsActivity::class.java, started).setup().get()
    }

    @Test
    fun loggingInAsksTheMandatoryQuestions() {
        // A guest's home: its log-in button opens the log-in.
        val main = build(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        var home: FragmentHomeBinding? = null
        // The safe casts keep this null until the home fragment is on top and its binding is a
        // FragmentHomeBinding; waitFor retries until then.
        waitFor { home = ((main.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment).innermost() as? BaseFragment<*>)?.binding as? FragmentHomeBinding; home != null }
        home!!.preLoginSection.loginButton.performClick()
        // The log-in screen is built from the intent that MainLooper.nextStarted returns.
        val register = build(RegisterActivity::class.java, MainLooper.nextStarted()).setup().get()
        SignedInMember.logInOn(register)
        val started = mutableListOf<String?>()
        // Pops every start recorded since the last call and keeps their class names, null when an
        // intent has no component.
        fun collect() = generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it.component?.className }
        // Collecting on every retry keeps all starts, including those recorded before the log-in
        // screen finished.
        waitFor { collect(); register.isFinishing && QuestionsActivity::class.java.name in started }
        // The log-in's calls end: the questions open once.
        repeat(20) { Thread.sleep(25); waitFor { true }; collect() }
        // The extra draining before this gives the log-in's remaining calls time to finish.
        // Exactly one QuestionsActivity start must have been seen; a second start would fail here.
        assertEquals(1, started.count { it == QuestionsActivity::class.java.name })
    }

    /**
     * HomeSectionFragment children are skipped. With children [A, HomeSectionFragment], the
     * descent goes into A; with only home sections, the fragment returns itself.
     */
    private fun Fragment.innermost(): Fragment = childFragmentManager.fragments.lastOrNull { it !is HomeSectionFragment }?.innermost() ?: this

    /**
     * Unlike ProfileJobsTest, the host here is R.id.container.
     */
    private fun QuestionsActivity.shown(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).innermost()

    /**
     * Only shown, non-blank TextView texts count, collected depth-first.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits for the question, checks its options, submits them and returns its page. */
    private fun QuestionsActivity.answer(question: String, vararg options: String): View {
        // The safe cast lets other page types simply retry until the question with this title is
        // showing.
        waitFor { (shown() as? QuestionMultipleChoiceFragment)?.view?.let { question in texts(it) } == true }
        val page = shown().requireView()
        val buttons = (page.findViewById<ViewGroup>(R.id.choiceLayout)).children.map { it as MaterialButton }.toList()
        // Nothing can be sent before an option is chosen.
        assertFalse(page.findViewById<MaterialButton>(R.id.submitButton).isEnabled)
        // Options are tapped in the order given. first() throws if no button carries that label.
        options.forEach { option -> buttons.first { it.text == option }.performClick() }
        page.findViewById<MaterialButton>(R.id.submitButton).performClick()
        // The page is returned, so a caller can still look at it after submission.
        return page
    }

    /** Waits for the list question, picks the option in the picker its answer field opens and submits it. */
    private fun QuestionsActivity.pick(question: String, option: String) {
        // Waits for the list-type page, which keeps its answer in a field opened by a picker.
        waitFor { (shown() as? QuestionSelectionFragment)?.view?.let { question in texts(it) } == true }
        val page = shown().requireView()
        assertFalse(page.findViewById<MaterialButton>(R.id.submitButton).isEnabled)
        page.findViewById<View>(R.id.answerEditText).performClick()
        // The wait needs exactly four rows in the picker's list; a question with a different
        // number of options would never pass it.
        waitFor { (shown() as? BottomPicker)?.view?.findViewById<RecyclerView>(R.id.fragment_wallet_recycler_view)?.childCount == 4 }
        val rows = (shown() as BottomPicker).requireView().findViewById<RecyclerView>(R.id.fragment_wallet_recycler_view).children
        // The row is matched on its shown texts, so the option must be visible in it.
        rows.first { option in texts(it) }.performClick()
        // One choice answers at once: the picker closes and the field shows it.
        waitFor { shown() is QuestionSelectionFragment && page.findViewById<EditText>(R.id.answerEditText).text == option }
        // Submit must be enabled once an option is chosen; the apply asserts this before the tap.
        page.findViewById<MaterialButton>(R.id.submitButton).apply { assertTrue(isEnabled) }.performClick()
    }

    /**
     * A non-mandatory question offers SKIP in the app bar's right button.
     */
    private fun QuestionsActivity.skipShown() =
        findViewById<AppBar>(R.id.appBar).rightButtonType == MenuAction.SKIP

    @Test
    fun theMandatoryQuestionsAreAnsweredAndTheOthersSkipped() {
        val activity = open()
        activity.answer("Gender", "Female")
        // SKIP must not be offered while a mandatory question is showing.
        assertFalse(activity.skipShown())
        activity.pick("Age group", "26-35")
        // Reaching Interests shows both mandatory answers were accepted.
        waitFor { (activity.shown() as? QuestionMultipleChoiceFragment)?.view?.let { "Interests" in texts(it) } == true }

        assertTrue(activity.skipShown())
        // Skipping the optional question is expected to lead to the skipped page.
        activity.findViewById<AppBar>(R.id.appBar).binding.rightButton.performClick()
        waitFor { activity.shown() is QuestionSkippedFragment }
        assertTrue(texts(activity.shown().requireView()).contains("You can answer the questions later in your profile."))
        (activity.shown() as QuestionSkippedFragment).binding.actionButton.performClick()
        // The skipped page's action button is expected to finish the questions screen.
        assertTrue(activity.isFinishing)

        val user = runBlocking { GlobalContext.get().get<IAppRepository>().getUser().data!! }
        // Skipping the rest still marks the mandatory questions as completed.
        assertEquals(true, user.isMandatoryProfileQuestionCompleted)
        assertEquals("Female", user.getProfileQuestionAnswerById(1, Locale.ENGLISH))
        assertEquals("26-35", user.getProfileQuestionAnswerById(2, Locale.ENGLISH))
    }

    @Test
    fun answeringEveryQuestionShowsTheCompletedPageAndEarnsTheBonus() {
        val activity = open()
        // The points are read once the flow opens, before any answer, so only the completion bonus
        // is measured.
        val points = runBlocking { GlobalContext.get().get<IAppRepository>().getUser().data!!.userPoint }
        activity.answer("Gender", "Male")
        activity.pick("Age group", "18-25")
        activity.answer("Interests", "Dining", "Cars")
        // Answering all three questions is expected to end on the completed page.
        waitFor { activity.shown() is QuestionCompletedFragment }

        assertTrue(texts(activity.shown().requireView()).contains("Thank you for completing your profile."))
        val user = runBlocking { GlobalContext.get().get<IAppRepository>().getUser().data!! }
        assertEquals("Dining, Cars", user.getProfileQuestionAnswerById(3, Locale.ENGLISH))
        // The bonus for completing every question is expected to be exactly 100 points.
        assertEquals(points + 100, user.userPoint)
    }
}
