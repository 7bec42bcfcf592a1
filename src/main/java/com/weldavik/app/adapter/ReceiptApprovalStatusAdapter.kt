/*
 * Renders a paged list of transaction sessions, each one a date header above a stack of expandable
 * receipt cards, one card per record. The DiffUtil callback matches sessions by date and rebinds a
 * row when its records or total change. Each bind empties the row's card container and rebuilds
 * it. It inflates a new card for every record, sets the text, visibility and tint for that
 * record's approval status, and overlaps cards and date groups using negative top margins. Tapping
 * a card toggles its details, and the receipt buttons pass the record to the optional
 * AdapterCallback.
 */
package com.weldavik.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.tormera.app_utils.extension.hasValue
import com.tormera.ui_utils.adapter.BasePageListAdapter
import com.tormera.ui_utils.extension.gone
// Aliased so the library extension is called instead of the TextView member of the same name
import com.tormera.ui_utils.extension.toPx
import com.tormera.ui_utils.extension.visible
import com.tormera.ui_utils.manager.ILocaleManager
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemReceiptApprovelStatusBinding
import com.weldavik.app.databinding.ItemReceiptStatusByDateBinding
import com.weldavik.app.extension.formatToDate
import com.weldavik.app.extension.marginTop
import com.weldavik.app.extension.numberFormat
import com.weldavik.app.model.enums.ApprovalStatus
import com.weldavik.app.model.receipt.TransactionRecord
import com.weldavik.app.model.receipt.TransactionSession
import com.weldavik.app.provider.base.IColorProvider
import com.weldavik.app.widget.base.ShadowLayout
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Colors and the UI language come from Koin. The callback may be omitted; the receipt buttons
 * still appear, but their clicks then do nothing.
 */
