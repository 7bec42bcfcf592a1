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
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.rewards2.RewardDetailViewModel
import rewardnav.RewardDetailCallback
import textlink.setLinkText
import touch.RepeatAction
import touch.RepeatTouchListener
import app.screen.TrackingName
import com.weldavik.app.widget.base.observable.clicks

/**
 * Open for subclasses; the view model is scoped to the activity, so state is shared with the host
 * and the payment fragment.
 */
open class RewardDetailFragment : BaseRewardDetailFragment<FragmentRewardDetailBinding>() {

    var callbacks: RewardDetailCallback? = null

    open val viewModel: RewardDetailViewModel by activityViewModel()

    override fun onViewsReady() {
        // The navigation icon goes back through the host, but the action icon finishes the whole
        // activity.
        binding.appBar.navigationClicks().subscribe {
            requireActivity().onBackPressed()
        }
        binding.appBar.actionClicks().subscribe {
            requireActivity().finish()
        }
        // Plus and minus use touch listeners instead of clicks(), so their actions run through
        // RepeatTouchListener.
        binding.redeemLayout.plusButton.setOnTouchListener(
            RepeatTouchListener(this, 1, RepeatAction { viewModel.increaseQuantity() })
        )
        binding.redeemLayout.minusButton.setOnTouchListener(
            RepeatTouchListener(this, 0, RepeatAction { viewModel.decreaseQuantity() })
        )
        binding.redeemLayout.primaryButton.clicks().subscribe {
            viewModel.redeem()
        }
        binding.loginLayout.loginButton.clicks().subscribe {
            viewModel.login()
        }
        binding.loginLayout.registerButton.clicks().subscribe {
            viewModel.register()
        }
        binding.detailLayout.redemptionOptionSelector.optionSelections.subscribe { option ->
            viewModel.selectRedemptionOption(option)
        }
    }

    override fun onAfterViewsReady() {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not bind twice.
        viewModel.rewardDetail.observe(viewLifecycleOwner) { bindReward(it) }
        viewModel.quantity.observe(viewLifecycleOwner) { updateQuantity(it) }
        viewModel.isLoggedIn.observe(viewLifecycleOwner) { updateLoginState(it) }
        viewModel.redeemEnabled.observe(viewLifecycleOwner) {
            binding.redeemLayout.primaryButton.isEnabled = it
        }
        viewModel.redemptionOptions.observe(viewLifecycleOwner) {
            binding.detailLayout.redemptionOptionSelector.setOptions(it)
        }
        viewModel.selectedOption.observe(viewLifecycleOwner) {
            binding.detailLayout.redemptionOptionSelector.select(it)
        }
        viewModel.stockStatus.observe(viewLifecycleOwner) { updateStockStatus(it) }
        viewModel.primaryButtonText.observe(viewLifecycleOwner) {
            binding.redeemLayout.primaryButton.text = it
        }
    }

    final override fun setTitle(title: String?) {
        binding.detailLayout.title.setText(title)
    }

    /**
     * Link clicks in the subtitle go through openLink; when isShown is false the text is left
     * unchanged and only hidden.
     */
    final override fun setSubTitle(subTitle: String?, isShown: Boolean) {
        binding.detailLayout.subTitle.apply {
            if (isShown) {
                visible()
                setLinkText(subTitle, onLinkClick = { link -> openLink(link) })
            } else {
                invisible()
            }
        }
    }

    final override fun setDescription(description: String?, isShown: Boolean) {
        binding.detailLayout.description.apply {
            if (isShown) {
                visible()
                text = description
            } else {
                invisible()
            }
        }
    }

    /**
     * The safe cast gives null instead of throwing, so callbacks stays null when the host does not
     * implement RewardDetailCallback.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callbacks = context as? RewardDetailCallback ?: return
        } catch (ex: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    /**
     * The transition is set on the host activity's window, so it governs that activity's
     * shared-element entry.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity()
            .window
            .sharedElementEnterTransition = ChangeBounds()
    }

    final override fun getDetailBinding(): ViewRewardDetailBinding =
        binding.detailLayout

    final override fun getScreenType(): TrackingName {
        return TrackingName.VIEW_PRIVILEGE_DETAIL
    }

    final override fun getScreenName(): String =
        TAG

    companion object {
        private const val TAG = "RewardDetailFragment"
    }
}
