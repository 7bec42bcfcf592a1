/*
 * Shows Happenings items in one of two row layouts fixed by the adapter's type: MEMBER_EXCLUSIVE
 * uses the reward layout with the lowest point price, and any other type uses the image-and-title
 * layout. Each bind lets the base class bind first, sets the column margin, fills the row and
 * reports row or image taps to the optional callback. While a row is attached, a language change
 * refills its localized text, reading from boundItems whichever item the row shows at that moment.
 */
package com.weldavik.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.tormera.ui_utils.extension.drawable
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.adapter.base.ShadowImageListAdapter
import com.weldavik.app.databinding.ItemHappeningsBinding
import com.weldavik.app.databinding.ItemHomeRewardBinding
import com.weldavik.app.extension.applyColumnSpanMargin
import com.weldavik.app.extension.drawableStart
import com.weldavik.app.extension.imageByUrl
import com.weldavik.app.extension.numberFormat
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.happenings.Happenings
import extensions.shadowClicks
import com.jakewharton.rxbinding4.view.attaches
import com.jakewharton.rxbinding4.view.detaches
import io.reactivex.rxjava3.core.Observable
import com.weldavik.app.widget.base.observable.clicks

class HomeSectionAdapter(
    private val type: HappeningType,
    private val localeManager: ILocaleManager,
    private val adapterCallback: AdapterCallback? = null
) : ShadowImageListAdapter<Happenings>() {

    /**
     * Latest item per row binding, so a recycled row refreshed by a language change redraws its
     * current item and not the one it was first bound with.
     */
    private val boundItems = mutableMapOf<ViewBinding, Happenings>()

    interface AdapterCallback {
        fun onItemClick(item: Happenings)
    }

    override fun getViewBinding(
        layoutInflater: LayoutInflater, viewType: Int, parent: ViewGroup
    ): ViewBinding {
        // viewType is ignored, so every row of one adapter shares one binding class, which bind
        // then casts to.
        return when (type) {
            HappeningType.MEMBER_EXCLUSIVE -> ItemHomeRewardBinding.inflate(
                layoutInflater, parent, false
            )

            else -> ItemHappeningsBinding.inflate(layoutInflater, parent, false)
        }
    }

    override fun bind(holder: ViewHolder, item: Happenings, position: Int) {
        super.bind(holder, item, position)

        // Bind column margin
        applyColumnSpanMargin(holder.binding.root, position)

        when (type) {
            HappeningType.MEMBER_EXCLUSIVE -> {
                val rewardBinding = holder.binding as ItemHomeRewardBinding
                // boundItems.put returns null only on a binding's first bind, so each binding gets
                // one language subscription and later binds just swap the item that subscription
                // reads.
                rewardBinding.update(item, holder)

                // When language change
                if (boundItems.put(rewardBinding, item) == null) {
                    rewardBinding.languageChanges().subscribe { locale ->
                        boundItems[rewardBinding]?.let { rewardBinding.update(it, holder) }
                    }
                }

                // When item clicked
                rewardBinding.root.clicks().subscribe {
                    // Reports the item captured at this bind; without a callback the tap does
                    // nothing.
                    adapterCallback?.onItemClick(item)
                }

                // When image clicked
                rewardBinding.shadowLayout.shadowClicks().subscribe {
                    // Image taps report the same item as row taps.
                    adapterCallback?.onItemClick(item)
                }
            }

            else -> {
                val happenningsBinding = holder.binding as ItemHappeningsBinding
                // Same first-bind rule for the language subscription as in the reward branch.
                happenningsBinding.update(item, holder)

                // When language change
                if (boundItems.put(happenningsBinding, item) == null) {
                    happenningsBinding.languageChanges().subscribe { locale ->
                        boundItems[happenningsBinding]?.let { happenningsBinding.update(it, holder) }
                    }
                }

                // When item clicked
                happenningsBinding.root.clicks().subscribe {
                    adapterCallback?.onItemClick(item)
                }

                happenningsBinding.cardLayout.shadowClicks().subscribe {
                    adapterCallback?.onItemClick(item)
                }
            }
        }

    }

    /**
     * The language changes while the row is on screen, so the app-wide locale manager holds no row
     * of a screen that is gone, and a row shown again follows the language again.
     */
    private fun ViewBinding.languageChanges(): Observable<*> = root.attaches().switchMap {
        // When the manager has no language stream, the row gets an empty stream and never
        // refreshes; otherwise takeUntil ends the stream at detach and switchMap starts a new one
        // on the next attach.
        localeManager.onLanguageChanged?.takeUntil(root.detaches()) ?: Observable.empty()
    }

    private fun ItemHomeRewardBinding.update(item: Happenings, holder: ViewHolder) {
        imageView.imageByUrl(item.rewardImage)
        textView1.text = item.name(localeManager.language)

        textView2.apply {
            // Both branches show the same text and differ only in icon. redemptionOptions must be
            // non-null and non-empty or this throws; options of 500 and 300 points show 300 in the
            // number format.
            if (item.canRedeemWithPayment) {
                drawableStart(context.drawable(R.drawable.icon_points_with_price_small))
                text = context.getString(
                    R.string.unit_points_short, item.redemptionOptions!!.minOf { it.point }.numberFormat()
                )

            } else {
                drawableStart(context.drawable(R.drawable.icon_points_small))
                text = context.getString(
                    R.string.unit_points_short, item.redemptionOptions!!.minOf { it.point }.numberFormat()
                )
            }
        }
    }

    private fun ItemHappeningsBinding.update(item: Happenings, holder: ViewHolder) {
        imageView.imageByUrl(item.image)
        titleText.text = item.title(localeManager.language)
    }
}
