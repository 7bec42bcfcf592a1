/*
 * Shows inbox messages of one category as rows and lets the screen select, delete and mark them
 * read or unread. bind fills each row from an InboxMessage, and the row's clicks change the
 * message's own flags (isSelected, isRead, isDeleted). The bulk actions take effect only after
 * toggleEditMode(true). They work on whatever selectedItems returns at that moment and refresh
 * only the rows they changed, while the mode and select-all toggles redraw the whole list.
 */
package com.weldavik.app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.tormera.ui_utils.adapter.BaseListAdapter
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.inVisible
import com.tormera.ui_utils.extension.visible
import com.weldavik.app.databinding.ItemInboxBinding
import com.weldavik.app.extension.formatToDate
import com.weldavik.app.extension.imageByUrl
import com.weldavik.app.extension.localize
import com.weldavik.app.model.enums.InboxCategory
import com.weldavik.app.model.inbox.InboxMessage
import com.weldavik.app.widget.base.observable.clicks

class InboxAdapter(
    private val category: InboxCategory,
    private val adapterCallback: AdapterCallback? = null
) : BaseListAdapter<InboxMessage>(ArrayList()) {

    /**
     * Set to SELECT_ALL or DESELECT_ALL by the bulk toggles, and set back to NORMAL as soon as a
     * single checkbox is clicked.
     */
    private var state: ListState = ListState.NORMAL
    private var isEditMode = false

    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding {
        return ItemInboxBinding.inflate(layoutInflater, parent, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun toggleEditMode(enable: Boolean) {
        // This sets state to DESELECT_ALL but leaves each item's isSelected flag as it is, and the
        // full refresh redraws every row with the new offset.
        isEditMode = enable
        state = ListState.DESELECT_ALL
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun toggleAllSelection(enable: Boolean) {
        state = if (enable) ListState.SELECT_ALL else ListState.DESELECT_ALL
        getList().forEach { it.isSelected = enable }
        notifyDataSetChanged()
    }

    /**
     * On an empty list, all returns true, so allSelected and allDeselected are then both true.
     */
    val allSelected: Boolean
        get() = getList().all { it.isSelected }

    val allDeselected: Boolean
        get() = getList().all { !it.isSelected }

    /**
     * This is recomputed by filtering the list on every read, so the isNotEmpty check and the
     * forEach below each build a new list.
     */
    val selectedItems: List<InboxMessage>
        get() = getList().filter { it.isSelected }

    fun delete() {
        if (isEditMode && selectedItems.isNotEmpty()) {
            selectedItems.forEach {
                it.isDeleted = true
                // The list position is found with indexOf, so only that row is rebound.
                notifyItemChanged(getList().indexOf(it))
            }
        }
    }

    fun markAsRead() {
        if (isEditMode && selectedItems.isNotEmpty()) {
            selectedItems.forEach {
                it.isRead = true
                notifyItemChanged(getList().indexOf(it))
            }
        }
    }

    fun markAsUnread() {
        if (isEditMode && selectedItems.isNotEmpty()) {
            selectedItems.forEach {
                it.isRead = false
                notifyItemChanged(getList().indexOf(it))
            }
        }
    }

    override fun bind(holder: ViewHolder, item: InboxMessage, position: Int) {
        val context = holder.itemView.context
        val binding = holder.getBinding<ItemInboxBinding>()

        // Only PROMOTION rows show imageView2 with the message image and cap the body at 3 lines;
        // other categories keep the layout's defaults.
        when (category) {
            InboxCategory.PROMOTION -> {
                binding.imageView2.visible()
                binding.imageView2.imageByUrl(item.image)
                binding.textView1.maxLines = 3
            }
            else -> {}
        }

        // In edit mode the row content is shifted 130 pixels to the right, and it returns to 0
        // when edit mode is off.
        binding.layout.translationX = if (isEditMode) 130f else 0f
        if (!item.isRead) binding.imageView1.visible() else binding.imageView1.inVisible()
        binding.textView3.text = item.headline.localize()
        binding.textView1.run {
            // When the localized body is empty, the body view is removed from the layout rather
            // than left blank.
            if (item.body.localize().isNotEmpty()) {
                visible()
                text = item.body.localize()
            } else {
                gone()
            }
        }
        // PERSONAL rows have no line limit on the headline or the body.
        if(category == InboxCategory.PERSONAL){
            binding.textView3.maxLines = Integer.MAX_VALUE
            binding.textView1.maxLines = Integer.MAX_VALUE
        }
        binding.checkBox.isChecked = item.isSelected
        // Both click handlers capture this item, and the row handler also captures this position.
        binding.checkBox.clicks().subscribe { handleCheckboxClick(item) }
        binding.textView2.text = item.createdAt.formatToDate(context)
        binding.root.clicks().subscribe { handleRowClick(binding, item, position) }
    }

    private fun handleCheckboxClick(item: InboxMessage) {
        if(state != ListState.NORMAL) state = ListState.NORMAL
        item.isSelected = !item.isSelected
        adapterCallback?.onItemsCheckedChanged()
    }

    private fun handleRowClick(binding: ItemInboxBinding, item: InboxMessage, pos: Int) {
        if (isEditMode) {
            // The checkbox view and the item flag are flipped directly, without rebinding the row,
            // so they stay in step.
            binding.checkBox.isChecked = !binding.checkBox.isChecked
            item.isSelected = !item.isSelected
            adapterCallback?.onItemsCheckedChanged()
        } else {
            adapterCallback?.onItemClick(item)
            // Marking the item read and rebinding the row at pos hides the unread indicator
            // imageView1 after the callback has handled the tap.
            item.isRead = true
            notifyItemChanged(pos)
        }
    }

    interface AdapterCallback {
        fun onItemClick(item: InboxMessage)

        fun onItemsCheckedChanged()
    }

    enum class ListState {
        SELECT_ALL, DESELECT_ALL, NORMAL
    }
}
