/*
 * Shows payment entries as selectable rows in one of two layouts chosen by card type, with the
 * selection held in each entry's isExpired flag. getItemViewType returns a layout resource id that
 * createBinding compares against. bindView fills the standard row with code, name, icon and used
 * label, while the hosted row gets only checkbox state and click wiring. Row and checkbox clicks
 * go to handler objects wrapped in ErrorHandlingConsumer with the shared Checks counter, and
 * selectItem moves the selection and redraws.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView.ScaleType
import app.adapter.BaseBindingAdapter
import app.adapter.BindingViewHolder
import app.ads.state.TicketInfo
import androidx.viewbinding.ViewBinding
import app.enums.CardType
import app.ipc2.TaskDispatcher
import observers.ErrorHandlingConsumer
import com.weldavik.app.widget.base.observable.RxViews
import app.ui2.ViewHelper
import tasks.Checks
import app.util.ColorResolver
import app.util.IndexedBitmap
import app.util.applyColorSpans
import app.util.applySizeSpans
import com.tormera.ui_utils.extension.hide
import com.tormera.ui_utils.extension.show
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemPaymentSelectBinding
import com.weldavik.app.databinding.ItemPaymentSelectHostedBinding
import com.weldavik.app.view.payment.PaymentSelectionFragment
import java.util.ArrayList

class PaymentSelectAdapter(val fragment: PaymentSelectionFragment?) :
    BaseBindingAdapter<Any>(ArrayList()) {

    companion object{
        /**
         * Tells the fragment, if any, about the clicked entry first, so it sees the flags as they
         * were. It then clears isExpired on every item and sets it on the chosen one; for example,
         * with three items and position 1, only the second ends flagged. Every item must be a
         * TicketInfo and position must be in range, or this throws. notifyDataSetChanged rebinds
         * all rows so the checkboxes show the new choice.
         */
        fun selectItem(
            adapter: PaymentSelectAdapter,
            position: Int
        ) {
            adapter.fragment?.onItemClicked(adapter.items[position] as TicketInfo)
            for (item in adapter.items) {
                (item as TicketInfo).isExpired = false
            }
            (adapter.items[position] as TicketInfo).isExpired = true
            adapter.notifyDataSetChanged()
        }
    }
    override fun createBinding(
        layoutInflater: LayoutInflater?,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding? {
        // The view type is the layout id itself, so this check must match what getItemViewType
        // returns for hosted cards.
        return if (viewType == R.layout.item_payment_select_hosted) ItemPaymentSelectHostedBinding.inflate(
            layoutInflater!!,
            parent,
            false
        ) else ItemPaymentSelectBinding.inflate(layoutInflater!!, parent, false)
    }

    override fun getItemViewType(position: Int): Int {
        // A null item or a null type falls to the standard layout.
        val ticketInfo = getItem(position) as TicketInfo?
        when (ticketInfo?.type) {
            CardType.HOSTED -> return R.layout.item_payment_select_hosted
            else -> return R.layout.item_payment_select
        }
    }

    override fun bindView(viewHolder: BindingViewHolder?, item: Any?, position: Int) {
        item as TicketInfo
        var binding = viewHolder!!.binding
        val context = viewHolder.itemView.context
        val sharedCounter = Checks.sharedCounter
        val visible = item.isVisible

        if (binding is ItemPaymentSelectBinding) {
            // Entries that are not visible are drawn at half opacity.
            binding.root.alpha = if (visible) 1.0f else 0.5f
            val code = item.code
            val type = item.type
            // The code line is hidden when code is null or empty, or when the card is APPLE_PAY or
            // HOSTED.
            val showCode =
                code != null && code.isNotEmpty() && type != CardType.APPLE_PAY && type !== CardType.HOSTED
            if (showCode) {
                show(binding.titleText)
                binding.titleText.text = code
            } else {
                hide(binding.titleText)
            }
            val name = item.name
            val showName = name != null && name.isNotEmpty() && type != CardType.APPLE_PAY
            if (showName) {
                show(binding.amountText)
                val nonNullName = if (name == null) "" else name
                // The name is formatted into the parking_ticket_hours string, then color and size
                // spans built from the name are applied to that text.
                binding.amountText.text =
                    context.getString(R.string.parking_ticket_hours, nonNullName)
                binding.amountText.applyColorSpans(
                    IndexedBitmap(
                        nonNullName, ColorResolver.resolve(
                            context,
                            R.color.purple_500
                        )
                    )
                )
                binding.amountText.applySizeSpans(IndexedBitmap(nonNullName, 14))
            } else {
                hide(binding.amountText)
            }
            if (type !== CardType.HOSTED) {
                show(binding.iconImage)

                val newValue = item.value
                // Loads the image from item.value, falling back to the card type's localizedName
                // when value is null.
                ViewHelper.loadImage(
                    binding.iconImage,
                    newValue ?: type.localizedName,
                    null,
                    ScaleType.FIT_CENTER
                )
            } else {
                hide(binding.iconImage)
            }
            if (item.isUsed) {
                show(binding.subtitleText)
            } else {
                hide(binding.subtitleText)
            }
            RxViews.clicks(binding.root)
                .subscribe(
                    ErrorHandlingConsumer(
                        TaskDispatcher(
                            item,
                            binding,
                            this,
                            position,
                            8
                        ),
                        sharedCounter
                    )
                )
            // A row's checkbox is checked only when the entry is selected (isExpired) and visible,
            // and the row and checkbox are enabled only when it is not selected and is visible.
            // For example, a selected visible row is checked but disabled, so the current choice
            // cannot be clicked again, while a row that is not visible is disabled either way.
            val checked = item.isExpired && visible
            binding.selectCheckBox.isChecked = checked
            binding.selectCheckBox.isEnabled = !item.isExpired && visible
            binding.root.isEnabled = !item.isExpired && visible
            RxViews.clicks(binding.selectCheckBox)
                .subscribe(
                    ErrorHandlingConsumer(
                        VisibilityCheckConsumer(
                            item,
                            this,
                            position,
                            0
                        ),
                        sharedCounter
                    )
                )
        } else if (binding is ItemPaymentSelectHostedBinding) {
            // Hosted rows get no text or image binding here, only the same click wiring and
            // checkbox rules as the standard row, with different handler arguments.
            RxViews.clicks(binding.root)
                .subscribe(
                    ErrorHandlingConsumer(
                        TaskDispatcher(
                            item,
                            binding,
                            this,
                            position,
                            9
                        ),
                        sharedCounter
                    )
                )
            val checked2 = item.isExpired && visible
            binding.selectCheckBox.isChecked = checked2
            binding.selectCheckBox.isEnabled = !item.isExpired && visible
            binding.root.isEnabled = !item.isExpired && visible
            RxViews.clicks(binding.selectCheckBox)
                .subscribe(
                    ErrorHandlingConsumer(
                        VisibilityCheckConsumer(
                            item,
                            this,
                            position,
                            1
                        ),
                        sharedCounter
                    )
                )
        }
    }

}
