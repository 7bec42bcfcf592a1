/*
 * Shows the tutorial steps as a pager of images, with dot tabs and the selected step's title and
 * text. Each page change updates the texts and the parent's skip button. On first access, a button
 * steps forward and finishes the tutorial on the last page.
 */
package com.weldavik.app.view.receipt.tutorial

import com.weldavik.app.R
import com.weldavik.app.adapter.ImageAdapter
import app.view.base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.weldavik.app.databinding.FragmentReceiptTutorialUsageBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import rxpager.pageChanges
import com.weldavik.app.widget.base.observable.clicks
import com.weldavik.app.application.base.IAppManager
import app.screen.TrackingName
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.visible
import com.weldavik.app.view.receipt.viewModel.ReceiptTutorialViewModel

class ReceiptTutorialUsageFragment : BaseFragment<FragmentReceiptTutorialUsageBinding>() {

    private val tutorialViewModel by sharedViewModel<ReceiptTutorialViewModel>()

    private val pagerAdapter by lazy { ImageAdapter() }

    /**
     * fragmentCallback must already be assigned by the parent fragment when this runs. Otherwise
     * this method and updatePage fail on the uninitialized lateinit.
     */
    override fun onViewsReady() {
        binding.viewPager.adapter = pagerAdapter
        // The empty tab setup leaves one untitled tab per page, which serves as a page indicator.
        TabLayoutMediator(binding.tabs, binding.viewPager) { _, _ -> }.attach()

        binding.viewPager.pageChanges().subscribe {
            updatePage(it)
        }

        // The step button exists only on first access. On later visits the pages are changed
        // through the tabs.
        val isCameraAccessed = baseActivity().userSession.isReceiptTutorialFirstAccess
        if (isCameraAccessed) {
            binding.button.visible()
            binding.button.clicks().subscribe {
                // Advances one page; Start on the last page ends the tutorial.
                if (binding.viewPager.currentItem == pagerAdapter.itemCount - 1) fragmentCallback.callback?.finishTutorial()
                else binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }
        } else {
            binding.button.gone()
        }
    }

    override fun onAfterViewsReady() {
        tutorialViewModel.isLoading.observe(viewLifecycleOwner) {
            binding.shimmerText.setShimmerVisible(it.peekContent())
        }

        tutorialViewModel.tutorialSteps.observe(viewLifecycleOwner) {
            // The pager shows only each step's image for the current locale. The titles and texts
            // come from updatePage.
            pagerAdapter.replaceAll(it.map { step -> step.image(locale) })
        }
    }

    // Shows the texts of the selected page; the skip button is hidden on the last page
    private fun updatePage(position: Int) {
        val locale = locale
        // If the steps have not arrived, a page change leaves the texts as they are.
        val items = tutorialViewModel.tutorialSteps.value
        if (items != null) {
            binding.title.text = items[position].title(locale)
            binding.viewElement6.text = items[position].content(locale)
            // Example: with 4 steps, position 3 shows Start and hides skip, and positions 0 to 2
            // show Next and allow skip.
            if (position == items.size - 1) {
                binding.button.text = getString(R.string.receipt_tutorial_start)
                fragmentCallback.updateSkipButton(false)
            } else {
                binding.button.text = getString(R.string.receipt_tutorial_next)
                fragmentCallback.updateSkipButton(true)
            }
        }
    }

    override val screenName: String = "ReceiptTutorialUsageFragment"
    override val screenType: TrackingName =
        if (inject<IAppManager>().value.isReceiptTutorialFirstAccess) {
            TrackingName.VIEW_DIGITAL_RECEIPT_GUIDELINES
        } else TrackingName.VIEW_DIGITAL_RECEIPT_INFO_GUIDELINES

    //region ========== Callback =========

    lateinit var fragmentCallback: ReceiptTutorialFragment

    //endregion
}
