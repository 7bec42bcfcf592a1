/*
 * Binds paged groups of receipt submissions: each TransactionSession becomes a date header plus a
 * container holding one inflated ItemReceiptApprovelStatusBinding per record. Each row shows the
 * shop name, amount and invoice line. Its approvalStatus picks the status label, which optional
 * lines are visible, and the tint of the text and icon. colors and localeManager come from Koin
 * and are cast to ColorPalette and LocaleManager when used. Tapping a row toggles its expandable
 * details, and the two buttons forward to the fragment's onItemClicks and openOnlineOrders.
 */
package app.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.BindingStateViewHolder
import app.adapter.StatefulPagingAdapter
import app.colors.ColorsProvider
import app.di2.ResourceProvider
import app.enums.ApprovalStatus
import com.tormera.ui_utils.extension.gone
import app.extensions.hasText
import extensions.shadowClicks
import com.tormera.ui_utils.extension.toPx
import com.tormera.ui_utils.extension.visible
import app.di2.LocaleManager
import app.theme.ColorPalette
import app.transaction.TransactionSession
import app.ui2.setTopMargin
import app.util.formatDate
import app.util.formatNumber
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemReceiptApprovelStatusBinding
import com.weldavik.app.databinding.ItemReceiptStatusByDateBinding
import com.weldavik.app.view.receipt.approvalStatus.ReceiptApprovalStatusFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

