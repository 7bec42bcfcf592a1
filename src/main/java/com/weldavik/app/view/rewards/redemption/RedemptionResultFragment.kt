/*
 * Shows the outcome of using a coupon in a generic placeholder layout, and leaves what happens
 * next to the host activity. The view model comes from Koin's sharedViewModel, so it is the
 * activity-scoped instance and can be shared with other fragments of the same activity. The host
 * must implement FragmentCallback; that is enforced when the fragment attaches. One of two
 * LiveData events, success or failure, fills the image, texts and button. Tapping actionButton
 * then reports that outcome back to the host.
 */
package com.weldavik.app.view.rewards.redemption

import android.content.Context
import androidx.lifecycle.Observer
import com.tormera.ui_utils.extension.drawable
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.setImage
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentPlaceholderBinding
import com.weldavik.app.extension.Event
import com.weldavik.app.model.enums.firebase.LogType
import com.weldavik.app.view.base.BaseFragment
import com.weldavik.app.view.rewards.redemption.viewModel.RedemptionDetailViewModel
import com.weldavik.app.widget.base.observable.clicks
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RedemptionResultFragment : BaseFragment<FragmentPlaceholderBinding>() {

    /**
     * Activity-scoped, so useCouponSuccess and useCouponFailed can be set by code outside this
     * fragment that holds the same view model.
     */
    private val viewModel by sharedViewModel<RedemptionDetailViewModel>()

    override val logType = LogType.VIEW_GIFT_BOX_DETAIL_FULFILL
    override val viewName = javaClass.simpleName

    /**
     * Assigned in onAttach; the actionButton handlers read it, so it is only usable after the
     * fragment is attached.
     */
    private lateinit var fragmentCallback: FragmentCallback

    /**
     * Casting here makes a host without FragmentCallback fail at attach time with a fixed message,
     * rather than later when the button is tapped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            fragmentCallback = context as FragmentCallback
        } catch (exception: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun setupUi() {
        super.setupUi()
        binding.run {
            // The result screen offers a single way out, through actionButton.
            secondaryButton.gone()
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        viewModel.run {
            // Success path: success badge, success headline and body, and a back button whose tap
            // calls onCouponFulfilled.
            useCouponSuccess.observe(viewLifecycleOwner, Observer { event: Event<Unit> ->
                event.peekContent()
                binding.run {
                    imageView.setImage(requireContext().drawable(R.drawable.badge_redeem_success))
                    messageText.text = string(R.string.alert_my_rewards_use_coupon_success_headline)
                    descriptionText.text = string(R.string.alert_my_rewards_use_coupon_success_body)
                    actionButton.text = string(R.string.btn_back)
                    actionButton.clicks().subscribe {
                        fragmentCallback.onCouponFulfilled()
                    }
                }
            })

            // Same layout with the error badge and failure texts; the back button calls
            // onFulfillCouponFailed, so the host picks the next screen for both outcomes.
            useCouponFailed.observe(viewLifecycleOwner, Observer { event: Event<Unit> ->
                event.peekContent()
                binding.run {
                    imageView.setImage(requireContext().drawable(R.drawable.badge_error))
                    messageText.text = string(R.string.alert_my_rewards_use_coupon_failed_headline)
                    descriptionText.text = string(R.string.alert_my_rewards_use_coupon_failed_body)
                    actionButton.text = string(R.string.btn_back)
                    actionButton.clicks().subscribe {
                        fragmentCallback.onFulfillCouponFailed()
                    }
                }
            })
        }
    }

    /**
     * Returns true for every back press, whichever result is on screen.
     */
    override fun onFragmentBackPressed(): Boolean = true

    /**
     * One method per outcome, each called only from the matching actionButton handler.
     */
    interface FragmentCallback {
        fun onCouponFulfilled()
        fun onFulfillCouponFailed()
    }
}
