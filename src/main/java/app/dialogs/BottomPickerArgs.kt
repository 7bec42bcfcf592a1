/*
 * Navigation arguments for a bottom picker dialog, rebuilt from a Bundle by fromBundle. All four
 * keys are required, and a missing key throws IllegalArgumentException. A null requestKey or items
 * value also throws IllegalArgumentException.
 */
package app.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.weldavik.app.model.view.SelectionItem

data class BottomPickerArgs(
    val requestKey: String,
    val pickerItemHeight: Int,
    val items: Array<SelectionItem>,
    val allowMultipleSelection: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomPickerArgs {
            // The bundle's class loader is set first so that the parcelable SelectionItem entries
            // in items can be unmarshalled.
            bundle.setClassLoader(BottomPickerArgs::class.java.classLoader)
            val requestKey: String
            if (bundle.containsKey("requestKey")) {
                val string = bundle.getString("requestKey")
                if (string == null) {
                    throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
                } else {
                    requestKey = string
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
            }
            // The key is checked before getInt because getInt returns 0 for an absent key. Without
            // the check, a missing height would look like a real value of 0.
            val pickerItemHeight =
                if (bundle.containsKey("pickerItemHeight")) {
                    bundle.getInt("pickerItemHeight")
                } else {
                    throw IllegalArgumentException("Required argument \"pickerItemHeight\" is missing and does not have an android:defaultValue")
                }
            val items: Array<SelectionItem>
            if (bundle.containsKey("items")) {
                val parcelables = bundle.getParcelableArray("items")
                if (parcelables == null) {
                    throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")
                } else {
                    // Each parcelable is cast to SelectionItem. An element of any other type
                    // throws ClassCastException instead of IllegalArgumentException.
                    items = parcelables.map { it as SelectionItem }.toTypedArray()
                }
            } else {
                throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
            }
            // This follows the same pattern as the height: getBoolean returns false for an absent
            // key, so presence is checked first.
            val allowMultipleSelection =
                if (bundle.containsKey("allowMultipleSelection")) {
                    bundle.getBoolean("allowMultipleSelection")
                } else {
                    throw IllegalArgumentException("Required argument \"allowMultipleSelection\" is missing and does not have an android:defaultValue")
                }
            return BottomPickerArgs(requestKey, pickerItemHeight, items, allowMultipleSelection)
        }
    }
}
