package com.weldavik.app.view.home

import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import com.weldavik.app.databinding.FragmentHomeSectionBinding
import com.weldavik.app.model.enums.HappeningType
import app.ui.adapters.HappeningsAdapter2
import app.ui.adapters.ItemClickListener
import app.view.base.BaseFragment
import app.view.base.WindowSize
import com.tormera.ui_utils.extension.hide
import extensions.setupRecyclerView
import com.tormera.ui_utils.extension.show
import app.badges.ui.DispatchLambda
import app.home.announcement.ScrollTopListener
import observers.ObserverAdapter
import app.paging.ProviderFunction

/**
 * Shows one happening section built from the "type" and "list" arguments.
 */
internal class HomeSectionFragment : BaseFragment<FragmentHomeSectionBinding>() {
  private lateinit var type: HappeningType
  private lateinit var list: List<Parcelable>
  private var sectionAdapter: ItemClickListener? = null

  private val adapter: HappeningsAdapter2 by lazy(ProviderFunction(19, this))

  /**
   * type and list are lateinit, so loadData must have set them before this runs.
   */
  override fun onViewsReady() {


    binding.recyclerView.apply {
      setupRecyclerView(binding.recyclerView, this@HomeSectionFragment.adapter.apply {
        setItems(list)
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

    // The extra text is shown only for member-exclusive sections.
    if(type == HappeningType.MEMBER_EXCLUSIVE)
      binding.text.show()
    else binding.text.hide()


  }

  public override fun onAfterViewsReady() {
    parentActivity.viewModel.shoppingCartObservable.observe(
      viewLifecycleOwner, ObserverAdapter(7, DispatchLambda(23, this))
    )
  }

  override fun loadData() {
    // Missing arguments pass null to parseHappeningType and leave the list empty.
    type = HappeningType.parseHappeningType(arguments?.getString("type"))
    val itemList = arguments?.getParcelableArrayList<Parcelable>("list")
    list = itemList?.toList<Parcelable>() ?: emptyList()

  }
}
