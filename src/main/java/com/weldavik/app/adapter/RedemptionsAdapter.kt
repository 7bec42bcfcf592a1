/*
 * Shows the rewards of one RewardStatus, which is fixed per adapter. A marker item with id -1 is
 * drawn as an empty-state placeholder. onBindViewHolder sends placeholder rows to an empty-state
 * message chosen by status, and all other rows to bind, which fills in quantity, status, expiry
 * and title. Clicks pass the item, its position and the icon view to the optional AdapterCallback.
 */
package com.weldavik.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.tormera.ui_utils.adapter.BaseListAdapter
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.setImage
import com.tormera.ui_utils.extension.visible
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentPlaceholderBinding
import com.weldavik.app.databinding.ItemRedemptionBinding
import com.weldavik.app.extension.applyColumnSpanMargin
import com.weldavik.app.extension.formatToDate
import com.weldavik.app.extension.greaterThan
import com.weldavik.app.extension.imageByUrl
import com.weldavik.app.extension.localize
import com.weldavik.app.model.enums.rewards.RewardStatus
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.widget.base.observable.clicks

class RedemptionsAdapter(
    private val status: RewardStatus,
    private val adapterCallback: AdapterCallback? = null,
    var showParkReservedTag: Boolean = true
) : BaseListAdapter<Reward>(ArrayList()) {
    interface AdapterCallback {
        fun onItemClick(item: Reward, position: Int, vararg views: View)
    }

    /**
     * A reward whose id equals -1 gets the placeholder view type. Every other reward is a normal
     * row.
     */
    override fun getItemViewType(position: Int): Int =
        if (list[position].id.equals(-1)) LIST_EMPTY else LIST_NORMAL

    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding =
        if (viewType == LIST_EMPTY) {
            FragmentPlaceholderBinding.inflate(layoutInflater, parent, false)
        } else {
            ItemRedemptionBinding.inflate(layoutInflater, parent, false)
        }

    /**
     * Only reached for normal rows, since onBindViewHolder handles placeholders itself. The cast
     * below relies on that.
     */
    override fun bind(holder: ViewHolder, item: Reward, position: Int) {
        val mContext = holder.itemView.context
        val binding = holder.binding as ItemRedemptionBinding
        binding.imageShadowLayout.radius = 0F

        val couponQuantity = item.couponQuantity
        // Ignores the reward passed in and is true only when the adapter's status is AVAILABLE, so
        // it gives the same answer for every row.
        val predicate: (Reward) -> Boolean = { status.name.equals(RewardStatus.AVAILABLE.name) }

        applyColumnSpanMargin(binding.root, position, hasTagPredicate = predicate)

        binding.pointsText.apply {
            if (predicate(item)) {
                visible()
                // A parking coupon with a positive reserved count appends the reserved text while
                // showParkReservedTag is on, and a null count counts as 0. For example, quantity 3
                // with 2 reserved gives "3 " followed by lbl_parking_reserved_coupon formatted
                // with "2". Otherwise the text is just "3".
                text = if(item.isParkingCoupon == true && showParkReservedTag && (item.carParkReservedQuantity
                        ?: 0) > 0) {
                    "$couponQuantity ${
                        mContext.getString(
                            R.string.lbl_parking_reserved_coupon,
                            item.carParkReservedQuantity.toString(),
                        )
                    }"
                }else{
                    "$couponQuantity"
                }
            } else
                gone()
        }

        binding.iconImage.imageByUrl(item.image)
        binding.titleText.text = item.name.localize()

        binding.statusText.apply {
            // Only shown outside the AVAILABLE list when couponQuantity greaterThan 0 holds. Any
            // status other than USED or EXPIRED gets empty text.
            if (status != RewardStatus.AVAILABLE && couponQuantity greaterThan 0) {
                visible()
                text = when (status) {
                    RewardStatus.USED -> mContext.getString(
                        R.string.lbl_my_rewards_used_quantity,
                        "$couponQuantity"
                    )
                    RewardStatus.EXPIRED -> mContext.getString(
                        R.string.lbl_my_rewards_expired_quantity,
                        "$couponQuantity"
                    )
                    else -> ""
                }
            } else {
                gone()
            }
        }

        binding.subtitleText.apply {
            // Uses the first group's date, only in the AVAILABLE list. A null or empty group list,
            // or a null first date, hides the line.
            if (!item.groups.isNullOrEmpty() && item.groups!![0].date != null && status == RewardStatus.AVAILABLE) {
                visible()
                val date = item.groups!![0].date?.formatToDate(mContext)
                text = mContext.getString(R.string.lbl_expiry_date, date)
            } else {
                gone()
            }
        }

        // The card and its image frame report the same click.
        binding.root.clicks().subscribe {
            adapterCallback?.onItemClick(item, position, binding.iconImage)
        }
        binding.imageShadowLayout.clicks().subscribe {
            adapterCallback?.onItemClick(item, position, binding.iconImage)
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val context: Context = viewHolder.itemView.context

        if (viewHolder.binding is FragmentPlaceholderBinding) {
            val binding = viewHolder.binding as FragmentPlaceholderBinding
            binding.imageView.setImage(ContextCompat.getDrawable(context, R.drawable.badge_empty))
            binding.messageText.text =
                context.getString(R.string.lbl_rewards_empty_headline)
            // The description depends on the adapter's status, with the generic empty body used
            // for AVAILABLE and any other status.
            binding.descriptionText.text = when (status) {
                RewardStatus.USED -> {
                    context.getString(R.string.lbl_rewards_used_empty_body)
                }
                RewardStatus.EXPIRED -> {
                    context.getString(R.string.lbl_rewards_expired_empty_body)
                }
                else -> {
                    context.getString(R.string.lbl_rewards_empty_body)
                }
            }
            binding.actionButton.gone()
        } else {
            bind(viewHolder, list[position], position)
        }
    }

    companion object {
        /**
         * View types from getItemViewType. LIST_EMPTY selects the placeholder layout.
         */
        const val LIST_EMPTY = 1
        const val LIST_NORMAL = 2
    }
}
