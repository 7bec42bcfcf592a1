package com.weldavik.app.view.badges

import adapter.BaseItemsAdapter
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.adapters.BadgesAdapter
import com.weldavik.app.R
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.view.badges.base.BaseBadgesListFragment
import app.badges.ui.BadgeGridSpanSizeLookup
import app.badges.ui.MyBadgesFactory
import extensions.setup
import app.badges2.RedeemSortViewModel
import app.badges2.SortOptionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screen.TrackingName
import app.view.base.WindowSize

class MyBadgesListFragment : BaseBadgesListFragment() {

  private val screen = TrackingName.VIEW_BADGES_COMPLETED

  private val screenName = "MyBadgesListFragment"

  override fun getScreenType(): TrackingName {
    return screen
  }

  override fun getScreenName(): String {
    return screenName
  }

  private val presenter by viewModel<RedeemSortViewModel>()

  private val badgesAdapter by lazy { BadgesAdapter(adapterFactory = MyBadgesFactory()) }

  override fun getAdapter(): BaseItemsAdapter = badgesAdapter

  /**
   * Computed once, on first use, from a separate MyBadgesFactory instance.
   */
  private val title by lazy { MyBadgesFactory().toString() }

  override fun getKey(): String {
    return title
  }

  override fun getItemsStore(): SortOptionViewModel {
    return presenter
  }

  override fun onViewsReady() {
    super.onViewsReady()
    binding!!.appBar.title = getLocalizedString(R.string.view_badge_completed)
    binding!!.recyclerView.setup(badgesAdapter)

    // COMPACT windows show one column. MEDIUM and EXPANDED show two.
    val spanCount =
      when (parentActivity.windowSize) {
        WindowSize.COMPACT -> 1
        WindowSize.MEDIUM -> 2
        WindowSize.EXPANDED -> 2
      }

    val gridLayoutManager =
      GridLayoutManager(requireContext(), spanCount).apply {
        this.spanSizeLookup = BadgeGridSpanSizeLookup(binding!!.recyclerView, this, 1)
      }

    binding!!.recyclerView.layoutManager = gridLayoutManager
  }

  override fun onBadgeClick(item: Badge, position: Int, vararg views: View) {
    // Only the first shared view is passed on. first() throws NoSuchElementException when no views
    // are given.
    super.onBadgeClick(item, position, views.first())
    btViewModel.firstTimeEditBadge.l(false)
  }
}
