/*
 * Compound view for one payment option that inflates its layout into itself and exposes properties
 * whose setters push values straight into the bound views. receiptImage switches between the
 * receipt preview and the scan button, so exactly one of them shows. callback and action are only
 * stored here, and PaymentCheckboxCallback declares the select, add-receipt and delete-receipt
 * hooks.
 */
package com.weldavik.app.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.visible
import com.weldavik.app.R
import com.weldavik.app.databinding.CheckboxPaymentBinding
import com.weldavik.app.model.enums.MobileAction

class PaymentCheckbox @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout as a child of this view.
     */
    val binding: CheckboxPaymentBinding =
            CheckboxPaymentBinding.inflate(LayoutInflater.from(context), this, true)

    var headline: String? = null
        set(value) {
            binding.headlineTextView.text = value
            field = value
        }

    var body: String? = null
        set(value) {
            binding.bodyTextView.text = value
            field = value
        }

    var callback: PaymentCheckboxCallback? = null

    /**
     * The getter ignores the backing field and returns the widget's state, so taps on the checkbox
     * are seen even though the field changes only through the setter.
     */
    var isChecked: Boolean = false
        get() = binding.checkbox.isChecked
        set(value) {
            binding.checkbox.isChecked = value
            field = value
        }

    var action: MobileAction = MobileAction.GALLERY

    /**
     * A non-null bitmap shows the preview with that image and hides the scan button; null hides
     * the preview and shows the button.
     */
    var receiptImage: Bitmap? = null
        set(value) {
            binding.previewView.run {
                if (value != null) {
                    visible()

                    setReceiptImage(value)
                } else {
                    gone()
                }
            }

            binding.scanButton.run {
                if (value == null) {
                    visible()
                } else {
                    gone()
                }
            }

            field = value
        }

    /**
     * Each argument becomes a new ImageView appended to methodLayout and is handed to Glide's load
     * as its model; earlier icons are never removed, so repeated calls add more icons.
     */
    fun addPaymentIcons(vararg icon: Any) {
        icon.forEach {
            binding.methodLayout.run {
                this.addView(ImageView(context).apply {
                    // Icons are square at icon_large, with a margin_small gap after each; the
                    // dimensions are truncated to whole pixels.
                    layoutParams = RelativeLayout.LayoutParams(
                            context.resources.getDimension(R.dimen.icon_large).toInt(),
                            context.resources.getDimension(R.dimen.icon_large).toInt()
                    ).apply {
                        marginEnd = context.resources.getDimension(R.dimen.margin_small).toInt()
                    }

                    Glide.with(context)
                            .load(it)
                            .into(this)
                })
            }
        }
    }

    interface PaymentCheckboxCallback {
        fun onSelect()
        fun onAddReceipt()
        fun onDeleteReceipt()
    }
}
