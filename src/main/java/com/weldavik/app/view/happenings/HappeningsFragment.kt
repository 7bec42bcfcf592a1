package com.weldavik.app.view.happenings

import app.adapter.TabPagerAdapter
import app.ui.components.CollapseMode
import extensions.backClicks
import app.util.CollectionUtils
import app.view.base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentHappeningsBinding
import com.weldavik.app.model.enums.HappeningType

class HappeningsFragment : BaseFragment<FragmentHappeningsBinding>() {

    override fun onViewsReady() {
        // listen to collapsed scrolling
        binding.apply {
            // The title is shown in the EXPANDED and SMALL states and blanked in BIG.
            appBarLayout.addOnItemChangedListener { appBar, state, _ ->
                appBar?.setTitle(
                    when (state) {
                        CollapseMode.EXPANDED -> getString(R.string.happening_title)
                        CollapseMode.SMALL -> getString(R.string.happening_title)
                        CollapseMode.BIG -> ""
                    }
                )
            }
            // Back is routed through the activity's back handling.
            appBar.backClicks().subscribe {
                requireActivity().onBackPressed()
            }

            // setup view pager
            val pendingItems = parentActivity.getUserConfig().getPendingItems
            val adapter = TabPagerAdapter(this@HappeningsFragment)
            // get the tab menu from app data
            if (CollectionUtils.isNotEmpty(pendingItems)) {
                pendingItems.map {
                    // Each item's code decides which list page is added.
                    val happeningKey = HappeningType.parseHappeningType(it.code)
                    when (happeningKey) {
                        HappeningType.ALL -> {
                            adapter.addFragment(HappeningsListFragment(HappeningType.ALL))
                        }
                        HappeningType.TENANT_NEWS -> {
                            adapter.addFragment(HappeningsListFragment(HappeningType.TENANT_NEWS))
                        }
                        HappeningType.MALL_EVENTS -> {
                            adapter.addFragment(HappeningsListFragment(HappeningType.MALL_EVENTS))
                        }
                        HappeningType.DINING_PROMOTIONS -> {
                            adapter.addFragment(HappeningsListFragment(HappeningType.DINING_PROMOTIONS))
                        }
                        else -> {}
                    }
                }
            } else {
                // With no configured items, the four default tabs are used in a fixed order,
                // matching the fallback titles for positions 0–3.
                adapter.addFragment(HappeningsListFragment(HappeningType.ALL))
                adapter.addFragment(HappeningsListFragment(HappeningType.TENANT_NEWS))
                adapter.addFragment(HappeningsListFragment(HappeningType.MALL_EVENTS))
                adapter.addFragment(HappeningsListFragment(HappeningType.DINING_PROMOTIONS))
            }
            viewPager.adapter = adapter
            TabLayoutMediator(tabBar, viewPager) { tab, position ->
                var title = ""
                // The tab position indexes pendingItems directly, so each item must have produced
                // exactly one page for titles to line up. A null desc gives an empty title.
                pendingItems?.let { data ->
                    if (data.isNotEmpty()) {
                        title = data[position].desc ?: ""
                    }
                } ?: run {
                    when (position) {
                        0 -> {
                            title = getString(R.string.happening_menu_all)
                        }
                        1 -> {
                            title = getString(R.string.happening_menu_special_pick)
                        }
                        2 -> {
                            title = getString(R.string.happening_menu_promotion)
                        }
                        3 -> {
                            title = getString(R.string.happening_menu_foodie)
                        }
                    }
                }
                tab.text = title
            }.a()
        }
    }
}
