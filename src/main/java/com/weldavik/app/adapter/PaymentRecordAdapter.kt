/*
 * Shows a payment history list in which date header rows separate payment rows. getItemViewType
 * maps each item subtype to a view type, getViewBinding inflates the header layout for type 1 and
 * one shared payment layout for types 2 and 3, and bind dispatches to a private bind overload for
 * each subtype. Every payment row prints a signed amount coloured by its sign, using the injected
 * colour provider. The car-park variant also shows or hides its duration, time, detail and footer
 * views depending on which fields are filled.
 */
package com.weldavik.app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.tormera.ui_utils.enums.MarginDirection
import com.tormera.ui_utils.extension.dimen
import com.tormera.ui_utils.extension.fromHtml
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.inVisible
import com.tormera.ui_utils.extension.visible
import com.weldavik.app.R
import com.weldavik.app.adapter.base.ShadowImageListAdapter
import com.weldavik.app.databinding.ItemPaymentRecordBinding
import com.weldavik.app.databinding.ItemPaymentRecordHeaderBinding
import com.weldavik.app.extension.applyColumnSpanMargin
import com.weldavik.app.extension.formatToDate
import com.weldavik.app.extension.isToday
import com.weldavik.app.extension.isYesterday
import com.weldavik.app.extension.numberFormat
import com.weldavik.app.extension.durationFormat
import com.weldavik.app.model.enums.PointSign
import com.weldavik.app.model.view.PaymentRecordItem
import com.weldavik.app.provider.base.IColorProvider

