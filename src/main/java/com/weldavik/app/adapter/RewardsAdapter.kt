/*
 * Binds Reward items into reward cards: each row shows the reward image, its localized name and
 * the lowest point cost among its redemption options, and sets the state of the out-of-stock tag
 * text. Clicks on the card's shadow container or on its root go to the optional AdapterCallback,
 * together with the icon image view.
 */
package com.weldavik.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.tormera.ui_utils.adapter.BaseListAdapter
import com.tormera.ui_utils.extension.drawable
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.inVisible
import com.tormera.ui_utils.extension.visible
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemRewardBinding
import com.weldavik.app.extension.applyColumnSpanMargin
import com.weldavik.app.extension.drawableStart
import com.weldavik.app.extension.imageByUrl
import com.weldavik.app.extension.localize
import com.weldavik.app.extension.numberFormat
import com.weldavik.app.model.enums.rewards.RewardStockStatus
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.widget.base.ShadowLayout
import com.weldavik.app.widget.base.observable.clicks

/**
 * With a null callback, rows still bind but clicks do nothing.
 */
class RewardsAdapter(private val adapterCallback: AdapterCallback? = null) :
    BaseListAdapter<Reward>(ArrayList()) {

    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding {
        return ItemRewardBinding.inflate(layoutInflater, parent, false)
    }

    override fun bind(holder: BaseListAdapter.ViewHolder, item: Reward, position: Int) {
        val context = holder.itemView.context
        (holder.binding as ItemRewardBinding).apply {

            shadowContainer.radius = 0f

            // Out-of-stock is the only tag condition. The same predicate goes to
            // applyColumnSpanMargin, so the margin logic and the tag visibility below agree on
            // which rewards carry a tag.
            val hasTag: (Reward) -> Boolean =
                { it.stockStatus == RewardStockStatus.OUT_OF_STOCK }
            val hasSpanMargin = this@RewardsAdapter.applyColumnSpanMargin(
                root,
                position,
                hasTagPredicate = hasTag
            )
            // The tag text has three states. It is shown for an out-of-stock reward and gone when
            // applyColumnSpanMargin returns true. Otherwise it is set inVisible, a separate state
            // from gone.
            when {
                hasTag(item) -> tertiaryText.visible() // priority to out of stock
                hasSpanMargin -> tertiaryText.gone()
                else -> tertiaryText.inVisible()
            }
            iconImage.imageByUrl(item.image)
            primaryText.text = item.name.localize()
            secondaryText.apply {
                val point: Int
                // Both branches show the smallest point value among redemptionOptions, so options
                // of 500 and 300 points show 300. They differ only in the start icon.
                // redemptionOptions must be non-null, since the !! throws otherwise, and
                // non-empty, since minOf throws on an empty list.
                if (item.canRedeemWithPayment) {
                    drawableStart(context.drawable(R.drawable.icon_points_with_price_small))
                    point =
                        item.redemptionOptions!!.minOf { it.point }
                    text = context.getString(
                        R.string.unit_points_short,
                        point.numberFormat()
                    )
                } else {
                    drawableStart(context.drawable(R.drawable.icon_points_small))
                    point =
                        item.redemptionOptions!!.minOf { it.point }
                    text = context.getString(
                        R.string.unit_points_short,
                        point.numberFormat()
                    )
                }

            }

            // Each bind subscribes both the shadow container and the root. Both report the same
            // item, position and iconImage.
            shadowContainer.clicks().subscribe {
                adapterCallback?.onItemClick(item, position, iconImage)
            }
            root.clicks().subscribe {
                adapterCallback?.onItemClick(item, position, iconImage)
            }
        }
    }

    /**
     * This adapter passes only iconImage as the vararg view.
     */
    interface AdapterCallback {
        fun onItemClick(item: Reward, position: Int, vararg view: View)
    }
}
