/*
 * Shows one tab of the car park info on a two-column page. The subclass names the tab through
 * tabKey, and updateRemoteTask finds that tab, sets the app bar title and image, and builds the
 * item lists for two ParkingDetailAdapter instances. onViewsReady attaches those adapters and
 * wires the back arrow, so it must run before updateRemoteTask, which reads the binding. Link taps
 * in either list come back through AdapterCallback.
 */
package com.weldavik.app.view.parking.base

import com.weldavik.app.adapter.ParkingDetailAdapter
import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.view.base.BaseFragment
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentParkingInfoDetailBinding
import com.tormera.app_utils.extension.openUrl
import com.weldavik.app.extension.imageByUrl
import com.weldavik.app.extension.localize
import com.weldavik.app.model.parking.Parking
import com.weldavik.app.model.parking.ParkingTab
import com.weldavik.app.model.view.ParkingInfoItem
import extensions.navigationClicks
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.weldavik.app.viewModel.SharedParkingViewModel

abstract class BaseParkingDetailFragment : BaseFragment<FragmentParkingInfoDetailBinding>(), ParkingDetailAdapter.AdapterCallback {

    /**
     * The car park info that ParkingActivity loaded; each page shows its own tab of it.
     */
    val databaseViewModel: SharedParkingViewModel by activityViewModel()

    /** The key of this page's tab in the car park info. */
    abstract val tabKey: String

    /**
     * Both adapters are created lazily per fragment instance, so the same ones are reattached when
     * the view is rebuilt; each reports link taps to this fragment.
     */
    private val primaryAdapter by lazy {
        ParkingDetailAdapter(this)
    }

    private val secondaryAdapter by lazy {
        ParkingDetailAdapter(this)
    }

    @SuppressLint("CheckResult")
    final override fun onViewsReady() {
        val binding = this.binding!!
        // The returned subscription is not kept, which is why the CheckResult lint check is
        // suppressed.
        binding.appBar.navigationClicks().subscribe { findNavController().navigateUp() }

        binding.infoRecyclerView.adapter = primaryAdapter
        binding.detailsRecyclerView.adapter = secondaryAdapter
    }

    /**
     * Shows this page's tab: its title and image, the first column (heading, text, prices) and,
     * when it has any, the second column under its heading.
     */
    fun updateRemoteTask(parking: Parking) {
        // If tabs is null or no tab has this page's key, nothing on screen changes.
        val tab = parking.tabs?.firstOrNull { it.key == tabKey } ?: return
        binding.appBar.title = tab.headline.localize()
        binding.imageView.imageByUrl(tab.image)
        // A heading that localizes to an empty string adds no section item.
        val heading = tab.primarySectionHeadline.localize().takeIf { it.isNotEmpty() }?.let { ParkingInfoItem.SectionItem(it) }
        // Example: a heading, a non-empty body, two prices and an empty extra give four items:
        // heading, text, price, price.
        primaryAdapter.replaceAll(listOfNotNull(heading) + column(tab.primarySectionBody, tab.primaryPrices) + column(tab.extra, null))
        val second = column(tab.secondarySectionBody, tab.secondaryPrices)
        // The heading's text is set even when it is hidden, so it is already in place if a later
        // update fills the second column.
        binding.titleTextView.isVisible = second.isNotEmpty()
        binding.titleTextView.text = tab.secondarySectionHeadline.localize()
        secondaryAdapter.replaceAll(second)
    }

    /**
     * Gives one TextItem when the localized body is non-empty, then one PricesItem per price
     * entry; a null price list adds none, so an empty body with null prices yields an empty list.
     */
    private fun column(body: List<com.tormera.api_utils.model.Translation>?, prices: List<ParkingTab.ParkingPrices>?): List<ParkingInfoItem> =
        listOfNotNull(body.localize().takeIf { it.isNotEmpty() }?.let { ParkingInfoItem.TextItem(bodyText = it) }) +
            prices.orEmpty().map { ParkingInfoItem.PricesItem(it.dayOfWeek.localize(), it.hour.localize(), it.prices.localize()) }

    /**
     * The target argument is not used; only the link is opened.
     */
    override fun onWebLinkClick(link: String, target: String) = requireContext().openUrl(link)
}
