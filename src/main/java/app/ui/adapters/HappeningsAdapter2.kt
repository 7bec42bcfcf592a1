/*
 * Lays out a list of Happenings rows whose layout depends on the adapter's HappeningType:
 * member-exclusive items use the reward card and every other type uses the happenings card.
 * createBinding and bindContent branch on the same type, so each cast of holder.binding matches
 * the layout that was inflated. bindView sets margins, fills the row through bindContent and wires
 * taps to the ItemClickListener. boundItems and languageChanges together let a row redraw its
 * texts for the happening it currently shows when the app language changes while the row is
 * attached.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.BindingViewHolder
import app.collections.ArrayListBase
import app.di2.LocaleManager
import app.dialog.GridMarginHelper
import app.dialog.LogUtil
import app.happening.Happenings
import app.provider.ResourceProvider
import tasks.Checks
import observers.ErrorHandlingConsumer
import com.weldavik.app.widget.base.observable.RxViews
import app.ui2.ViewHelper
import utils.DimenUtils
import app.util.ViewClicks
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemHappeningsBinding
import com.weldavik.app.databinding.ItemHomeRewardBinding
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.widget.base.ShadowLayout
import com.jakewharton.rxbinding4.view.attaches
import com.jakewharton.rxbinding4.view.detaches
import io.reactivex.rxjava3.core.Observable

class HappeningsAdapter2(
    private val happeningType: HappeningType,
    private val resourceProvider: ResourceProvider,
    private val itemClickListener: ItemClickListener
) : ArrayListBase() {

    /**
     * Latest happening bound to each row binding; the row's single language subscription reads it
     * here, so a recycled row redraws the item it shows now rather than the one bound when it
     * subscribed.
     */
    private val boundItems = mutableMapOf<ViewBinding, Happenings>()

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding {
        return when(happeningType) {
            HappeningType.MEMBER_EXCLUSIVE -> ItemHomeRewardBinding.inflate(layoutInflater, parent, false)
            else -> ItemHappeningsBinding.inflate(layoutInflater, parent, false)
        }
    }

    @Suppress("unchecked_cast")
    override fun bindView(holder: BindingViewHolder, item: Any, position: Int) {
        val happening = item as Happenings

        // Only layouts that contain a shadowLayout are flattened; the ?. skips rows without that
        // view.
        holder.itemView.findViewById<ShadowLayout>(R.id.shadowLayout)?.setRadius(0f)

        // The first row gets no top margin; every later row is pushed down by spacing_huge.
        if(position != 0) {
            ViewHelper.setTopMargin(DimenUtils.getDimension(holder.itemView.context, R.dimen.spacing_huge).toInt(), holder.itemView)
        } else ViewHelper.setTopMargin(0, holder.itemView)

        val view = holder.binding.root
        GridMarginHelper.setGridMargins(this, view, position)

        val errorHandler = Checks.errorHandler
        when(happeningType) {
            HappeningType.MEMBER_EXCLUSIVE -> {
                // The cast holds because createBinding inflated ItemHomeRewardBinding for this
                // same happeningType.
                val binding = (holder.binding as ItemHomeRewardBinding)

                bindContent(happening, holder)
                // Re-bind the texts whenever the app language changes
                if (boundItems.put(binding, happening) == null) {
                    binding.languageChanges().subscribe(ErrorHandlingConsumer({
                        boundItems[binding]?.let { bindContent(it, holder) }
                    }, errorHandler))
                }

                // Tapping the card or its image both report this happening to the listener.
                RxViews.clicks(binding.root).subscribe(ErrorHandlingConsumer({
                    itemClickListener.onItemClick(happening)
                }, errorHandler))

                ViewClicks.clicks(binding.imageLayout).subscribe(ErrorHandlingConsumer({
                    itemClickListener.onItemClick(happening)
                }, errorHandler))
            }
            else -> {
                val binding = holder.binding as ItemHappeningsBinding

                bindContent(happening, holder)
                // Re-bind the texts whenever the app language changes
                if (boundItems.put(binding, happening) == null) {
                    binding.languageChanges().subscribe(ErrorHandlingConsumer({
                        boundItems[binding]?.let { bindContent(it, holder) }
                    }, errorHandler))
                }

                RxViews.clicks(binding.root).subscribe(ErrorHandlingConsumer({
                    itemClickListener.onItemClick(happening)
                }, errorHandler))

                ViewClicks.clicks(binding.imageLayout).subscribe(ErrorHandlingConsumer({
                    itemClickListener.onItemClick(happening)
                }, errorHandler))
            }
        }
    }

    /**
     * The language changes while the row is on screen, so the locale manager holds no row of a
     * screen that is gone, and a row shown again follows the language again.
     */
    private fun ViewBinding.languageChanges(): Observable<*> = root.attaches().switchMap {
        (resourceProvider as LocaleManager).languageChanges?.takeUntil(root.detaches()) ?: Observable.empty()
    }

    /**
     * Writes the image and localized text of one happening into the row; it also runs from the
     * language subscription, and it reads the locale from resourceProvider, which must be a
     * LocaleManager or the cast throws.
     */
    fun bindContent(happenings: Happenings, holder: BindingViewHolder) {
        when(happeningType) {
            HappeningType.MEMBER_EXCLUSIVE -> {
                val binding = holder.binding as ItemHomeRewardBinding

                ViewHelper.loadImage(binding.imageView, happenings.imageUrl)
                binding.textView1.text = happenings.getLocalizedName((resourceProvider as LocaleManager).locale)

                // The flag only picks the icon, redeem or stamp; both branches show the lowest
                // points value among the options.
                val hasRedemptionOptions = happenings.hasRedemptionOptions
                binding.textView2.apply {
                    var points: Int
                    if(hasRedemptionOptions) {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(DimenUtils.getDrawable(context, R.drawable.ic_huge_redeem), null, null, null)

                        // options must be non-null and non-empty, since !! and minOf throw
                        // otherwise; for options costing 300, 150 and 500 the text is stamps_value
                        // filled with the formatted 150.
                        points = happenings.options!!.minOf { it.points }
                        text = context.getString(R.string.stamps_value, LogUtil.formatInteger(points))
                    } else {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(DimenUtils.getDrawable(context, R.drawable.ic_huge_stamp), null, null, null)

                        points = happenings.options!!.minOf { it.points }
                        text = context.getString(R.string.stamps_value, LogUtil.formatInteger(points))
                    }
                }
            }
            else -> {
                val binding = holder.binding as ItemHappeningsBinding

                // Other happening types show the cover image and the localized title instead.
                ViewHelper.loadImage(binding.imageView, happenings.coverImage)
                binding.titleText.text = happenings.getLocalizedTitle((resourceProvider as LocaleManager).locale)
            }
        }
    }

}
