package com.weldavik.app.view.receipt.tutorial

import app.ui.adapters.ImageCarouselAdapter
import app.view.base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.weldavik.app.databinding.FragmentReceiptTutorialUsageBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import rxpager.pageChanges
import com.weldavik.app.widget.base.observable.clicks
import session.UserSessionSource
import app.screen.TrackingName
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.visible
import app.ui3.ProgressViewModel

class ReceiptTutorialUsageFragment : BaseFragment<FragmentReceiptTutorialUsageBinding>() {

    private val viewModel by sharedViewModel<ProgressViewModel>()

    private val pagerAdapter by lazy { ImageCarouselAdapter() }

    override fun onViewsReady() {
        binding.viewPager.adapter = pagerAdapter
        // The tab layout only marks the current page, so the tab configurator is empty.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()

        binding.viewPager.pageChanges().subscribe {
            updatePage(it)
        }

        // The next button exists only after the camera tutorial has been accessed. Without it the
        // user moves through the carousel by swiping.
        val isCameraAccessed = baseActivity.userSession.isCameraTutorialAccessed()
        if (isCameraAccessed) {
            binding.nextButton.visible()
            binding.nextButton.clicks().subscribe {
                // Advances one page. On the last page ViewPager2 clamps the index, so the page
                // stays put.
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }
        } else {
            binding.nextButton.gone()
        }
    }

    override fun onAfterViewsReady() {
        viewModel.loadingState.observe(viewLifecycleOwner) {
            showLoading(it)
        }

        viewModel.tutorialItems.observe(viewLifecycleOwner) {
            pagerAdapter.submitList(it)
        }
    }

    // Shows the texts of the selected page; the skip button is hidden on the last page
    private fun updatePage(position: Int) {
        val locale = baseActivity.localeManager.getCurrentLocale()
        val items = viewModel.tutorialItems.value
        // Nothing updates until tutorial items have loaded.
        if (items != null) {
            binding.titleText.text = items[position].getTitle(locale)
            binding.descriptionText.text = items[position].getDescription(locale)
            // The last page is at index size - 1; with 4 items that is position 3.
            if (position == items.size - 1) {
                binding.nextButton.text = getString(2132017433)
                fragmentCallback.updateSkipButton(false)
            } else {
                binding.nextButton.text = getString(2132017392)
                fragmentCallback.updateSkipButton(true)
            }
        }
    }

    override val screenName: String = "ReceiptTutorialUsageFragment"
    /**
     * This is evaluated once when the fragment is constructed, from the session state at that
     * time.
     */
    override val screenType: TrackingName =
        if (inject<UserSessionSource>().value.isCameraTutorialAccessed()) {
            TrackingName.VIEW_DIGITAL_RECEIPT_GUIDELINES
        } else TrackingName.VIEW_DIGITAL_RECEIPT_INFO_GUIDELINES

    //region ========== Callback =========

    lateinit var fragmentCallback: ReceiptTutorialFragment

    //endregion
}
