/*
 * Shows each car in its own page, choosing one of three layouts: awaiting verification, verified
 * with no active session, or currently in a car park. Every holder renders the shared `tnc` text
 * as HTML with tappable links. Every holder also sets up its action rows (payment method, parking
 * setting and, on two layouts, history), which are hidden when the car is suspended. The
 * in-car-park holder runs a coroutine that refreshes the parked duration every second. The adapter
 * starts that coroutine when the view is attached and cancels it when the view is detached, so
 * pages off screen stop ticking.
 */
package com.weldavik.app.adapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tormera.app_utils.extension.openUrl
import com.tormera.ui_utils.extension.color
import extensions.setup
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.toPx
import com.tormera.ui_utils.extension.visible
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemCarDetailsBinding
import com.weldavik.app.databinding.ItemCarPendingBinding
import com.weldavik.app.databinding.ItemInCarParkingBinding
import com.weldavik.app.databinding.ItemMemberParkingActionBinding
import com.weldavik.app.extension.durationFormat
import com.weldavik.app.extension.formatToTime
import com.weldavik.app.extension.fromHtml
import com.weldavik.app.model.parking.Car
import com.weldavik.app.model.parking.displayString
import com.weldavik.app.widget.base.observable.clicks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * `carList` is only swapped whole through `replaceAll`; the two listeners are passed on to the
 * action rows and to each nested coupon adapter.
 */
