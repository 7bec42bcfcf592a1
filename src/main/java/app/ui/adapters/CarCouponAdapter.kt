/*
 * Binds a car's coupon rewards as rows showing name, total free duration and quantity, with
 * delete, favorite and code actions sent to the detail fragment. A delete-mode flag, changed
 * through updateDeleteMode, controls whether the delete icon is visible. The same flag, together
 * with the coupon quantities, decides whether the other two icons are enabled.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import app.adapter.BindingViewHolder
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemCarCouponBinding
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.view.parking.mycar.MyCarDetailFragment
import locale.currentLocaleName
import com.weldavik.app.widget.base.observable.clicks
import com.tormera.ui_utils.extension.hideView
import com.tormera.ui_utils.extension.showView

class CarCouponAdapter(
    val onClickListener: MyCarDetailFragment
) : BaseBindingAdapter<Reward>() {

    /**
     * Read on every bind; change it through updateDeleteMode so the visible rows are redrawn.
     */
    var deleteMode = false

    /**
     * Rebinds the whole list only when the value actually changes, so repeated calls with the same
     * value cost nothing.
     */
    fun updateDeleteMode(value: Boolean) {
        if (deleteMode != value) {
            deleteMode = value
            notifyDataSetChanged()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding {
        return ItemCarCouponBinding.inflate(inflater, parent, false)
    }

    override fun bindView(holder: BindingViewHolder, item: Reward, position: Int) {
        val context = holder.itemView.context

        with(holder.binding as ItemCarCouponBinding) {
            titleText.text = item.name.currentLocaleName()

            // Duration is freeMinutes (null counts as 0) times couponQuantity (null counts as 1),
            // for example 30 × 2 = 60; a product of 0 or less, such as missing freeMinutes, shows
            // "--".
            val duration = (item.freeMinutes ?: 0).times((item.couponQuantity ?: 1)).run {
                if (this <= 0) "--" else this
            }

            val label = context.getString(R.string.detail_duration, duration)
            descriptionText.text = label
            // A null quantity shows "--" instead of a number.
            codeText.text = item.couponQuantity?.toString() ?: "--"

            with(imageviewCouponDelete) {
                clicks().subscribe {
                    onClickListener.onShopClicked(item)
                }

                when {
                    // The delete icon is hidden while delete mode is on and shown otherwise.
                    deleteMode -> hideView()
                    else -> showView()
                }
            }

            // Favorite and code actions are enabled only when both quantities are present,
            // carParkCouponQuantity is not 0 and delete mode is off; otherwise they are dimmed to
            // 0.3 alpha.
            val hasCoupons = item.carParkCouponQuantity != null
                    && item.couponQuantity != null
                    && !deleteMode
                    && item.carParkCouponQuantity != 0

            with(leftIcon) {
                isEnabled = hasCoupons
                alpha = if (hasCoupons) 1f else 0.3f

                clicks().subscribe {
                    onClickListener.onFavoriteClicked(item, position)
                }
            }

            with(centerIcon) {
                isEnabled = hasCoupons
                alpha = if (hasCoupons) 1f else 0.3f

                clicks().subscribe {
                    onClickListener.onCodeClicked(item, position)
                }
            }
        }
    }
}
