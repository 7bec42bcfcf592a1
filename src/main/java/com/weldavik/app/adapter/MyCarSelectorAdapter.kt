/*
 * Turns the car list into a single-choice picker: each row shows a checkbox instead of an arrow,
 * and the index in selectedItem decides which checkbox is marked.
 */
package com.weldavik.app.adapter

import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.visible
import com.weldavik.app.model.parking.Car

class MyCarSelectorAdapter(onCarClickListener: MyCarAdapter.OnCarClickListener) : MyCarAdapter(onCarClickListener) {
    var selectedItem = 0
        set(value) {
            // An index at or above itemCount throws before any state changes; otherwise both rows
            // are rebound, so moving from 0 to 2 clears row 0 and checks row 2.
            if (value >= itemCount) throw Exception("Selected Item larger than item count")
            val previousItem = field
            field = value
            notifyItemChanged(previousItem)
            notifyItemChanged(value)
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemList[position] as Car)
        holder.binding.imageviewArrow.gone()
        holder.binding.imageviewCheckbox.visible()
        holder.binding.imageviewCheckbox.isSelected = position == selectedItem
    }
}
