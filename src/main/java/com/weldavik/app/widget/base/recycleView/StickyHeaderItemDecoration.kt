package com.weldavik.app.widget.base.recycleView

import androidx.recyclerview.widget.RecyclerView

/**
 * Finds the section header row above a position; isHeader tells header rows apart.
 */
class StickyHeaderItemDecoration(private val isHeader: (Int) -> Boolean) : RecyclerView.ItemDecoration() {
    fun getHeaderPositionForItem(position: Int): Int = (position downTo 0).firstOrNull(isHeader) ?: 0
}
