/*
 * Binds filter categories as a multi-select list on top of SelectionPickerAdapter, reusing its
 * selectedPositions bookkeeping and toggleSelection with a filter-specific row layout. A row
 * counts as selected when its position is in selectedPositions, the check icon follows that state,
 * and a click toggles it.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.adapter.BindingViewHolder
import com.weldavik.app.databinding.ItemFilterCategoryBinding
import com.weldavik.app.model.view.SelectionItem
import com.tormera.ui_utils.extension.invisible
import com.tormera.ui_utils.extension.visible
import tasks.Checks
import observers.ErrorHandlingConsumer
import com.weldavik.app.widget.base.observable.clicks

class FilterCategoryAdapter(
    val listener: Dismissible?,
) : SelectionPickerAdapter(
        multiSelect = true,
        picker = null,
    ) {
    override fun createBinding(
        inflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup,
    ): ViewBinding {
        return ItemFilterCategoryBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        holder: BindingViewHolder,
        item: SelectionItem,
        position: Int,
    ) = bindSelectionItem(holder, item, position)

    /**
     * Unlike the parent's binding, this one sets only the root's selected state and the icon. The
     * label's typeface and selected state are left as they are.
     */
    override fun bindSelectionItem(
        holder: BindingViewHolder,
        item: SelectionItem,
        position: Int,
    ) {
        val binding = holder.binding as ItemFilterCategoryBinding
        binding.run {
            labelText.text = item.name
            root.isSelected = selectedPositions.isNotEmpty() && selectedPositions.any {
                it == position
            }
            if (root.isSelected) {
                iconImage.visible()
            } else {
                // invisible keeps the icon's space, so the label's position does not change with
                // selection.
                iconImage.invisible()
            }

            root.clicks().subscribe(
                ErrorHandlingConsumer(
                    {
                        // The root is cast because toggleSelection takes a ConstraintLayout.
                        // toggleSelection reads the isSelected value set above to decide whether
                        // to remove or add this position.
                        toggleSelection(
                            view = root as ConstraintLayout,
                            position = position,
                        )
                    },
                    Checks.sharedCounter,
                ),
            )
        }
    }
}
