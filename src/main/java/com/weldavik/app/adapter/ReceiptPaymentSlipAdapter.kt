/*
 * Binds payment-slip rows: a checkbox with a headline, a row of payment icons, and either a
 * receipt preview or a scan/upload button, depending on whether the item has an image. Checking
 * the box can expand the row and reveal the body text. Taps on the row, the action button and the
 * preview's delete control go to the optional AdapterCallback.
 */
package com.weldavik.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.tormera.ui_utils.adapter.BaseListAdapter
import com.tormera.ui_utils.extension.drawable
import com.tormera.ui_utils.extension.dimen
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.setImage
import com.tormera.ui_utils.extension.visible
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.weldavik.app.R
import com.weldavik.app.adapter.base.ShadowImageListAdapter
import com.weldavik.app.databinding.CheckboxPaymentBinding
import com.weldavik.app.extension.marginTop
import com.weldavik.app.model.enums.MobileAction
import com.weldavik.app.widget.ReceiptPreviewView.Companion.deleteReceipt
import com.weldavik.app.widget.base.observable.clicks

class ReceiptPaymentSlipAdapter(private val adapterCallback: AdapterCallback? = null) :
    ShadowImageListAdapter<PaymentSlipViewItem>() {
    interface AdapterCallback {
        fun onAddReceipt(item: PaymentSlipViewItem)
        fun onDeleteReceipt(item: PaymentSlipViewItem)
        fun onSelect(item: PaymentSlipViewItem)
    }

    override fun getViewBinding(
        layoutInflater: LayoutInflater, viewType: Int, parent: ViewGroup
    ): ViewBinding = CheckboxPaymentBinding.inflate(layoutInflater, parent, false)

    override fun bind(
        holder: ViewHolder, item: PaymentSlipViewItem, position: Int
    ) {
        val mContext = holder.itemView.context
        val binding = holder.binding as CheckboxPaymentBinding
        // Rows after the first get the value_between_shadow_layout gap. The first row is reset to
        // 0 explicitly, because a recycled view may still carry the gap from another position.
        if (holder.bindingAdapterPosition != 0) {
            binding.rootLayout.marginTop(mContext.dimen(R.dimen.value_between_shadow_layout).toInt())
        } else {
            binding.rootLayout.marginTop(0)
        }
        binding.imageView.text = item.headline

        binding.receiptPreview.apply {
            // Preview and action button never show together: an item with an image shows the
            // preview, and one without shows the button.
            item.image?.let {
                visible()
                receiptImage = it
            } ?: gone()
        }
        binding.actionButton.apply {
            if (item.image == null) visible() else gone()
        }

        // Set before subscribing. checkedChanges emits the current state on subscribe, so the
        // expansion and message below match item.checked straight away.
        binding.checkBox.isChecked = item.checked
        binding.checkBox.checkedChanges().subscribe {
            // Items with action NONE never expand, though their message can still appear.
            if (item.action != MobileAction.NONE) {
                if (it) binding.expandableLayout.expand() else binding.expandableLayout.collapse()
            }
            binding.msgView.apply {
                if (it && item.body.isNullOrEmpty().not()) {
                    visible()
                    text = item.body
                } else gone()
            }
        }

        // Cleared first so that a recycled row drops the icons of the item it showed before.
        binding.flexboxLayout.removeAllViews()
        item.paymentIcons.map { icon ->
            val mImageView = ImageView(mContext)
            val params = RelativeLayout.LayoutParams(
                mContext.resources.getDimension(R.dimen.icon_large).toInt(),
                mContext.resources.getDimension(R.dimen.icon_large).toInt()
            ).apply {
                marginEnd = mContext.resources.getDimension(R.dimen.margin_small).toInt()
            }
            mImageView.layoutParams = params
            // An icon URL ending in octopus.png uses the bundled icon_octopus drawable. Any other
            // URL is loaded with Glide.
            if (icon.endsWith("octopus.png")) {
                mImageView.setImage(mContext.drawable(R.drawable.icon_octopus))
            } else {
                Glide.with(mContext).load(icon).into(mImageView)
            }
            binding.flexboxLayout.addView(mImageView)
        }

        // Only CAMERA and GALLERY set the button's icon and label. For other actions, both are
        // left as they were.
        when (item.action) {
            MobileAction.CAMERA -> {
                binding.actionButton.icon = mContext.drawable(R.drawable.badge_scan)
                binding.actionButton.textId = R.string.btn_tap_to_scan
                binding.actionButton.text = mContext.getString(R.string.btn_tap_to_scan)
            }
            MobileAction.GALLERY -> {
                binding.actionButton.icon = mContext.drawable(R.drawable.badge_upload)
                binding.actionButton.textId = R.string.btn_tap_to_upload
                binding.actionButton.text = mContext.getString(R.string.btn_tap_to_upload)
            }
            else -> {}
        }

        // A tap anywhere on the row toggles the checkbox, which runs the checkedChanges handler
        // above, and then reports the item through onSelect.
        binding.rootLayout.clicks().subscribe {
            binding.checkBox.toggle()
            adapterCallback?.onSelect(item)
        }
        binding.actionButton.clicks().subscribe { adapterCallback?.onAddReceipt(item) }
        binding.receiptPreview.deleteReceipt().subscribe { adapterCallback?.onDeleteReceipt(item) }
    }
}
