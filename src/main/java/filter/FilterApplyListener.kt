package filter

import android.view.View

/**
 * The host of a list with a filter screen (StoreActivity): a list's filter button asks it to open
 * the filter, with the view that the transition shares.
 */
interface FilterApplyListener {
    fun onApplyFilter(view: View)
}
