/*
 * Builds the queue screen from parentActivity's user config: the localized queue message, a
 * subtitle whose contact number can be tapped and is coloured, and a button that opens
 * StaffPasscodeActivity. Members with both an access token and a member number also get a bottom
 * sheet with a QR code of their member number. Changes in the sheet's state move the staff
 * passcode button through the companion's animated updateLayoutParams. loadData asks the base
 * viewModel to check the passcode state, and the queue position it exposes is only logged.
 */
package com.weldavik.app.view.general.queue

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.transition.TransitionManager
import app.bridge.KoinServiceProvider
import app.core.QrCodeGenerator
import app.screen.TrackingName
import app.util.CollectionUtils
import app.util.applyClickSpan
import app.util.applyColorSpan
import app.util.callNumber
import locale.currentLocaleName
import com.tormera.ui_utils.extension.dpToPx
import com.tormera.ui_utils.extension.hide
import com.tormera.ui_utils.extension.show
import app.view.base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.databinding.FragmentQueueBinding

class QueueFragment : BaseFragment<FragmentQueueBinding>() {
    /**
     * Tracking name and tag returned by getScreenType and getScreenName.
     */
    private val screen = TrackingName.VIEW_GENERAL_QUEUE
    private val tag = "QueueFragment"

    companion object {
        /**
         * Passes the view's ConstraintLayout params to block and animates the result inside
         * containerLayout. The view must sit in a ConstraintLayout, or the cast throws.
         * beginDelayedTransition runs before the params are set back, so the transition records
         * the old layout first. With a null transition, the default one is used.
         */
        fun updateLayoutParams(fragment: QueueFragment, view: View, block: (ConstraintLayout.LayoutParams) -> Unit) {
            val params: ConstraintLayout.LayoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            block(params)
            TransitionManager.beginDelayedTransition(
                fragment.binding.containerLayout,
                null
            )
            view.layoutParams = params
        }
    }

    /**
     * Resolved from Koin on first use, which happens only for logged-in members.
     */
    private val qrCodeGenerator: QrCodeGenerator by lazy {
        KoinServiceProvider.provideQrBitmapEncoder()
    }

    override fun onViewsReady() {
        // set status bar color
        requireActivity().window.apply {
            WindowInsetsControllerCompat(this, decorView).apply {
                // False selects light status bar icons.
                isAppearanceLightStatusBars = false
            }
        }

        // get queue contact number
        val userConfig = parentActivity.getUserConfig()
        val accessToken = userConfig.getAccessToken()
        val memberNumber = userConfig.getMemberNumber()
        // Both parts must hold: a token with an empty member number gives false, which hides the
        // QR sheet and uses the 16 dp padding.
        val hasLogin = CollectionUtils.isNotNullOrEmpty(accessToken) && memberNumber.isNotEmpty()
        // Both values are null when appData is null.
        val contactNumber = userConfig.appData?.csContact
        val queueDetails = userConfig.appData?.queue?.message

        binding.apply {
            descriptionText.text = formatString(2132017836)
            titleText.text = queueDetails.currentLocaleName
            subtitleText.text = formatString(2132017835, contactNumber)
            // Spans are added only when a number exists. Otherwise the subtitle stays plain text.
            if (contactNumber != null) {
                subtitleText.applyClickSpan(contactNumber to {
                    callNumber(contactNumber)
                })
                subtitleText.applyColorSpan(contactNumber to ContextCompat.getColor(requireContext(), 2131100404))
            }
            // adjust the bottom padding for the qr code sheet shown to logged-in members
            contentLayout.updatePadding(
                bottom = if(hasLogin) 90.dpToPx().toInt()
                else 16.dpToPx().toInt()
            )

            if (hasLogin) {
                headerLayout.show()
                val bottomSheetBehavior = BottomSheetBehavior.from(headerLayout)
                bottomSheetBehavior.s(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    // Hidden: the staff button is packed and centred after the arrow image.
                    // Collapsed: it spreads between the parent's edges. Other states leave it as
                    // it is.
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_HIDDEN -> {
                                updateLayoutParams(this@QueueFragment, staffPasscodeButton){
                                    it.horizontalBias = 0.5f
                                    it.horizontalChainStyle = ConstraintSet.CHAIN_PACKED
                                    it.startToStart = ConstraintLayout.LayoutParams.UNSET
                                    it.startToEnd = qrCodeBinding.arrowImageView.id
                                    it.endToEnd = ConstraintSet.PARENT_ID
                                }
                            }
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                updateLayoutParams(this@QueueFragment, staffPasscodeButton) {
                                    it.horizontalBias = 0.5f
                                    it.horizontalChainStyle = ConstraintSet.CHAIN_SPREAD
                                    it.startToStart = ConstraintSet.PARENT_ID
                                    it.endToEnd = ConstraintSet.PARENT_ID
                                }
                            }
                        }
                    }
                })
                // show qr code
                qrCodeBinding.arrowImageView.apply {
                    show()
                    // Tapping the arrow expands the sheet so that the QR code shows.
                    this.clicks().subscribe {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
                // The QR bitmap and the caption both use the member number, which is non-empty on
                // this branch.
                qrCodeBinding.qrCodeImageView.setImageBitmap(qrCodeGenerator.toBitmap(memberNumber))
                val code = formatString(2132017686, memberNumber)
                qrCodeBinding.captionText.text = code
            }
            else headerLayout.hide()

            // Shown to every user, logged in or not.
            staffPasscodeButton.clicks().subscribe {
                val intent = Intent(requireActivity(), StaffPasscodeActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun onAfterViewsReady() {
        viewModel.queuePosition.observe(viewLifecycleOwner){
            Log.i("**","queuePosition $it")
        }
    }

    override fun getScreenType(): TrackingName = screen

    override fun getScreenName(): String = tag

    /**
     * Logs progress and asks the base viewModel to check the passcode state.
     */
    override fun loadData() {
        Log.i("**","queue in progress...")
        viewModel.checkPasscodeState()
    }
}
