package com.weldavik.app.view.general

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.weldavik.app.R
import com.weldavik.app.model.enums.TncType
import com.weldavik.app.view.SignedInMember.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Rule
import com.weldavik.app.application.StandInBackend

/** Reading the T&C, the privacy policy and the disclaimer (issue 11): TncActivity opened with the page's type. */
@RunWith(RobolectricTestRunner::class)
class TncJobsTest {

    @get:Rule
    val backend = StandInBackend()

    private fun open(type: TncType): TncActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TncActivity::class.java)
            .putExtras(TncActivityArgs(type).toBundle())
        return Robolectric.buildActivity(TncActivity::class.java, intent).setup().get()
    }

    private fun TncActivity.page(): androidx.fragment.app.Fragment? =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.fragments.lastOrNull()

    @Test
    fun eachPageShowsItsTitleAndText() {
        for ((type, title, page) in listOf(
            Triple(TncType.APP_TERMS_AND_CONDITIONS, "Terms and Conditions", TermsAndConditionsFragment::class.java),
            Triple(TncType.PRIVACY_POLICY, "Privacy Policy", PrivacyPolicyFragment::class.java),
            Triple(TncType.APP_DISCLAIMER, "Disclaimer", DisclaimerFragment::class.java),
        )) {
            val activity = open(type)
            waitFor { activity.binding.appBar.title == title }
            assertEquals(title, activity.binding.appBar.title)
            assertTrue(page.isInstance(activity.page()))
            val text = when (val shown = activity.page()) {
                is TermsAndConditionsFragment -> shown.binding.termsText.text
                is PrivacyPolicyFragment -> shown.binding.termsText.text
                else -> (shown as DisclaimerFragment).binding.termsText.text
            }
            assertTrue(text.toString().contains("These terms govern the use of the mall's membership app."))
        }
    }
}
