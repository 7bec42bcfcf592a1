/*
 * Opens the profile editor for a name, e-mail or password through MainActivity's drawer and my
 * profile's rows, against a backend rule that starts signed in and past the first load. open
 * builds ProfileActivity from the drawer's intent, clicks the row whose texts contain the headline
 * for the EditType, and builds EditProfileActivity from the next started intent. It keeps the
 * profile activity in a field so a test can check it later. editor returns the last fragment of
 * the editor's navigation host, and tests retry it until the cast succeeds.
 */
package com.weldavik.app.view.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.weldavik.app.application.MainDrawer
import com.weldavik.app.application.MainLooper
import com.weldavik.app.model.enums.general.LPNavigation
import app.ui.components.MenuAction
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.repository.app.IAppRepository
import com.weldavik.app.view.SignedInMember.waitFor
import com.weldavik.app.view.profile.editProfile.EditProfileActivity
import com.weldavik.app.view.profile.editProfile.EditProfileEmailFragment
import com.weldavik.app.view.profile.editProfile.EditProfileNameFragment
import com.weldavik.app.view.profile.editProfile.EditProfilePasswordFragment
import com.weldavik.app.view.SignedInMember
import com.tormera.api_utils.IApiClient
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.model.login.LoginParams
import com.weldavik.app.view.profile.viewModel.EditType
import androidx.navigation.fragment.NavHostFragment
import com.weldavik.app.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.junit.Rule
import com.weldavik.app.application.StandInBackend

/**
 * Editing my profile: EditProfileActivity as my profile's rows start it from MainActivity's
 * drawer, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileJobsTest {

    @get:Rule
    val backend = StandInBackend(firstLoad = false, signedIn = true)

    /**
     * listOfNotNull drops TextViews whose text is null.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Set by open; reading it before open throws.
     */
    private lateinit var profile: ProfileActivity

    /** MainActivity's drawer opens my profile; its row of the [type] starts the editor. */
    private fun open(type: EditType): EditProfileActivity {
        profile = Robolectric.buildActivity(ProfileActivity::class.java, MainDrawer.startedFrom(LPNavigation.PROFILE, ProfileActivity::class.java)).setup().get()
        // getValue throws for an EditType that is not in this map.
        val headline = mapOf(EditType.NAME to "Name", EditType.EMAIL to "E-mail", EditType.PASSWORD to "Password").getValue(type)
        var row: View? = null
        // The safe casts give null until ProfileFragment and its rows exist, so waitFor keeps
        // retrying.
        waitFor {
            val rows = ((profile.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment)
                .childFragmentManager.fragments.lastOrNull() as? ProfileFragment)?.binding?.headerRecyclerView
            // Only the list's attached children are searched, so the row must already be laid out.
            row = rows?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { headline in texts(it) } }
            row != null
        }
        row!!.performClick()
        return Robolectric.buildActivity(EditProfileActivity::class.java, MainLooper.nextStarted()).setup().get()
    }

    /**
     * The reified cast throws ClassCastException while the last fragment is of another type.
     */
    private inline fun <reified F> EditProfileActivity.editor(): F =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.last() as F

    @Test
    fun aNewNameIsSavedTheScreenClosesAndMyProfileShowsIt() {
        val activity = open(EditType.NAME)
        // runCatching turns that cast failure into a retry until the name editor is in place.
        waitFor { runCatching { activity.editor<EditProfileNameFragment>() }.isSuccess }
        val editor = activity.editor<EditProfileNameFragment>()
        assertEquals("Demo", editor.binding.givenNameInput.text)
        // An empty first name is told under its field and cannot be saved.
        editor.binding.givenNameInput.text = ""
        assertEquals("Enter your first name in letters", editor.binding.givenNameInput.binding.errorText.text.toString())
        // NONE means the app bar offers no save action.
        assertEquals(MenuAction.NONE, editor.binding.appbar.rightButtonType)

        editor.binding.givenNameInput.text = "Chris"
        // A valid name turns the right button into save.
        assertEquals(MenuAction.SAVE, editor.binding.appbar.rightButtonType)
        editor.binding.appbar.binding.rightButton.performClick()
        waitFor { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // The name is read back from the repository to show it reached the server, not only the
        // screen.
        val onServer = runBlocking { GlobalContext.get().get<IAppRepository>().getUser().data!! }
        assertEquals("Chris", onServer.firstName)
        assertEquals("Chris", GlobalContext.get().get<IUserManager>().user!!.firstName)
        // The profile screen still open behind the editor shows the new first name with the
        // member's last name.
        MainLooper.waitFor { "Chris Member" in texts(profile.window.decorView) }
    }

    @Test
    fun thePasswordIsChangedWithTheCurrentOne() {
        val activity = open(EditType.PASSWORD)
        waitFor { runCatching { activity.editor<EditProfilePasswordFragment>() }.isSuccess }
        val editor = activity.editor<EditProfilePasswordFragment>()
        editor.binding.oldPasswordInput.text = "Passw0rd"
        editor.binding.newPasswordInput.text = "N3wPassword"
        editor.binding.newPasswordAgainInput.text = "N3wPassword"
        assertEquals(MenuAction.SAVE, editor.binding.appbar.rightButtonType)
        editor.binding.appbar.binding.rightButton.performClick()
        waitFor { activity.isFinishing }

        assertTrue(activity.isFinishing)
        val client = GlobalContext.get().get<IApiClient<ApiInterface>>()
        // After the change, the old password must be refused and the new one accepted.
        val old = runBlocking { client.service.login(LoginParams(countryCode = "852", mobile = SignedInMember.MOBILE, password = "Passw0rd")) }
        val new = runBlocking { client.service.login(LoginParams(countryCode = "852", mobile = SignedInMember.MOBILE, password = "N3wPassword")) }
        assertFalse(old.isSuccessful)
        assertTrue(new.isSuccessful)
    }

    @Test
    fun aMalformedEmailIsShownAsAnErrorAndCannotBeSaved() {
        val activity = open(EditType.EMAIL)
        waitFor { runCatching { activity.editor<EditProfileEmailFragment>() }.isSuccess }
        val editor = activity.editor<EditProfileEmailFragment>()

        editor.binding.emailInput.text = "not-an-email"
        // The error is shown asynchronously, so it is awaited before the app bar is checked.
        waitFor { editor.binding.emailInput.hasError }
        assertTrue(editor.binding.emailInput.hasError)
        assertEquals(MenuAction.NONE, editor.binding.appbar.rightButtonType)
    }
}
