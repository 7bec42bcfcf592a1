/*
 * Base adapter that, on bind, zeroes the radius of a row's ShadowLayout when the row has one, and
 * gives every row except the first a top margin taken from a dimension resource.
 */
package com.weldavik.app.adapter.base

import com.tormera.ui_utils.adapter.BaseListAdapter
import com.tormera.ui_utils.extension.dimen
import com.weldavik.app.R
import com.weldavik.app.extension.marginTop
import com.weldavik.app.widget.base.ShadowLayout

abstract class ShadowImageListAdapter<T> : BaseListAdapter<T>(mutableListOf()) {

    override fun bind(holder: ViewHolder, item: T, position: Int) {
        holder.itemView.findViewById<ShadowLayout>(R.id.imageLayout)?.apply {
            radius = 0f
        }

        if(position != 0) {
            holder.itemView.marginTop(holder.itemView.context.dimen(R.dimen.value_between_shadow_layout).toInt())
        }
        else {
            // The margin is reset explicitly because a reused holder may still carry the margin
            // set at another position.
            holder.itemView.marginTop(0)
        }
    }
}
