/*
 * Shows one redeemed reward with a quantity picker and a redeem button, sharing
 * RedemptionDetailViewModel with its host activity. Plus and minus clicks go to the view model,
 * the redeem click goes to the host through RedemptionCallback, and LiveData observers push the
 * redemption, its state and the picked quantity back into the views. bindReward adds a coupon
 * count to the base binding and, for each quantity group, a pair of generated text views in a
 * flow, replacing the ones from the previous bind.
 */
package com.weldavik.app.view.rewards.redemption

import android.content.Context
import android.os.Bundle
import android.transition.ChangeBounds
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentRedemptionDetailBinding
import com.weldavik.app.databinding.ViewRewardDetailBinding
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.view.base.BaseActivity
import com.weldavik.app.view.rewards.base.BaseRewardDetailFragment
import com.weldavik.app.widget.base.observable.clicks
import com.weldavik.app.model.enums.rewards.RewardStatus
import com.weldavik.app.extension.formatToDate
import com.weldavik.app.model.rewards.QuantityGroup
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.nav.args.RedemptionCallback
import app.screen.TrackingName
import extensions.appBarClicks
import androidx.core.content.ContextCompat.getDrawable as getDrawableCompat
import com.tormera.ui_utils.extension.hide
import com.tormera.ui_utils.extension.show
import com.weldavik.app.view.rewards.redemption.viewModel.RedemptionDetailViewModel.RedemptionState
import com.weldavik.app.view.rewards.redemption.viewModel.RedemptionDetailViewModel

open class RedemptionDetailFragment : BaseRewardDetailFragment<FragmentRedemptionDetailBinding>() {

    override val screenType get() = TrackingName.VIEW_GIFT_BOX_DETAIL

    override val screenName: String = "RedemptionDetailFragment"

