/*
 * Shows one reward's detail and drives its redemption through the RewardDetailViewModel scoped to
 * the host activity. Taps on the quantity, redeem and login buttons go either to that view model
 * or to the host activity. The redeem button opens a confirmation destination, whose answer
 * returns as a fragment result keyed on "$TAG.redeem.confirmation". That answer then either opens
 * payment selection or redeems with points. After the views are ready, the reward, quantity,
 * state, options and quantity message streams each rewrite their part of the layout. onAttach
 * keeps the host as callbacks only when it is a RewardDetailActivity.
 */
package com.weldavik.app.view.rewards.reward

import android.content.Context
import android.os.Bundle
import android.transition.ChangeBounds
import com.weldavik.app.databinding.FragmentRewardDetailBinding
import com.weldavik.app.databinding.ViewRewardDetailBinding
import com.weldavik.app.view.rewards.base.BaseRewardDetailFragment
import extensions.actionClicks
import com.tormera.ui_utils.extension.invisible
import extensions.navigationClicks
import com.tormera.ui_utils.extension.visible
import androidx.fragment.app.setFragmentResultListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.weldavik.app.view.rewards.reward.viewModel.RewardDetailViewModel
import com.weldavik.app.view.rewards.reward.viewModel.RewardDetailViewModel.RewardState
import com.weldavik.app.extension.localize
import app.screen.TrackingName
import com.weldavik.app.widget.base.observable.clicks
import com.weldavik.app.model.enums.PortalRoute
import com.weldavik.app.R

open class RewardDetailFragment : BaseRewardDetailFragment<FragmentRewardDetailBinding>() {

    /**
     * This stays null when the host is not a RewardDetailActivity, and the login and sign-up taps
     * then do nothing.
     */
    var callbacks: RewardDetailActivity? = null

    /**
     * Being scoped to the activity, this is the same instance as RewardDetailActivity's
     * detailViewModel.
     */
    open val detailViewModel: RewardDetailViewModel by activityViewModel()

    override fun onViewsReady() {
        binding.appBar.navigationClicks().subscribe {
            // The navigation icon acts as a back press, while the action icon closes the whole
            // activity.
            requireActivity().onBackPressed()
        }
        binding.appBar.actionClicks().subscribe {
            requireActivity().finish()
        }
        // The fragment only forwards these taps; the new count comes back through the
        // redeemQuantity observer.
        binding.redeemBinding.imagePrimary.clicks().subscribe { detailViewModel.increaseQuantity() }
        binding.redeemBinding.imageSecondary.clicks().subscribe { detailViewModel.decreaseQuantity() }
        // Confirming the redeem dialog is what starts the redemption; an option with a price is
        // paid on the payment selection first.
        setFragmentResultListener("$TAG.redeem.confirmation") { _, _ ->
            if ((detailViewModel.selectedRedemptionOption.value?.price ?: 0) > 0) navigate(RewardDetailFragmentDirections.actionToPaymentSelection())
            else detailViewModel.redeemWithPoints()
        }
        // The key passed to the confirmation must equal the listener key above, or the
        // confirmation result never reaches this fragment.
        binding.redeemBinding.actionButton.clicks().subscribe {
            val option = detailViewModel.selectedRedemptionOption.value
            // Totals scale with the quantity: 800 points a unit at quantity 2 give 1,600.
            val quantity = detailViewModel.redeemQuantity.value ?: 1
            // With no option selected, both totals are 0. The price is converted to Float before
            // it is multiplied, so a price of 25 at quantity 3 gives 75.0.
            navigate(RewardDetailFragmentDirections.actionToConfirmRedeem("$TAG.redeem.confirmation", (option?.point ?: 0) * quantity, (option?.price?.toFloat() ?: 0f) * quantity))
        }
        binding.loginBinding.loginButton.clicks().subscribe {
            callbacks?.login()
        }
        binding.loginBinding.signupButton.clicks().subscribe {
            callbacks?.login(PortalRoute.REGISTER)
        }
    }

