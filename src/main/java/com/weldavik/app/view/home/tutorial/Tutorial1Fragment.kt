package com.weldavik.app.view.home.tutorial

import com.weldavik.app.R
import com.weldavik.app.view.home.HomeFragment
import contentmodel.ContentBundle
import app.dialog.LogUtil
import helpers.dimen
import helpers.setupLinear
import com.tormera.ui_utils.extension.show
import helpers.toSegmentList
import app.enums.LinkType
import pager.TabPagerAdapter
import api.Translation
import app.rules.HomeTabsObserver
import appconfig.model.User
import appconfig.model.UserPoint
import viewhelpers.appString
import viewhelpers.applyTabBarMargin
import java.util.Calendar
import java.util.Date

/**
 * Tutorial copy of the home screen, filled with fixed local data instead of loaded data.
 */
class Tutorial1Fragment : HomeFragment() {
    override fun onViewsReady() {
        binding.recyclerView.setupLinear(adapter)
        val pagerAdapter = TabPagerAdapter(this)
        // Set before onAfterViewsReady starts observing homeTabs, so the adapter is ready when
        // tabs arrive.
        tabsObserver = pagerAdapter
        binding.viewPager.adapter = pagerAdapter
        applyTabBarMargin(requireContext().dimen(R.dimen.margin_24).toInt(), binding.tabLayout)
        binding.totalPointLayout.root.show()

        // mock up data
        val profile = User(
            0, "", "", "", "", "", "",
            null, null, null, null, null, null, null,
            0, 0, false, null, null, 3275,
            listOf(
                UserPoint(17000, dateFromCal(2022, 12, 31)),
                UserPoint(0, dateFromCal(2021, Calendar.APRIL, 30))
            ),
            null
        )

        // The expiry section is shown only when the profile has an expiry list.
        profile.pointExpiryList?.let {
            showExpiryDates(
                it
            )
        }

        with(binding.totalPointLayout) {
            collapsibleView.setCollapsed(false)
            tvTotalPoint.text = LogUtil.formatPoints(profile.pointTotal)
        }
    }

    override fun onAfterViewsReady() {
        viewModel.homeTabs.observe(viewLifecycleOwner, HomeTabsObserver(this, 0))
        viewModel.pagesResponse.observe(viewLifecycleOwner, HomeTabsObserver(this, 1))
    }

    override fun handleItemClick(item: ContentBundle) {

    }

    /**
     * Replaces the loaded tabs with a single profile segment. Each text has en, zh-hk and zh-cn
     * entries.
     */
    override fun loadData() {
        viewModel.homeTabs.value = toSegmentList(
            ContentBundle(
                0,
                LinkType.PROFILE.code,
                null,
                null,
                listOf(
                    Translation("en", appString(R.string.title_your_points)),
                    Translation("zh-hk", appString(R.string.title_your_points)),
                    Translation("zh-cn", appString(R.string.title_your_points)),
                ),
                null,
                listOf(
                    Translation("en", "Complete profile to get extra points"),
                    Translation("zh-hk", "完成帳戶設定即享額外積分"),
                    Translation("zh-cn", "完成帐户设定即享额外积分"),
                ),
                emptyList()
            )
        )
    }

    /**
     * Keeps the current time of day and replaces only the year, month and day. Month is zero-based
     * as in Calendar.MONTH, so Calendar.APRIL is 3.
     */
    private fun dateFromCal(year: Int, month: Int, date: Int): Date {
        val cal = Calendar.getInstance()
        val mydate = Date()
        cal.time = mydate
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.DAY_OF_MONTH, date)
        return cal.time
    }
}
