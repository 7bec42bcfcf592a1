package com.weldavik.app.view.receipt.tutorial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.navArgs
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityReceiptTutorialBinding
import com.weldavik.app.view.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.di2.AppPreferences
import tutorial.NextTutorialAction
import app.receipt.tutorial.ReceiptTutorialActivityArgs
import tutorial.ReceiptTutorialFragmentCallback
import tutorial.ReceiptTutorialReminderCallback
import app.ui3.ProgressViewModel

class ReceiptTutorialActivity : BaseActivity<ActivityReceiptTutorialBinding>(),
    ReceiptTutorialFragmentCallback,
    ReceiptTutorialReminderCallback {

    private val viewModel by lazy { getViewModel<ProgressViewModel>() }

    private val args by navArgs<ReceiptTutorialActivityArgs>()

    override fun setupViews() {
        viewModel.fetchTutorialContent()

        // When not opened from home, the activity moves straight on from its start destination to
        // the next tutorial step, passing false.
        if (!args.fromHome) {
            val navDirection = NextTutorialAction(false)
            navigateWithDirections(navDirection)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.closeState.observe(this) {
            finish()
        }
    }

    override fun onNextClicked() {
        // From home, before the camera tutorial has been accessed, Next ends the tutorial instead
        // of moving to another step.
        if (!userSession.isCameraTutorialAccessed() && args.fromHome) {
            finishTutorial()
            return
        }

        val isCameraAccessed = userSession.isCameraTutorialAccessed()
        val navDirection = NextTutorialAction(isCameraAccessed)
        navigateWithDirections(navDirection)
    }

    override fun finishTutorial() {
        if (args.fromHome) {
            navigateWithDirections(ActionOnlyNavDirections(R.id.receiptTutorialDone))
        }

        // finish() only schedules the close, so the preference below is still written.
        finish()

        AppPreferences.isAppFirstLoad = false
    }

    override fun onBackPressed() {
        val isCameraAccessed = userSession.isCameraTutorialAccessed()
        // Back closes the whole activity until the camera tutorial has been accessed; after that
        // it follows the normal back stack.
        if (!isCameraAccessed) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val STATE_NONE = 0
    }
}
