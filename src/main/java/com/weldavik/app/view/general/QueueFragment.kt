/*
 * Shows a waiting screen while the app is in queuing mode, and returns the app to normal mode when
 * the queue is done. init starts a loop that polls checkQueueProgress and waits checkQueueDuration
 * between calls. Once the result is no longer QUEUING, the loop posts NORMAL mode. setupUi fills
 * the texts, links the customer-service number and, for logged-in users only, shows a bottom sheet
 * with the member number's QR code. subscribeLiveData sends each queuePosition update to
 * onQueuePositionChanged, which redraws the count, the update time and the animated progress
 * graphic.
 */
package com.weldavik.app.view.general

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.transition.TransitionManager
import com.tormera.app_utils.extension.hasValue
import com.tormera.app_utils.extension.phoneCall
import com.tormera.ui_utils.extension.color
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.makeBolds
import com.tormera.ui_utils.extension.makeHighlights
import com.tormera.ui_utils.extension.makeLinks
import com.tormera.ui_utils.extension.toPx
import com.tormera.ui_utils.extension.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentQueueBinding
import com.weldavik.app.extension.Event
import com.weldavik.app.extension.formatToDateTime
import com.weldavik.app.model.enums.firebase.LogType
import com.weldavik.app.model.enums.general.LPAppMode
import com.weldavik.app.model.view.QueuePosition
import com.weldavik.app.service.base.IQRCodeService
import com.weldavik.app.view.base.BaseFragment
import com.weldavik.app.view.general.queue.StaffPasscodeActivity
import com.weldavik.app.widget.base.observable.clicks
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.android.ext.android.inject

class QueueFragment : BaseFragment<FragmentQueueBinding>() {
    //region OVERRIDES
    override val viewName: String = QueueFragment::class.java.simpleName
    override val logType: LogType = LogType.VIEW_GENERAL_QUEUE
    /**
     * Resolved lazily through Koin on first use, which happens only in setupUi for logged-in
     * users.
     */
    private val qrCodeService: IQRCodeService by inject()

    /* PRIVATE FUNCTIONS */
    private fun checkProgress() {
        // Runs in the view model's scope, so the loop lives until that view model is cleared, not
        // just as long as this view; each call to checkProgress starts another loop.
        appViewModel.viewModelScope.launch {
            // poll the queue until the app is no longer in queuing mode
            var appMode = appViewModel.checkQueueProgress()
            while (appMode == LPAppMode.QUEUING) {
                // wait
                delay(appViewModel.checkQueueDuration)
                appMode = appViewModel.checkQueueProgress()
            }

            // NORMAL is posted whatever non-QUEUING mode the last poll returned; postValue lets
            // this happen from the coroutine's thread.
            appViewModel.appMode.postValue(Event(LPAppMode.NORMAL))
        }
    }

    private fun rotate(view: View) {
        // Used as the start delay, so each 180-degree half turn waits 500 ms, and the end action
        // chains the turns without stopping.
        val duration = 500L
        // start the next half turn once this one ends
        view.animate().rotationBy(180f).setStartDelay(duration).withEndAction {
            rotate(view)
        }
    }

    /**
     * The cast requires the view to sit in a ConstraintLayout. The lambda edits its params in
     * place, and reassigning them makes the view lay out again.
     */
    private fun setQueueProgress(view: View, params: (ConstraintLayout.LayoutParams) -> Unit) {
        // update graphic
        val layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            params(this)
        }

