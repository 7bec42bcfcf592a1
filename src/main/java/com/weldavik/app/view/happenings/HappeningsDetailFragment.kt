/*
 * Shows one happening as a web page and shares HappeningsDetailViewModel with its host activity.
 * Back in the app bar navigates up, and Share asks the view model for a share action. Observers
 * set the localized title, load the link once, send a failed load to checkAccess and pass the
 * share URL to parentActivity.
 */
package com.weldavik.app.view.happenings

import androidx.navigation.fragment.findNavController
import com.weldavik.app.view.happenings.viewModel.HappeningsDetailViewModel
import app.happenings.detail.FloorPlanJsBridge
import app.screen.TrackingName
import app.ui.components.MenuAction
import app.ui.components.NavigationIconMode
import extensions.backClicks
import extensions.rightClicks
import com.weldavik.app.view.general.WebFragment

class HappeningsDetailFragment : WebFragment() {
    private val trackingName = TrackingName.VIEW_HAPPENINGS_DETAIL
    private val tag = "HappeningsDetailFragment"

    /**
     * The host must be a HappeningsDetailActivity, or the cast throws on first use.
     */
    private val detailViewModel: HappeningsDetailViewModel by lazy {
        (requireActivity() as HappeningsDetailActivity).detailViewModel
    }

    override fun onViewsReady() {
        super.onViewsReady()
        appBar.apply {
            this.leftButtonType = NavigationIconMode.BACK
            this.rightButtonType = MenuAction.SHARE
            this.backClicks().subscribe {
                findNavController().navigateUp()
            }
            this.rightClicks().subscribe {
                detailViewModel.onShareClicked()
            }
        }
    }

    override fun onAfterViewsReady() {
        detailViewModel.item.observe(this) {
           it?.let { appBar.title = it.title(currentLocale()) }
        }

        detailViewModel.link.observe(this) {
            // getContentIfNotHandled returns the URL only the first time, so a re-delivered event
            // does not reload the page.
            it.getContentIfNotHandled()?.let { url -> load(url) }
        }

        // A refused happening (gone, not found) goes to the app's error handling.
        detailViewModel.getHappeningsDetailFail.observe(this) {
            it.getContentIfNotHandled()?.let { error -> checkAccess(error, true) }
        }

        detailViewModel.shareAction.observe(this) {
            it?.let { url ->
                parentActivity.requestShareAction(url)
            }
        }
    }

    /**
     * Pages loaded in the web view get a FloorPlanJsBridge bound to this fragment.
     */
    override fun createJsInterface(): Any = FloorPlanJsBridge(this)

    override val screenType: TrackingName = trackingName

    override val screenName: String = tag
}
