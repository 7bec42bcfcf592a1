package tabstrategies

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.weldavik.app.R

/**
 * Names the inbox's tabs: the promotional list first, then the personal one. kind 14 is the
 * inbox's tab bar.
 */
class InboxTabConfigurator(private val kind: Int, private val fragment: Fragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.getString(if (position == 0) R.string.inbox_tab_promotions else R.string.inbox_tab_personal)
    }
}
