package com.weldavik.app.view.home.tutorial

import com.weldavik.app.view.wallet.WalletEmptyFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tutorialstate.TutorialViewModel

/**
 * Wallet step of the tutorial. It shares TutorialViewModel with the host activity.
 */
class Tutorial2Fragment : WalletEmptyFragment() {
    val tutorialModel: TutorialViewModel by activityViewModel()

    override fun onViewsReady() {
        super.onViewsReady()
        binding.bkIsland.setFullScreen(true)
        // Clears any highlight set by another step, as this step highlights nothing.
        tutorialModel.highlightTarget.value = null
    }
}
