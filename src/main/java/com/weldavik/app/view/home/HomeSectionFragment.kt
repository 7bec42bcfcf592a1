/*
 * Shows one home section as a grid of happenings. loadData reads the section key and the items
 * from the arguments that HomeFragment sets. onViewsReady fills the adapter and picks the column
 * count from the window size, and onAfterViewsReady scrolls back to the top when the activity's
 * reset trigger fires. The adapter is lazy, so type, list and sectionAdapter must all be set
 * before its first use.
 */
package com.weldavik.app.view.home

import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import com.weldavik.app.databinding.FragmentHomeSectionBinding
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.adapter.HomeSectionAdapter
import com.weldavik.app.adapter.HomeSectionAdapter.AdapterCallback
import app.view.base.BaseFragment
import app.view.base.WindowSize
import com.tormera.ui_utils.extension.hide
import extensions.setupRecyclerView
import com.tormera.ui_utils.extension.show
import com.weldavik.app.model.happenings.Happenings
import app.home.announcement.ScrollTopListener
import app.parking2.ObserverAdapter

internal class HomeSectionFragment : BaseFragment<FragmentHomeSectionBinding>() {
  private lateinit var type: HappeningType
  private lateinit var list: List<Parcelable>
  /**
   * HomeFragment sets this when it creates the page; the lazy adapter reads it only once, when it
   * is first built.
   */
  var sectionAdapter: AdapterCallback? = null

  private val adapter: HomeSectionAdapter by lazy { HomeSectionAdapter(type, parentActivity.localeManager, sectionAdapter) }

  override fun onViewsReady() {


    binding.recycler.apply {
      setupRecyclerView(binding.recycler, this@HomeSectionFragment.adapter.apply {
        // Only Happenings entries reach the adapter; any other parcelable is dropped.
        replaceAll(this@HomeSectionFragment.list.filterIsInstance<Happenings>())
      })
      // Compact windows get one column, and medium or expanded windows get two.
      val columnCount = when (parentActivity.windowSizeClass) {
        WindowSize.COMPACT -> 1
        WindowSize.MEDIUM -> 2
        WindowSize.EXPANDED -> 2
      }
      layoutManager =
        GridLayoutManager(
          requireContext(),
          columnCount
        )
      setOnScrollChangeListener(ScrollTopListener())

    }

    // Only the member-exclusive section shows the extra text.
    if(type == HappeningType.MEMBER_EXCLUSIVE)
      binding.text.show()
    else binding.text.hide()


  }

  public override fun onAfterViewsReady() {
    // When the activity's reset trigger fires, the page scrolls to the top over 1000 ms.
    parentActivity.viewModel.resetHomePositionTrigger.observe(
      viewLifecycleOwner, ObserverAdapter(7, { _: Any? -> binding.scrollView.smoothScrollTo(0, 0, 1000) })
    )
  }

  override fun loadData() {
    // Missing arguments pass null to fromValue (NONE) and leave the list empty.
    type = HappeningType.fromValue(arguments?.getString("type"))
    val itemList = arguments?.getParcelableArrayList<Parcelable>("list")
    // A missing list leaves the page empty rather than unset.
    list = itemList?.toList<Parcelable>() ?: emptyList()

  }
}
