/*
 * Primary drawer item with its own layout that, after the library binds it, can replace the name
 * text by id and paints a white background.
 */
package com.weldavik.app.widget.base.menu

import com.tormera.ui_utils.widget.DSTextView
import com.weldavik.app.R
import com.mikepenz.materialdrawer.holder.ColorHolder
import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

class PrimaryItem : PrimaryDrawerItem() {
    override var isSelected = false
    /**
     * -1 means unset, leaving the name as bound by the superclass.
     */
    var textId = -1

    override val layoutRes: Int
        get() = R.layout.item_menu_primary_item

    override fun bindView(holder: AbstractBadgeableDrawerItem.ViewHolder, payloads: List<Any>) {
        // Runs first so the text and background set below override what it binds.
        super.bindView(holder, payloads)
        val view = holder.itemView

        // set text
        if (textId != -1) {
            val nameTextView = view.findViewById<DSTextView>(R.id.material_drawer_name)
            nameTextView.textId = textId
        }

        // background color
        ColorHolder.fromColorRes(android.R.color.white).applyToBackground(view)
    }
}
