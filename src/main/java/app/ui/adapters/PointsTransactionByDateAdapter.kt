/*
 * Renders one card per PointsTransactionSession: a date heading, plus one inflated
 * ItemPointsTransactionBinding row for each record. Each row shows the record's type and name for
 * the current locale and a signed, colored points line. localeManager and colors are cast to
 * LocaleManager and ColorPalette when used, so they must be those types. The rows are rebuilt from
 * scratch on every bind.
 */
package app.ui.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.BindingViewHolder
import app.collections.ArrayListBase
import app.colors.ColorsProvider
import app.di2.ResourceProvider
import app.enums.SignType
import app.extensions.dimen
import app.di2.LocaleManager
import app.points.PointsTransactionSession
import app.theme.ColorPalette
import app.ui2.setTopMargin
import app.util.formatDate
import app.util.formatNumber
import app.util.startOfDay
import app.util.truncateTo
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemPointsTransactionBinding
import com.weldavik.app.databinding.ItemPointsTransactionByDateBinding
import java.util.Calendar
import java.util.Date

class PointsTransactionByDateAdapter(
    private val localeManager: ResourceProvider,
    private val colors: ColorsProvider
) : ArrayListBase() {

    override fun bindView(holder: BindingViewHolder, item: Any, position: Int) {
        item as PointsTransactionSession
        val context = holder.itemView.context
        val b = holder.binding as ItemPointsTransactionByDateBinding

        b.transactionsContainer.apply {
            // Cleared because the holder is recycled; otherwise rows from the previously bound
            // session would stay.
            removeAllViews()
            item.records.mapIndexed { index, record ->

                val date =
                    if (Date().startOfDay() == item.date.startOfDay()) {
                        context.getString(R.string.general_today)
                    } else if (truncateTo(Calendar.YEAR, Date().startOfDay()) == truncateTo(Calendar.YEAR, item.date.startOfDay())) {
                        context.getString(R.string.general_this_year)
                    } else {
                        item.date.formatDate(context, false)
                    }
                b.dateText.text = date

                // Inflated without a parent; the row is attached by addView at the end of this
                // pass.
                val rowBinding = ItemPointsTransactionBinding.inflate(LayoutInflater.from(context))
                val locales = localeManager as LocaleManager
                rowBinding.pointsText.text = record.typeFor(locales.locale)

                val title = record.nameFor(locales.locale)
                rowBinding.titleText.text = title

                // The sign prefix comes from signType, followed by receipt_slip_redeem filled with
                // the formatted points. For example, a POSITIVE record of 1200 gives "+" and then
                // that string with formatNumber(1200).
                val subtitle = (
                        when (record.signType) {
                            SignType.NEGATIVE -> "-"
                            SignType.POSITIVE -> "+"
                            SignType.NONE -> "+/-"
                        }) + locales.getString(R.string.receipt_slip_redeem, record.point.formatNumber())
                rowBinding.dateText.text = subtitle

                // Negative records use errorColor, positive ones successColor, and NONE plain
                // black.
                rowBinding.dateText.setTextColor(
                    when (record.signType) {
                        SignType.NEGATIVE -> (colors as ColorPalette).errorColor
                        SignType.POSITIVE -> (colors as ColorPalette).successColor
                        SignType.NONE -> Color.BLACK
                    }
                )

                rowBinding.root.apply {
                    // Rows after the first in a session get item_margin_top; the first row gets no
                    // extra margin.
                    if (index != 0) {
                        setTopMargin(
                            context.dimen(R.dimen.item_margin_top).toInt(),
                            this
                        )
                    }
                }.let(this::addView)
            }
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, viewType: Int, parent: ViewGroup): ViewBinding =
        ItemPointsTransactionByDateBinding.inflate(
            layoutInflater,
            parent,
            false
        )

}
