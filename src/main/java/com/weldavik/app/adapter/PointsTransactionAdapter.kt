/*
 * Binds each PointsTransactionSession as one dated card holding its transaction rows. bind clears
 * the card's container and sets the heading to today, yesterday or a formatted date. It then
 * inflates one ItemPointsTransactionBinding per record, fills in the type, the name and a signed,
 * colored point amount, and appends the row. Texts follow the locale manager's language, and
 * colors come from IColorProvider.
 */
package com.weldavik.app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.tormera.ui_utils.adapter.BaseListAdapter
import com.tormera.ui_utils.extension.dimen
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.adapter.base.ShadowImageListAdapter
import com.weldavik.app.databinding.ItemPointsTransactionBinding
import com.weldavik.app.databinding.ItemPointsTransactionByDateBinding
import com.weldavik.app.extension.formatToDate
import com.weldavik.app.extension.isToday
import com.weldavik.app.extension.isYesterday
import com.weldavik.app.extension.marginTop
import com.weldavik.app.extension.numberFormat
import com.weldavik.app.model.enums.PointSign
import com.weldavik.app.model.points.PointsTransactionSession
import com.weldavik.app.provider.base.IColorProvider

class PointsTransactionAdapter(
    private val localeManager: ILocaleManager,
    private val colorProvider: IColorProvider,
) : ShadowImageListAdapter<PointsTransactionSession>() {

    override fun getViewBinding(layoutInflater: LayoutInflater, viewType: Int, parent: ViewGroup): ViewBinding =
        ItemPointsTransactionByDateBinding.inflate(layoutInflater, parent, false)

    override fun bind(holder: BaseListAdapter.ViewHolder, item: PointsTransactionSession, position: Int) {
        holder.itemView.run {
            (holder.binding as ItemPointsTransactionByDateBinding).apply {
                // Views are recycled, so rows from a previous session must be removed before this
                // session's are added.
                transactionsContainer.removeAllViews()

                item.records.forEachIndexed { index, transaction ->
                    dateText.text = item.date.run {
                        when {
                            isToday() -> context.getString(R.string.lbl_today)
                            isYesterday() -> context.getString(R.string.lbl_yesterday)
                            else -> formatToDate(context)
                        }
                    }

                    // Each record gets a freshly inflated row, with no recycling inside the card.
                    with(ItemPointsTransactionBinding.inflate(LayoutInflater.from(context))) {
                        pointsText.text = transaction.type(localeManager.language)
                        titleText.text = transaction.name(localeManager.language)
                        // Builds the sign prefix followed by the localized short points unit
                        // formatted with numberFormat. For example, PLUS gives "+" before the unit
                        // text, and any other sign than PLUS or MINUS gives "+/-".
                        dateText.text = "${when(transaction.sign) {
                            PointSign.PLUS -> "+"
                            PointSign.MINUS -> "-"
                            else -> "+/-"
                        }}${localeManager.string(
                            R.string.unit_points_short,
                            transaction.point.numberFormat()
                        )}"
                        // Plus uses the approved color, minus the rejected color, and any other
                        // sign black.
                        dateText.setTextColor(
                            when(transaction.sign) {
                                PointSign.PLUS -> colorProvider.approvalStatusApproved
                                PointSign.MINUS -> colorProvider.approvalStatusRejected
                                else -> Color.BLACK
                            }
                        )

                        // Only rows after the first get the spacing margin, so the gap appears
                        // between rows.
                        if (index != 0) {
                            root.marginTop(context.dimen(R.dimen.value_between_shadow_layout).toInt())
                        }

                        transactionsContainer.addView(root)
                    }
                }
            }
        }
    }
}
