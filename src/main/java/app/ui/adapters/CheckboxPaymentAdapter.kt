/*
 * Binds each payment-option row: the item is cast to CheckboxItem, and its body text, receipt
 * preview or scan button, checkbox state, payment icons and action-specific button label come from
 * it. Clicks go to the CheckboxPaymentCallback passed in. The checkbox writes its state back into
 * the item, so the backing list itself records which options are selected. The preview and the
 * scan button are mutually exclusive, chosen by whether item.image is null. createBinding inflates
 * the CheckboxPaymentBinding that bindView casts holder.binding to.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import app.adapter.BindingViewHolder
import app.collections.ArrayListBase
import app.extensions.dimen
import app.extensions.drawable
import com.tormera.ui_utils.extension.gone
import extensions.shadowClicks
import com.tormera.ui_utils.extension.visible
import app.ui2.setTopMargin
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.weldavik.app.R
import com.weldavik.app.databinding.CheckboxPaymentBinding

class CheckboxPaymentAdapter(
    private val listener: CheckboxPaymentCallback
) : ArrayListBase() {

    override fun bindView(holder: BindingViewHolder, item: Any, position: Int) {
        // Both casts throw ClassCastException unless the item is a CheckboxItem and the holder
        // came from createBinding below.
        item as CheckboxItem
        val context = holder.itemView.context
        val binding = holder.binding as CheckboxPaymentBinding
        val adapterPosition = holder.adapterPosition

        binding.rootItemLayout.apply {
            // Only the row at adapter position 0 skips item_margin_top, so rows after the first
            // are spaced apart.
            if (adapterPosition != 0) {
                setTopMargin(
                    context.dimen(R.dimen.item_margin_top).toInt(),
                    this
                )
            }
        }

        binding.descriptionText.text = item.body

        // Read once for the visibility choice below, but the root click handler rereads item.image
        // when the tap happens.
        val image = item.image
        binding.previewView.apply {
            if (image != null) {
                visible()
                setReceiptImage(image)
            } else {
                gone()
            }
        }

        binding.scanButton.apply {
            if (image == null) {
                visible()
            } else {
                gone()
            }
        }

        binding.checkBox.apply {
            // isChecked is set before subscribing, so the first value seen by checkedChanges
            // matches item.checked. Later changes are written back into the item. The listener of
            // the holder's previous bind goes first, so setting isChecked leaves the previous item.
            setOnCheckedChangeListener(null)
            isChecked = item.checked
            checkedChanges().subscribe { checked ->
                item.checked = checked
            }
        }

        binding.expandableLayout.apply {
            // Cleared because the holder is reused for other items; without it, icons from earlier
            // binds would pile up.
            removeAllViews()
            item.paymentIcons.map { icon ->
                val imageView = ImageView(context)
                // Each icon is a square of payment_icon_size, with xx_small_margin_size as its end
                // margin.
                RelativeLayout.LayoutParams(
                    context.resources.getDimension(R.dimen.payment_icon_size)
                        .toInt(),
                    context.resources.getDimension(R.dimen.payment_icon_size)
                        .toInt()
                ).apply {
                    marginEnd =
                        context.resources.getDimension(R.dimen.xx_small_margin_size).toInt()
                }.let { params ->
                    imageView.layoutParams = params
                    // Icon strings ending in octopus.png use the bundled ic_octopus drawable.
                    // Every other string is passed to Glide as the load source.
                    if (icon.endsWith("octopus.png")) {
                        imageView.setImageDrawable(context.drawable(R.drawable.ic_octopus))
                    } else {
                        Glide.with(context)
                            .load(icon)
                            .into(imageView)
                    }
                }
                // Add icon to list
                addView(imageView)
            }
        }

        // The action picks the scan button's icon and label. setTextId and text both take the same
        // string resource.
        when (item.action) {
            CheckboxItem.PaymentAction.CAMERA -> {
                binding.scanButton.apply {
                    setIcon(context.drawable(R.drawable.ic_camera))
                    setTextId(R.string.bottom_gallery_camera)
                    text = context.getString(R.string.bottom_gallery_camera)
                }
            }
            CheckboxItem.PaymentAction.GALLERY -> {
                binding.scanButton.apply {
                    setIcon(context.drawable(R.drawable.ic_gallery))
                    setTextId(R.string.bottom_gallery_upload)
                    text = context.getString(R.string.bottom_gallery_upload)
                }
            }
        }

        // A tap on the row opens the attachment dialog while no image is attached. Once one is
        // attached, the tap toggles the checkbox instead, and the checkedChanges subscription
        // copies that into item.checked.
        binding.rootItemLayout.shadowClicks().subscribe {
            if (item.image == null) {
                listener.onShowAttachmentDialog(item)
            } else {
                binding.checkBox.toggle()
            }
        }

        // The scan button opens the attachment dialog in every case.
        binding.scanButton.clicks().subscribe {
            listener.onShowAttachmentDialog(item)
        }

        // The preview's delete button asks the listener to confirm removal of this item's
        // attachment.
        binding.previewView.binding.deleteButton.clicks().subscribe {
            listener.showDeleteAttachmentDialog(item)
        }
    }

    /**
     * attachToParent is false because RecyclerView attaches the item view itself.
     */
    override fun createBinding(layoutInflater: LayoutInflater, viewType: Int, parent: ViewGroup): ViewBinding =
        CheckboxPaymentBinding.inflate(
            layoutInflater,
            parent,
            false
        )
}
