/*
 * Drives the member's own profile screen under Robolectric against the StandInBackend rule, with
 * the member already signed in. Each test opens ProfileActivity from the intent MainDrawer reports
 * for the Profile entry, waits until ProfileFragment has loaded, then taps views and checks two
 * things: the texts shown, and the data held by the repositories and managers that Koin provides.
 * Answers a test needs in place are sent through the API client before open(), so the first
 * profile load already includes them. Robolectric records the activities the app starts but does
 * not launch them, so each test pops the next recorded intent and builds that activity itself.
 */
package com.weldavik.app.view.profile

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.tormera.api_utils.IApiClient
import com.weldavik.app.R
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.enums.general.LPNavigation
import com.weldavik.app.model.question.ProfileQuestionAnswerParams
import com.weldavik.app.view.MainActivity
import com.weldavik.app.view.SignedInMember
import com.weldavik.app.view.SignedInMember.waitFor
import com.weldavik.app.view.profile.referral.ReferrerTermsFragment
import com.emarsys.Emarsys
import com.weldavik.app.model.register.OtpCodeParams
import com.weldavik.app.model.register.OtpVerifyCodeParams
import com.weldavik.app.model.register.RegisterFormParams
import stubs.backend.BackendServer
import com.weldavik.app.dialog.PromptDialog
import com.weldavik.app.view.points.PointsTransactionActivity
import com.weldavik.app.view.questions.editUnansweredQuestions.EditUnansweredQuestionActivity
import com.weldavik.app.view.questions.editUnansweredQuestions.EditUnansweredQuestionCompletedFragment
import com.weldavik.app.view.questions.editUnansweredQuestions.EditUnansweredQuestionMultipleChoiceFragment
import androidx.core.view.children
import com.google.android.material.button.MaterialButton
import com.weldavik.app.repository.app.IAppRepository
import com.weldavik.app.view.questions.editSingleQuestion.EditSingleProfileQuestionActivity
import com.weldavik.app.view.questions.editSingleQuestion.EditSingleQuestionMultipleChoiceFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import org.junit.Rule
import com.weldavik.app.application.StandInBackend
import com.weldavik.app.application.MainDrawer
import com.weldavik.app.application.MainLooper