    override fun onAfterViewsReady() {
        detailViewModel.reward.observe(viewLifecycleOwner) { bindReward(it) }
        detailViewModel.redeemQuantity.observe(viewLifecycleOwner) { binding.redeemBinding.textPrimary.text = it.toString() }
        // LOGIN_REGISTER shows only the login block. Every other state shows the redeem block, and
        // the stepper appears only for REDEEM_QUANTITY. For example, NO_POINT shows the redeem
        // block with the button disabled and labelled rewards_redeem_no_point.
        detailViewModel.rewardState.observe(viewLifecycleOwner) {
            binding.loginBinding.root.visibility = if (it == RewardState.LOGIN_REGISTER) android.view.View.VISIBLE else android.view.View.GONE
            binding.redeemBinding.root.visibility = if (it == RewardState.LOGIN_REGISTER) android.view.View.GONE else android.view.View.VISIBLE
            binding.redeemBinding.contentLayout.visibility = if (it == RewardState.REDEEM_QUANTITY) android.view.View.VISIBLE else android.view.View.GONE
            // Only REDEEM_READY, REDEEM_QUANTITY and AVAILABLE enable the button.
            binding.redeemBinding.actionButton.isEnabled = it == RewardState.REDEEM_READY || it == RewardState.REDEEM_QUANTITY || it == RewardState.AVAILABLE
            // The button tells why a member cannot redeem (as primaryButtonText did).
            binding.redeemBinding.actionButton.text = formatString(when (it) {
                RewardState.REACHED_ALLOWED_QUANTITY -> R.string.rewards_redeem_reached_allowed_quantity
                RewardState.NO_POINT -> R.string.rewards_redeem_no_point
                RewardState.OUT_OF_STOCK -> R.string.rewards_redeem_out_of_stock
                else -> R.string.rewards_redeem
            })
        }
        detailViewModel.redemptionOptions.observe(viewLifecycleOwner) {
            binding.detailBinding.optionSelector.setOptions(it)
        }
        // The quantity warning shows once the quantity asked for is past what may be redeemed.
        detailViewModel.quantityRelatedMessage.observe(viewLifecycleOwner) {
            binding.redeemBinding.textQuaternary.text = it
        }
        // Text and visibility come from two separate streams, so the message can be updated while
        // it is still hidden.
        detailViewModel.quantityRelatedMessageEnabled.observe(viewLifecycleOwner) {
            binding.redeemBinding.textQuaternary.visibility = if (it) android.view.View.VISIBLE else android.view.View.GONE
        }
    }

    final override fun setTitle(title: String) {
        binding.detailBinding.titleText.setText(title)
    }

    /**
     * When isShown is false, only the visibility changes and the earlier text stays in the view.
     */
    final override fun setSubTitle(subTitle: String, isShown: Boolean) {
        binding.detailBinding.subtitleText.apply {
            if (isShown) {
                visible()
                text = subTitle
            } else {
                invisible()
            }
        }
    }

    final override fun setDescription(description: String, isShown: Boolean) {
        binding.detailBinding.descriptionText.apply {
            if (isShown) {
                visible()
                text = description
            } else {
                invisible()
            }
        }
    }

    /**
     * A host of any other type returns early, leaving callbacks null.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callbacks = context as? RewardDetailActivity ?: return
        } catch (ex: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ChangeBounds becomes the window's shared element enter transition, so shared views
        // animate their bounds into place.
        requireActivity()
            .window
            .sharedElementEnterTransition = ChangeBounds()
    }

    final override fun getDetailBinding(): ViewRewardDetailBinding =
        binding.detailBinding

    final override val screenType: TrackingName
        get() = TrackingName.VIEW_PRIVILEGE_DETAIL

    /**
     * The same TAG also prefixes the confirmation result key used in onViewsReady.
     */
    final override val screenName: String
        get() = TAG

    companion object {
        private const val TAG = "RewardDetailFragment"
    }
}
