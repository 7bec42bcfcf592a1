/*
 * Shows SelectionItem rows in single or multiple selection mode and keeps the chosen list
 * positions in selectedIndex. replaceAll seeds selectedIndex from each item's isSelected flag.
 * bind draws each row from selectedIndex alone and routes its click to toggleSelection. In single
 * mode a click also clears the other selections and then calls the callback. selectAll and
 * deselectAll rewrite both the indices and the item flags, while toggleSelection changes only the
 * indices, and selectedItems maps the indices back to items.
 */
package com.weldavik.app.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.tormera.ui_utils.adapter.BaseListAdapter
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.visible
import com.weldavik.app.databinding.ItemSelectionPickerBinding
import com.weldavik.app.model.view.SelectionItem
import com.weldavik.app.widget.base.observable.clicks

open class PickerAdapter(
    private val allowMultipleSelection: Boolean = false,
    private val adapterCallback: AdapterCallback? = null
) : BaseListAdapter<SelectionItem>(mutableListOf()) {

    /**
     * Holds list positions, not item ids, so it must be rebuilt whenever the list changes; bind
     * and selectedItems read only this, never the item flags.
     */
    val selectedIndex: ArrayList<Int> = arrayListOf<Int>()

    fun selectAll() {
        selectedIndex.clear()
        // Adds every position, e.g. 0, 1, 2 for three items.
        selectedIndex.addAll(list.indices)
        list.forEach { (it as SelectionItem).isSelected = true }
        notifyDataSetChanged()
    }

    fun deselectAll() {
        selectedIndex.clear()
        list.forEach { (it as SelectionItem).isSelected = false }
        notifyDataSetChanged()
    }

    override fun bind(holder: BaseListAdapter.ViewHolder, item: SelectionItem, position: Int) {
        (holder.binding as ItemSelectionPickerBinding).run {
            labelText.text = item.name
            // Row state comes from selectedIndex, so a toggle shows up only after the
            // notifyItemChanged rebind.
            root.isSelected = selectedIndex.contains(position)
            labelText.isSelected = root.isSelected
            iconImage.run {
                if (root.isSelected) visible() else gone()
            }
            labelText.setTypeface(Typeface.DEFAULT, if (root.isSelected) Typeface.BOLD else Typeface.NORMAL)

            // The lambda captures this bind's position, and toggleSelection decides add or remove
            // from the selected state drawn at that bind.
            root.clicks()
                .subscribe {
                    with(rootView) {
                        toggleSelection(position, this)
                        if (!allowMultipleSelection) {
                            adapterCallback?.onItemClick()
                        }
                    }
                }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun replaceAll(list: Collection<SelectionItem>) {
        this.list = list.toMutableList()
        selectedIndex.clear()
        // Seeds the selection from the item flags, e.g. flags false, true, true give [1, 2].
        selectedIndex.addAll(list.mapIndexedNotNull { index, item ->
            if ((item as SelectionItem).isSelected) index else null
        })
        notifyDataSetChanged()
    }

    /**
     * A selected row removes its index and an unselected one adds it. In single mode, with
     * selection {2} and a click on row 5, the method adds 5, removes 2 and refreshes row 2,
     * leaving {5}.
     */
    fun toggleSelection(index: Int, root: ConstraintLayout) {
        selectedIndex.apply {
            if (root.isSelected) {
                removeIf { it == index }
            } else {
                add(index)
            }
            notifyItemChanged(index)

            // Single selection: drop every other selected row and refresh it
            if (!allowMultipleSelection) {
                // Each removed index is refreshed during iteration so its row is redrawn
                // unselected.
                removeIf {
                    if (it != index) {
                        notifyItemChanged(it)
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }

    /**
     * Returns items in list order, not click order.
     */
    fun selectedItems() = list.filterIndexed { index, _ -> selectedIndex.contains(index) }.map { it as SelectionItem }

    override fun getViewBinding(layoutInflater: LayoutInflater, viewType: Int, parent: ViewGroup): ViewBinding =
        ItemSelectionPickerBinding.inflate(layoutInflater, parent, false)

    /**
     * Invoked after the toggle, and only when multiple selection is off.
     */
    interface AdapterCallback {
        fun onItemClick()
    }
}
