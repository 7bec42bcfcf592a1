/*
 * Binds selectable category rows on top of PickerAdapter, using its list of items and its
 * selectedIndex positions. Each bind marks a row selected and shows its icon only when its
 * position is in selectedIndex. A tap passes the position to toggleSelection, then notifies
 * callback.
 */
package com.weldavik.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.visible
import com.weldavik.app.databinding.ItemFilterCategoryBinding
import com.weldavik.app.model.view.SelectionItem
import com.weldavik.app.widget.base.observable.clicks

class CategoryFilterAdapter(
    allowMultipleSelection: Boolean = false,
    val callback: AdapterCallback? = null
) : PickerAdapter(allowMultipleSelection) {

    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding {
        val viewBinding = ItemFilterCategoryBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return viewBinding
    }

    /**
     * Compares only counts. For example, 4 items with 4 selected positions gives true, and an
     * empty list with nothing selected also gives true.
     */
    val isAllSelected: Boolean
        get() = list.size == selectedIndex.size

    override fun bind(holder: ViewHolder, item: SelectionItem, position: Int) {
        val binding = holder.binding as ItemFilterCategoryBinding
        binding.labelText.text = item.name

        // Selection is looked up by adapter position, so it follows positions rather than items.
        binding.root.isSelected = selectedIndex.contains(position)
        val iconImage = binding.iconImage
        if (binding.root.isSelected) {
            iconImage.visible()
        } else {
            iconImage.gone()
        }

        binding.root.clicks().subscribe {
            toggleSelection(position, binding.rootView)
            callback?.onItemClick()
        }
    }

    interface AdapterCallback {
        fun onItemClick()
    }
}
