/*
 * Binds a list of Reward rows and routes each row's three buttons to the listener with that
 * reward. replaceAll swaps the whole list and setModifiable flips the locked flag, and each
 * redraws every row. onBindViewHolder derives the duration text, the quantity and the button
 * states from the reward and that flag.
 */
package com.weldavik.app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemCarCouponBinding
import com.weldavik.app.extension.localize
import com.weldavik.app.model.rewards.Reward

/**
 * The coupons used on a parked car (MyCarPagerAdapter's in-car page): each with its free time and
 * count, one less, one more, or removed. The other version's CarCouponAdapter binds the same row;
 * as there, setModifiable(true) (paid or suspended) hides removal and disables the counts.
 */
class MyCarCouponAdapter(private val listener: OnClickListener) :
    RecyclerView.Adapter<MyCarCouponAdapter.ViewHolder>() {

    interface OnClickListener {
        fun onDecreaseCoupon(item: Reward)
        fun onIncreaseCoupon(item: Reward)
        fun onRemoveCoupon(item: Reward)
    }

    class ViewHolder(val binding: ItemCarCouponBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<Reward> = emptyList()
    private var locked = false

    @SuppressLint("NotifyDataSetChanged")
    fun replaceAll(newList: List<Reward>) {
        items = newList
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setModifiable(value: Boolean) {
        // Redraws only when the flag actually changes.
        if (locked != value) {
            locked = value
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemCarCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            titleText.text = item.name.localize()
            // Free minutes times quantity, with a missing quantity counted as one. For example, 30
            // minutes with quantity 2 shows 60. Missing or zero minutes gives 0, which shows "--".
            val duration = (item.freeMinutes ?: 0).times(item.couponQuantity ?: 1).run { if (this <= 0) "--" else this }
            descriptionText.text = root.context.getString(R.string.detail_duration, duration)
            codeText.text = item.couponQuantity?.toString() ?: "--"
            rightIcon.visibility = if (locked) android.view.View.INVISIBLE else android.view.View.VISIBLE
            rightIcon.setOnClickListener { listener.onRemoveCoupon(item) }
            // Counts can change only when both quantities are known, the list is unlocked and
            // carParkCouponQuantity is not zero. Otherwise both buttons are disabled and drawn at
            // 30% opacity.
            val changeable = item.carParkCouponQuantity != null && item.couponQuantity != null &&
                !locked && item.carParkCouponQuantity != 0
            listOf(leftIcon, centerIcon).forEach {
                it.isEnabled = changeable
                it.alpha = if (changeable) 1f else 0.3f
            }
            // Listeners are set on every bind, even when the buttons are disabled. A disabled view
            // does not deliver clicks.
            leftIcon.setOnClickListener { listener.onDecreaseCoupon(item) }
            centerIcon.setOnClickListener { listener.onIncreaseCoupon(item) }
        }
    }
}
