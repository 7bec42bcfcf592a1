/*
 * Runs a five-step tutorial around a shared AppTutorialViewModel: the action button advances
 * currentPageIndex, and the activity observes cardHeight, currentPageIndex and highlightTarget,
 * which the tutorial fragments also read and write. Setup happens in observeForceLogout after the
 * base call: it fills the screen, makes the highlight view transparent, publishes the footer
 * height as cardHeight, builds the image carousel and routes touches on the anchor view to
 * TutorialTouchListener.
 */
package com.weldavik.app.view.home.tutorial

import com.weldavik.app.adapter.ImageAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityAppTutorialBinding
import com.weldavik.app.view.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.weldavik.app.widget.base.observable.clicks
import app.rules.LayoutHeightListener
import app.rules.TutorialStepAction
import app.rules.TutorialStepChangeAction
import app.rules.TutorialTouchListener
import com.weldavik.app.view.home.viewModel.AppTutorialViewModel
import viewhelpers.setTabItemMargin

class AppTutorialActivity : BaseActivity<ActivityAppTutorialBinding>() {
    val tutorialModel: AppTutorialViewModel by viewModel()
    /**
     * One TutorialStepAction per step, indexed 0 to 4, so the list size matches pageCount.
     */
    @JvmField val tutorialPages: List<() -> Unit> = listOf(
        TutorialStepAction(this, 0),
        TutorialStepAction(this, 1),
        TutorialStepAction(this, 2),
        TutorialStepAction(this, 3),
        TutorialStepAction(this, 4),
    )

    override fun isBadgeScreen() = true

    @JvmField var isSwiping = false

    /**
     * Left empty without calling super, so the back key does nothing while the tutorial is open.
     */
    override fun onBackPressed() {
    }

    override fun observeForceLogout() {
        super.observeForceLogout()
        binding.appBar.setFullScreen(true)
        // Each click adds one to the page index, so 2 becomes 3; the !! expects the index to
        // already hold a value.
        binding.actionButton.clicks()
            .subscribe { tutorialModel.currentPageIndex.value = tutorialModel.currentPageIndex.value!! + 1 }
        binding.highlightView.setTransparent(true)
        cardHeightChange()
        initImageCarousel()
        binding.anchorView.setOnTouchListener(TutorialTouchListener(this, this))
    }

    override fun observeViewModel() {
        super.observeViewModel()

        tutorialModel.cardHeight.observe(this, TutorialStepChangeAction(this, 0)::invoke)
        tutorialModel.currentPageIndex.observe(this, TutorialStepChangeAction(this, 1)::invoke)
        tutorialModel.highlightTarget.observe(this, TutorialStepChangeAction(this, 2)::invoke)
    }

    private fun initImageCarousel() {
        // Four entries give the carousel four pages and, through the mediator, four tabs; the
        // empty tab callback leaves those tabs without text.
        val pages = listOf("", "", "", "")
        val carouselAdapter = ImageAdapter(pages)
        binding.viewPager.adapter = carouselAdapter
        TabLayoutMediator(binding.tabs, binding.viewPager) { _, _ -> }
            .attach()
        binding.tabs.setTabItemMargin(
            resources.getDimensionPixelSize(R.dimen.home_tab_height_tutorials)
        )
    }

    private fun cardHeightChange() {
        // Tutorial3Fragment uses this value as its bottom padding.
        val publishHeight = {
            tutorialModel.cardHeight.value = binding.footer.height
        }
        when {
            // A laid-out footer with no pending layout already has its final height, so it is
            // published at once.
            binding.footer.isLaidOut && !binding.footer.isLayoutRequested -> publishHeight()
            // Measures the footer once it has been laid out
            else -> binding.footer.addOnLayoutChangeListener(LayoutHeightListener(this, 0))
        }
    }

    companion object {
        /** The number of tutorial steps (tutorialPages). */
        const val pageCount = 5
    }
}