class MyCarPagerAdapter(
    private var carList: List<Car> = emptyList(),
    private val onClickListener: OnMyCarClickListener,
    private val couponClickListener: MyCarCouponAdapter.OnClickListener
) : RecyclerView.Adapter<MyCarPagerAdapter.ViewHolder>() {
    /**
     * Callbacks fired by the action rows and the coupons button; they carry no car, so the
     * receiver must know which car is current.
     */
    interface OnMyCarClickListener {
        fun onParkingSettingClick()
        fun onParkingHistoryClick()
        fun onPaymentSettingClick()
        fun onViewCouponsClick()
    }

    /**
     * Replaces the list reference and rebinds every item with no diffing, so each in-car-park
     * holder cancels and restarts its timer.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceAll(newList: List<Car>) {
        carList = newList
        notifyDataSetChanged()
    }

    /**
     * Rebinding happens on the next layout pass, after `field` has already taken the new value, so
     * the bound views see the updated text.
     */
    var tnc: String = ""
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            notifyDataSetChanged()
            field = value
        }

    /**
     * `resource` is read once from the item view so `bind` implementations can look up strings
     * without a context.
     */
    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val resource: Resources = itemView.resources

        abstract fun bind(item: Car)
    }

    /**
     * Shows the row with the parking-setting label and no icon, and routes taps to
     * `onParkingSettingClick`; `visible = false` hides the whole row.
     */
    @SuppressLint("CheckResult")
    private fun ItemMemberParkingActionBinding.parkingSetting(visible: Boolean) {
        root.run {
            if (visible) {
                visible()
                imageView.gone()
                textView1.text = context.getString(R.string.lbl_parking_parking_setting)
                root.clicks().subscribe { onClickListener.onParkingSettingClick() }
            } else {
                gone()
            }
        }
    }

    /**
     * Same pattern as `parkingSetting`, plus a second line showing the payment method's display
     * text.
     */
    @SuppressLint("CheckResult")
    private fun ItemMemberParkingActionBinding.paymentSetting(visible: Boolean, payment: String) {
        root.run {
            if (visible) {
                visible()
                imageView.gone()
                textView1.text = context.getString(R.string.lbl_parking_payment_method)
                textView2.text = payment
                root.clicks().subscribe { onClickListener.onPaymentSettingClick() }
            } else {
                gone()
            }
        }
    }

    /**
     * Same pattern as `parkingSetting`, labelled as history and routed to `onParkingHistoryClick`.
     */
    @SuppressLint("CheckResult")
    private fun ItemMemberParkingActionBinding.parkingHistory(visible: Boolean) {
        root.run {
            if (visible) {
                visible()
                imageView.gone()
                textView1.text = context.getString(R.string.btn_history)
                root.clicks().subscribe { onClickListener.onParkingHistoryClick() }
            } else {
                gone()
            }
        }
    }

    inner class PendingViewHolder(val binding: ItemCarPendingBinding) : ViewHolder(binding.root) {
        override fun bind(item: Car) {
            binding.run {
                messageText.fromHtml(
                    tnc,
                    onLinkClicked = { url, _ -> root.context.openUrl(url) })
                inputField.run {
                    binding.inputField.setTextColor(binding.root.context.color(R.color.grey_dark))
                    // Other verification types leave the field's text and hint as they were.
                    when (item.verificationType) {
                        Car.VerificationType.CREDIT_CARD -> {
                            // Masks the middle digits and needs at least 10 characters; for
                            // example, "1234567890" becomes "1234 56** **** 7890".
                            text = ("${item.verificationBinding.substring(0 until 4)} ${item.verificationBinding.substring(4 until 6)}** **** ${item.verificationBinding.substring(6 until 10)}")
                            hint = (resource.getString(R.string.lbl_parking_credit_card_number))
                        }

                        Car.VerificationType.OCTOPUS -> {
                            text = (item.verificationBinding)
                            hint = (resource.getString(R.string.lbl_parking_octopus_number))
                        }

                        else -> {}
                    }
                }
                // A suspended car hides both the payment and parking-setting rows.
                val suspended = item.isSuspended
                actionOne.paymentSetting(
                    visible = !suspended,
                    payment = item.paymentMethod.displayString(root.context)
                )
                actionTwo.parkingSetting(visible = !suspended)
            }
        }

    }

    inner class DetailsViewHolder(val binding: ItemCarDetailsBinding) : ViewHolder(binding.root) {
        @SuppressLint("CheckResult")
        override fun bind(item: Car) {
            binding.run {
                infoText.fromHtml(
                    tnc,
                    onLinkClicked = { url, _ -> root.context.openUrl(url) })
                val suspended = item.isSuspended
                actionOne.paymentSetting(
                    visible = !suspended,
                    payment = item.paymentMethod.displayString(root.context)
                )
                actionTwo.parkingSetting(visible = !suspended)
                actionThree.parkingHistory(visible = !suspended)
            }
        }
    }

    inner class InCarParkViewHolder(val binding: ItemInCarParkingBinding) : ViewHolder(binding.root) {
        @SuppressLint("CheckResult")
        override fun bind(item: Car) {
            // Drops any timer from a previous binding, because `setTimer` only launches a new loop
            // when none is active.
            timer?.cancel()
            val suspended = item.isSuspended
            // True while no checkout time is recorded; `getItemViewType` only routes cars with a
            // drive-in time here, so the `!!` on `parkingInfo` below holds.
            val isParked = item.parkingInfo?.checkoutTime == null
            binding.run {
                setTimer(item)
                textView1.text = item.parkingInfo!!.driveInTime.formatToTime()
                // One coupon adapter is created per holder and reused on later binds, so only its
                // contents change.
                adapter = adapter ?: MyCarCouponAdapter(couponClickListener)
                adapter!!.run {
                    replaceAll(item.parkingInfo!!.coupons ?: emptyList())
                    // Coupons become editable once the car has checked out, or whenever the car is
                    // suspended.
                    setModifiable(!isParked || suspended)
                    recyclerView.setup(this, R.drawable.divider_recycle_view_space, true)
                }
                textView3.fromHtml(
                    tnc,
                    onLinkClicked = { url, _ -> root.context.openUrl(url) })
                if (!suspended) {
                    button.visible()
                    // The coupons button shows for any car that isn't suspended, but can only be
                    // tapped while the car is still parked.
                    button.isEnabled = isParked
                    button.clicks().subscribe { onClickListener.onViewCouponsClick() }
                } else
                    button.gone()
                shadowLayout.binding.run {
                    card.run {
                        isClickable = false
                        // Converts a 1 dp border width to pixels for the card stroke.
                        strokeWidth = 1.toPx().toInt()
                        strokeColor = Color.parseColor("#DCDCDC")
                    }
                }
                // `view` is shown only for suspended cars.
                if (suspended)
                    view.visible()
                else
                    view.gone()
                actionBinding1.paymentSetting(
                    visible = !suspended,
                    payment = item.paymentMethod.displayString(root.context)
                )
                actionBinding2.parkingSetting(visible = !suspended)
                actionBinding3.parkingHistory(visible = !suspended)
            }
        }

        /**
         * Running refresh loop for this holder, or null once it has been cleared.
         */
        private var timer: Job? = null
        private var adapter: MyCarCouponAdapter? = null
        /**
         * Setting `timer` to null as well lets the next `setTimer` call start a fresh loop.
         */
        fun clearTimer() {
            timer?.cancel()
            timer = null
        }


        fun setTimer(item: Car) {
            // For an overdue car, the stay is fixed: it shows `exitAt` minus `driveInTime` once,
            // with no ticking. For example, 10:00 to 11:30 gives 5,400,000 ms. If `exitAt` is
            // null, the text is left unchanged.
            when (item.suspendType) {
                Car.SuspendType.OVERDUE -> {
                    item.parkingInfo?.run {
                        if (exitAt != null)
                            binding.textView2.text =
                                (exitAt!!.time - driveInTime!!.time).durationFormat()
                    }
                }

                else -> {
                    // Skips launching when a loop is already running, such as when
                    // `onViewAttachedToWindow` follows `bind` for the same car.
                    if (timer?.isActive != true) {
                        // The loop only ends when the job is cancelled by `clearTimer` or by the
                        // next `bind`. Each pass switches to the main thread to write the text,
                        // then waits one second.
                        timer = CoroutineScope(Dispatchers.Default).launch {
                            while (true) {
                                withContext(Dispatchers.Main) {
                                    binding.textView2.text = item.parkedDuration!!.durationFormat()
                                }
                                delay(1000)
                            }
                        }
                        timer?.start()
                    }
                }
            }
        }

    }

    override fun getItemCount(): Int = carList.size

    /**
     * `viewType` is the layout id returned by `getItemViewType`; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.item_car_details -> DetailsViewHolder(
                ItemCarDetailsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            R.layout.item_car_pending -> PendingViewHolder(
                ItemCarPendingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            R.layout.item_in_car_parking -> InCarParkViewHolder(
                ItemInCarParkingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> throw Exception("Should not reach here")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(carList[position])
    }

    /**
     * Restarts the ticking for the car at the holder's current position when a page returns to the
     * screen.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is InCarParkViewHolder)
            holder.setTimer(carList[holder.bindingAdapterPosition])
    }

    /**
     * Stops the refresh loop while the page is off screen.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is InCarParkViewHolder)
            holder.clearTimer()
    }

    /**
     * Checks run in order: an unverified car always gets the pending layout, even if it is parked.
     * A verified car with a drive-in time gets the in-car-park layout. Any other verified car gets
     * the details layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!carList[position].verified) {
            R.layout.item_car_pending
        } else if (carList[position].parkingInfo?.driveInTime != null) {
            R.layout.item_in_car_parking
        } else {
            R.layout.item_car_details
        }
    }
}
