package com.weldavik.app.view.badges

import adapter.PagerFragmentsAdapter
import android.content.Context
import com.google.android.material.tabs.TabLayout
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentBadgesBinding
import common.BadgesFragmentCallback
import extensions.itemClicks
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tabs.PreferenceDelegate
import app.view.base.BaseFragment
import utils.LiveEventBus
import app.viewmodel.PreferencesViewModel

/**
 * The second page depends on login state, and tab positions follow BadgesStartTab.
 */
class BadgesFragment : BaseFragment<FragmentBadgesBinding>() {

  private lateinit var pagerAdapter: PagerFragmentsAdapter

  private val viewModel by sharedViewModel<PreferencesViewModel>()

  override fun onVisible() {
    // What to do nothing.
  }

  override fun onInitData() {
    // What to do nothing.
  }

  override fun onViewsReady() {
    binding!!.appBar.itemClicks().subscribe { onBack() }

    binding!!
      .tabLayout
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
                  .dsAppBarBackgroundImage
                  .setImageResource(R.drawable.ic_badge_center)
              }
              1 -> {
                binding!!
                  .appBar
                  .binding
                  .dsAppBarBackgroundImage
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
      PagerFragmentsAdapter(this).apply {
        add(AllBadgesListFragment())
        // Login state is read only here, when the views are built. Logged-out users get the login
        // prompt as the second page instead of completed badges.
        if (profileManager.profile != null) add(MyBadgesListFragment())
        else add(BadgesRequestLoginFragment())
      }

    binding!!.pagerBadges.adapter = pagerAdapter
    // Only the position equal to ALL.index gets the "all" label. Every other position is labelled
    // "completed".
    PreferenceDelegate(binding!!.viewBadgeTabBar, binding!!.pagerBadges) { tab, position ->
      tab.text =
        if (position == BadgesStartTab.ALL.index) getLocalizedString(R.string.view_badge_all)
        else getLocalizedString(R.string.view_badge_completed)
    }.apply()
  }

  override fun onAfterViewsReady() {
    // The event key ends with this class's simple name. Posting to that same key reloads the
    // parent activity.
    LiveEventBus.get("com.weldavik.app.refresh.${BadgesFragment::class.simpleName}")
      .observe(this, { _ -> parentActivity.reload(true) })

    parentActivity.mainViewModel.progress.observe(viewLifecycleOwner) { state ->
      if (state.isLoading) {
        return@observe
      } else if (state.error != null && pagerAdapter.itemCount != 0) {
        ToastFactory().showToastMessage(requireActivity(), state.error).show()
      }
    }

    parentActivity.mainViewModel.items.observe(this) { }

    viewModel.mutationState.observe(viewLifecycleOwner, { state ->
      if (state.isSuccess) {
        parentActivity.reload(true)
      }
    })

    viewModel.firstTimeEditBadge.observe(viewLifecycleOwner) { isFirstTime ->
      if (isFirstTime) {
        // On a first-time edit, the pager opens on the completed tab.
        binding!!.pagerBadges.currentItem = BadgesStartTab.COMPLETED.index
      }
    }

    viewModel.badgeActionLiveData.observe(viewLifecycleOwner, { state ->
      state.peekData()?.run {
        ToastFactory().showToastMessage(requireActivity(), this.messageId).show()
      }
    })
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
