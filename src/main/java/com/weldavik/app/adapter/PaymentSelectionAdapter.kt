/*
 * Shows a list of payment methods from which the user picks one. bind sets each row's texts, icon,
 * default marker and dimmed state from its PaymentItem, and it wires clicks on the row and on the
 * checkbox. Both click paths end in selectPayment, which reports the chosen item through the
 * optional AdapterCallback, clears isSelected on every item, marks the chosen one and redraws the
 * whole list. Selection state therefore lives in the items' own isSelected flags, and bind reads
 * those flags to lock the selected row.
 */
package com.weldavik.app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.tormera.ui_utils.adapter.BaseListAdapter
import com.tormera.ui_utils.extension.color
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.makeBolds
import com.tormera.ui_utils.extension.makeHighlights
import com.tormera.ui_utils.extension.visible
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemPaymentSelectBinding
import com.weldavik.app.extension.imageByUrl
import com.weldavik.app.model.enums.PaymentType
import com.weldavik.app.model.view.PaymentItem
import com.weldavik.app.widget.base.observable.clicks

class PaymentSelectionAdapter(
    private val adapterCallback: AdapterCallback? = null
) : BaseListAdapter<PaymentItem>(ArrayList()) {

    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding {
        return ItemPaymentSelectBinding.inflate(layoutInflater, parent, false)
    }

    @SuppressLint("CheckResult")
    override fun bind(holder: ViewHolder, item: PaymentItem, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding as ItemPaymentSelectBinding

        // Disabled items are drawn at half opacity. They are still bound, but onRootClicked
        // ignores taps on them.
        binding.root.alpha = when(item.isEnabled) {
            true -> 1f
            else -> 0.5f
        }

        binding.titleText.apply {
            // Apple Pay rows never show a card number even when one is set; they fall through to
            // the isInAppPayment check and are hidden if that check fails.
            if (!item.cardNumber.isNullOrEmpty() && item.type != PaymentType.APPLE_PAY) {
                visible()
                text = item.cardNumber
            }
            // WeChat Pay, Alipay HK and Alipay have no card number: their name is their word.
            else if (item.type.isInAppPayment()) {
                visible()
                text = item.type.displayName(context)
            }
            else {
                gone()
            }
        }

        binding.subtitleText.apply {
            // The same Apple Pay exclusion applies to the expiry date. When the date is shown, the
            // date text inside the formatted string is coloured with the text colour and passed to
            // makeBolds with the value 14.
            if (!item.expiryDate.isNullOrEmpty() && item.type != PaymentType.APPLE_PAY) {
                visible()
                text = context.getString(
                    R.string.lbl_wallet_payment_expired_date,
                    item.expiryDate.orEmpty()
                )
                makeHighlights(item.expiryDate.orEmpty() to context.color(R.color.text))
                makeBolds(item.expiryDate.orEmpty() to 14)
            }
            else {
                gone()
            }
        }

        // An image URL on the item takes priority, and without one the icon for the payment type
        // is loaded instead.
        binding.iconImage.imageByUrl(item.image ?: item.type.icon(), null, ImageView.ScaleType.FIT_CENTER)

        // amountText serves as the default marker and is visible only for the item flagged
        // isDefault.
        binding.amountText.apply {
            when(item.isDefault) {
                true -> visible()
                else -> gone()
            }
        }

        // Each bind adds a new click subscription on the row, which captures the item and position
        // of this bind.
        binding.root.clicks().subscribe {
            onRootClicked(item, binding, this@PaymentSelectionAdapter, position, it)
        }
        binding.selectCheckBox.apply {
            // The checkbox is checked only for an item that is both selected and enabled. It is
            // disabled once the item is selected, so the current choice cannot be unchecked, and
            // the row is disabled the same way.
            isChecked = item.isSelected && item.isEnabled
            isEnabled = !item.isSelected && item.isEnabled

            binding.root.isEnabled = !item.isSelected && item.isEnabled
            clicks().subscribe {
                onSelectCheckboxClicked(
                    item = item,
                    adapter = this@PaymentSelectionAdapter,
                    index = position,
                    unit = it
                )
            }
        }
    }

    companion object {
        private fun onSelectCheckboxClicked(
            item: PaymentItem,
            adapter: PaymentSelectionAdapter,
            index: Int,
            unit: Unit
        ) {
            // Tapping the item that is already selected does nothing, so the callback does not
            // fire again for the same choice.
            if (!item.isSelected) {
                adapter.selectPayment(index)
            }
        }

        private fun onRootClicked(
            item: PaymentItem,
            binding: ItemPaymentSelectBinding,
            adapter: PaymentSelectionAdapter,
            index: Int,
            unit: Unit
        ) {
            // Disabled items ignore row taps. The checkbox and the row are locked immediately so
            // the tap shows before the list is redrawn.
            if (!item.isEnabled) return
            binding.selectCheckBox.also {
                if (!item.isSelected || !item.isEnabled) {
                    it.isChecked = true
                    it.isEnabled = false
                    binding.root.isEnabled = false
                    adapter.selectPayment(index)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectPayment(position: Int) {
        // The callback receives the item before its flag changes. Clearing every flag and then
        // setting one leaves exactly one item selected; for example, choosing index 2 of four
        // items leaves the flags false, false, true, false. The full redraw then re-enables the
        // checkbox of the previously selected row.
        adapterCallback?.onSelected(list[position])
        list.forEach { it.isSelected = false }
        list[position].isSelected = true
        notifyDataSetChanged()
    }

    /**
     * Receives each newly chosen item from selectPayment.
     */
    interface AdapterCallback {
        fun onSelected(item: PaymentItem)
    }
}
