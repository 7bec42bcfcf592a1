/*
 * Renders wallet payment entries into one row layout whose contents depend on the editing flag.
 * bindView shows the code (or a wallet string for APPLE_PAY), a formatted name and an icon.
 * Outside edit mode a used label may appear. In edit mode a checkbox and an action button appear
 * instead, with click handlers wrapped in ErrorHandlingConsumer with the shared Checks counter.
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
import app.feature.receipts.MultiHolder
import app.rx.CheckboxClickConsumer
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
import com.weldavik.app.databinding.ItemPaymentBinding
import com.weldavik.app.view.wallet.WalletFragment
import java.util.ArrayList

class WalletPaymentAdapter(val fragment: WalletFragment) :
    BaseBindingAdapter<TicketInfo>(ArrayList()) {
    /**
     * Read on every bind, so a change shows only in rows bound afterwards; it switches between the
     * used label and the checkbox and action button.
     */
    var editing = false

    override fun createBinding(
        layoutInflater: LayoutInflater?,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding {
        return ItemPaymentBinding.inflate(layoutInflater!!, parent, false)
    }

    override fun bindView(viewHolder: BindingViewHolder?, item: Any?, position: Int) {
        // Throws if the item is not a TicketInfo; viewHolder must not be null.
        item as TicketInfo
        val context = viewHolder!!.itemView.context
        val binding = viewHolder.binding as ItemPaymentBinding

        val type = item.type
        val code = item.code

        val hasCode = code != null && code.isNotEmpty()

        if (hasCode) {
            show(binding.titleText)
            // APPLE_PAY cards still need a non-empty code to show a title, but they display the
            // wallet_google_pay string instead of the code.
            binding.titleText.text =
                if (type == CardType.APPLE_PAY) context.getString(R.string.wallet_google_pay) else code
        } else {
            hide(binding.titleText)
        }

        val name = item.name
        // The name label is hidden for APPLE_PAY and for a null or empty name; otherwise the name
        // gets the same formatting and spans as in the payment selection rows.
        val showNameLabel = name != null && name.isNotEmpty() && type != CardType.APPLE_PAY

        if (showNameLabel) {
            show(binding.priceText)

            val nonNull = name ?: ""
            binding.priceText.text = context.getString(R.string.parking_ticket_hours, nonNull)
            binding.priceText.applyColorSpans(
                IndexedBitmap(
                    nonNull, ColorResolver.resolve(
                        context,
                        R.color.purple_500
                    )
                )
            )
            binding.priceText.applySizeSpans(
                IndexedBitmap(
                    nonNull,
                    14
                )
            )
        } else {
            hide(binding.priceText)
        }
        val newValue = item.value
        val scaleType: ScaleType = ScaleType.FIT_CENTER
        // The icon is always shown, loaded from value or, when that is null, from the type's
        // localizedName.
        ViewHelper.loadImage(binding.iconImage, newValue ?: type.localizedName, null, scaleType)
        // The used label appears only outside edit mode; in edit mode the checkbox carries that
        // state.
        val showUsed = item.isUsed && !editing
        if (showUsed) {
            show(binding.subtitleText)
        } else {
            hide(binding.subtitleText)
        }
        val sharedCounter = Checks.sharedCounter
        if (editing) {
            show(binding.checkBox)
            // Used entries get the delete header text in grey and are checked and disabled. Unused
            // ones get the reset text in purple and are unchecked and enabled. The click handler
            // is subscribed in both cases.
            if (item.isUsed) {
                binding.checkBox.text = context.getString(R.string.wallet_payment_delete_header)
            } else {
                binding.checkBox.text = context.getString(R.string.text_reset)
            }
            binding.checkBox.setTextColor(
                if (item.isUsed) ColorResolver.resolve(
                    context,
                    R.color.grey_1
                ) else ColorResolver.resolve(context, R.color.purple_500)
            )
            binding.checkBox.setChecked(item.isUsed)
            binding.checkBox.setEnabled(!item.isUsed)
            RxViews.clicks(binding.checkBox)
                .subscribe(
                    ErrorHandlingConsumer(
                        CheckboxClickConsumer(
                            binding.checkBox,
                            this,
                            position,
                            11
                        ),
                        sharedCounter
                    )
                )
        } else {
            hide(binding.checkBox)
        }
        if (editing) {
            show(binding.actionButton)
            // In edit mode, the action button's click goes to MultiHolder with this adapter and
            // the row's item.
            RxViews.clicks(binding.actionButton)
                .subscribe(
                    ErrorHandlingConsumer(
                        MultiHolder(
                            this,
                            17,
                            item
                        ),
                        sharedCounter
                    )
                )
        } else {
            hide(binding.actionButton)
        }
    }
}
