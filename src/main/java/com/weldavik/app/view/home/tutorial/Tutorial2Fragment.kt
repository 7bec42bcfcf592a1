/*
 * Shows the empty wallet screen full screen as a tutorial step and clears the highlightTarget it
 * shares with AppTutorialActivity through the activity-scoped view model.
 */
package com.weldavik.app.view.home.tutorial

import com.weldavik.app.view.wallet.WalletEmptyFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.weldavik.app.view.home.viewModel.AppTutorialViewModel

class Tutorial2Fragment : WalletEmptyFragment() {
    val tutorialModel: AppTutorialViewModel by activityViewModel()

    override fun onViewsReady() {
        super.onViewsReady()
        binding.appBar.setFullScreen(true)
        tutorialModel.highlightTarget.value = null
    }
}