class PaymentRecordAdapter(
    private val colorProvider: IColorProvider
) : ShadowImageListAdapter<PaymentRecordItem>() {

    /**
     * The numbers 1 to 3 must stay in step with the cases in getViewBinding; any other
     * PaymentRecordItem subtype throws here instead of rendering.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is PaymentRecordItem.HeaderItem -> 1
            is PaymentRecordItem.GeneralPaymentItem -> 2
            is PaymentRecordItem.CarParkPaymentItem -> 3
            else -> throw Exception("Should not reach here")
        }
    }

    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding {
        return when (viewType) {
            1 -> ItemPaymentRecordHeaderBinding.inflate(layoutInflater, parent, false)
            // General and car-park payments share one row layout, so each of their bind overloads
            // sets the visibility of the optional views, because a recycled row may still carry
            // the other variant's state.
            2, 3 -> ItemPaymentRecordBinding.inflate(layoutInflater, parent, false)
            else -> throw Exception("Should not reach here")
        }
    }

    override fun bind(
        holder: ViewHolder,
        item: PaymentRecordItem,
        position: Int
    ) {
        // Margins are applied on every row first, with both sizes passed as zero, before the
        // subtype-specific binding below.
        applyColumnSpanMargin(holder.binding.root, position, largeMargin = 0, smallMargin = 0)
        when (item) {
            is PaymentRecordItem.HeaderItem -> bind(item, holder)
            is PaymentRecordItem.GeneralPaymentItem -> bind(item, holder)
            is PaymentRecordItem.CarParkPaymentItem -> bind(item, holder)
        }
    }

    private fun bind(item: PaymentRecordItem.HeaderItem, holder: ViewHolder) {
        val context = holder.itemView.context
        val binding = holder.binding as ItemPaymentRecordHeaderBinding

        // The header reuses the card layout but hides its shadow, disables clicks and clears the
        // background, so only the date text shows.
        // (shadowLayout is the row's root here: its own card and shadow are what hide.)
        binding.shadowLayout.binding.apply {
            shadowCard.inVisible()
            card.isClickable = false
            card.setBackgroundColor(Color.TRANSPARENT)
        }

        // text
        val dateTextView = binding.titleText
        // Only the row at adapter position 0 gets no top margin, and every later header gets
        // margin_medium to space it from the payments above. The layout params are assigned back
        // so the change also takes effect on recycled rows.
        val marginTop =
            if(holder.absoluteAdapterPosition == 0) 0
            else context.dimen(R.dimen.margin_medium).toInt()

        (dateTextView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = marginTop }.also { dateTextView.layoutParams = it }

        // Today and yesterday get fixed labels, and any other date falls through to formatToDate
        // with the row's context.
        val dateText = if(item.date.isToday()) {
            context.getString(R.string.lbl_today)
        }
        else if (item.date.isYesterday()) {
            context.getString(R.string.lbl_yesterday)
        }
        else {
            item.date.formatToDate(context)
        }
        binding.titleText.text = dateText
    }

    private fun bind(item: PaymentRecordItem.GeneralPaymentItem, holder: ViewHolder) {
        val binding = holder.binding as ItemPaymentRecordBinding

        // card
        binding.root.isClickable = false
        binding.labelText.text = item.type
        binding.titleText.text = item.title
        binding.detailText.text = item.content

        // points
        binding.amountText.text = StringBuilder()
            .append(when (item.sign) {
                // The prefix comes from item.sign and is placed before the formatted amount inside
                // the unit_hkd string: a MINUS item shows "-" followed by that string, and an
                // UNKNOWN item shows "+/-".
                PointSign.PLUS -> "+"
                PointSign.MINUS -> "-"
                PointSign.UNKNOWN -> "+/-"
            }).append(holder.itemView.resources.getString(R.string.unit_hkd, item.amount.numberFormat()))
        // The colour follows the same sign: the rejected colour for MINUS, the approved colour for
        // PLUS and the plain text colour for UNKNOWN.
        binding.amountText.setTextColor(when (item.sign) {
            PointSign.MINUS -> colorProvider.approvalStatusRejected
            PointSign.PLUS -> colorProvider.approvalStatusApproved
            PointSign.UNKNOWN -> colorProvider.text
        })

        // carpark time and footer
        binding.statusText.gone(); binding.dateText.gone()
        // General payments never use the duration, time or footer views, so they are hidden here
        // even when the recycled row last showed a car-park payment.
        binding.valueText.gone()
    }

    private fun bind(item: PaymentRecordItem.CarParkPaymentItem, holder: ViewHolder) {
        val binding = holder.binding as ItemPaymentRecordBinding

        // card
        binding.root.isClickable = false
        binding.labelText.text = item.type
        binding.titleText.text = item.title
        // Blank or whitespace-only content hides the detail view, whereas the general payment row
        // always shows its content.
        if(item.content.isNotBlank()) {
            binding.detailText.visible()
            binding.detailText.text = item.content
        }
        else {
            binding.detailText.gone()
        }

        // points
        binding.amountText.text = StringBuilder()
            .append(when (item.sign) {
                PointSign.PLUS -> "+"
                PointSign.MINUS -> "-"
                PointSign.UNKNOWN -> "+/-"
            }).append(holder.itemView.resources.getString(R.string.unit_hkd, item.amount.numberFormat()))
        binding.amountText.setTextColor(when (item.sign) {
            PointSign.MINUS -> colorProvider.approvalStatusRejected
            PointSign.PLUS -> colorProvider.approvalStatusApproved
            PointSign.UNKNOWN -> colorProvider.text
        })

        // carpark time and duration
        listOf(binding.statusText, binding.dateText).forEach { it.apply {
            // Both views share one test: they are shown only when time is non-empty and duration
            // is non-null, otherwise both are hidden. The null check here is what the duration!!
            // below relies on.
            if (!item.time.isNullOrEmpty() && item.duration != null) {
                visible()
                binding.statusText.text = item.duration!!.durationFormat()
                binding.dateText.text = item.time
            }
            else {
                gone()
            }
        } }
        // footer
        binding.valueText.apply {
            // The footer is parsed as HTML through fromHtml, then trailing whitespace such as
            // newlines is trimmed from the resulting text. A null or empty footer hides the view.
            if (!item.footer.isNullOrEmpty()) {
                visible()
                binding.valueText.apply {
                    fromHtml(
                        text = item.footer
                    )
                    text = text.trimEnd()
                }
            }
            else {
                gone()
            }
        }
    }
}
