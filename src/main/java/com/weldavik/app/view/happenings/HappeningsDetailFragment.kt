package com.weldavik.app.view.happenings

import androidx.navigation.fragment.findNavController
import app.happenings.detail.FloorPlanJsBridge
import app.happenings.viewmodel.HappeningsDetailViewModel
import app.screen.TrackingName
import app.ui.components.MenuAction
import app.ui.components.NavigationIconMode
import extensions.backClicks
import app.ui.components.shareClicks
import com.weldavik.app.view.general.WebFragment

class HappeningsDetailFragment : WebFragment() {
    private val screen = TrackingName.VIEW_HAPPENINGS_DETAIL
    private val tag = "HappeningsDetailFragment"

    /**
     * Throws ClassCastException unless the hosting activity is a HappeningsDetailActivity. This
     * fragment reuses the activity's view model instead of creating its own.
     */
    private val detailViewModel: HappeningsDetailViewModel by lazy {
        (requireActivity() as HappeningsDetailActivity).viewModel
    }

    override fun onViewsReady() {
        // The base web setup runs first, and appBar is configured only after that.
        super.onViewsReady()
        appBar.apply {
            this.setLeftButtonType(NavigationIconMode.BACK)
            this.setRightButtonType(MenuAction.SHARE)
            this.backClicks().subscribe {
                findNavController().q()
            }
            this.shareClicks().subscribe {
                detailViewModel.onShareClicked()
            }
        }
    }

    override fun onAfterViewsReady() {
        // Observed with the fragment as owner, not viewLifecycleOwner. Null items are ignored.
        detailViewModel.item.observe(this) {
           it?.let { appBar.setTitle(it.title) }
        }

        detailViewModel.floorPlanUrl.observe(this) {
            // Each non-null floor plan URL is loaded into the web view.
            it?.let { url -> load(url) }
        }

        detailViewModel.shareAction.observe(this) {
            it?.let { url ->
                parentActivity.requestShareAction(url)
            }
        }
    }

    /**
     * The bridge object is handed this fragment.
     */
    override fun createJsInterface(): Any = FloorPlanJsBridge(this)

    override fun getScreenType(): TrackingName = screen

    override fun getScreenName(): String = tag
}
