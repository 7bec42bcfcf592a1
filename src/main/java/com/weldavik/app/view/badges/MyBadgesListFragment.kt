/*
 * Lists the member's completed badges in a grid, giving BaseBadgesListFragment its adapter, key
 * and MyBadgesViewModel as item store through overridden properties. onViewsReady runs the base
 * setup first, then sets the adapter and a GridLayoutManager whose column count follows the
 * activity's window size class.
 */
package com.weldavik.app.view.badges

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.weldavik.app.adapter.MyBadgesAdapter
import org.koin.android.ext.android.get
import com.weldavik.app.R
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.view.badges.base.BaseBadgesListFragment
import app.badges.ui.BadgeGridSpanSizeLookup
import com.weldavik.app.view.badges.viewModel.MyBadgesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screen.TrackingName
import app.view.base.WindowSize

class MyBadgesListFragment : BaseBadgesListFragment() {

  private val trackingName = TrackingName.VIEW_BADGES_COMPLETED

  private val trackingScreenName = "MyBadgesListFragment"

  override val screenType: TrackingName
    get() = trackingName

  override val screenName: String
    get() = trackingScreenName

  private val myBadgesViewModel by viewModel<MyBadgesViewModel>()

  /**
   * Item clicks from the adapter route to onBadgeClick, which passes only the first view on.
   */
  private val badgesAdapter by lazy { MyBadgesAdapter(get(), object : MyBadgesAdapter.AdapterCallback {
    override fun onItemClick(item: Badge, position: Int, vararg view: View) = onBadgeClick(item, position, *view)
  }) }

  override val adapter: MyBadgesAdapter
    get() = badgesAdapter

  /**
   * The fully qualified class name serves as the key.
   */
  private val title by lazy { MyBadgesListFragment::class.java.name }

  override val key: String
    get() = title

  override val itemsStore: MyBadgesViewModel
    get() = myBadgesViewModel

  override fun onViewsReady() {
    super.onViewsReady()
    binding!!.recyclerView.adapter = badgesAdapter

    // One column on compact windows, two on medium and expanded ones.
    val spanCount =
      when (parentActivity.windowSizeClass) {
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
    // Expects at least one view, since first() throws on an empty array.
    super.onBadgeClick(item, position, views.first())
  }
}
