/*
 * Binds inbox messages for one fixed category, supporting multi-select through checkboxes and a
 * swipe-open offset that applies to all rows. The selection state lives on each message's
 * isSelected flag. selectionMode records the last selection action, whether select-all,
 * deselect-all or a single checkbox. After a checkbox click the fragment is told through onSelect,
 * and it can read getSelectedMessages; row clicks pass the binding, item, position and this
 * adapter.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import app.adapter.BindingViewHolder
import app.dialog.DateFormats
import app.enums.OfferScope
import com.weldavik.app.databinding.ItemInboxBinding
import com.weldavik.app.model.inbox.InboxMessage
import com.weldavik.app.view.inbox.base.BaseInboxListFragment
import image.loadImage
import locale.currentLocaleName
import com.weldavik.app.widget.base.observable.clicks
import com.tormera.ui_utils.extension.hideView
import com.tormera.ui_utils.extension.makeGone
import com.tormera.ui_utils.extension.showView

class InboxMessageAdapter(
    val category: OfferScope,
    val fragment: BaseInboxListFragment
) : BaseBindingAdapter<InboxMessage>(ArrayList()) {

    /**
     * Updated by setAllSelected and by every checkbox click, so it always describes the most
     * recent selection change.
     */
    var selectionMode: SelectionMode = SelectionMode.NORMAL
    /**
     * When true, every bound row's content layout is shifted 130 pixels along X.
     */
    var swipeOpen = false

    /**
     * Builds a new list of the currently selected items, in list order.
     */
    fun getSelectedMessages(): ArrayList<InboxMessage> =
        items.filterTo(ArrayList()) { it.isSelected }

    /**
     * Sets every item's flag and the matching bulk mode, then rebinds all rows so their checkboxes
     * reflect the new state.
     */
    fun setAllSelected(boolean: Boolean) {
        selectionMode = if (boolean) SelectionMode.SELECT_ALL else SelectionMode.DESELECT_ALL
        items.forEach {
            it.isSelected = boolean
        }

        notifyDataSetChanged()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding {
        return ItemInboxBinding.inflate(inflater, parent, false)
    }

    override fun bindView(holder: BindingViewHolder, item: InboxMessage, position: Int) {
        val context = holder.itemView.context

        with(holder.binding as ItemInboxBinding) {
            with(textView1) {
                // The category is fixed for the adapter, so every row here takes the same branch;
                // COMMUNITY rows show the image and cap the body at 3 lines.
                when (category) {
                    OfferScope.COMMUNITY -> {
                        with(imageView) {
                            showView()
                            loadImage(item.image)
                        }
                        maxLines = 3
                    }
                    else -> {
                    }
                }
            }

            layout.translationX = if (swipeOpen) 130f else 0f


            // The unread marker is shown only for unread messages.
            if (!item.isRead) {
                imageView1.showView()
            } else {
                imageView1.makeGone()
            }

            textView3.text = item.headline.currentLocaleName()

            // An empty localized body hides the body view, even in the COMMUNITY case above.
            if (item.body.currentLocaleName().isNotEmpty()) {
                textView1.showView()
                textView1.text = item.body.currentLocaleName()
            } else {
                textView1.hideView()
            }

            // PERSONAL rows drop the line limits on both headline and body.
            if (category == OfferScope.PERSONAL) {
                textView3.maxLines = Int.MAX_VALUE
                textView1.maxLines = Int.MAX_VALUE
            }

            checkBox.isChecked = item.isSelected

            // By the time the click arrives, isChecked already holds the new state, which is
            // copied to the mode and the item before the fragment is notified.
            checkBox.clicks().subscribe {
                if (checkBox.isChecked) {
                    selectionMode = SelectionMode.SELECT_ONE
                } else {
                    selectionMode = SelectionMode.DESELECT_ONE
                }

                item.isSelected = checkBox.isChecked
                fragment.onSelect()
            }

            val mills = DateFormats.formatDateByPreference(item.createdAt, context, false)
            textView2.text = mills

            root.clicks().subscribe {
                fragment.onClick(this, item, position, this@InboxMessageAdapter)
            }
        }
    }
}
