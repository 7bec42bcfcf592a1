/*
 * Holds one selectable option, with a name, a value, mutable selection flags and a nested array of
 * child options; it is Parcelable, so it can travel in Bundles and Intents.
 */
package com.weldavik.app.model.view

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class SelectionItem(
    val name: String,
    val value: String,
    var isSelected: Boolean = false,
    var placeholder: String? = null,
    var subSelectionItems: Array<SelectionItem> = emptyArray(),
    var clearAllIfSelected: Boolean = false
):Parcelable {
    /**
     * Equality ignores name, value and the flags; only the element-wise contents of
     * subSelectionItems count, so two items with empty child arrays compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SelectionItem

        if (!subSelectionItems.contentEquals(other.subSelectionItems)) return false

        return true
    }

    /**
     * Hashes only the child array's contents, matching what equals compares.
     */
    override fun hashCode(): Int {
        return subSelectionItems.contentHashCode()
    }
}
