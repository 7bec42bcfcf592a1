/*
 * Renders a list of BadgeLog entries as badge rows, with the title, the content and optional HTML
 * info text all taken in the locale the resource provider reports. createBinding inflates one row
 * layout and bindView fills it. When an entry has info text, the row becomes a clickable card with
 * an indicator image. bindView also saves each row's original top margin in a view tag on first
 * bind, so position 0 keeps that margin while later positions get a fixed spacing.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.BindingViewHolder
import app.badge.BadgeLog
import androidx.viewbinding.ViewBinding
import app.collections.ArrayListBase
import app.di2.LocaleManager
import app.parking.ParkingContinueAction
import app.resources.ResourceProvider
import observers.ErrorHandlingConsumer
import app.ui2.ViewHelper
import tasks.Checks
import utils.DimenUtils
import app.util.StringUtils
import app.util.ViewClicks
import com.tormera.ui_utils.extension.hide
import com.tormera.ui_utils.extension.show
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemBadgeActivityBinding

class BadgeAdapter(val resourceProvider: ResourceProvider) : ArrayListBase() {

    override fun createBinding(
        layoutInflater: LayoutInflater?,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding {
        return ItemBadgeActivityBinding.inflate(layoutInflater!!, parent, false)
    }

    override fun bindView(viewHolder: BindingViewHolder?, item: Any?, position: Int) {
        item as BadgeLog
        val context = viewHolder!!.itemView.context
        val itemBadgeActivityBinding: ItemBadgeActivityBinding =
            viewHolder.binding as ItemBadgeActivityBinding

        // resourceProvider must also be a LocaleManager or this cast throws; the locale is passed
        // to all three text getters.
        val locale = (resourceProvider as LocaleManager).locale

        itemBadgeActivityBinding.dsTextView.text = item.getTitleText(locale)

        if (StringUtils.hasText(item.extraLabel)) {
            itemBadgeActivityBinding.dsTextView.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                DimenUtils.getDrawable(context, R.drawable.ic_member_fill), null
            );
            itemBadgeActivityBinding.secondTextView.text = item.extraLabel
        } else {
            // Clears the right-hand icon and the second label so that a binding used earlier for a
            // labelled entry shows neither.
            itemBadgeActivityBinding.dsTextView.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                null, null
            )
            itemBadgeActivityBinding.secondTextView.text = ""
        }
        itemBadgeActivityBinding.textView.text = item.getContentText(locale)

        val infoText = item.getInfoText(locale)
        // Only non-empty info text makes the card clickable and focusable, shows the image and
        // sets the HTML text; otherwise the card is neither and the image is hidden.
        if (infoText.isNotEmpty()) {
            itemBadgeActivityBinding.shadowLayout.isClickable = true
            itemBadgeActivityBinding.shadowLayout.isFocusable = true
            show(itemBadgeActivityBinding.imageView)
            ViewClicks.clicks(itemBadgeActivityBinding.shadowLayout)
                .subscribe(
                    ErrorHandlingConsumer(
                        ParkingContinueAction(3, itemBadgeActivityBinding),
                        Checks.sharedCounter
                    )
                );
            ViewHelper.setHtmlText(itemBadgeActivityBinding.thirdTextView, infoText)
        } else {
            itemBadgeActivityBinding.shadowLayout.isClickable = false
            itemBadgeActivityBinding.shadowLayout.isFocusable = false
            hide(itemBadgeActivityBinding.imageView)
        }
        val rootLayout = itemBadgeActivityBinding.rootLayout
        // Saves the layout's top margin before any change, so it must run before the setTopMargin
        // calls below; for example, a row first bound at position 3 still records its layout
        // margin, not spacing_m. If the params are not MarginLayoutParams, nothing is stored and
        // position 0 leaves the margin unchanged.
        if (rootLayout.getTag(R.id.rootLayout) == null) {
            (rootLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                rootLayout.setTag(R.id.rootLayout, it.topMargin)
            }
        }
        if (position != 0) {
            // Every position after the first gets spacing_m, truncated to an int.
            val ma = DimenUtils.getDimension(context, R.dimen.spacing_m).toInt()
            ViewHelper.setTopMargin(ma, itemBadgeActivityBinding.rootLayout)
        } else {
            (rootLayout.getTag(R.id.rootLayout) as? Int)?.let {
                ViewHelper.setTopMargin(it, rootLayout)
            }
        }
    }
}