    /**
     * Activity-scoped and requested without parameters, so it resolves to the instance in the
     * activity's store; RedemptionDetailActivity creates that instance with the reward as its
     * parameter.
     */
    private val detailViewModel: RedemptionDetailViewModel by activityViewModel()
    /**
     * Set in onAttach to the host activity and used only to forward the redeem click.
     */
    var listener: RedemptionCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement RedemptionCallback; any other host makes attaching fail with a
        // ClassCastException.
        try {
            listener = context as RedemptionCallback
        } catch (castException: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    final override fun onCreate(creationState: Bundle?) {
        super.onCreate(creationState)
        // The shared element grows or shrinks from the list item into this screen; the base class
        // holds it back until the image is loaded.
        requireActivity().window.sharedElementEnterTransition = ChangeBounds()
    }

    final override fun onViewsReady() {
        binding.rewardDetailRedeem.apply {
            // imagePrimary raises and imageSecondary lowers the picked quantity; the new value
            // comes back through useCouponQuantity.
            imagePrimary.clicks().subscribe { detailViewModel.increaseQuantity() }
            imageSecondary.clicks().subscribe { detailViewModel.decreaseQuantity() }
            textQuaternary.apply {
                text = formatString(R.string.view_gift_redeem_title)
            }
            actionButton.apply {
                text = formatString(R.string.view_gift_redeem_action)
                // The host decides what redeeming means: car selection, the unique code dialog or
                // a QR code request.
                clicks().subscribe { listener?.onRedeemClick() }
            }
        }
        // Back runs the shared element transition in reverse instead of a plain finish.
        binding.appBar.appBarClicks().subscribe { (activity as BaseActivity<*>?)?.finishAfterTransition() }
    }

    override fun onAfterViewsReady() {
        with(detailViewModel) {
            // Every new redemption value rebinds the whole detail, including the generated group
            // views.
            redemption.observe(viewLifecycleOwner) { bindReward(it) }
            // Only a coupon with something left to use can be used.
            redemptionState.observe(viewLifecycleOwner) {
                updateRedeemState(this@RedemptionDetailFragment, it)
                binding.rewardDetailRedeem.actionButton.isEnabled = it != RedemptionState.NONE
            }
            // The picked quantity is shown as a plain number between the plus and minus buttons.
            useCouponQuantity.observe(viewLifecycleOwner) { binding.rewardDetailRedeem.textPrimary.text = it.toString() }
            quantityRelatedMessageEnabled.observe(viewLifecycleOwner) { binding.rewardDetailRedeem.textTertiary.apply { if (it) show() else hide() } }
        }
    }

    final override fun setTitle(title: String) {
        binding.rewardDetail.titleText.apply {
            text = title
        }
    }

    final override fun setSubTitle(title: String, show: Boolean) {
        binding.rewardDetail.subtitleText.apply {
            when (show) {
                true -> {
                    show()
                    text = title
                }

                false -> hide()
            }
        }
    }

    /**
     * The parameter text shadows the TextView's own text property, which is why the assignment
     * inside goes through this.text.
     */
    final override fun setDescription(text: String, show: Boolean) {
        binding.rewardDetail.descriptionText.apply {
            when (show) {
                true -> {
                    show()
                    // The description is rendered as HTML.
                    this.text = android.text.Html.fromHtml(text, android.text.Html.FROM_HTML_MODE_COMPACT)
                }

                false -> hide()
            }
        }
    }

    /**
     * The base class binds the image, shop lines and titles into this included layout.
     */
    final override fun getDetailBinding(): ViewRewardDetailBinding {
        return binding.rewardDetail
    }

    /**
     * Runs after the base binding, so the header divider set here overrides the base rule and is
     * always shown.
     */
    final override fun bindReward(reward: Reward) {
        super.bindReward(reward)

        val couponStatus: RewardStatus? = reward.status
        val quantity = reward.couponQuantity

        with(binding.rewardDetail) {
            pointsText.apply {
                // The coupon count with its icon appears only for AVAILABLE rewards.
                if (couponStatus == RewardStatus.AVAILABLE) {
                    show()
                    setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawableCompat(requireContext(), R.drawable.inline_coupon_rewards), null, null, null)
                    text = "$quantity"
                } else {
                    hide()
                }
            }
            headerDivider.show()
            tagFlow.apply {
                // Group tags show for every status except ALL, a null status included, which then
                // gets empty texts from the else branches.
                if (couponStatus != RewardStatus.ALL) {
                    show()
                    with(headerLayout) {
                        // Drop the views added by a previous bind before adding the new ones
                        referencedIds.forEach { id: Int -> findViewById<MaterialTextView>(id)?.also(this::removeView) }
                        // The new ids are collected so the next bind can find and remove these
                        // views through referencedIds.
                        val ids: MutableList<Int> = mutableListOf()
                        reward.groups?.forEachIndexed { _, group: QuantityGroup ->
                            val countId = View.generateViewId()
                            val expiryId = View.generateViewId()
                            ids.add(countId); ids.add(expiryId)

                            val countText: MaterialTextView = MaterialTextView(requireContext(), null, 0, R.style.TextAppearance_App_BodyH8_Emphasis)
                            countText.id = countId
                            countText.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_white_ffffff))
                            countText.setBackgroundResource(R.drawable.bg_redemption_count)
                            // For example, a USED reward with two groups gets four views: two
                            // redeemed counts, each followed by its expires on date.
                            countText.text = when (couponStatus) {
                                RewardStatus.AVAILABLE -> formatString(R.string.view_gift_box_detail_quantity_available, group.quantity.toString())
                                RewardStatus.USED -> formatString(R.string.view_gift_box_detail_quantity_redeemed, group.quantity.toString())
                                RewardStatus.EXPIRED -> formatString(R.string.view_gift_box_detail_quantity_expired, group.quantity.toString())
                                else -> ""
                            }
                            addView(countText)

                            val expiryText: MaterialTextView = MaterialTextView(requireContext(), null, 0, R.style.TextAppearance_App_BodyH8_Emphasis)
                            expiryText.id = expiryId
                            expiryText.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_primary_main_856431))
                            expiryText.text =
                                when (couponStatus) {
                                    RewardStatus.AVAILABLE, RewardStatus.USED -> {
                                        // Available and used groups both show the expiry date;
                                        // only expired groups say expired on.
                                        formatString(R.string.view_gift_box_detail_expires_on, group.date.formatToDate(requireContext(), false))
                                    }

                                    RewardStatus.EXPIRED -> {
                                        formatString(R.string.view_gift_box_detail_expired_on, group.date.formatToDate(requireContext(), false))
                                    }

                                    else -> ""
                                }
                            addView(expiryText)
                        }
                        // The ids are set on tagFlow, not on headerLayout, so the flow lays out
                        // exactly the views added by this bind.
                        this@apply.referencedIds = ids.toIntArray()
                        this.requestLayout()
                    }
                } else {
                    hide()
                }
            }
        }
    }

    /**
     * A static helper that takes the fragment and works on its binding.
     */
    companion object {

        /**
         * footerLayout is hidden only for AVAILABLE. The footer slides into sight for every state
         * except NONE.
         */
        fun updateRedeemState(fragment: RedemptionDetailFragment, state: RedemptionState) {
            with(fragment.binding) {

                // takeIf yields null for AVAILABLE, so the elvis branch hides the layout.
                rewardDetailRedeem.footerLayout.apply { state.takeIf { it != RedemptionState.AVAILABLE }?.run { show() } ?: hide() }

                footer.setExpanded(state != RedemptionState.NONE, null)
            }
        }
    }
}
