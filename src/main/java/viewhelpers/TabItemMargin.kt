package viewhelpers

import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

/** Spaces the tabs' views: each gets [margin] at its end (the tutorial's page dots). */
fun TabLayout.setTabItemMargin(margin: Int) {
    val strip = getChildAt(0) as? ViewGroup ?: return
    for (i in 0 until strip.childCount) {
        (strip.getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = margin
    }
    requestLayout()
}
