/*
 * Provides a selectable list of SelectionItem rows in single- or multi-select mode, holding the
 * selection as row positions in selectedPositions. setItems seeds those positions from each item's
 * isSelected flag. bindSelectionItem derives each row's selected look from them. A row click runs
 * toggleSelection, which edits the list and rebinds the affected rows. selectAll and deselectAll
 * replace the whole selection and also write the items' flags.
 */
package app.ui.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import app.adapter.BindingViewHolder
import com.weldavik.app.databinding.ItemSelectionPickerBinding
import com.weldavik.app.dialog.BottomPicker
import com.weldavik.app.model.view.SelectionItem
import com.tormera.ui_utils.extension.invisible
import com.tormera.ui_utils.extension.visible
import tasks.Checks
import observers.ErrorHandlingConsumer
import com.weldavik.app.widget.base.observable.clicks

open class SelectionPickerAdapter(
    val multiSelect: Boolean,
    val picker: BottomPicker?,
) : BaseBindingAdapter<SelectionItem>(ArrayList()) {
    /**
     * Positions index into items, and setItems rebuilds them whenever the list is replaced.
     * toggleSelection updates only this list, not item.isSelected.
     */
    val selectedPositions = ArrayList<Int>()

    override fun createBinding(
        inflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup,
    ): ViewBinding {
        return ItemSelectionPickerBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        holder: BindingViewHolder,
        item: SelectionItem,
        position: Int,
    ) = bindSelectionItem(holder, item, position)

    open fun bindSelectionItem(
        holder: BindingViewHolder,
        item: SelectionItem,
        position: Int,
    ) {
        val binding = holder.binding as ItemSelectionPickerBinding
        binding.run {
            labelText.text = item.name
            root.isSelected = selectedPositions.isNotEmpty() && selectedPositions.any {
                it == position
            }
            // Selected rows show the icon and a bold, selected label. Other rows hide the icon
            // while keeping its space, and use normal weight.
            labelText.isSelected = root.isSelected
            if (root.isSelected) {
                iconImage.visible()
            } else {
                iconImage.invisible()
            }
            labelText.setTypeface(
                Typeface.DEFAULT,
                when {
                    root.isSelected -> Typeface.BOLD
                    else -> Typeface.NORMAL
                },
            )

            root.clicks().subscribe(
                ErrorHandlingConsumer(
                    {
                        toggleSelection(
                            root,
                            position,
                        )
                    },
                    Checks.sharedCounter,
                ),
            )
        }
    }

    /**
     * Whether to add or remove comes from the view's isSelected, which bindSelectionItem set from
     * selectedPositions, not from the list itself.
     */
    fun toggleSelection(
        view: ConstraintLayout,
        position: Int,
    ) {
        // Single-select trace: with [2] selected, tapping row 5 adds it, giving [2, 5], and
        // rebinds row 5. The removeIf below then drops 2 and rebinds it, leaving [5]. Tapping 5
        // again removes it and leaves nothing selected.
        when {
            view.isSelected -> selectedPositions.removeIf { it == position }
            else -> selectedPositions.add(position)
        }

        notifyItemChanged(position)

        // In single-select mode an entry is kept only when it equals the toggled position. All
        // other entries are dropped and their rows rebound.
        if (multiSelect.not()) {
            selectedPositions.removeIf { selected ->
                (selected != position).also { dropped -> if (dropped) notifyItemChanged(selected) }
            }
        }
    }

    /**
     * Selects every index from 0 up to size and sets each item's isSelected, then rebinds all
     * rows. map is used only for its side effect.
     */
    fun selectAll() {
        selectedPositions.clear()

        selectedPositions.addAll(
            items.mapIndexed { position, _ ->
                position
            },
        )

        items.map { item -> item.isSelected = true }

        notifyDataSetChanged()
    }

    /**
     * Clears both the positions and every item's flag, then rebinds all rows.
     */
    fun deselectAll() {
        selectedPositions.clear()

        items.map { item -> item.isSelected = false }

        notifyDataSetChanged()
    }

    /**
     * Returns items in list order, whatever order their positions were selected in.
     */
    fun getSelectedItems() =
        items
            .filterIndexed { position, _ ->
                selectedPositions.contains(position)
            }

    /**
     * Copies the incoming collection and rebuilds selectedPositions from the items' flags. For
     * example, flags false, true, true give [1, 2].
     */
    final override fun setItems(list: Collection<SelectionItem>) {
        items = list.toMutableList()

        selectedPositions.apply {
            clear()

            addAll(
                list
                    .mapIndexed { index, item ->
                        when {
                            item.isSelected -> index
                            else -> null
                        }
                    }
                    .filterNotNull(),
            )
        }

        notifyDataSetChanged()
    }
}
