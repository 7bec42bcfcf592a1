/*
 * Binds happening cards in a paged grid: each item is cast to Happenings and given grid margins
 * computed from the row it falls in. The card shows the cover image and a title localized with
 * LocaleManager's locale. Taps on the card or the root both go to the fragment's onHappeningClick.
 * localeManager must really be a LocaleManager, or the cast fails on the first bind.
 */
package app.ui.adapters

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.BindingStateViewHolder
import app.adapter.StatefulPagingAdapter
import app.di2.ResourceProvider
import extensions.shadowClicks
import com.tormera.ui_utils.extension.toPx
import app.grid.GridSpacingMode
import app.happening.Happenings
import app.di2.LocaleManager
import app.ui2.loadImage
import app.util.applyGridMargin
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.databinding.ItemHappeningsBinding
import com.weldavik.app.view.happenings.HappeningsListFragment

class HappeningsAdapter(
    context: Context,
    private val localeManager: ResourceProvider,
    private val fragment: HappeningsListFragment
) : StatefulPagingAdapter(context, ItemDiffCallback(0)) {

    override fun bindWithState(holder: BindingStateViewHolder, item: Parcelable, position: Int) {
        item as Happenings
        val binding = holder.binding as ItemHappeningsBinding
        binding.root.apply {
            // Negative 18 converted by toPx, passed to applyGridMargin as its margin value.
            val margin = (-18).toPx().toInt()
            val items = snapshot().items
            // Positions of the grid row that holds this item
            val row = (position.toDouble() / spanCount()).toInt()
            val rowPositions = (spanCount() * row until spanCount() + spanCount() * row).toList()
            // The range is empty only when spanCount() is 0 or less. Then the item's own position
            // serves as the row.
            val positions = if (rowPositions.isEmpty()) listOf(position) else rowPositions.toList()
            applyGridMargin(this, items, positions, spanCount(), position, margin, 0, GridSpacingMode.DEFAULT)
        }

        binding.cardLayout.apply {
            setRadius(0f)
        }

        loadImage(binding.imageView, item.coverImage)

        binding.titleText.text = item.getLocalizedTitle((localeManager as LocaleManager).locale)

        // Card and root both forward to onHappeningClick, so a tap on either reaches the fragment.
        binding.cardLayout.shadowClicks().subscribe {
            fragment.onHappeningClick(item)
        }

        binding.root.clicks().subscribe {
            fragment.onHappeningClick(item)
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, viewType: Int, parent: ViewGroup): ViewBinding =
        ItemHappeningsBinding.inflate(
            layoutInflater,
            parent,
            false
        )

}
