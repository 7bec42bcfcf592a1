/*
 * Lists rewards for one CouponStatus and swaps in a placeholder row when an item has id -1.
 * getItemViewType maps that id to view type 1, createBinding inflates the placeholder layout for
 * it, and bindItem decides by the binding's class whether to fill the empty-state message or pass
 * the item to bindReward. bindView also calls bindReward, so both binding paths share one reward
 * layout. Taps on a reward row go back to the owning RedemptionsListFragment with the item, its
 * position and the binding.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import app.adapter.BindingViewHolder
import app.dialog.DateFormats
import app.dialog.GridMarginHelper
import app.graphics.DrawableUtils
import tasks.Checks
import observers.ErrorHandlingConsumer
import com.weldavik.app.widget.base.observable.RxViews
import locale.currentLocaleName
import app.ui2.ViewHelper
import app.util.ViewClicks
import com.tormera.ui_utils.extension.hide
import com.tormera.ui_utils.extension.show
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentPlaceholderBinding
import com.weldavik.app.databinding.ItemRedemptionBinding
import com.weldavik.app.model.rewards.Reward
import app.model.status.CouponStatus
import com.weldavik.app.view.rewards.redemption.RedemptionsListFragment

class RedemptionsAdapter(
    private val status: CouponStatus,
    @JvmField val fragment: RedemptionsListFragment,
) : BaseBindingAdapter<Reward>(ArrayList()) {


    /**
     * When false, the reserved car-park count is left out of the quantity text even for parking
     * coupons.
     */
    var carParkEnabled = true

    // Items with id -1 are shown as the placeholder view type
    override fun getItemViewType(position: Int): Int {
        return if (items[position].id == -1) 1 else 2
    }

    /**
     * Routes every bind through bindItem so the placeholder row is handled before any cast to the
     * reward binding.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding {
        return if (viewType == 1) {
            FragmentPlaceholderBinding.inflate(layoutInflater, parent, false)
        } else {
            ItemRedemptionBinding.inflate(layoutInflater, parent, false)
        }
    }

    override fun bindItem(holder: BindingViewHolder, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding
        // The branch is chosen by the binding's class, which createBinding set from the view type,
        // not by the item itself.
        when (binding) {
            is FragmentPlaceholderBinding -> {
                binding.badgeImageView.setImageDrawable(
                    DrawableUtils.getDrawable(
                        context,
                        R.drawable.ic_big_coupon
                    )
                )
                binding.secondaryText.text = context.getString(R.string.redeem_rewards_with_your_points)
                // The empty-state message follows the list's status; any status other than USED or
                // EXPIRED gets the no-available text.
                val messageText = when (status) {
                    CouponStatus.USED -> context.getString(R.string.no_used_reward)
                    CouponStatus.EXPIRED -> context.getString(R.string.no_expired_reward)
                    else -> context.getString(R.string.no_available_reward)
                }
                binding.messageText.text = messageText

                binding.continueButton.hide()
            }
            else -> {
                bindReward(holder, items[position], position)
            }
        }
    }

    override fun bindView(holder: BindingViewHolder, item: Reward, position: Int) {
        bindReward(holder, item, position)
    }

    fun bindReward(holder: BindingViewHolder, item: Reward, position: Int) {
        val context = holder.itemView.context
        val binding = (holder.binding as ItemRedemptionBinding)
        binding.imageShadowLayout.setRadius(0f)

        val quantity = item.couponQuantity
        // The lambda ignores its reward: every row counts as editable only when the list shows
        // AVAILABLE coupons, and GridMarginHelper receives the same rule.
        val isEditMode: (Reward) -> Boolean = { status == CouponStatus.AVAILABLE }

        GridMarginHelper.setGridMargins(this, binding.root, position, isEditMode)

        if (isEditMode(item)) {
            binding.statusText.show()

            // For example, quantity 3 of a parking coupon with 2 reserved and carParkEnabled true
            // gives "3 " followed by car_park_coupon filled with "2"; a null reserved count counts
            // as 0 and shows only the quantity.
            val quantityText = if (item.isParkingCoupon == true
                && carParkEnabled
                && (item.carParkReservedQuantity ?: 0) > 0) {

                val carParkCouponText = context.getString(R.string.car_park_coupon, item.carParkReservedQuantity.toString())
                "$quantity $carParkCouponText"
            }
            else {
                quantity.toString()
            }

            binding.statusText.text = quantityText
        } else {
            binding.statusText.hide()
        }

        ViewHelper.loadImage(binding.imageView, item.image)
        binding.subtitleText.text = item.name.currentLocaleName

        // The used or expired count appears only outside the AVAILABLE list and only for a
        // positive quantity; a status other than USED or EXPIRED would show empty text.
        val showNoOfCoupon = status != CouponStatus.AVAILABLE && quantity != null && quantity > 0
        binding.pointsText.apply {
            if (showNoOfCoupon) {
                show()
                val text = when (status) {
                    CouponStatus.USED -> context.getString(R.string.no_of_used_coupon, quantity.toString())
                    CouponStatus.EXPIRED -> context.getString(R.string.no_of_expired_coupon, quantity.toString())
                    else -> ""
                }
                this.text = text
            } else {
                hide()
            }
        }

        val dates = item.groups

        // The validity line uses only the first group's date and appears only in the AVAILABLE
        // list.
        val showValidityDate = !dates.isNullOrEmpty() && dates[0].date != null && status == CouponStatus.AVAILABLE

        binding.titleText.apply {
            if (showValidityDate) {
                show()
                val format = dates!![0].date?.let { DateFormats.formatDateByPreference(it, context, false) }
                text = context.getString(R.string.valid_until_date, format)
            } else {
                hide()
            }
        }

        val errorHandler = Checks.errorHandler
        // Card and image taps both call onRewardClick with the same reward, position and binding.
        RxViews.clicks(binding.root).subscribe(ErrorHandlingConsumer({
            fragment.onRewardClick(item, position, binding)
        }, errorHandler))

        ViewClicks.clicks(binding.imageShadowLayout).subscribe(ErrorHandlingConsumer({
            fragment.onRewardClick(item, position, binding)
        }, errorHandler))
    }

}