/**
 * My profile: ProfileActivity as the drawer's Profile item starts it from MainActivity,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    /**
     * JUnit creates a new rule with each test instance and runs it around that test, with
     * firstLoad false and signedIn true as its arguments.
     */
    @get:Rule
    val backend = StandInBackend(firstLoad = false, signedIn = true)

    /**
     * Follows the last child fragment at every level until it reaches a fragment with no children,
     * and returns that fragment. For a NavHostFragment this gives the destination on top, or a
     * dialog fragment shown from it, which prompt() relies on. A fragment with no children returns
     * itself.
     */
    private fun Fragment.innermost(): Fragment = childFragmentManager.fragments.lastOrNull()?.innermost() ?: this

    /** MainActivity from the launcher, then the drawer's Profile item: the intent it starts. */
    private fun profileIntent(): Intent = MainDrawer.startedFrom(LPNavigation.PROFILE, ProfileActivity::class.java)

    /**
     * setup() takes the activity through create, start, resume and visible. The wait requires both
     * the profile fragment and the "+852 " mobile text, so callers can read the fragment's
     * bindings and loaded data at once.
     */
    private fun open(): ProfileActivity {
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, profileIntent()).setup().get()
        // The mobile number is part of the loaded profile, so its presence marks the first fetch
        // as done. Other parts of the screen may still arrive later, which is why some tests wait
        // again.
        waitFor { activity.shown() is ProfileFragment && activity.texts().contains("+852 ${SignedInMember.MOBILE}") }
        return activity
    }

    /**
     * The cast assumes R.id.host_fragment holds a NavHostFragment and throws otherwise.
     */
    private fun ProfileActivity.shown(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment).innermost()

    /**
     * Collects non-blank texts depth-first, in child order. It skips any view whose isShown is
     * false (the view itself or an ancestor is not visible, or it is detached), so hidden screens
     * cannot satisfy an assertion. Buttons and edit fields are TextViews, so their labels count.
     * Views that are neither a TextView nor a ViewGroup give nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Starting at the decor view covers every fragment in the activity's window. It does not reach
     * a Dialog, which has its own window; prompt() reads that window separately.
     */
    private fun ProfileActivity.texts() = texts(window.decorView)

    /** The row of a list whose texts hold the headline. */
    private fun RecyclerView.row(headline: String): View =
        (0 until childCount).map { getChildAt(it) }.first { headline in texts(it) }

    /**
     * Question 3 is answered before the screen opens, so the profile is expected to list it under
     * Interests and count one of three questions as answered.
     */
    @Test
    fun myProfileShowsMyDetailsAnswersAndReferralCode() {
        val client = GlobalContext.get().get<IApiClient<ApiInterface>>()
        // runBlocking makes the suspend API call finish before open() begins.
        runBlocking { client.service.answerProfileQuestion(3, ProfileQuestionAnswerParams("302,304"), "N") }
        val activity = open()
        // The answers can arrive after the mobile number that open() waits on, so this waits for
        // them separately.
        waitFor { "Dining, Cars" in activity.texts() }

        val texts = activity.texts()
        // The failure message is the whole text list, so a failing run shows everything that was
        // visible.
        assertTrue(texts.toString(), texts.containsAll(listOf("Demo Member", "demo@example.com", "LP10000001",
            "0 friends joined with your code", "Interests", "Dining, Cars", "1/3", "Facebook", "Link your account")))
    }

    /**
     * Edits an answered question from its profile row, saves it, and checks that the repository
     * and the profile screen both hold the new answer.
     */
    @Test
    fun anAnsweredQuestionIsEditedFromMyProfile() {
        val client = GlobalContext.get().get<IApiClient<ApiInterface>>()
        runBlocking { client.service.answerProfileQuestion(3, ProfileQuestionAnswerParams("302,304"), "N") }
        val activity = open()
        waitFor { "Dining, Cars" in activity.texts() }
        (activity.shown() as ProfileFragment).binding.middleRecyclerView.row("Interests").performClick()
        // nextStartedActivity pops the oldest recorded start. The row tap is expected to have
        // started the editor for question 3; the default of 0 makes a missing "id" extra fail the
        // assertion.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(3, started.getIntExtra("id", 0))
        // The editor is built from the recorded intent, so it gets the same extras the profile put
        // in.
        val editor = Robolectric.buildActivity(EditSingleProfileQuestionActivity::class.java, started).setup().get()
        val host = editor.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Both conditions are needed: the nav host must show the multiple-choice page, and that
        // page must carry the question's title.
        waitFor { host.innermost() is EditSingleQuestionMultipleChoiceFragment && "Interests" in texts(host.innermost().requireView()) }

        val page = host.innermost() as EditSingleQuestionMultipleChoiceFragment
        // Every child of choiceLayout is cast to MaterialButton; any other child type throws here.
        val buttons = page.requireView().findViewById<ViewGroup>(R.id.choiceLayout).children.map { it as MaterialButton }.toList()
        // The ticked buttons are listed in layout order, so this pins both the preselected answers
        // and the order they appear in.
        assertEquals(listOf("Dining", "Cars"), buttons.filter { it.isChecked }.map { it.text.toString() })
        // Unticking Cars and ticking Fashion leaves Dining and Fashion selected.
        buttons.first { it.text == "Cars" }.performClick()
        buttons.first { it.text == "Fashion" }.performClick()
        // The app bar's right button saves the answer, and the editor is expected to finish
        // afterwards.
        page.binding.appbar.binding.rightButton.performClick()
        waitFor { editor.isFinishing }

        assertTrue(editor.isFinishing)
        // Reading the user back from IAppRepository confirms that the change reached stored data,
        // not only the screen. !! fails the test if no user is returned.
        val user = runBlocking { GlobalContext.get().get<IAppRepository>().getUser().data!! }
        // The expected text is "Fashion, Dining", not the tap order, because it is what
        // getProfileQuestionAnswerById returns for question 3.
        assertEquals("Fashion, Dining", user.getProfileQuestionAnswerById(3, Locale.ENGLISH))
        // My profile shows the new answer at once.
        MainLooper.waitFor { "Fashion, Dining" in activity.texts() }
    }

    /**
     * Answering only question 2 leaves question 1 (Gender) as the first unanswered page. The
     * profile shows 1/3 before and 2/3 after.
     */
    @Test
    fun anUnansweredQuestionAnsweredThenLeftByTheBackKeyShowsInMyProfile() {
        val client = GlobalContext.get().get<IApiClient<ApiInterface>>()
        runBlocking { client.service.answerProfileQuestion(2, ProfileQuestionAnswerParams("202"), "N") }
        val activity = open()
        waitFor { "1/3" in activity.texts() }
        (activity.shown() as ProfileFragment).binding.questionProgressLayout.root.performClick()
        // The progress layout is expected to have started EditUnansweredQuestionActivity; the test
        // builds it from that intent.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val questions = Robolectric.buildActivity(EditUnansweredQuestionActivity::class.java, started).setup().get()
        val host = questions.supportFragmentManager.findFragmentById(R.id.containerEditUnansweredQuestion) as NavHostFragment
        waitFor { host.innermost() is EditUnansweredQuestionMultipleChoiceFragment && "Gender" in texts(host.innermost().requireView()) }
        val page = host.innermost().requireView()
        page.findViewById<ViewGroup>(R.id.choiceLayout).children.map { it as MaterialButton }.first { it.text == "Female" }.performClick()
        page.findViewById<MaterialButton>(R.id.submitButton).performClick()
        // The next page showing Interests proves the Gender answer was accepted and the flow moved
        // on. The safe call on view keeps the check false while that page has no view yet.
        waitFor { host.innermost().view?.let { "Interests" in texts(it) } == true }

        // Leaving partway through with the back key is expected to finish the activity and keep
        // the answer already submitted.
        questions.onBackPressed()
        assertTrue(questions.isFinishing)
        // The profile is expected to refresh when control returns to it, showing the new answer
        // and the progress going from 1/3 to 2/3.
        MainLooper.waitFor { "Female" in activity.texts() && "2/3" in activity.texts() }
    }

    /**
     * With questions 1 and 2 answered in advance, Interests is the only one left, so one
     * submission completes the set and earns the bonus.
     */
    @Test
    fun theUnansweredQuestionsAreCompletedFromMyProfileForTheBonus() {
        val client = GlobalContext.get().get<IApiClient<ApiInterface>>()
        runBlocking {
            client.service.answerProfileQuestion(1, ProfileQuestionAnswerParams("101"), "N")
            client.service.answerProfileQuestion(2, ProfileQuestionAnswerParams("202"), "N")
        }
        // The points are read before the flow starts, so the bonus check is relative: for example
        // 500 before means 600 after.
        val points = runBlocking { GlobalContext.get().get<IAppRepository>().getUser().data!!.userPoint }
        val activity = open()
        waitFor { "2/3" in activity.texts() }
        // The questions' progress opens the ones left.
        (activity.shown() as ProfileFragment).binding.questionProgressLayout.root.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val questions = Robolectric.buildActivity(EditUnansweredQuestionActivity::class.java, started).setup().get()
        val host = questions.supportFragmentManager.findFragmentById(R.id.containerEditUnansweredQuestion) as NavHostFragment
        // Because only question 3 is left, its title must be the first page shown.
        waitFor { host.innermost() is EditUnansweredQuestionMultipleChoiceFragment && "Interests" in texts(host.innermost().requireView()) }

        val page = host.innermost().requireView()
        page.findViewById<ViewGroup>(R.id.choiceLayout).children.map { it as MaterialButton }.first { it.text == "Kids" }.performClick()
        page.findViewById<MaterialButton>(R.id.submitButton).performClick()
        // Submitting the last unanswered question is expected to lead to the completed page, not
        // to another question.
        waitFor { host.innermost() is EditUnansweredQuestionCompletedFragment }

        val done = host.innermost() as EditUnansweredQuestionCompletedFragment
        assertTrue(texts(done.requireView()).contains("All questions answered. Your bonus points are on their way."))
        // The repository's userPoint must be exactly 100 above the value read before the flow.
        assertEquals(points + 100, runBlocking { GlobalContext.get().get<IAppRepository>().getUser().data!!.userPoint })
        // The secondary button opens the points history; the check looks only at the class name of
        // the next recorded start.
        done.binding.secondaryButton.performClick()
        assertEquals(PointsTransactionActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        // Done: my profile shows the new answer at once.
        done.binding.actionButton.performClick()
        MainLooper.waitFor { "Kids" in activity.texts() }
    }

    /** The Facebook sign-in stand-in answers with the identity the test gives this install. */
    private fun facebookAnswers(id: String) = RuntimeEnvironment.getApplication()
        .getSharedPreferences("com.facebook.stand-in", Context.MODE_PRIVATE).edit().putString("user_id", id).commit()

    /** The texts of the prompt my profile shows. */
    private fun ProfileActivity.prompt(): List<String> {
        // This looks up the same nav host as shown(), but it must be found before the wait, since
        // the dialog sits inside it.
        val host = supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment
        waitFor { host.innermost() is PromptDialog }
        // The prompt is a Dialog with its own window, outside the activity's decor view, so its
        // texts are read from that window. window!! fails if the dialog has no window yet.
        return texts((host.innermost() as PromptDialog).requireDialog().window!!.decorView)
    }

    @Test
    fun facebookIsLinkedFromMyProfilesFacebookRow() {
        // The identity is written before open(), so it is already set when the Facebook row is
        // tapped.
        facebookAnswers("fb-1001")
        val activity = open()
        // The social account rows live in scrollContentRecyclerView; row() picks the one whose
        // texts contain "Facebook".
        val social = (activity.shown() as ProfileFragment).binding.scrollContentRecyclerView
        assertTrue(texts(social.row("Facebook")).contains("Link your account"))

        social.row("Facebook").performClick()
        assertTrue(activity.prompt().contains("Your Facebook account is now linked."))
        // The repository's user and IUserManager's cached user are checked separately, because the
        // link must reach both.
        assertEquals("fb-1001", runBlocking { GlobalContext.get().get<IAppRepository>().getUser().data!!.facebookId })
        assertEquals("fb-1001", GlobalContext.get().get<IUserManager>().user!!.facebookId)
        // The row's label can change after the prompt shows, so the test waits for it before
        // asserting.
        waitFor { "Linked" in texts(social.row("Facebook")) }
        assertTrue(texts(social.row("Facebook")).contains("Linked"))
    }

    @Test
    fun aFacebookAccountLinkedToAnotherMemberIsRefused() {
        // Another member registers with the same Facebook identity.
        val client = GlobalContext.get().get<IApiClient<ApiInterface>>()
        // Another account is registered through the API in order: status check, OTP request, OTP
        // verification, then registration carrying facebookId "fb-1001". The verification uses the
        // code BackendServer.lastOtp recorded for that number; !! fails if none was recorded.
        runBlocking {
            client.service.memberStatus("register", "852", "98765432", true)
            client.service.requestOtp(OtpCodeParams("", "register", "852", "98765432"))
            client.service.verifyOtp(OtpVerifyCodeParams("", BackendServer.lastOtp("852", "98765432")!!, "register", "852", "98765432"))
            client.service.register(RegisterFormParams(countryCode = "852", mobileNumber = "98765432", firstName = "Other",
                lastName = "Member", email = "other@example.com", password = "Passw0rd2", confirmPassword = "Passw0rd2", facebookId = "fb-1001"))
        }
        // The install answers with the same identity the other member already holds.
        facebookAnswers("fb-1001")
        val activity = open()
        (activity.shown() as ProfileFragment).binding.scrollContentRecyclerView.row("Facebook").performClick()

        assertTrue(activity.prompt().contains("This Facebook account is linked to another member."))
        // Neither the repository nor IUserManager may take the refused identity.
        assertNull(runBlocking { GlobalContext.get().get<IAppRepository>().getUser().data!!.facebookId })
        assertNull(GlobalContext.get().get<IUserManager>().user!!.facebookId)
    }

    @Test
    fun theReferralCodeIsCopiedSharedAndItsTermsRead() {
        val activity = open()
        val referral = (activity.shown() as ProfileFragment).binding.layFriendReferral

        // Tapping the referral code is expected to copy it to the system clipboard as the first
        // clip item.
        referral.referralCodeText.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("LP10000001", clipboard.primaryClip!!.getItemAt(0).text)

        referral.shareButton.performClick()
        // Sharing goes through a chooser. The actual ACTION_SEND intent carrying the code is
        // wrapped inside it as EXTRA_INTENT.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // This class-typed getParcelableExtra overload exists from API 33 on; !! fails if the
        // chooser holds no intent.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("LP10000001", share.getStringExtra(Intent.EXTRA_TEXT))

        // Tapping the close button is expected to open ReferrerTermsFragment.
        referral.closeButton.performClick()
        // The terms show a second after they arrive (the view model's delay on the main looper): the clock moves.
        waitFor { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); activity.shown() is ReferrerTermsFragment && "Terms of the referral programme" in activity.texts() }
        // The programme's heading and its text are checked together, in one snapshot, once the
        // terms page is showing.
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("Invite friends",
            "Share your referral code. You both earn points when your friend registers.")))
    }

    @Test
    fun loggingOutClearsTheTokenTheSessionAndThePushContact() {
        val activity = open()
        // A contact is set before logout so the test can see logout clear it.
        Emarsys.setContact(1, SignedInMember.MOBILE)
        val client = GlobalContext.get().get<IApiClient<ApiInterface>>()
        // The token is kept before logout so it can be sent again afterwards.
        val token = GlobalContext.get().get<IAppManager>().accessToken

        (activity.shown() as ProfileFragment).binding.logoutButton.performClick()
        waitFor { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // Logout is expected to leave the stored token empty and the cached user null.
        assertEquals("", GlobalContext.get().get<IAppManager>().accessToken)
        assertNull(GlobalContext.get().get<IUserManager>().user)
        assertNull(Emarsys.contact)
        // The server no longer takes the old token.
        client.setToken(token)
        // With the old token put back on the client, getUserProfile must fail. This shows the
        // session ended on the server too, not only on the device.
        assertFalse(runBlocking { client.service.getUserProfile() }.isSuccessful)
    }
}
