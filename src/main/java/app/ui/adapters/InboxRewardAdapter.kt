/*
 * Binds inbox reward rows that show the reward name and a formatted expiry line, and it sends row
 * clicks to the reward fragment with the item and its binding.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import app.adapter.BindingViewHolder
import app.dialog.DateFormats
import app.inbox.model.InboxReward
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemInboxRewardBinding
import com.weldavik.app.view.inbox.InboxRewardFragment
import resources.ResourceProvider
import com.weldavik.app.widget.base.observable.clicks

class InboxRewardAdapter(
    strings: ResourceProvider,
    val fragment: InboxRewardFragment
) : BaseBindingAdapter<InboxReward>(ArrayList()) {

    override fun createBinding(
        inflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding {
        return ItemInboxRewardBinding.inflate(inflater, parent, false)
    }

    override fun bindView(holder: BindingViewHolder, item: InboxReward, position: Int) {
        val context = holder.itemView.context

        with(holder.binding as ItemInboxRewardBinding) {
            textView2.text = item.name

            // The expiry date is formatted by the user's date preference and inserted into the
            // expiration-date string.
            val expiryDate = DateFormats.formatDateByPreference(item.expiryDate, context, false)
            val expirationDate = context.getString(R.string.expiration_date, expiryDate)
            textView1.text = expirationDate

            root.clicks().subscribe {
                fragment.onClick(item, this)
            }
        }
    }
}
