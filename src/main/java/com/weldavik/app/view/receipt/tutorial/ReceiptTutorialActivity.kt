/*
 * Hosts the receipt tutorial: it starts the content fetch on a view model that its fragments
 * share, and it turns their callbacks into navigation. Two flags steer each step: the fromHome
 * launch argument and the session's isReceiptTutorialFirstAccess. A launch that is not from home
 * skips past the reminder at once. Finishing goes through the done destination only for launches
 * from home.
 */
package com.weldavik.app.view.receipt.tutorial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.navArgs
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityReceiptTutorialBinding
import com.weldavik.app.view.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.weldavik.app.application.AppPreferences
import com.weldavik.app.view.receipt.tutorial.ReceiptTutorialReminderFragmentDirections.ActionReminderToUsage
import com.weldavik.app.view.receipt.viewModel.ReceiptTutorialViewModel
import tutorial.ReceiptTutorialFragmentCallback
import tutorial.ReceiptTutorialReminderCallback

class ReceiptTutorialActivity : BaseActivity<ActivityReceiptTutorialBinding>(),
    ReceiptTutorialFragmentCallback,
    ReceiptTutorialReminderCallback {

    /**
     * Koin scopes this view model to the activity, so the fragments' sharedViewModel lookups get
     * this same instance and the content fetched in setupViews.
     */
    val tutorialViewModel: ReceiptTutorialViewModel by viewModel()

    private val args by navArgs<ReceiptTutorialActivityArgs>()

    override fun setupViews() {
        tutorialViewModel.getContent()

        if (!args.fromHome) {
            val navDirection = ActionReminderToUsage(false)
            navigateWithDirections(navDirection)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun onNextClicked() {
        // Example: with fromHome true and first access false, the tutorial finishes here; with
        // fromHome false, the flow always moves on and passes the first-access flag along.
        if (!userSession.isReceiptTutorialFirstAccess && args.fromHome) {
            finishTutorial()
            return
        }

        val isCameraAccessed = userSession.isReceiptTutorialFirstAccess
        val navDirection = ActionReminderToUsage(isCameraAccessed)
        navigateWithDirections(navDirection)
    }

    override fun finishTutorial() {
        if (args.fromHome) {
            navigateWithDirections(ActionOnlyNavDirections(R.id.receiptTutorialDone))
        }

        finish()

        // This still runs after finish(), because finish() only schedules the close and does not
        // return early.
        AppPreferences.isAppFirstLoad = false
    }

    override fun onBackPressed() {
        val isCameraAccessed = userSession.isReceiptTutorialFirstAccess
        // When it is not the first access, back closes the whole activity instead of stepping back
        // through the navigation stack.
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
