/*
 * Shows home events as cards, giving each card a width that depends on how many items share the
 * row. getItemViewType picks the single or multiple layout from the whole list size. bind first
 * sizes the root by itemCount, then fills the headline and image and forwards clicks. It also
 * subscribes to language changes so the populate helpers can refill the text and image.
 * languageDisposers holds one dispose action per binding, and a rebind runs the old action before
 * storing a new one, so a recycled binding follows only its latest item.
 */
package com.weldavik.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.tormera.ui_utils.adapter.BaseListAdapter
import com.tormera.ui_utils.extension.dimen
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemHomeMultipleBinding
import com.weldavik.app.databinding.ItemHomeSingleBinding
import com.weldavik.app.extension.imageByUrl
import com.weldavik.app.extension.localize
import com.weldavik.app.extension.screenWidth
import com.weldavik.app.model.home.HomeEvent
import com.weldavik.app.widget.base.ShadowLayout

class HomeEventAdapter(
    private val localeManager: ILocaleManager,
    private val adapterCallback: AdapterCallback? = null
) : BaseListAdapter<HomeEvent>() {

    companion object {
        private const val TYPE_MULTIPLE = 1
        private const val TYPE_SINGLE = 0
    }

    interface AdapterCallback {
        fun onItemClick(item: HomeEvent)
    }

    /**
     * Keyed by binding, so each recycled view keeps at most one live language subscription, and
     * that subscription belongs to the item it last showed.
     */
    private val languageDisposers = HashMap<ViewBinding, () -> Unit>()

    /**
     * Every row gets the same type, because the type depends on the list size and not on the
     * position: a list of 1 uses the single layout and a list of 3 uses the multiple layout.
     */
    override fun getItemViewType(position: Int): Int =
        if (list.size <= 1) TYPE_SINGLE else TYPE_MULTIPLE

    override fun getViewBinding(layoutInflater: LayoutInflater, viewType: Int, parent: ViewGroup): ViewBinding =
        when (viewType) {
            TYPE_MULTIPLE -> ItemHomeMultipleBinding.inflate(layoutInflater, parent, false)
            else -> ItemHomeSingleBinding.inflate(layoutInflater, parent, false)
        }

    override fun bind(holder: ViewHolder, item: HomeEvent, position: Int) {
        val context = holder.itemView.context
        val radius = context.dimen(R.dimen.radius_small)
        // The spacing resource is truncated to whole pixels before it is used in the width
        // arithmetic.
        val cardMargin = context.dimen(R.dimen.value_between_shadow_layout).toInt()
        val binding = holder.binding

        // Card width depends on how many items share the row
        when (binding) {
            is ItemHomeMultipleBinding -> {
                with(binding) {
                    // Worked example: with a screen width of 1080 and a cardMargin of 30, three or
                    // more items give 540 - 10 = 530 px per card, and two items give 540 - 15 =
                    // 525. The first card has no left margin, and every later card is offset by
                    // cardMargin.
                    if (itemCount > 2) {
                        root.layoutParams = RelativeLayout.LayoutParams(
                            context.screenWidth().div(2).minus(cardMargin.div(3)),
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(if (position == 0) 0 else cardMargin, 0, 0, 0)
                        }
                    } else if (itemCount > 1) {
                        root.layoutParams = RelativeLayout.LayoutParams(
                            context.screenWidth().div(2).minus(cardMargin.div(2)),
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(if (position == 0) 0 else cardMargin, 0, 0, 0)
                        }
                    } else {
                        root.layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT
                        ).apply {
                            setMargins(0, 0, 0, 0)
                        }
                    }

                    headlineTextView.text = item.headline.localize()
                    // When the localized multiple-image value is empty, imageForMultiple is used
                    // instead.
                    imageView.imageByUrl(item.imagesForMultiple.localize().ifEmpty { item.imageForMultiple })
                    itemLayout.radius = radius
                    ShadowLayout.clicks(itemLayout).subscribe { adapterCallback?.onItemClick(item) }

                    // The previous subscription is disposed before a new one is added, so an old
                    // item cannot overwrite this one after a language change. When
                    // onLanguageChanged is null, the stored action does nothing.
                    languageDisposers.remove(binding)?.invoke()
                    val languageSubscription = localeManager.onLanguageChanged?.subscribe {
                        populateMultiple(binding, item)
                    }
                    languageDisposers[binding] = { languageSubscription?.dispose() }
                }
            }

            is ItemHomeSingleBinding -> {
                with(binding) {
                    if (itemCount > 2) {
                        root.layoutParams = RelativeLayout.LayoutParams(
                            context.screenWidth().div(2).minus(cardMargin.div(3)),
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(if (position == 0) 0 else cardMargin, 0, 0, 0)
                        }
                    } else if (itemCount > 1) {
                        root.layoutParams = RelativeLayout.LayoutParams(
                            context.screenWidth().div(2).minus(cardMargin.div(2)),
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(if (position == 0) 0 else cardMargin, 0, 0, 0)
                        }
                    } else {
                        root.layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT
                        ).apply {
                            setMargins(0, 0, 0, 0)
                        }
                    }

                    headlineTextView.text = item.headline.localize()
                    // When the localized single-image value is empty, imageForSingle is used
                    // instead.
                    imageView.imageByUrl(item.imagesForSingle.localize().ifEmpty { item.imageForSingle })
                    itemLayout.radius = radius
                    ShadowLayout.clicks(itemLayout).subscribe { adapterCallback?.onItemClick(item) }

                    // The same dispose-then-subscribe order as in the multiple branch keeps one
                    // subscription per binding.
                    languageDisposers.remove(binding)?.invoke()
                    val languageSubscription = localeManager.onLanguageChanged?.subscribe {
                        populateSingle(binding, item)
                    }
                    languageDisposers[binding] = { languageSubscription?.dispose() }
                }
            }
        }
    }

    /**
     * Runs on a language change and refills only the headline and image, leaving layout and clicks
     * as they were. The cast means it must receive a multiple-layout binding.
     */
    private fun populateMultiple(viewBinding: ViewBinding, event: HomeEvent) {
        with(viewBinding as ItemHomeMultipleBinding) {
            headlineTextView.text = event.headline.localize()
            imageView.imageByUrl(event.imagesForMultiple.localize().ifEmpty { event.imageForMultiple })
        }
    }

    /**
     * The single-layout counterpart of populateMultiple, with the same cast requirement on
     * ItemHomeSingleBinding.
     */
    private fun populateSingle(viewBinding: ViewBinding, event: HomeEvent) {
        with(viewBinding as ItemHomeSingleBinding) {
            headlineTextView.text = event.headline.localize()
            imageView.imageByUrl(event.imagesForSingle.localize().ifEmpty { event.imageForSingle })
        }
    }

}
