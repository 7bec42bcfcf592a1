/*
 * Builds the happenings tabs. The sections in appManager are filtered down to the four supported
 * types, and one HappeningsListFragment is added per remaining section, in section order. Tab
 * titles come from the same filtered list by position. When no section survives the filter, four
 * fixed tabs with titles from string resources are used instead.
 */
package com.weldavik.app.view.happenings

import pager.TabPagerAdapter
import extensions.backClicks
import com.weldavik.app.extension.localize
import app.view.base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentHappeningsBinding
import com.weldavik.app.model.enums.HappeningType

class HappeningsFragment : BaseFragment<FragmentHappeningsBinding>() {

    override fun onViewsReady() {
        // listen to collapsed scrolling
        binding.apply {
            appbar.title = getString(R.string.happening_title)
            appbar.backClicks().subscribe {
                requireActivity().onBackPressed()
            }

            // setup view pager
            // Only the sections that get a page below, so that the titles taken by position match the pages.
            val pendingItems = parentActivity.appManager.happeningSections.filter { HappeningType.fromValue(it.key) in listOf(HappeningType.ALL, HappeningType.TENANT_NEWS, HappeningType.MALL_EVENTS, HappeningType.DINING_PROMOTIONS) }
            val adapter = TabPagerAdapter(this@HappeningsFragment)
            // get the tab menu from app data
            if (pendingItems.isNotEmpty()) {
                pendingItems.map {
                    val happeningKey = HappeningType.fromValue(it.key)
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
                adapter.addFragment(HappeningsListFragment(HappeningType.ALL))
                adapter.addFragment(HappeningsListFragment(HappeningType.TENANT_NEWS))
                adapter.addFragment(HappeningsListFragment(HappeningType.MALL_EVENTS))
                adapter.addFragment(HappeningsListFragment(HappeningType.DINING_PROMOTIONS))
            }
            viewPager.adapter = adapter
            TabLayoutMediator(tabbar, viewPager) { tab, position ->
                var title = ""
                // takeIf yields null for an empty list, so the run block below supplies the fixed
                // titles instead.
                pendingItems.takeIf { it.isNotEmpty() }?.let { data ->
                    if (data.isNotEmpty()) {
                        title = data[position].name.localize()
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
            }.attach()
        }
    }
}
