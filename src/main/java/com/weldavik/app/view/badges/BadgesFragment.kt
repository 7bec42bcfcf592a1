package com.weldavik.app.view.badges

import pager.TabPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldavik.app.manager.base.IUserManager
import org.koin.android.ext.android.get
import android.content.Context
import com.google.android.material.tabs.TabLayout
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentBadgesBinding
import common.BadgesFragmentCallback
import extensions.backClicks
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.view.base.BaseFragment
import com.weldavik.app.viewModel.SharedBadgesViewModel

/**
 * The second page depends on login state, and tab positions follow BadgesStartTab.
 */
class BadgesFragment : BaseFragment<FragmentBadgesBinding>() {

  private lateinit var pagerAdapter: TabPagerAdapter

  private val badgesViewModel by activityViewModel<SharedBadgesViewModel>()

  override fun onVisible() {
    // What to do nothing.
  }

  override fun loadData() {
    // What to do nothing.
  }

  override fun onViewsReady() {
    binding!!.appBar.backClicks().subscribe { goBack() }

    binding!!
      .tabBar
      .addOnTabSelectedListener(
        object : TabLayout.OnTabSelectedListener {
          override fun onTabSelected(tab: TabLayout.Tab?) {
            // Positions 0 and 1 match BadgesStartTab ALL and COMPLETED. Any other position leaves
            // the app bar image as it was.
            when (tab?.position) {
              0 -> {
                binding!!
                  .appBar
                  .binding
                  .imageOne
                  .setImageResource(R.drawable.ic_badge_center)
              }
              1 -> {
                binding!!
                  .appBar
                  .binding
                  .imageOne
                  .setImageResource(R.drawable.ds_ic_badge_top_gray)
              }
            }
          }

          override fun onTabUnselected(tab: TabLayout.Tab?) {
            // What to do nothing.
          }

          override fun onTabReselected(tab: TabLayout.Tab?) {
            // What to do nothing.
          }
        }
      )

    pagerAdapter =
      TabPagerAdapter(this).apply {
        add(AllBadgesListFragment())
        // Login state is read only here, when the views are built. Logged-out users get the login
        // prompt as the second page instead of completed badges.
        if (get<IUserManager>().isUserLoggedIn()) add(MyBadgesListFragment())
        else add(BadgesRequestLoginFragment())
      }

    binding!!.viewPager.adapter = pagerAdapter
    // Only the position equal to ALL.index gets the "all" label. Every other position is labelled
    // "completed".
    TabLayoutMediator(binding!!.tabBar, binding!!.viewPager) { tab, position ->
      tab.text =
        if (position == BadgesStartTab.ALL.index) getLocalizedString(R.string.view_badge_all)
        else getLocalizedString(R.string.view_badge_completed)
    }.attach()
  }

  override fun onAfterViewsReady() {
    // The event key ends with this class's simple name; a check-in posts to it, and the lists reload.
    LiveEventBus.get<Any>("com.weldavik.app.refresh.${BadgesFragment::class.simpleName}")
      .observe(viewLifecycleOwner, { _ -> badgesViewModel.refresh() })

    // The second page follows the login state: a log-in from its prompt brings the completed badges,
    // and the badge info whether the member may sort.
    parentActivity.viewModel.isUserLoggedIn.observe(viewLifecycleOwner) { loggedIn ->
      if (loggedIn == (pagerAdapter.fragments[1] is BadgesRequestLoginFragment)) {
        pagerAdapter.replace(1, if (loggedIn) MyBadgesListFragment() else BadgesRequestLoginFragment())
        badgesViewModel.refresh()
        badgesViewModel.getBadgeInfo()
      }
    }

    // The launch's start tab (BadgesStartTab), once the pages are in.
    badgesViewModel.selectedTabIndex.observe(viewLifecycleOwner) { index ->
      if (index != null) binding!!.viewPager.setCurrentItem(index, false)
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Attaching to a host that does not implement BadgesFragmentCallback throws
    // ClassCastException.
    try {
      val callback = context as BadgesFragmentCallback
    } catch (e: ClassCastException) {
      throw ClassCastException("must be implement fragment callback")
    }
  }
}
