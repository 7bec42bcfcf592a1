/*
 * Gives the drawer a zero-height item whose view is the header layout.
 */
package com.weldavik.app.widget.base.menu

import android.content.Context
import android.view.View
import com.weldavik.app.R
import com.mikepenz.materialdrawer.holder.DimenHolder
import com.mikepenz.materialdrawer.model.ContainerDrawerItem

class HiddenItem(val context: Context): ContainerDrawerItem() {
    init {
        view = View.inflate(context, R.layout.item_menu_header, null)
        // A height of 0 dp keeps it from taking space.
        height = DimenHolder.fromDp(0)
    }
}
