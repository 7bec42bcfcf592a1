/*
 * Lists stored payment methods and lets the user choose a default or delete entries while edit
 * mode is on. isEditMode is adapter state read by bind: outside edit mode the default row shows a
 * footer note, while inside edit mode every row shows a set-as-default checkbox and a delete
 * control. Toggling edit mode or changing the default rebinds every row, so all rows match the
 * current mode and flags. A deletion is only reported through the optional callback; this adapter
 * does not change its list for it.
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
import com.weldavik.app.databinding.ItemPaymentBinding
import com.weldavik.app.extension.imageByUrl
import com.weldavik.app.model.enums.PaymentType
import com.weldavik.app.model.view.PaymentItem
import com.weldavik.app.widget.base.observable.clicks

class PaymentAdapter(private val adapterCallback: AdapterCallback? = null) :
    BaseListAdapter<PaymentItem>(mutableListOf()) {
    /**
     * Called with the row's item when its delete control is tapped.
     */
    interface AdapterCallback {
        fun onDeletePayment(item: PaymentItem)
    }

    private var isEditMode: Boolean = false

    @SuppressLint("NotifyDataSetChanged")
    fun toggleEditMode(enable: Boolean) {
        isEditMode = enable
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setAsDefault(position: Int) {
        list.onEach { it.isDefault = false }
        list[position].isDefault = true
        notifyDataSetChanged()
    }

    override fun getViewBinding(layoutInflater: LayoutInflater, viewType: Int, parent: ViewGroup): ViewBinding =
        ItemPaymentBinding.inflate(layoutInflater, parent, false)

    override fun bind(holder: ViewHolder, item: PaymentItem, position: Int) {
        val context = holder.itemView.context
        holder.binding.apply {
            with(this as ItemPaymentBinding) {
                actionLabel.apply {
                    // An empty card number hides the label even for Apple Pay, whose fixed label
                    // otherwise replaces the number.
                    if (!item.cardNumber.isNullOrEmpty()) {
                        visible()
                        text = if (item.type == PaymentType.APPLE_PAY) {
                            context.getString(R.string.lbl_payment_apple_pay)
                        } else item.cardNumber
                    } else gone()
                }
                cvvInformation.apply {
                    // The expiry line is never shown for Apple Pay; the date inserted into the
                    // format string is highlighted and emboldened so only that part stands out.
                    if (!item.expiryDate.isNullOrEmpty() && item.type != PaymentType.APPLE_PAY) {
                        visible()
                        val text = item.expiryDate ?: ""
                        context.getString(R.string.lbl_wallet_payment_expired_date, text).also {
                            this.text = it
                            makeHighlights(text to context.color(R.color.text))
                            makeBolds(text to 14)
                        }
                    } else gone()
                }
                // The item's own image wins; without one, the payment type's icon is used.
                icon.imageByUrl(item.image ?: item.type.icon(), null, ImageView.ScaleType.FIT_CENTER)
                footerDescription.apply {
                    if (item.isDefault && !isEditMode) visible() else gone()
                }
                checkbox.apply {
                    if (isEditMode) {
                        visible()
                        text =
                            if (item.isDefault) context.getString(R.string.lbl_wallet_default_payment)
                            else context.getString(R.string.btn_set_as_default)
                        setTextColor(if (item.isDefault) context.color(R.color.colorPrimary) else context.color(R.color.text))
                        isChecked = item.isDefault
                        // The default row's checkbox is disabled, so the default changes only by
                        // choosing another row.
                        isEnabled = !item.isDefault
                        // A new click subscription is made on each bind, and it uses the position
                        // captured at that bind.
                        clicks()
                            .subscribe {
                                if (isChecked) setAsDefault(position)
                            }
                    } else gone()
                }
                expanded.apply {
                    if (isEditMode) {
                        visible()
                        clicks()
                            .subscribe {
                                adapterCallback?.onDeletePayment(item)
                            }
                    } else gone()
                }
            }
        }
    }
}
