/*
 * Reuses the home screen as a tutorial step. It always shows the logged-in section, filled from a
 * hard-coded User with two point-expiry entries. In place of loading data, it adds one points tab
 * and calls applyChildMargins.
 */
package com.weldavik.app.view.home.tutorial

import com.weldavik.app.R
import com.weldavik.app.view.home.HomeFragment
import com.weldavik.app.extension.localize
import com.weldavik.app.extension.numberFormat
import com.tormera.ui_utils.extension.hide
import com.tormera.ui_utils.extension.show
import com.tormera.api_utils.model.Translation
import com.weldavik.app.model.general.User
import com.weldavik.app.model.general.UserPoint
import java.util.Calendar
import java.util.Date

internal class Tutorial1Fragment : HomeFragment() {
    override fun onViewsReady() {
        // Shown regardless of the real login state, since the profile below is fixed.
        binding.preLoginSection.root.hide()
        binding.postLoginSection.root.show()

        // mock up data
        val profile = User(
            0, "", "", "", "", "", "",
            null, null, null, null, null, null, null,
            0, 0, false, null, null, 3275,
            listOf(
                UserPoint(17000, dateFromCal(2022, Calendar.DECEMBER, 31)),
                UserPoint(0, dateFromCal(2021, Calendar.APRIL, 30))
            ),
            null
        )

        // showExpiryDates runs only when the profile's expiry list is non-null.
        profile.userPointExpiryDates?.let {
            it.showExpiryDates(
            )
        }

        with(binding.postLoginSection) {
            expandableLayout.show()
            nameText.text = formatString(R.string.redeem_dialog_points_tag, profile.userPoint.numberFormat())
        }
    }

    /**
     * Overridden empty without super, so the base post-setup step is skipped.
     */
    override fun onAfterViewsReady() {
    }

    override fun loadData() {
        // All three locales carry the same string resource, so localize yields that text in every
        // language.
        binding.tabBar.addTab(binding.tabBar.newTab().setText(
                listOf(
                    Translation("en", getString(R.string.title_your_points)),
                    Translation("zh-hk", getString(R.string.title_your_points)),
                    Translation("zh-cn", getString(R.string.title_your_points)),
                ).localize()
        ))
        applyChildMargins()
    }

    /**
     * Starts from the current moment, so only year, month and day change and the time of day stays
     * as now; month is a zero-based Calendar constant such as Calendar.APRIL.
     */
    private fun dateFromCal(year: Int, month: Int, date: Int): Date {
        val cal = Calendar.getInstance()
        val now = Date()
        cal.time = now
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.DAY_OF_MONTH, date)
        return cal.time
    }
}
