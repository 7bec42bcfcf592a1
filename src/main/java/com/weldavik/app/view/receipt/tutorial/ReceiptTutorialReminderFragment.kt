/*
 * Shows the tutorial note as a reminder screen before the usage steps. Its back icon ends the
 * tutorial, and its button asks the host activity to move on. The host must implement
 * ReceiptTutorialReminderCallback.
 */
package com.weldavik.app.view.receipt.tutorial

import android.content.Context
import android.view.View
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentReceiptTutorialReminderBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.weldavik.app.widget.base.observable.clicks
import app.screen.TrackingName
import tutorial.ReceiptTutorialReminderCallback
import extensions.leftClicks
import com.weldavik.app.view.receipt.viewModel.ReceiptTutorialViewModel

class ReceiptTutorialReminderFragment : BaseFragment<FragmentReceiptTutorialReminderBinding>() {

    private val tutorialViewModel by sharedViewModel<ReceiptTutorialViewModel>()

    override fun onViewsReady() {
        binding.titleLayout.apply {
            this.binding.scrollView.overScrollMode = View.OVER_SCROLL_NEVER

            // Back here ends the tutorial instead of popping the stack. If appBar is null, no
            // listener is attached.
            appBar?.leftClicks()
                ?.subscribe { callback?.finishTutorial() }
        }
        // The activity decides here whether to finish or to open the usage steps.
        binding.button.clicks().subscribe { callback?.onNextClicked() }
    }

    override fun onAfterViewsReady() {
        tutorialViewModel.isLoading.observe(viewLifecycleOwner) {
            // The loading flag is passed straight to setVisible on each emission.
            setVisible(it.peekContent())
        }

        tutorialViewModel.tutorialNote.observe(viewLifecycleOwner) {
            binding.message.text = it.content(locale)
        }
    }

    override val screenName: String = "ReceiptTutorialReminderFragment"
    override val screenType: TrackingName = TrackingName.VIEW_DIGITAL_RECEIPT_IMPORTANT_NOTES

    //region ========== Callback =========

    var callback: ReceiptTutorialReminderCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host activity does not implement the reminder callback, attaching fails with
            // a ClassCastException.
            callback = context as ReceiptTutorialReminderCallback
        } catch (e : ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    //endregion
}
