package com.weldavik.app.view.home.tutorial

import app.ui.adapters.ImageCarouselAdapter
import app.dispatch.TaggedAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityAppTutorialBinding
import com.weldavik.app.view.base.BaseActivity
import app.happenings.detail.Dispatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import observers.ErrorHandlingConsumer
import com.weldavik.app.widget.base.observable.clicks
import tabconfig.TabConfigurator
import app.rules.ErrorLoggingConsumer
import app.rules.LayoutHeightListener
import app.rules.TutorialStepAction
import app.rules.TutorialStepChangeAction
import app.rules.TutorialTouchListener
import tutorialstate.TutorialViewModel
import viewhelpers.setTabItemMargin

/**
 * Tutorial host. Setup runs from observeForceLogout, and back presses are ignored.
 */
class AppTutorialActivity : BaseActivity<ActivityAppTutorialBinding>() {
    val tutorialModel: TutorialViewModel by viewModel()
    /**
     * One entry per tutorial step, indexed 0 to 4 in list order.
     */
    val tutorialPages: List<() -> Unit> = listOf(
        TutorialStepAction(this, 0),
        TutorialStepAction(this, 1),
        TutorialStepAction(this, 2),
        TutorialStepAction(this, 3),
        TutorialStepAction(this, 4),
    )

    override val isBadgeScreen = true

    var isSwiping = false

    /**
     * Back is swallowed on this screen because super is not called.
     */
    override fun onBackPressed() {
    }

    /**
     * Setup runs here after the base force-logout observation has been registered.
     */
    override fun observeForceLogout() {
        super.observeForceLogout()
        binding.backgroundView.setFullScreen(true)
        binding.nextButton.clicks()
            .subscribe(ErrorHandlingConsumer(TaggedAdapter(14, this), ErrorLoggingConsumer))
        binding.tutorialOverlay.setTransparent(true)
        // Measure the footer before the carousel is built so cardHeight gets a value as early as
        // possible.
        cardHeightChange()
        initImageCarousel()
        binding.tutorialTouchView.setOnTouchListener(TutorialTouchListener(this, Dispatcher(7, this)))
    }

    override fun observeViewModel() {
        super.observeViewModel()

        tutorialModel.cardHeight.observe(this, TutorialStepChangeAction(this, 0))
        tutorialModel.currentPageIndex.observe(this, TutorialStepChangeAction(this, 1))
        tutorialModel.highlightTarget.observe(this, TutorialStepChangeAction(this, 2))
    }

    private fun initImageCarousel() {
        val pages = listOf("", "", "", "")
        val carouselAdapter = ImageCarouselAdapter(pages)
        binding.viewPager.adapter = carouselAdapter
        TabLayoutMediator(binding.pageIndicatorView, binding.viewPager, TabConfigurator(20))
            .attach()
        binding.pageIndicatorView.setTabItemMargin(
            resources.getDimensionPixelSize(R.dimen.home_tab_height_tutorials)
        )
    }

    /**
     * Publishes the footer height to cardHeight, either now or after the next layout pass.
     */
    private fun cardHeightChange() {
        val firstTimeCb = {
            tutorialModel.cardHeight.value = binding.footerLayout.height
        }
        when {
            // The height is only valid once the footer is laid out with no pending layout request.
            // Otherwise it would read 0 or a stale value.
            binding.footerLayout.isLaidOut && !binding.footerLayout.isLayoutRequested -> firstTimeCb()
            // Measures the footer once it has been laid out
            else -> binding.footerLayout.addOnLayoutChangeListener(LayoutHeightListener(this, 0))
        }
    }
}