class ReceiptStatusAdapter(
    context: Context,
    private val fragment: ReceiptApprovalStatusFragment
) :
    StatefulPagingAdapter(context, ItemDiffCallback(1)),
    KoinComponent {

    /**
     * Koin's inject is lazy, so both are resolved on first access, during the first bind.
     */
    private val colors: ColorsProvider by inject()
    private val localeManager: ResourceProvider by inject()

    override fun bindWithState(holder: BindingStateViewHolder, item: Parcelable, position: Int) {

        item as TransactionSession
        val binding = holder.binding as ItemReceiptStatusByDateBinding
        // Uses the adapter's context, not the holder's view context.
        val context = this.context
        // date text
        binding.dateText.apply {
            text = item.date.formatDate(context, false)
        }

        // Recycle transaction view
        val transactionsContainer = binding.transactionsContainer
        // removeAllViewsInLayout clears without requesting layout. The addView calls below request
        // it once the new rows go in.
        if (transactionsContainer.childCount != 0) {
            transactionsContainer.removeAllViewsInLayout()
        }

        // Margin top for every date group except the first
        if (position != 0) {
            // The first group is reset to 0 so that a recycled holder doesn't keep the negative
            // margin from a later position.
            setTopMargin((-20).toPx().toInt(), binding.root)
        } else {
            setTopMargin(0, binding.root)
        }

        item.records.mapIndexed { index, record ->

            val b = ItemReceiptApprovelStatusBinding.inflate(LayoutInflater.from(context))

            b.apply {

                descriptionText.text =
                    record.shop.getLocalizedStoreName((localeManager as LocaleManager).locale)

                val amount = record.amount
                // A null amount leaves amountText as inflated. Otherwise the amount goes through
                // Double to Int, dropping any fraction (12.9 shows as 12), before formatNumber.
                if (amount != null) {
                    amountText.text = context.getString(
                        R.string.bottom_payment_amount,
                        amount.toDouble().toInt().formatNumber()
                    )
                }

                // APPROVED may show the approval date and a remark. REJECTED may show a reason.
                // PROCESSING hides all three optional lines.
                when (record.approvalStatus) {
                    ApprovalStatus.APPROVED -> {
                        statusTextView.text = context.getString(R.string.approval_status_approved)
                        dateText.text = context.getString(
                            R.string.approval_status_date_desc,
                            record.invoiceNumber
                        )

                        reasonTextView.gone()

                        if (record.approvedOn != null) {
                            approvalDateTextView.visible()
                            approvalDateTextView.text = context.getString(
                                R.string.approval_status_approved_date_desc,
                                (record.approvedOn
                                    ?: Date()).formatDate(context, false)
                            )
                        } else {
                            approvalDateTextView.gone()
                        }

                        // For APPROVED, the localized reason fills remarksTextView. For REJECTED,
                        // the localized approval remark fills reasonTextView.
                        val reason =
                            record.getLocalizedReason((localeManager as LocaleManager).locale)
                        if (reason.hasText()) {
                            remarksTextView.visible()
                            remarksTextView.text = context.getString(
                                R.string.approval_status_approved_ref,
                                reason
                            )
                        } else {
                            remarksTextView.gone()
                        }
                    }

                    ApprovalStatus.PROCESSING -> {

                        // Overwrites any amount set above, so processing rows show a dash for both
                        // the amount and the invoice.
                        amountText.text = context.getString(R.string.bottom_payment_amount, " -")
                        statusTextView.text = context.getString(R.string.approval_status_processing)
                        dateText.text =
                            context.getString(R.string.approval_status_date_desc, " -")

                        remarksTextView.gone()
                        reasonTextView.gone()
                        approvalDateTextView.gone()
                    }

                    ApprovalStatus.REJECTED -> {
                        statusTextView.text = context.getString(R.string.approval_status_rejected)
                        dateText.text = context.getString(
                            R.string.approval_status_date_desc,
                            record.invoiceNumber
                        )

                        remarksTextView.gone()
                        approvalDateTextView.gone()

                        val remarks =
                            record.getLocalizedApprovalRemark((localeManager as LocaleManager).locale)
                        if (remarks.hasText()) {
                            reasonTextView.visible()
                            reasonTextView.text =
                                context.getString(R.string.approval_status_rejected_remark, remarks)
                        } else {
                            reasonTextView.gone()
                        }
                    }
                }

                // The same status picks success, pending or error color. It is applied to the
                // description's compound drawable tint, the status text and the status icon.
                val approvalColor = when (record.approvalStatus) {
                    ApprovalStatus.APPROVED -> (colors as ColorPalette).successColor
                    ApprovalStatus.PROCESSING -> {
                        (colors as ColorPalette).pendingColor
                    }
                    ApprovalStatus.REJECTED -> {
                        (colors as ColorPalette).errorColor
                    }
                }

                descriptionText.compoundDrawableTintList = ColorStateList.valueOf(approvalColor)
                statusTextView.setTextColor(approvalColor)
                statusIcon.apply {
                    imageTintList = ColorStateList.valueOf(approvalColor)
                }

                // In groups with more than one record, each row after the first gets -32 (via
                // toPx) as its top margin. Single-record groups and first rows keep the inflated
                // margin.
                item.records.size.let { total ->
                    if (total != 1 && index != 0) {
                        setTopMargin((-32).toPx().toInt(), root)
                    }
                }

                detailsLayout.apply {
                    setDuration(500)
                }

                // A tap anywhere on the row toggles the details layout, which animates with the
                // 500 set above.
                root.shadowClicks().subscribe {
                    detailsLayout.toggleExpandCollapse()
                }

                secondaryButton.apply {
                    // Checks the raw approvalRemark rather than the localized remark used above.
                    // The button shows only when it has text.
                    if (record.approvalRemark.hasText()) {
                        visible()
                        clicks()
                            .subscribe {
                                fragment.onItemClicks(record)
                            }
                    } else {
                        gone()
                    }
                }

                primaryButton.apply {
                    // Shown only when productNames has text; a click opens the record's online
                    // orders through the fragment.
                    if (record.productNames.hasText()) {
                        visible()
                        clicks()
                            .subscribe {
                                fragment.openOnlineOrders(record)
                            }
                    } else {
                        gone()
                    }
                }

                // add invoice view to list
                transactionsContainer.addView(root)
            }
        }
    }

    /**
     * Inflates only the date-group card; record rows are inflated per record in bindWithState.
     */
    override fun createBinding(layoutInflater: LayoutInflater, viewType: Int, parent: ViewGroup): ViewBinding =
        ItemReceiptStatusByDateBinding.inflate(
            layoutInflater,
            parent,
            false
        )
}
