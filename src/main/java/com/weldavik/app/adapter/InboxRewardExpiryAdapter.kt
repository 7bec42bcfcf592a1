/*
 * Shows rewards as rows with each reward's name and its formatted expiry date, and hands a row tap
 * to an optional callback. The class is open, so it can be subclassed.
 */
package com.weldavik.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.tormera.ui_utils.adapter.BaseListAdapter
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemInboxRewardBinding
import com.weldavik.app.extension.formatToDate
import com.weldavik.app.model.inbox.InboxReward
import com.weldavik.app.widget.base.observable.clicks

open class InboxRewardExpiryAdapter(
    private val localeManager: ILocaleManager,
    private val adapterCallback: AdapterCallback? = null
) : BaseListAdapter<InboxReward>(ArrayList()) {

    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding {
        return ItemInboxRewardBinding.inflate(layoutInflater, parent, false)
    }

    override fun bind(holder: ViewHolder, item: InboxReward, position: Int) {
        val context = holder.itemView.context
        val binding = holder.getBinding<ItemInboxRewardBinding>()
        binding.textView1.text = item.name
        // The date is formatted with the row's context and then placed into the lbl_expiry_date
        // format string.
        binding.textView2.text = context.getString(R.string.lbl_expiry_date, item.expiryDate.formatToDate(context))
        // Each tap passes the item bound here to handleItemClick.
        binding.root.clicks().subscribe { handleItemClick(item) }
    }

    private fun handleItemClick(item: InboxReward) {
        // If no callback was given, the tap does nothing.
        adapterCallback?.onItemClick(item)
    }

    interface AdapterCallback {
        fun onItemClick(item: InboxReward)
    }
}
