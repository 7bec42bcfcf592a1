/*
 * Binds reward cards showing image, name, an out-of-stock label and the lowest points price, with
 * an icon that depends on whether payment redemption is allowed. Grid margins come from
 * setGridMargins with an out-of-stock predicate, and the flag it returns helps decide how the
 * secondary label is hidden. Taps on the shadow container and on the root both report the reward,
 * its position and the binding to the fragment.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import app.adapter.BindingViewHolder
import app.dialog.formatInteger
import app.dialog.setGridMargins
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemRewardBinding
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.view.rewards.reward.base.BaseRewardsListFragment
import image.loadImage
import locale.currentLocaleName
import com.weldavik.app.widget.base.observable.clicks
import util.getDrawable
import com.tormera.ui_utils.extension.hideView
import com.tormera.ui_utils.extension.makeGone
import extensions.shadowClicks
import com.tormera.ui_utils.extension.showView

class RewardsListAdapter(
    val fragment: BaseRewardsListFragment
) : BaseBindingAdapter<Reward>(ArrayList()) {

    override fun createBinding(
        inflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding {
        return ItemRewardBinding.inflate(inflater, parent, false)
    }

    override fun bindView(holder: BindingViewHolder, item: Reward, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding as ItemRewardBinding

        // The shadow corner radius is reset to 0 on every bind.
        binding.shadowContainer.setRadius(0f)
        val outOfStock = item.isOutOfStock()

        // The returned flag, displayGrid, is used only to choose how the secondary label is hidden
        // below.
        val displayGrid = setGridMargins(
            binding.root,
            position,
            predicate = { reward: Reward -> reward.isOutOfStock() }
        )

        with(binding.secondaryText) {
            // Out of stock wins and shows the label; otherwise hideView is used when displayGrid
            // is true, and makeGone is used in the remaining case.
            when {
                outOfStock -> showView()
                displayGrid -> hideView()
                else -> this.makeGone()
            }
        }

        with(binding.imageView) {
            loadImage(item.image)
        }

        with(binding.primaryText) {
            text = item.name.currentLocaleName()
        }

        // Payment-enabled rewards get the dollar icon and others the points icon; both show the
        // smallest points value, for example 200 from options of 500 and 200.
        with(binding.tertiaryText) {
            if (item.canRedeemWithPayment) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    getDrawable(context, R.drawable.ic_dollar),
                    null, null, null
                )

                text = context.getString(
                    R.string.award_minimal,
                    item.redemptionOptions.minBy { it.points }.points.formatInteger()
                )
            } else {
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    getDrawable(context, R.drawable.ic_points),
                    null, null, null
                )

                text = context.getString(
                    R.string.award_minimal,
                    item.redemptionOptions.minBy { it.points }.points.formatInteger()
                )
            }
        }

        binding.shadowContainer.shadowClicks().subscribe {
            fragment.onRewardClicked(item, position, binding)
        }

        binding.root.clicks().subscribe {
            fragment.onRewardClicked(item, position, binding)
        }
    }
}