        // with animation
        TransitionManager.beginDelayedTransition(binding.queueLayout)
        // beginDelayedTransition must be called before this assignment so that queueLayout
        // animates to the new position instead of jumping.
        view.layoutParams = layoutParams
    }

    //endregion

    override fun init() {
        super.init()

        Log.i("**", "queue in progress...")

        checkProgress()
    }

    override fun onFragmentBackPressed(): Boolean = true

    override fun setupUi() {
        /* login result */
        val token = parentActivity.appManager.accessToken
        val memberNumber = parentActivity.appManager.memberNumber
        // Both a token with a value and a non-empty member number are needed. This flag picks the
        // bottom padding and whether the QR bottom sheet shows.
        val isLoggedIn = token.hasValue() && memberNumber.isNotEmpty()

        /* general data */
        val csPhoneNumber = parentActivity.appManager.appData?.csContact

        /* headline */
        binding.titleText.text = string(R.string.lbl_queue_headline)

        /* body */
        binding.descriptionText.text = string(
            R.string.lbl_queue_body_1,
            appViewModel.appSessionDuration.toDuration(DurationUnit.MILLISECONDS).inWholeMinutes
        )
        // With no number, an empty string fills the text and the link and highlight steps below
        // are skipped.
        binding.subTitleText.text = string(R.string.lbl_queue_body_2, csPhoneNumber.orEmpty())

        /* call customer service */
        if (csPhoneNumber != null) {
            // Finds the number by its text in the label and makes that span dial it.
            binding.subTitleText.makeLinks(
                Pair(csPhoneNumber, View.OnClickListener { requireContext().phoneCall(csPhoneNumber) })
            )
            binding.subTitleText.makeHighlights(
                Pair(csPhoneNumber, requireContext().color(R.color.white))
            )
        }

        /* adjust padding */
        binding.contentLayout.updatePadding(bottom = (if (isLoggedIn) 90 else 16).toPx())

        /* qr code layout */
        val bottomSheetLayout = binding.headerLayout
        // Only logged-in users get the sheet, because the QR code encodes their member number.
        if (isLoggedIn) {
            bottomSheetLayout.visible()

            /* layout sheet behavior */
            val sheetBehavior = BottomSheetBehavior.from(bottomSheetLayout).apply {
                addBottomSheetCallback(
                    object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {}

                        // slideOffset runs from 0 when collapsed to 1 when expanded, so the
                        // thumbnail turns from 0 to 180 degrees; for example, half open (0.5)
                        // gives 90.
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            binding.thumbnailImage.rotation = slideOffset * 180
                        }
                    }
                )
            }

            /* binding */
            val qrCodeLayout = binding.qrCodeContainer
            binding.thumbnailImage.visible()
            // Tapping the thumbnail flips the sheet through the toggle extension below.
            binding.thumbnailImage.clicks()
                .subscribe { sheetBehavior.toggle() }

            qrCodeLayout.qrCodeImage.setImageBitmap(qrCodeService.create(memberNumber))

            qrCodeLayout.captionText.text =
                string(R.string.lbl_home_member_number, memberNumber)
        } else {
            bottomSheetLayout.gone()
        }

        /* staff passcode: staff let the visitor in (StaffPasscodeActivity) */
        binding.root.findViewById<View>(R.id.staffPasscodeButton).clicks()
            .subscribe { startActivity(Intent(requireActivity(), StaffPasscodeActivity::class.java)) }

    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        //region VIEW MODEL UPDATES
        appViewModel.queuePosition.observe(viewLifecycleOwner, Observer {
            onQueuePositionChanged(it)
        })
        //endregion
    }

    //region ACTION
    private fun BottomSheetBehavior<*>.toggle() {
        // Only an expanded sheet collapses. Any other state, including while it is being dragged
        // or is settling, expands it.
        state =
            if (state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED
            else BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onQueuePositionChanged(position: QueuePosition) {
        binding.apply {
            /* caption */
            val userCount = position.position.takeIf { it >= 0 }?.toString() ?: "--"
            statusText.text = string(R.string.lbl_queue_user_count, userCount)
            statusText.makeBolds(
                Pair(userCount, 8.toPx())
            )

            /* last update date time */
            waitTimeText.text = string(
                R.string.lbl_queue_last_updated, Date().formatToDateTime(requireContext())
            )

            /* progress */
            val loadPercentage = (position.position / position.origin.toFloat())
                .takeIf { position.position >= 0 && position.origin > 0 } ?: return@apply

            // Reached only when position >= 0 and origin > 0; otherwise return@apply skips the
            // progress step. For example, position 30 of origin 120 gives 0.25, which moves the
            // guideline a quarter of the way along.
            setQueueProgress(centerGuideline) { params ->
                params.guidePercent = loadPercentage
            }
            // Each position update starts a new rotation chain on the icon.
            rotate(iconImage)
            // The same fraction is used as the icon's horizontal bias, so the icon moves in step
            // with the guideline.
            setQueueProgress(iconImage) { params ->
                params.horizontalBias = loadPercentage
            }
        }
    }
    //endregion
}
