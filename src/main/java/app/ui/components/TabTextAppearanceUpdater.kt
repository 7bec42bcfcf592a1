package app.ui.components

import android.widget.TextView
import com.weldavik.app.R
import rx.ClickConsumer
import app.tabs.events.TabSelectionEvent

object TabTextAppearanceUpdater : ClickConsumer {

    override fun accept(info: Any) {
        val event = info as TabSelectionEvent
        val validatedTab = event.tab
        // A tab with no parent has no selected position to compare with, so it is rejected.
        val parent =  validatedTab.parent ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
        val currentTabIndex = parent.getSelectedTabPosition()
        // A position of -1 means no tab is selected, so every tab gets the regular style.
        val isTabSelected = (currentTabIndex != -1) && (currentTabIndex== validatedTab.position)
        // The title is expected as the tab view's second child. Any other view there throws
        // ClassCastException.
        if(isTabSelected) {
            // on below line we are updating the text appearance and setting the style as bold.
            (event.tab.view.getChildAt(1) as TextView).setTextAppearance(R.style.Font_Roboto_Bold)
        } else {
            // on below line we are updating the text appearance and setting the style as normal.
            (event.tab.view.getChildAt(1) as TextView).setTextAppearance(R.style.Font_Roboto_Regular)
        }
    }
}