class ReceiptApprovalStatusAdapter(context: Context, private val callback: AdapterCallback? = null) :
    BasePageListAdapter<TransactionSession>(
        context,
        object : DiffUtil.ItemCallback<TransactionSession>() {
            /**
             * Sessions with equal dates count as the same row, so two sessions that share a date
             * are treated as one item when diffing.
             */
            override fun areItemsTheSame(
                oldItem: TransactionSession,
                newItem: TransactionSession
            ): Boolean = oldItem.date == newItem.date

            /**
             * The date, the records and the total are compared, so a change to a single record's
             * status or text is seen as a content change.
             */
            override fun areContentsTheSame(
                oldItem: TransactionSession,
                newItem: TransactionSession
            ): Boolean = oldItem.date == newItem.date && oldItem.records == newItem.records && oldItem.totalAmounts == newItem.totalAmounts
        }
    ), KoinComponent {

    // Resolved lazily through Koin on first use, which is the first bind; it supplies the status
    // colors.
    private val colorProvider by inject<IColorProvider>()
    // Its language selects the localized shop name, remark and reject reason.
    private val localeManager by inject<ILocaleManager>()

    // Every view type gets the same date-group layout; the per-record cards are inflated
    // separately in bind.
    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding = ItemReceiptStatusByDateBinding.inflate(layoutInflater, parent, false)

    // The lint warning is suppressed for setCompoundDrawableTintList, which is called on the title
    // text below.
    @SuppressLint("UseCompatTextViewDrawableApis")
    override fun bind(holder: ViewHolder, item: TransactionSession, position: Int) =
        with(holder.binding as ItemReceiptStatusByDateBinding) {
            dateText.text = item.date.formatToDate(context)

            // The holder may be recycled from another session, so its old cards are removed before
            // this session's cards are added; without this, cards would pile up across binds.
            if (itemsContainer.childCount != 0) {
                itemsContainer.removeAllViewsInLayout()
            }

            // Pull every date group after the first up so the groups overlap
            if (position != 0) {
                root.marginTop((-20).toPx().toInt())
            } else {
                // The margin is reset explicitly because a recycled root may still carry the
                // negative margin from a later position.
                root.marginTop(0)
            }

            // Each card is inflated new on every bind, so no state carries over between records.
            // It has no parent at first and is attached at the end of the loop.
            item.records.forEachIndexed { index, record ->
                val binding = ItemReceiptApprovelStatusBinding.inflate(LayoutInflater.from(context))

                binding.titleText.text = record.shop.name(localeManager.language)

                // A null amount leaves the text as laid out. The value is truncated, not rounded,
                // before formatting, so 1234.9 becomes 1234.
                record.amount?.toDouble()?.let {
                    binding.amountText.text =
                        context.getString(R.string.unit_hkd, it.toInt().numberFormat())
                }

                // There is one branch per status, and each branch sets the status and reference
                // text and the visibility of subtitle, date and description itself.
                when (record.status) {
                    ApprovalStatus.APPROVED -> {
                        binding.statusText.text =
                            context.getString(R.string.lbl_receipt_status_approved)

                        binding.referenceText.text =
                            context.getString(R.string.lbl_receipt_receipt_number, record.invoiceNumber)

                        binding.subtitleText.gone()

                        // The approval date line is shown only when the record has an approval
                        // date; the elvis hides it otherwise.
                        record.approvalDate?.also {
                            binding.dateText.visible()
                            val date = it.formatToDate(context)
                            binding.dateText.text =
                                context.getString(R.string.lbl_receipt_approval_on, date)
                        } ?: binding.dateText.gone()

                        // The remark line appears only when the localized remark passes hasValue.
                        val remark = record.remark(localeManager.language)
                        if (remark.hasValue()) {
                            binding.descriptionText.visible()
                            binding.descriptionText.text =
                                context.getString(R.string.lbl_receipt_remarks, remark)
                        } else {
                            binding.descriptionText.gone()
                        }
                    }
                    ApprovalStatus.PENDING -> {
                        // Pending records show a dash in place of the amount and receipt number,
                        // which overrides any amount set above.
                        binding.amountText.text = context.getString(R.string.unit_hkd, " -")
                        binding.statusText.text =
                            context.getString(R.string.lbl_receipt_status_pending)

                        binding.referenceText.text =
                            context.getString(R.string.lbl_receipt_receipt_number, " -")

                        binding.descriptionText.gone()
                        binding.subtitleText.gone()
                        binding.dateText.gone()
                    }
                    ApprovalStatus.REJECTED -> {
                        binding.statusText.text =
                            context.getString(R.string.lbl_receipt_status_rejected)

                        binding.referenceText.text =
                            context.getString(R.string.lbl_receipt_receipt_number, record.invoiceNumber)
                        binding.descriptionText.gone()

                        binding.dateText.gone()

                        // For rejected records the reason goes in the subtitle, and the
                        // description stays hidden.
                        val reason = record.reason(localeManager.language)
                        if (reason.hasValue()) {
                            binding.subtitleText.visible()
                            binding.subtitleText.text =
                                context.getString(R.string.lbl_receipt_reason, reason)
                        } else {
                            binding.subtitleText.gone()
                        }
                    }
                }

                // One value per status tints the title's compound drawable, the status text and
                // the status icon alike.
                val colorResId = when (record.status) {
                    ApprovalStatus.APPROVED -> colorProvider.approvalStatusApproved
                    ApprovalStatus.PENDING -> colorProvider.approvalStatusPending
                    ApprovalStatus.REJECTED -> colorProvider.approvalStatusRejected
                }
                binding.titleText.setCompoundDrawableTintList(ColorStateList.valueOf(colorResId))
                binding.statusText.setTextColor(colorResId)
                binding.statusIcon.imageTintList = ColorStateList.valueOf(colorResId)

                // Stack the receipt cards of one date on top of each other
                if (item.records.size != 1 && index != 0) {
                    // With three records, the second and third cards are each pulled up by 32 dp
                    // worth of pixels, so each card overlaps the one above it.
                    binding.root.marginTop((-32).toPx().toInt())
                }

                // The duration is set before any click can happen, so the first toggle already
                // uses it.
                binding.detailsLayout.duration = 500

                // A tap toggles the details and then reads the new state: the icon turns to 180
                // degrees while expanded and back to 0 when collapsed.
                binding.root.clicks().subscribe {
                    binding.detailsLayout.toggle()
                    binding.statusIcon.rotation = if (binding.detailsLayout.isExpanded) 180f else 0f
                }

                // The sales receipt button is offered only when the record has a receipt image.
                if (record.receiptImage.hasValue()) {
                    binding.primaryButton.visible()
                    binding.primaryButton.clicks().subscribe {
                        callback?.onShowSaleReceipt(record)
                    }
                } else {
                    binding.primaryButton.gone()
                }

                // In the same way, the e-payment button depends on the e-receipt image.
                if (record.eReceiptImage.hasValue()) {
                    binding.secondaryButton.visible()
                    binding.secondaryButton.clicks().subscribe {
                        callback?.onShowEPaymentReceipt(record)
                    }
                } else {
                    binding.secondaryButton.gone()
                }

                // Cards are added in record order, and that order decides which card lies over
                // which in the overlap.
                itemsContainer.addView(binding.root)
            }
        }

    // Receives the record whose receipt button was tapped.
    interface AdapterCallback {

        /**
         * Called from the primary button, which is shown only when receiptImage has a value.
         */
        fun onShowSaleReceipt(record: TransactionRecord)

        /**
         * Called from the secondary button, which is shown only when eReceiptImage has a value.
         */
        fun onShowEPaymentReceipt(record: TransactionRecord)
    }
}
